// Stand-in for the Open Measurement SDK (not served by a registry): a measurement service, so it
// only keeps the sessions and events it is given.
package com.iab.omid.library.adjoeio.adsession;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    /** What the session was told, in order, e.g. "start", "impressionOccurred", "midpoint". */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    public final List<View> friendlyObstructions = new ArrayList<>();
    public View adView;
    boolean started;
    public boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!com.iab.omid.library.adjoeio.Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("Configuration and context must be set");
        }
        return new AdSession(configuration, context);
    }

    public void registerAdView(View view) {
        if (!finished) {
            adView = view;
        }
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        if (!finished && view != null && !friendlyObstructions.contains(view)) {
            friendlyObstructions.add(view);
        }
    }

    public void start() {
        if (!started && !finished) {
            started = true;
            events.add("start");
        }
    }

    public void finish() {
        if (started && !finished) {
            finished = true;
            events.add("finish");
        }
    }

    /** Adds an event of the open session; AdEvents and MediaEvents report through it. */
    public void record(String event) {
        if (!started) {
            throw new IllegalStateException("AdSession is not started");
        }
        if (finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        events.add(event);
    }
}
