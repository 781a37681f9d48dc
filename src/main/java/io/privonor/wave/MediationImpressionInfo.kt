package io.privonor.wave

/** A mediated impression as read from the mediation SDK: the winner ad and its waterfall. */
class MediationImpressionInfo(
    @JvmField val placementId: String?,
    @JvmField val adUnitId: String?,
    @JvmField val adSize: String?,
    @JvmField val adNetworkName: String?,
    @JvmField val adProviderIntegration: String?,
    @JvmField val adFormat: PlacementFormat?,
    @JvmField val sdkVersion: String?,
    @JvmField val infoJson: String?,
    @JvmField val adNetworkPubId: String?,
    @JvmField val wfImpressionData: List<ImpressionData>?,
    @JvmField val winnerAdUnitId: String?,
    @JvmField val winnerNetworkCreativeId: String?,
) {
    /** The impression as the Logger reports it, shown now. */
    fun toAdInfo() = MediatedAdInfo(
        timestamp = System.currentTimeMillis(),
        network = adFormat,
        placement = placementId,
        adUnitId = adUnitId,
        networkName = adNetworkName,
        creativeId = winnerNetworkCreativeId,
        entries = wfImpressionData,
    )
}
