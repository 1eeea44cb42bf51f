/* Stand-in for Facebook Audience Network's InterstitialAdListener (obfuscated name l). */
package com.facebook.ads;

public interface l extends d_2 {
    void d(a_2 ad);

    void e(a_2 ad);
}
