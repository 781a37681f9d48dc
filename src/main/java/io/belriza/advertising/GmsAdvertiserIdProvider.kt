/*
 * Adapts the Google Play services advertising ID client to AdvertiserIdInfoProvider, wrapping its
 * Info so the ID and limit-ad-tracking flag are read through AdvertiserIdInfo.
 */
package io.belriza.advertising

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.belriza.attribution.AdvertiserIdInfo

internal class GmsAdvertiserIdProvider(private val context: Context) : AdvertiserIdInfoProvider {
    internal class GmsAdvertiserIdInfo(private val info: AdvertisingIdClient.Info) : AdvertiserIdInfo {
        override val advertiserId: String
            get() = info.id
        override val isLimitedAdTracking: Boolean
            get() = info.isLimitAdTrackingEnabled
    }

    /**
     * Each read makes a fresh getAdvertisingIdInfo call, and this class caches no result.
     */
    override val advertiserIdInfo: AdvertiserIdInfo
        get() = GmsAdvertiserIdInfo(AdvertisingIdClient.getAdvertisingIdInfo(context))
}
