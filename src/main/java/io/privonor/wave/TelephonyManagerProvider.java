package io.privonor.wave;

import android.telephony.TelephonyManager;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the TelephonyManager for NetworkTypeDetector; null on devices without one.
 */
public final class TelephonyManagerProvider implements Function0<TelephonyManager> {
    public final NetworkTypeDetector detector;

    public TelephonyManagerProvider(NetworkTypeDetector detector) {
        this.detector = detector;
    }

    @Override
    public TelephonyManager invoke() {
        return (TelephonyManager) detector.context.getSystemService("phone");
    }
}
