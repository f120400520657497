/*
 * Reads and writes typed key-value settings in one private preferences file, and derives the login
 * state from the stored token. Each static method first reopens the same named file through the
 * given context and then reads or writes one key. Writes go through an editor that is applied, and
 * reads fall back to the caller's default when the key is absent. The private token lookup feeds
 * the login check, and clearing wipes every key at once.
 */
package com.dortedex.elearning.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class AppSharedPref {

    /**
     * Single file name shared by every key, so keys from different callers live side by side and
     * must not clash.
     */
    private static final String MY_PREFERENCES = "AxisPrefs";
    /**
     * Reassigned from the context at the start of every method before use, so it caches nothing
     * that a later call relies on.
     */
    private static SharedPreferences sSharedPreferences;

    private AppSharedPref() {

    }

    public static void setString(Context context, String key, String value) {
        sSharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after this call already sees the new value.
        editor.apply();
    }

    public static void setInt(Context context, String key, int value) {
        sSharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setLong(Context context, String key, long value) {
        sSharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void setBool(Context context, String key, boolean value) {
        sSharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * The third argument is the default returned when the key has never been stored.
     */
    public static boolean getBoolean(Context context, String key, boolean value) {
        sSharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        return sSharedPreferences.getBoolean(key, value);
    }

    public static String getString(Context context, String key, String value) {
        sSharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        return sSharedPreferences.getString(key, value);
    }

    public static long getLong(Context context, String key, long value) {
        sSharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        return sSharedPreferences.getLong(key, value);
    }

    public static int getInt(Context context, String key, int value) {
        sSharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        return sSharedPreferences.getInt(key, value);
    }

    /**
     * Logged in means a non-empty string is stored under the token key; both a missing and an
     * empty token give false.
     */
    public static boolean isLoggedIn(Context context) {
        sSharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        if (sSharedPreferences != null) {
            String token = getToken(context);
            return !TextUtils.isEmpty(token);
        }
        return false;
    }

    /**
     * Both a missing token and an empty token come back as null, so callers only need a single
     * check.
     */
    private static String getToken(Context context) {
        sSharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        if (sSharedPreferences != null) {
            String token = sSharedPreferences.getString(SharePrefConstants.KEY_TOKEN, null);
            if (!TextUtils.isEmpty(token)) {
                return token;
            }
        }
        return null;
    }

    public static void clearPreference(Context context) {
        sSharedPreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        // Removes every key in this file, including the token, so isLoggedIn returns false
        // afterwards.
        sSharedPreferences.edit().clear().apply();
    }

}
