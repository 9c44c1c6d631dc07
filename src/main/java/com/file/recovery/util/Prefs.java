/*
 * Wraps the private "prefs" SharedPreferences file behind a singleton; each call fetches it
 * through the application, so RApplication.onCreate must have run first.
 */
package com.file.recovery.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.file.recovery.RApplication;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class Prefs {

    private static final Prefs instance = new Prefs();

    public static Prefs getInstance() {
        return instance;
    }

    /**
     * The framework caches the instance per file name, so repeated lookups return the same object.
     */
    private SharedPreferences preferences() {
        return RApplication.getInstance().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // get right after it sees the new value.
        preferences().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
