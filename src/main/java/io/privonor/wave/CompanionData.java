package io.privonor.wave;

import java.util.LinkedHashSet;

/**
 * A companion of a VAST ad, shown after its video: an image (ClickTrackable), an HTML page
 * (StaticScope) or another kind (StaticMemberGroup).
 */
public abstract class CompanionData {
    /** The URLs the companion's events are reported to. */
    public final EventUrls eventUrls;
    /** Where a click on the companion leads; null when it has no click-through. */
    public String clickUrl;
    /** The URLs a click on the companion is reported to. */
    public final LinkedHashSet<String> clickTrackingUrls;

    /** The last argument is a leftover of the built code's default-argument mask; it is unused. */
    public CompanionData(EventUrls eventUrls, String clickUrl, LinkedHashSet<String> clickTrackingUrls, int defaults) {
        this.eventUrls = eventUrls;
        this.clickUrl = clickUrl;
        this.clickTrackingUrls = clickTrackingUrls;
    }
}
