/*
 * Analytics event of type CREATIVE_SHOW_FAILURE that also carries a player error.
 */
package io.privonor.wave;

public final class ShowFailureEvent extends AnalyticsEvent {
    public final PlayerError error;

    public ShowFailureEvent(BaseAd baseAd, PlacementType placementType, ShowSnapshot options, PlayerError error) {
        super(baseAd, EventType.CREATIVE_SHOW_FAILURE, placementType, options);
        this.error = error;
    }
}
