package io.privonor.wave;

/**
 * The settings of a VAST ad's video creative: the URLs it reports its events to.
 */
public final class AdCreative {
    public final EventUrls eventUrls;

    public AdCreative(EventUrls eventUrls) {
        this.eventUrls = eventUrls;
    }
}
