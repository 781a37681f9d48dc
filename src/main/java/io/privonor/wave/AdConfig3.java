package io.privonor.wave;

/**
 * The creative settings a BaseAd carries as creativeInfo: whether the creative is enabled (null
 * when the backend did not say).
 */
public final class AdConfig3 {
    public final Boolean enabled;

    public AdConfig3(Boolean enabled) {
        this.enabled = enabled;
    }
}
