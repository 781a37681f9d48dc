package io.privonor.wave

/**
 * A parsed VAST ad: the Linear creative of the InLine response, with the OM verifications of the
 * InLine response and of every Wrapper around it.
 */
class TrackingEvents @JvmOverloads constructor(
    @JvmField val adServingId: String?,
    @JvmField val durationMs: Long?,
    @JvmField val mediaFiles: MediaFiles,
    @JvmField val clickThrough: ClickThrough?,
    /** The OM verification scripts, passed to the OM session of the video. */
    @JvmField val friendlyObstructions: List<VerificationEntry>,
    /** The downloaded media of the video, released when the ad is done with them. */
    @JvmField val startEvents: EventGroup = EventGroup(null, null),
    /** The companions of the ad. */
    @JvmField val clickEvents: EventGroup = EventGroup(null, null),
    /** The Tracking URLs of the Linear creatives of every level, by the video event they report. */
    @JvmField val eventUrls: Map<VideoEvent, EventUrls> = emptyMap(),
    /** The Error URLs of every level, where a failure of the ad is reported. */
    @JvmField val errorUrls: Set<Any?> = emptySet(),
) {
    class ClickThrough(@JvmField val url: String)
}
