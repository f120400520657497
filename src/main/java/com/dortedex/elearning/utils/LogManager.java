/*
 * Wraps Android logging behind one switch and can also append lines to per-type files on external
 * storage. The level methods forward to Log when the switch is on. The diskLog methods also write
 * a line to a file, but only after init has stored the app's external files folder. The
 * printStackTrace method shortens long traces before logging them as errors.
 */
package com.dortedex.elearning.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.IntDef;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This class used to handle all the logs
 */

public class LogManager {

    public static final String LINE_SEPRATOR = System.getProperty("line.separator");
    /**
     * Starts true and nothing shown changes it; it gates every method except printStackTrace.
     */
    private static boolean isDebugToBeLogged = true;
    /**
     * Null until init gets a non-null context, and writeToStorage skips writing while it stays
     * null.
     */
    private static File sExternalStorageDirectory;

    public static void init(Context context) {
        if (context != null)
            sExternalStorageDirectory = context.getExternalFilesDir(null);
    }

    private LogManager() {
    }

    @IntDef({ErrorType.WARNING, ErrorType.ERROR, ErrorType.DEBUG, ErrorType.INTERNAL_SERVER_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType {
        // Only WARNING and ERROR get their own branch in diskLog; DEBUG, INTERNAL_SERVER_ERROR and
        // any other value are logged and written as debug.
        int WARNING = 0, ERROR = 1, DEBUG = 2, INTERNAL_SERVER_ERROR = 4;
    }

    public static void d(String tag, String text) {
        if (isDebugToBeLogged) {
            // Only this level drops null text; the other levels pass the text to Log unchanged.
            if (text == null) return;
            Log.d(tag, text);
        }
    }

    public static void e(String tag, String error) {
        if (isDebugToBeLogged) {
            Log.e(tag, error);
        }
    }

    public static void v(String tag, String code) {
        if (isDebugToBeLogged) {
            Log.v(tag, code);
        }
    }

    public static void i(String tag, String id) {
        if (isDebugToBeLogged) {
            Log.i(tag, id);
        }
    }

    public static void w(String tag, String warning) {
        if (isDebugToBeLogged) {
            Log.w(tag, warning);
        }
    }

    public static void printStackTrace(Throwable ex) {
        if (ex == null) return;
        StackTraceElement[] stack = ex.getStackTrace();
        StringBuilder sb = new StringBuilder();
        // With fewer than four frames the full trace is logged; otherwise only the class, the
        // message and the top four frames are kept, so a ten-frame trace becomes five lines.
        if (stack == null || stack.length < 4) {
            sb.append(Log.getStackTraceString(ex));
        } else {
            sb.append(ex.getClass().getName())
                    .append(" ").append(ex.getMessage())
                    .append(LINE_SEPRATOR)
                    .append(stack[0]).append(LINE_SEPRATOR)
                    .append(stack[1]).append(LINE_SEPRATOR)
                    .append(stack[2]).append(LINE_SEPRATOR)
                    .append(stack[3]).append(LINE_SEPRATOR);
        }
        Log.e("LogManager", sb.toString());
    }

    public static void diskLog(String tag, String message) {
        diskLog(tag, message, ErrorType.DEBUG);
    }

    public static void diskLog(String tag, String message, @ErrorType int errorType) {
        if (isDebugToBeLogged) {
            if (errorType == ErrorType.WARNING) {
                Log.w(tag, message);
                writeToStorage(tag, message, "warnings");
            } else if (errorType == ErrorType.ERROR) {
                Log.e(tag, message);
                writeToStorage(tag, message, "error");
            } else {
                Log.d(tag, message);
                writeToStorage(tag, message, "debug");
            }
        }
    }

    /**
     * Appends the line to the file named after the type in the folder that init stored; nothing
     * is written before init.
     */
    private static void writeToStorage(String tag, String message, String type) {
        if (sExternalStorageDirectory == null) return;
        // Opens in append mode, so each type keeps growing one file, for example warnings.log,
        // error.log or debug.log.
        try (FileWriter writer = new FileWriter(new File(sExternalStorageDirectory, type + ".log"), true)) {
            writer.write(tag + ": " + message + LINE_SEPRATOR);
        } catch (IOException e) {
            // A failed write only reaches logcat and is not retried, so the caller never sees the
            // error.
            Log.e(tag, "disk log not written", e);
        }
    }

}
