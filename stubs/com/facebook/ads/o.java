/* Stand-in for Facebook Audience Network's NativeAd (obfuscated name o) with placeholder content. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class o implements a_2 {
    private q listener;
    private final List<View> clickable = new ArrayList<>();

    public o(Context context, String placementId) {
    }

    public void a(q listener) {
        this.listener = listener;
    }

    public void i() {
        e_2.post(() -> e_2.report(this, listener));
    }

    public void a(View adView, MediaView media, AdIconView icon, List<View> views) {
        clickable.addAll(views);
        for (View v : views) v.setOnClickListener(x -> listener.b(this));
    }

    public void w() {
        for (View v : clickable) v.setOnClickListener(null);
        clickable.clear();
    }

    public void j() {
        listener.c(this);
    }

    public String n() {
        return "Ad title";
    }

    public String o() {
        return "Ad body text";
    }

    public String p() {
        return "Install";
    }

    public String q() {
        return "Sponsored app";
    }

    public String r() {
        return "Sponsored";
    }

    public boolean l() {
        return p() != null;
    }
}
