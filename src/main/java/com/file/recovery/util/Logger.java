/*
 * Writes error messages to logcat under one fixed tag.
 */
package com.file.recovery.util;

import android.util.Log;

/**
 * The app's log.
 */
public class Logger {

    public static void error(String message) {
        Log.e("FileRecovery", message);
    }
}
