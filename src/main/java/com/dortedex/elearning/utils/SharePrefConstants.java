/*
 * Holds the preference key names used with AppSharedPref, including the login token key.
 */
package com.dortedex.elearning.utils;

public class SharePrefConstants {
    public static final String KEY_TOKEN = "token";
    public static final String KEY_API_TOKEN = "api_token";

    private SharePrefConstants() {

    }
}
