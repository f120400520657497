// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves.
// It has only the member the app calls: initialize keeps the application context for later
// downloads; the app starts none.
package com.downloader;

import android.content.Context;

public final class PRDownloader {
    private static Context sContext;

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
