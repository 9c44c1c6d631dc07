// Stand-in for the ad network, which can't be had here (see README): no ad is ever shown, every
// show completes at once with false, and a native ad fails and leaves its container empty.
package com.file.recovery.util;

import android.app.Activity;
import android.view.ViewGroup;

import adsdk.listener.AdListener;
import adsdk.model.AdModel;

public class AdHelper {

    private static final AdHelper instance = new AdHelper();

    public static AdHelper getInstance() {
        return instance;
    }

    public void showHelpAd(Activity activity, AdCallback callback) {
        callback.onComplete(false);
    }

    public void showHomeAd(Activity activity, AdCallback callback) {
        callback.onComplete(false);
    }

    public void showScanAd(Activity activity, AdCallback callback) {
        callback.onComplete(false);
    }

    public void loadNativeAd(Activity activity, ViewGroup container, String key, AdModel model, boolean small, AdListener listener) {
        listener.onAdFailed();
    }
}
