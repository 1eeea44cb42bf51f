/* Stand-in for the image loader's DisplayImageOptions (obfuscated name c). */
package com.d.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {

    final DisplayImageOptions o;

    private c_2(DisplayImageOptions o) {
        this.o = o;
    }

    public static class a_2 extends DisplayImageOptions.Builder {

        public a_2 a(int res) {
            return (a_2) showImageOnLoading(res);
        }

        public a_2 b(int res) {
            return (a_2) showImageForEmptyUri(res);
        }

        public a_2 c(int res) {
            return (a_2) showImageOnFail(res);
        }

        public a_2 a(boolean on) {
            return (a_2) cacheInMemory(on);
        }

        public a_2 b(boolean on) {
            return (a_2) cacheOnDisk(on);
        }

        public a_2 c(boolean on) {
            return (a_2) considerExifParams(on);
        }

        public a_2 a(Bitmap.Config config) {
            return (a_2) bitmapConfig(config);
        }

        public c_2 a() {
            return new c_2(build());
        }
    }
}
