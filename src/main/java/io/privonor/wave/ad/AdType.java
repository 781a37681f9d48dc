package io.privonor.wave.ad;

/**
 * The kinds of ad an app can load.
 */
public enum AdType {
    INTERSTITIAL,
    VIDEO_REWARDED,
    BANNER
}
