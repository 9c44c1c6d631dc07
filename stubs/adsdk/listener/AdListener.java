// Stand-in for the ad network, which can't be had here (see README).
package adsdk.listener;

/**
 * Told how a native ad load went.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdClicked();

    void onAdFailed();
}
