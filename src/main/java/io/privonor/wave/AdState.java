package io.privonor.wave;

/**
 * A step of a full-screen show (main creative, companion, install prompt, idle...): the presenters
 * move from one to the next, and events are reported against the state's placement.
 */
public abstract class AdState {
    public final PlacementType placement;
    public final int code;

    public AdState(PlacementType placement, int code) {
        this.placement = placement;
        this.code = code;
    }
}
