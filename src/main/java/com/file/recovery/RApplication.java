/*
 * Keeps the running Application in a static field set in onCreate, so helpers without a screen can
 * get a context; reset sends the tips back to the first one.
 */
package com.file.recovery;

import android.app.Application;

import com.file.recovery.util.TipSource;

/**
 * The application that the manifest names. Helpers without a screen reach the context through
 * getInstance().
 */
public class RApplication extends Application {

    /**
     * Null until onCreate runs, so Prefs, Toaster and FileUtils must not be used before then.
     */
    private static RApplication instance;

    public static RApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Ends a visit: the tips go round from the first one again.
     */
    public void reset() {
        TipSource.getInstance().reset();
    }
}
