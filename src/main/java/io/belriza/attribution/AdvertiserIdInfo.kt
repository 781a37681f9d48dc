package io.belriza.attribution

/** The device's advertising id and whether the user limits ad tracking. */
interface AdvertiserIdInfo {
    val advertiserId: String?
    val isLimitedAdTracking: Boolean
}
