// Stand-in for the ad network, which can't be had here (see README): every load reports that no
// ad was loaded.
package com.file.recovery.util;

public class AdLoader {

    public interface AdLoadListener {

        void onLoaded(boolean loaded);
    }

    private static final AdLoader instance = new AdLoader();

    public static AdLoader getInstance() {
        return instance;
    }

    public void load(AdLoadListener listener) {
        listener.onLoaded(false);
    }
}
