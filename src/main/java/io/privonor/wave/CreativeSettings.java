package io.privonor.wave;

/**
 * The creative settings a BaseAd carries as creativeInfo: whether the creative is enabled (null
 * when the backend did not say) and, for a VAST ad, its video settings.
 */
public final class CreativeSettings {
    public final Boolean enabled;
    /** The video settings of a VAST ad; null for other ads or when the backend sent none. */
    public final AdConfigVideo video;
    /** Timing, CTA and launch settings of the creative; null when the backend sent none. */
    public final CreativeDetails details;

    public CreativeSettings(Boolean enabled, AdConfigVideo video) {
        this(enabled, video, null);
    }

    public CreativeSettings(Boolean enabled, AdConfigVideo video, CreativeDetails details) {
        this.enabled = enabled;
        this.video = video;
        this.details = details;
    }
}
