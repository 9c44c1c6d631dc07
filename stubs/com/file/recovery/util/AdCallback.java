// Stand-in for the ad network, which can't be had here (see README).
package com.file.recovery.util;

/**
 * Told when an ad show ends; success says whether an ad was shown.
 */
public interface AdCallback {

    void onComplete(boolean success);
}
