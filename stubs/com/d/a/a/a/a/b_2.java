/* Stand-in for the image loader's UnlimitedDiskCache (obfuscated name b). */
package com.d.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class b_2 extends UnlimitedDiskCache {

    public b_2(File dir) {
        super(dir);
    }
}
