package io.privonor.wave

/**
 * What the backend says of a creative beyond its markup (CreativeSettings.details): how long it runs,
 * its call to action, whether it starts muted and whether its URLs open by themselves.
 */
class CreativeDetails(
    @JvmField val timing: Timing?,
    @JvmField val cta: Cta?,
    @JvmField val muted: Boolean?,
    @JvmField val autoLaunchUrls: Boolean?,
) {
    class Timing(@JvmField val durationMs: Long?)

    class Cta(@JvmField val text: String?, @JvmField val backgroundColor: String?, @JvmField val textColor: String?)
}
