package io.privonor.wave;

/**
 * Event features of one window: the share of near proximity readings and their flips, and whether
 * and how long ago significant motion fired.
 */
public final class EventFeatureSet {
    public final boolean proximityEnabled;
    public final float adTriggerCount;
    public final int recentAdTriggerCount;
    public final boolean significantMotionEnabled;
    public final boolean hasTriggeredAd;
    public final float timeSinceAdTriggersMsRaw;

    public EventFeatureSet() {
        this(false, 0.0f, 0, false, false, 0.0f);
    }

    public EventFeatureSet(boolean proximityEnabled, float adTriggerCount, int recentAdTriggerCount,
                           boolean significantMotionEnabled, boolean hasTriggeredAd, float timeSinceAdTriggersMsRaw) {
        this.proximityEnabled = proximityEnabled;
        this.adTriggerCount = adTriggerCount;
        this.recentAdTriggerCount = recentAdTriggerCount;
        this.significantMotionEnabled = significantMotionEnabled;
        this.hasTriggeredAd = hasTriggeredAd;
        this.timeSinceAdTriggersMsRaw = timeSinceAdTriggersMsRaw;
    }

    /** A copy with the given values, except where bit i of mask keeps field i of f. */
    public static EventFeatureSet copy$default(EventFeatureSet f, boolean proximityEnabled, float adTriggerCount,
                                               int recentAdTriggerCount, boolean significantMotionEnabled,
                                               boolean hasTriggeredAd, float timeSinceAdTriggersMsRaw, int mask) {
        return new EventFeatureSet(
                (mask & 1) != 0 ? f.proximityEnabled : proximityEnabled,
                (mask & 2) != 0 ? f.adTriggerCount : adTriggerCount,
                (mask & 4) != 0 ? f.recentAdTriggerCount : recentAdTriggerCount,
                (mask & 8) != 0 ? f.significantMotionEnabled : significantMotionEnabled,
                (mask & 16) != 0 ? f.hasTriggeredAd : hasTriggeredAd,
                (mask & 32) != 0 ? f.timeSinceAdTriggersMsRaw : timeSinceAdTriggersMsRaw);
    }
}
