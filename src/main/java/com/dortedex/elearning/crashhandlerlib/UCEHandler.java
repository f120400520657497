package com.dortedex.elearning.crashhandlerlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The crash handler: writes an uncaught exception down with the trail of activity steps, offers
 * the report by e-mail, then hands the exception on to the handler installed before it.
 */
public class UCEHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "UCEHandler";
    private static final String AUTHORITY = "com.dortedex.elearning.crashhandlerlib.provider";
    private final Context context;
    private final boolean trackActivities;
    private final String[] emailAddresses;
    private final List<String> activityTrail = new ArrayList<>();
    private Thread.UncaughtExceptionHandler previousHandler;

    private UCEHandler(Builder builder) {
        context = builder.context;
        trackActivities = builder.trackActivities;
        emailAddresses = builder.emailAddresses;
    }

    private void install() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        if (trackActivities && context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    track(activity, "created");
                }

                public void onActivityStarted(Activity activity) {
                    track(activity, "started");
                }

                public void onActivityResumed(Activity activity) {
                    track(activity, "resumed");
                }

                public void onActivityPaused(Activity activity) {
                    track(activity, "paused");
                }

                public void onActivityStopped(Activity activity) {
                    track(activity, "stopped");
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                public void onActivityDestroyed(Activity activity) {
                    track(activity, "destroyed");
                }
            });
        }
    }

    private void track(Activity activity, String step) {
        synchronized (activityTrail) {
            activityTrail.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                    + ": " + activity.getClass().getSimpleName() + " " + step);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File directory = new File(context.getFilesDir(), "crash_reports");
            directory.mkdirs();
            File report = new File(directory, "crash_" + System.currentTimeMillis() + ".txt");
            try (Writer writer = new FileWriter(report)) {
                writer.write(Log.getStackTraceString(throwable));
                writer.write("\nActivity trail:\n");
                synchronized (activityTrail) {
                    for (String step : activityTrail) {
                        writer.write(step + "\n");
                    }
                }
            }
            Uri uri = FileProvider.getUriForFile(context, AUTHORITY, report);
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("text/plain");
            email.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
            email.putExtra(Intent.EXTRA_SUBJECT, "Crash report");
            email.putExtra(Intent.EXTRA_STREAM, uri);
            email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(email, "Send crash report");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            Log.e(TAG, "crash report not sent", e);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    public static class Builder {
        private final Context context;
        private boolean trackActivities;
        private String[] emailAddresses = new String[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTrackActivitiesEnabled(boolean trackActivities) {
            this.trackActivities = trackActivities;
            return this;
        }

        public Builder addCommaSeparatedEmailAddresses(String addresses) {
            emailAddresses = addresses.trim().split("\\s*,\\s*");
            return this;
        }

        public UCEHandler build() {
            UCEHandler handler = new UCEHandler(this);
            handler.install();
            return handler;
        }
    }
}
