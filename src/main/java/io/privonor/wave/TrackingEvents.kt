package io.privonor.wave

/**
 * A parsed VAST ad: the InLine Linear creative, with the impression, error and tracking URLs of
 * the InLine response and of every Wrapper around it.
 */
class TrackingEvents(
    @JvmField val adServingId: String?,
    @JvmField val durationMs: Long?,
    @JvmField val mediaFiles: MediaFiles,
    @JvmField val clickThrough: ClickThrough?,
    @JvmField val clickTracking: List<String>,
    @JvmField val impressions: Set<String>,
    @JvmField val errors: Set<String>,
    /** Tracking URLs by VAST event name ("start", "firstQuartile", "midpoint", ...). */
    @JvmField val tracking: Map<String, List<String>>,
    /** The OM verification scripts, passed to the OM session of the video. */
    @JvmField val friendlyObstructions: List<VerificationEntry>,
) {
    class ClickThrough(@JvmField val url: String)
}
