/* Stand-in for Facebook Audience Network's AdSize (obfuscated name f). */
package com.facebook.ads;

public class f {
    public static final f c = new f(50);
    public static final f e = new f(250);
    final int heightDp;

    private f(int heightDp) {
        this.heightDp = heightDp;
    }
}
