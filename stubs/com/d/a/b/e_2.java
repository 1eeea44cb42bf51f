/* Stand-in for the image loader's ImageLoaderConfiguration (obfuscated name e). */
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class e_2 {

    final ImageLoaderConfiguration c;

    private e_2(ImageLoaderConfiguration c) {
        this.c = c;
    }

    public static class a_2 extends ImageLoaderConfiguration.Builder {

        public a_2(Context context) {
            super(context);
        }

        public a_2 a(int priority) {
            return (a_2) threadPriority(priority);
        }

        public a_2 a() {
            return (a_2) denyCacheImageMultipleSizesInMemory();
        }

        public a_2 a(com.d.a.a.a.a.b_2 cache) {
            return (a_2) diskCache(cache);
        }

        public a_2 b(int bytes) {
            return (a_2) diskCacheSize(bytes);
        }

        public a_2 a(com.d.a.a.a.b.b_2 generator) {
            return (a_2) diskCacheFileNameGenerator(generator);
        }

        public a_2 a(com.d.a.b.a.g order) {
            return (a_2) tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
        }

        public a_2 b() {
            return (a_2) writeDebugLogs();
        }

        public e_2 c() {
            return new e_2(build());
        }
    }
}
