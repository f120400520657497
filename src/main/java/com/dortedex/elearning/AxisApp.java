package com.dortedex.elearning;

import android.app.Application;

import com.dortedex.elearning.crashhandlerlib.UCEHandler;
import com.dortedex.elearning.network.RetrofitConfig;
import com.downloader.PRDownloader;

public class AxisApp extends Application {

    private static AxisApp _instance;

    /**
     * Returns null until onCreate has run.
     */
    public static AxisApp getInstance() {
        return _instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance() is non-null for every step below it.
        _instance = this;
        RetrofitConfig.getInstance().initRetrofit();
        PRDownloader.initialize(getApplicationContext());
        // For Crash handler library
        new UCEHandler.Builder(getApplicationContext())
                .setTrackActivitiesEnabled(true)
                .addCommaSeparatedEmailAddresses("comma separated email addresses")
                .build();
    }
}
