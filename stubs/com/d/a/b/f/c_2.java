/* Stand-in for the image loader's SimpleImageLoadingListener (obfuscated name c). */
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class c_2 extends SimpleImageLoadingListener {

    public void a(String uri, View view) {
    }

    public void a(String uri, View view, b_2 reason) {
    }

    public void a(String uri, View view, Bitmap bitmap) {
    }

    @Override
    public void onLoadingStarted(String uri, View view) {
        a(uri, view);
    }

    @Override
    public void onLoadingFailed(String uri, View view, FailReason reason) {
        a(uri, view, new b_2(reason));
    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        a(uri, view, bitmap);
    }
}
