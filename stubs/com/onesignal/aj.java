/* Stand-in for OneSignal (obfuscated name aj): keeps the handlers and the shown notifications. */
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class aj {
    public interface j { void a(ac result); }

    public interface k { void a(aa notification); }

    public enum l { Notification }

    private static j opened;
    private static k received;
    private static final List<aa> shown = new ArrayList<>();

    public static class Builder {
        private j opened;
        private k received;

        public Builder a(k handler) {
            received = handler;
            return this;
        }

        public Builder a(j handler) {
            opened = handler;
            return this;
        }

        public Builder a(l display) {
            // notifications are always shown here
            return this;
        }

        public void a() {
            aj.opened = opened;
            aj.received = received;
        }
    }

    public static Builder b(Context context) {
        return new Builder();
    }

    // A notification arrives.
    public static void a(aa notification) {
        shown.add(notification);
        received.a(notification);
    }

    // A shown notification is opened.
    public static void a(ac result) {
        opened.a(result);
    }

    public static void p() {
        shown.clear();
    }

    public static int shownCount() {
        return shown.size();
    }
}
