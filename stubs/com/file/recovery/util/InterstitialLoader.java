// Stand-in for the ad network, which can't be had here (see README): every load reports that no
// ad was loaded.
package com.file.recovery.util;

public class InterstitialLoader {

    public interface InterstitialListener {

        void onLoaded(boolean success);
    }

    private static final InterstitialLoader instance = new InterstitialLoader();

    public static InterstitialLoader getInstance() {
        return instance;
    }

    public void load(InterstitialListener listener) {
        listener.onLoaded(false);
    }
}
