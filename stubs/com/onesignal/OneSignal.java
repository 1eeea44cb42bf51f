/* Stand-in for OneSignal: keeps the handlers and the shown notifications. */
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class OneSignal {
    public interface NotificationOpenedHandler { void notificationOpened(OSNotificationOpenResult result); }

    public interface NotificationReceivedHandler { void notificationReceived(OSNotification notification); }

    public enum OSInFocusDisplayOption { Notification }

    private static NotificationOpenedHandler opened;
    private static NotificationReceivedHandler received;
    private static final List<OSNotification> shown = new ArrayList<>();

    public static class Builder {
        private NotificationOpenedHandler opened;
        private NotificationReceivedHandler received;

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption display) {
            // notifications are always shown here
            return this;
        }

        /**
         * Only stores the handlers, unlike the real init, which also registers the device for
         * push.
         */
        public void init() {
            OneSignal.opened = opened;
            OneSignal.received = received;
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    // A notification arrives.
    public static void receive(OSNotification notification) {
        shown.add(notification);
        received.notificationReceived(notification);
    }

    // A shown notification is opened.
    public static void open(OSNotificationOpenResult result) {
        opened.notificationOpened(result);
    }

    public static void clearOneSignalNotifications() {
        // Only empties this stub's list; the real call removes the app's notifications from the
        // system tray.
        shown.clear();
    }

    public static int shownCount() {
        return shown.size();
    }
}
