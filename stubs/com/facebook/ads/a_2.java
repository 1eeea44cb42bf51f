/* Stand-in for Facebook Audience Network's Ad (obfuscated name a_2). */
package com.facebook.ads;

public interface a_2 {
}
