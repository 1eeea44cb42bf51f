/* Stand-in for StartApp's SplashConfig. */
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
    public enum Theme { USER_DEFINED }

    public int screen;

    public SplashConfig setTheme(Theme theme) {
        // only USER_DEFINED exists here: the custom screen is what is shown
        return this;
    }

    public SplashConfig setCustomScreen(int layoutId) {
        screen = layoutId;
        return this;
    }
}
