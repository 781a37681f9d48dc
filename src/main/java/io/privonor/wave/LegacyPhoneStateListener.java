/*
 * Forwards each display-info change that the telephony framework reports to the
 * NetworkTypeDetector given at construction. The listener keeps no state of its own.
 */
package io.privonor.wave;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;

/**
 * Hands display-info changes (the 5G override) to NetworkTypeDetector on API 30.
 */
public final class LegacyPhoneStateListener extends PhoneStateListener {
    public final NetworkTypeDetector detector;

    public LegacyPhoneStateListener(NetworkTypeDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // Runs the detector's own display-info handler with the detector held by this listener.
        NetworkTypeDetector.access$onDisplayInfoChanged(detector, telephonyDisplayInfo);
    }
}
