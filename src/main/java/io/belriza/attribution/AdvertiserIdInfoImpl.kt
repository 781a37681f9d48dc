/*
 * Holds an optional advertiser UUID and a limited-tracking flag, and exposes the ID as a lowercase
 * string, or null when no UUID was given.
 */
package io.belriza.attribution

import java.util.UUID

class AdvertiserIdInfoImpl(
        pAdvertiserId: UUID?,
        isLimitedAdTracking: Boolean
) : AdvertiserIdInfo {
    private val uuid: UUID? = pAdvertiserId
    private val limitedAdTracking: Boolean = isLimitedAdTracking

    override val advertiserId: String? get() {
        return uuid?.toString()?.lowercase()
    }

    override val isLimitedAdTracking: Boolean get() {
        return limitedAdTracking
    }
}
