package io.privonor.wave;

/**
 * Event sample slot: a proximity reading (distance, near) or a significant-motion trigger, at one
 * time (µs on the boot clock).
 */
public final class EventSample {
    public long timestampMicros;
    public boolean hasProximity;
    public float proximityDistance;
    public boolean near;
    public boolean hasSignificantMotion;
    public boolean isSignificantMotion;
}
