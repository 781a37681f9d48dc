package io.privonor.wave

/** One ad unit of a mediation waterfall, as an impression reports it. */
class ImpressionData(
    @JvmField val adUnitId: String? = null,
    @JvmField val wfCreativeId: String? = null,
    @JvmField val wfNetworkAdUnitId: String? = null,
    @JvmField val campaignId: String? = null,
    @JvmField val wfAdNetworkCampaignId: String? = null,
    @JvmField val ecpm: Double? = null,
    @JvmField val wfLineItemId: Long? = null,
    @JvmField val networkCreativeId: String? = null,
    @JvmField val lineItemId: Long? = null,
)
