/*
 * Relays each TelephonyDisplayInfo change to its NetworkTypeDetector through a static accessor.
 * TelephonyCallback and DisplayInfoListener exist only from API 31, so this class may be loaded
 * and registered only on such devices.
 */
package io.privonor.wave;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * Hands display-info changes (the 5G override) to NetworkTypeDetector on API 31 and above.
 */
public final class NetworkTelephonyCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeDetector detector;

    public NetworkTelephonyCallback(NetworkTypeDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        NetworkTypeDetector.access$onDisplayInfoChanged(detector, telephonyDisplayInfo);
    }
}
