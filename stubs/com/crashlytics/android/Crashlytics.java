/* Stand-in for the Crashlytics crash-reporting service: its log lines go to Android's log. */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
