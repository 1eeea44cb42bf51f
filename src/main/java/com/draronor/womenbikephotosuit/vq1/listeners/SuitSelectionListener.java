/*
 * Callback the editor activity implements to receive a chosen suit's position and url.
 */
package com.draronor.womenbikephotosuit.vq1.listeners;

public interface SuitSelectionListener {
    void onSuitSelected(int index, String url);
}
