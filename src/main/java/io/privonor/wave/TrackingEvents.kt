package io.privonor.wave

/**
 * A parsed VAST ad: the Linear creative of the InLine response, with the OM verifications of the
 * InLine response and of every Wrapper around it.
 */
class TrackingEvents(
    @JvmField val adServingId: String?,
    @JvmField val durationMs: Long?,
    @JvmField val mediaFiles: MediaFiles,
    @JvmField val clickThrough: ClickThrough?,
    /** The OM verification scripts, passed to the OM session of the video. */
    @JvmField val friendlyObstructions: List<VerificationEntry>,
) {
    class ClickThrough(@JvmField val url: String)
}
