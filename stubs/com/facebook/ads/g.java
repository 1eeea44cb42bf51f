/* Stand-in for Facebook Audience Network's AdView (obfuscated name g): a placeholder banner. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class g extends TextView implements a_2 {
    private d_2 listener;

    public g(Context context, String placementId, f size) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (size.heightDp * context.getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(d_2 listener) {
        this.listener = listener;
    }

    public void a() {
        e_2.post(() -> e_2.report(this, listener));
    }
}
