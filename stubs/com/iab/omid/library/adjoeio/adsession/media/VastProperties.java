// Stand-in for the Open Measurement SDK (not served by a registry): a measurement service, so it
// only keeps the sessions and events it is given.
package com.iab.omid.library.adjoeio.adsession.media;

public final class VastProperties {
    public final boolean isSkippable;
    public final float skipOffset;
    public final boolean isAutoPlay;
    public final Position position;

    private VastProperties(boolean isSkippable, float skipOffset, boolean isAutoPlay, Position position) {
        this.isSkippable = isSkippable;
        this.skipOffset = skipOffset;
        this.isAutoPlay = isAutoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForSkippableMedia(float skipOffset, boolean isAutoPlay,
            Position position) {
        return new VastProperties(true, skipOffset, isAutoPlay, position);
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean isAutoPlay, Position position) {
        return new VastProperties(false, 0f, isAutoPlay, position);
    }
}
