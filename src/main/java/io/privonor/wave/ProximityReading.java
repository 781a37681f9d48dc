package io.privonor.wave;

import android.hardware.SensorEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes a proximity reading into an event sample slot, stamped with the event time in µs. */
public final class ProximityReading implements Function1<Object, Unit> {
    private final SensorEvent event;
    private final float distance;
    private final boolean near;

    public ProximityReading(SensorEvent event, float distance, boolean near) {
        this.event = event;
        this.distance = distance;
        this.near = near;
    }

    @Override
    public Unit invoke(Object slot) {
        EventSample sample = (EventSample) slot;
        sample.timestampMicros = event.timestamp / 1000L;
        sample.hasProximity = true;
        sample.proximityDistance = distance;
        sample.near = near;
        sample.hasSignificantMotion = false;
        sample.isSignificantMotion = false;
        return Unit.INSTANCE;
    }
}
