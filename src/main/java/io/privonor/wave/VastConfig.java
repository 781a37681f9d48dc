package io.privonor.wave;

/**
 * The VAST settings a VastAd is built with: whether the ad screen brings up the close control by
 * itself (at the video's end, on the companion, and after the close delay).
 */
public final class VastConfig {
    public final boolean enabled;
    /** Whether the video plays from its URL when it isn't in the file cache. */
    public boolean streamingFallbackEnabled;
    /** How long the player may take to prepare the video, in ms; null waits as long as it takes. */
    public Integer loadTimeout;

    public VastConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
