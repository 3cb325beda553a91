/*
 * The Facebook SDK's versions of these calls send the events off the device.
 */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's event logger, so that no report leaves the machine: it writes
 * each report to the device log and sends nothing.
 */
public class AppEventsLogger {

    public static void activateApp(Context context) {
        Log.i("AppEventsLogger", "activateApp " + context.getClass().getSimpleName());
    }

    public static void deactivateApp(Context context) {
        Log.i("AppEventsLogger", "deactivateApp " + context.getClass().getSimpleName());
    }
}
