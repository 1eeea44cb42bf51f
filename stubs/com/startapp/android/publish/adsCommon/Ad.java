/* Stand-in for StartApp's Ad base class. */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
