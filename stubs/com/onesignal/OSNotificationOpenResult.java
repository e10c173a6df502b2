/*
 * Stand-in for the OneSignal push SDK's opened-notification result (com.onesignal:OneSignal 3.x);
 * see OneSignal. No notification is ever opened here.
 */
package com.onesignal;

public class OSNotificationOpenResult {
}
