/*
 * Abstract base that AdManager extends, holding one public, mutable, static developer name.
 */
package com.draronor.womenbikephotosuit.adsconfig;

public abstract class AdsBase {
    public static String developerName = "SampleStudio";
}
