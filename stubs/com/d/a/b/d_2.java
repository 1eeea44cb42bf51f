/* Stand-in for the image loader's ImageLoader (obfuscated name d). */
package com.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class d_2 extends ImageLoader {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public void a(e_2 config) {
        init(config.c);
    }

    // The last flag has no counterpart in the load and is not used by it.
    public void a(String uri, ImageView view, c_2 options, com.d.a.b.f.c_2 listener,
            ImageLoadingProgressListener progress, boolean flag) {
        displayImage(uri, view, options == null ? null : options.o, listener, progress);
    }

    public void a(String uri, com.d.a.b.f.c_2 listener) {
        loadImage(uri, listener);
    }
}
