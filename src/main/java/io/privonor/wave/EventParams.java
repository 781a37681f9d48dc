package io.privonor.wave;

/**
 * Significant-motion state for the event features: whether the trigger is requested, whether it
 * fired, and when (µs on the boot clock).
 */
public final class EventParams {
    public final boolean active;
    public final boolean started;
    public final long startTime;

    public EventParams(boolean active, boolean started, long startTime) {
        this.active = active;
        this.started = started;
        this.startTime = startTime;
    }
}
