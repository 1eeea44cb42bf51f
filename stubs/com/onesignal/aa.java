/* Stand-in for OneSignal's OSNotification (obfuscated name aa). */
package com.onesignal;

public class aa {
}
