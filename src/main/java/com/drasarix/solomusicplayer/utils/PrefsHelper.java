/*
 * Keeps two boolean flags in the private prefs file, both false until set: app_started, which
 * AppStarter sets after the first scan and nothing here clears, and playback_started, true from
 * PlaybackService's creation to its destruction.
 */
package com.drasarix.solomusicplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static boolean isAppStarted(Context context) {
        return prefs(context).getBoolean("app_started", false);
    }

    public static void setAppStarted(Context context) {
        prefs(context).edit().putBoolean("app_started", true).apply();
    }

    public static boolean isPlaybackStarted(Context context) {
        return prefs(context).getBoolean("playback_started", false);
    }

    public static void setPlaybackStarted(Context context, boolean started) {
        prefs(context).edit().putBoolean("playback_started", started).apply();
    }
}
