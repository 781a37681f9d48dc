package io.privonor.wave;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import kotlin.Pair;

/**
 * Where the device is: the country of its mobile network (else of its SIM), and the region the
 * user has set (the locale's country). Either is null when unknown.
 */
public final class Environment {
    public final Context context;

    public Environment(Context context) {
        this.context = context;
    }

    /** Country and region as upper-case ISO 3166 codes. */
    public final Pair<String, String> getIdentity() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getNetworkCountryIso();
        if ((country == null || country.isEmpty()) && telephony != null) {
            country = telephony.getSimCountryIso();
        }
        String region = DeviceSettings.Companion.deviceRegion();
        return new Pair<>(country == null || country.isEmpty() ? null : country.toUpperCase(Locale.ROOT),
                region.isEmpty() ? null : region);
    }
}
