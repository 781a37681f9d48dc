// Stand-in for the Open Measurement SDK (not served by a registry): a measurement service, so it
// only keeps the sessions and events it is given.
package com.iab.omid.library.adjoeio.adsession.media;

import com.iab.omid.library.adjoeio.adsession.AdSession;

public final class MediaEvents {
    private final AdSession session;

    private MediaEvents(AdSession session) {
        this.session = session;
    }

    public static MediaEvents createMediaEvents(AdSession session) {
        if (session == null || session.configuration.mediaEventsOwner != com.iab.omid.library.adjoeio.adsession.Owner.NATIVE) {
            throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
        }
        return new MediaEvents(session);
    }

    private void record(String event) {
        session.record(event);
    }

    /**
     * Any duration and volume are recorded as given, while the OM SDK throws on a duration of zero
     * or less or a volume outside 0 to 1.
     */
    public void start(float duration, float volume) {
        record("start:" + duration + ":" + volume);
    }

    public void firstQuartile() {
        record("firstQuartile");
    }

    public void midpoint() {
        record("midpoint");
    }

    public void thirdQuartile() {
        record("thirdQuartile");
    }

    public void complete() {
        record("complete");
    }

    public void pause() {
        record("pause");
    }

    public void resume() {
        record("resume");
    }

    public void skipped() {
        record("skipped");
    }

    public void volumeChange(float volume) {
        record("volumeChange:" + volume);
    }

    public void adUserInteraction(InteractionType type) {
        record("adUserInteraction:" + type);
    }
}
