/*
 * Reads and writes int and string values in one private preferences file named lock, fetching it
 * anew on every call. Writes go through apply, so the stored value is visible to the next read at
 * once while the disk write happens later.
 */
package com.talvebex.lock.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the vault counts and folders.
 */
public class SharedPreferencesHelp {
    private static final String NAME = "lock";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key has never been written.
     */
    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
