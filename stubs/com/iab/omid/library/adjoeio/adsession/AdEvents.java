// Stand-in for the Open Measurement SDK (not served by a registry): a measurement service, so it
// only keeps the sessions and events it is given.
package com.iab.omid.library.adjoeio.adsession;

import com.iab.omid.library.adjoeio.adsession.media.VastProperties;

public final class AdEvents {
    private final AdSession session;

    private AdEvents(AdSession session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        if (session == null || session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        return new AdEvents(session);
    }

    public void impressionOccurred() {
        session.record("impressionOccurred");
    }

    public void loaded() {
        session.record("loaded");
    }

    public void loaded(VastProperties properties) {
        session.record("loaded:" + (properties.isSkippable ? "skippable@" + properties.skipOffset : "nonSkippable"));
    }
}
