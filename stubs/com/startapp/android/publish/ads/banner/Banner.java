/* Stand-in for StartApp's Banner: a placeholder banner that reports itself received. */
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class Banner extends TextView {
    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * activity.getResources().getDisplayMetrics().density)));
        // Always reports success, posted to the main looper; failure never fires.
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(this));
    }
}
