/*
 * Supplies a new LegacyPhoneStateListener bound to the detector given at construction on each
 * invoke, with nothing cached between calls.
 */
package io.privonor.wave;

import kotlin.jvm.functions.Function0;

/**
 * Makes the API 30 display-info listener of NetworkTypeDetector.
 */
public final class PhoneStateListenerProvider implements Function0<LegacyPhoneStateListener> {
    public final NetworkTypeDetector detector;

    public PhoneStateListenerProvider(NetworkTypeDetector detector) {
        this.detector = detector;
    }

    @Override
    public LegacyPhoneStateListener invoke() {
        return new LegacyPhoneStateListener(detector);
    }
}
