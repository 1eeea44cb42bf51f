/* Stand-in for OneSignal's OSNotificationOpenResult (obfuscated name ac). */
package com.onesignal;

public class ac {
    public final aa notification;

    public ac(aa notification) {
        this.notification = notification;
    }
}
