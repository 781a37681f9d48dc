package io.belriza.attribution

import java.util.UUID

/**
 * Returns null when no advertiser id was supplied, otherwise the UUID string lowercased.
 */
class AdvertiserIdInfoImpl(
        pAdvertiserId: UUID?,
        isLimitedAdTracking: Boolean
) : AdvertiserIdInfo {
    private val advertiserId: UUID? = pAdvertiserId
    private val limitedAdTracking: Boolean = isLimitedAdTracking

    override fun getAdvertiserId(): String? {
        return advertiserId?.toString()?.lowercase()
    }

    override fun isLimitedAdTracking(): Boolean {
        return limitedAdTracking
    }
}
