/*
 * Forwards each significant-motion trigger to its ProximityDetector without passing on the event
 * object. Android disarms a trigger sensor after it fires once, so hearing the next trigger needs
 * a new request.
 */
package io.privonor.wave;

import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

/** Hands each significant-motion trigger to its detector. */
public final class MotionTriggerListener extends TriggerEventListener {
    private final ProximityDetector detector;

    public MotionTriggerListener(ProximityDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onTrigger(TriggerEvent event) {
        ProximityDetector.onTriggerFired(detector);
    }
}
