package io.privonor.wave

/** Logs whether the banner's other listener proxy was installed. */
object SecondaryListenerResult : (Boolean) -> Unit {
    override fun invoke(installed: Boolean) =
        AppLogger.instance.logTrace(LogTag.Logger, LogTag.LA, LogTag.Banner, "AL banner second listener proxy installed: $installed")
}
