package io.privonor.wave;

/**
 * The settings of a VAST ad's video creative: the URLs it reports its events to.
 */
public final class AdCreative {
    public final EventUrls eventUrls;
    /** The creative's resource; its pixels are reported only when it is available locally. */
    public CachedResource url;
    /** How long after the video page opens the pixels are reported, in ms. */
    public long delay;

    public AdCreative(EventUrls eventUrls) {
        this.eventUrls = eventUrls;
    }
}
