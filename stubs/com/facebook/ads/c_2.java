/* Stand-in for Facebook Audience Network's AdError (obfuscated name c_2). */
package com.facebook.ads;

public class c_2 {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }
}
