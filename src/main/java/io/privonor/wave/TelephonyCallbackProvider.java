/*
 * Hands out a NetworkTelephonyCallback bound to the detector it was given.
 */
package io.privonor.wave;

import kotlin.jvm.functions.Function0;

/**
 * Makes the API 31+ display-info callback of NetworkTypeDetector.
 */
public final class TelephonyCallbackProvider implements Function0<NetworkTelephonyCallback> {
    public final NetworkTypeDetector detector;

    public TelephonyCallbackProvider(NetworkTypeDetector detector) {
        this.detector = detector;
    }

    @Override
    public NetworkTelephonyCallback invoke() {
        // Each call builds a new callback; nothing is cached.
        return new NetworkTelephonyCallback(detector);
    }
}
