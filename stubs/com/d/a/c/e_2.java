/* Stand-in for the image loader's StorageUtils (obfuscated name e). */
package com.d.a.c;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class e_2 {

    public static File a(Context context) {
        return StorageUtils.getCacheDirectory(context);
    }
}
