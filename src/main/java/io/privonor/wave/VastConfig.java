package io.privonor.wave;

/**
 * The VAST settings a VastAd is built with: whether the ad screen may close the ad by itself once
 * its last creative has been shown.
 */
public final class VastConfig {
    public final boolean enabled;

    public VastConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
