package com.rb.distancemeasuresimulator;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Start statistics: update adds one to the count of starts kept in the app's SharedPreferences
 * under the app id.
 */
public class Stats {
    public static void update(Context context, String appId, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putInt(appId, prefs.getInt(appId, 0) + 1).apply();
    }
}
