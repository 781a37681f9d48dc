package io.privonor.wave;

import java.util.LinkedHashSet;

/**
 * A companion of a VAST ad shown as an image, with the URLs its events are reported to.
 */
public final class ClickTrackable extends CompanionData {
    /** The downloaded image of the companion; null until the ad has one. */
    public CachedResource image;

    public ClickTrackable(EventUrls eventUrls) {
        super(eventUrls, null, new LinkedHashSet<>(), 0);
    }
}
