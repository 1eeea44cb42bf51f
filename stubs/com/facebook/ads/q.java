/* Stand-in for Facebook Audience Network's NativeAdListener (obfuscated name q). */
package com.facebook.ads;

public interface q extends d_2 {
    void d(a_2 ad);
}
