package io.privonor.wave

/**
 * A failed show of an ad, as AdEventSource.report hands it to its failure listeners: the ad
 * (adInfo) under its id (placementId), the creative's session if one had started, the screen's
 * options, why it failed and when.
 */
class CreativeRequest @JvmOverloads constructor(
    @JvmField val placementId: String,
    @JvmField val sessionId: String?,
    @JvmField val adInfo: BaseAd,
    @JvmField val adOptions: AdOptions?,
    @JvmField val errorType: ErrorType,
    @JvmField val timestamp: Long = System.currentTimeMillis(),
)
