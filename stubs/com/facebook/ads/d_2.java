/* Stand-in for Facebook Audience Network's AdListener (obfuscated name d_2). */
package com.facebook.ads;

public interface d_2 {
    void a(a_2 ad, c_2 error);

    void a(a_2 ad);

    void b(a_2 ad);

    void c(a_2 ad);
}
