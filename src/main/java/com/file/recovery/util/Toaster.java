/*
 * Shows short toasts; the one-argument form uses the application context, and the resource form
 * resolves the string first.
 */
package com.file.recovery.util;

import android.content.Context;
import android.widget.Toast;

import com.file.recovery.RApplication;

/**
 * Short messages at the bottom of the screen.
 */
public class Toaster {

    public static void show(String text) {
        show(RApplication.getInstance(), text);
    }

    public static void show(Context context, String text) {
        // Must run on a thread with a Looper, usually the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int textRes) {
        show(context, context.getString(textRes));
    }
}
