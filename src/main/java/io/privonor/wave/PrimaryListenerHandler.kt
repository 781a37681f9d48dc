package io.privonor.wave

/** A banner listener's impression callback: its first argument is the shown ad. */
class PrimaryListenerHandler(
    private val banner: BannerAdProvider,
    private val callbacks: AdInfoCallback,
) : (Array<out Any?>?) -> Any? {
    override fun invoke(args: Array<out Any?>?): Any? = banner.report(args?.getOrNull(0), callbacks)
}
