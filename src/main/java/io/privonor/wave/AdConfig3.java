package io.privonor.wave;

/**
 * The creative settings a BaseAd carries as creativeInfo: whether the creative is enabled (null
 * when the backend did not say) and, for a VAST ad, its video settings.
 */
public final class AdConfig3 {
    public final Boolean enabled;
    /** The video settings of a VAST ad; null for other ads or when the backend sent none. */
    public final AdConfigVideo video;

    public AdConfig3(Boolean enabled, AdConfigVideo video) {
        this.enabled = enabled;
        this.video = video;
    }
}
