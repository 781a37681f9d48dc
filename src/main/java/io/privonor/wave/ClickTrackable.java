package io.privonor.wave;

/**
 * A companion of a VAST ad shown as an image, with the URLs its events are reported to.
 */
public final class ClickTrackable extends CompanionData {
    public final EventUrls eventUrls;

    public ClickTrackable(EventUrls eventUrls) {
        this.eventUrls = eventUrls;
    }
}
