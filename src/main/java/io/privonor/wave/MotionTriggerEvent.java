package io.privonor.wave;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes a significant-motion trigger into an event sample slot, at the given time in µs. */
public final class MotionTriggerEvent implements Function1<Object, Unit> {
    private final long timeMicros;

    public MotionTriggerEvent(long timeMicros) {
        this.timeMicros = timeMicros;
    }

    @Override
    public Unit invoke(Object slot) {
        EventSample sample = (EventSample) slot;
        sample.timestampMicros = timeMicros;
        sample.hasProximity = false;
        sample.hasSignificantMotion = true;
        sample.isSignificantMotion = true;
        return Unit.INSTANCE;
    }
}
