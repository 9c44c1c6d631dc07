// Stand-in for the ad network, which can't be had here (see README).
package adsdk.model;

/**
 * The look of a native ad.
 */
public enum AdModel {
    AD_MODEL_LIGHT_MIDDLE
}
