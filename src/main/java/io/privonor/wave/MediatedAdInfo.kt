package io.privonor.wave

/**
 * A mediated ad as a Logger event describes it: what the ad was (title, url, token, sizes,
 * content type), its waterfall [entries], and the event's own values (name, key, network, line,
 * placement, session, time), and the ids and position its impression logs carry.
 */
class MediatedAdInfo(
    @JvmField val adId: String? = null,
    @JvmField val timestamp: Long? = null,
    @JvmField val eventName: String? = null,
    @JvmField val key: String? = null,
    @JvmField val network: PlacementFormat? = null,
    @JvmField val line: String? = null,
    @JvmField val placement: String? = null,
    @JvmField val sessionId: String? = null,
    @JvmField val title: String? = null,
    @JvmField val url: String? = null,
    @JvmField val token: String? = null,
    @JvmField val width: Number? = null,
    @JvmField val height: Number? = null,
    @JvmField val widthPx: Number? = null,
    @JvmField val heightPx: Number? = null,
    @JvmField val contentType: ContentType? = null,
    @JvmField val entries: List<ImpressionData>? = null,
    @JvmField val appId: String? = null,
    @JvmField val adUnitId: String? = null,
    @JvmField val requestId: String? = null,
    @JvmField val userId: String? = null,
    @JvmField val deviceId: String? = null,
    @JvmField val bidId: String? = null,
    @JvmField val creativeId: String? = null,
    @JvmField val campaignId: String? = null,
    @JvmField val x: Number? = null,
    @JvmField val y: Number? = null,
    @JvmField val networkName: String? = null,
    @JvmField val revenue: Number? = null,
)
