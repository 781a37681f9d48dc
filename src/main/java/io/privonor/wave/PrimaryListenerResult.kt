package io.privonor.wave

/** Logs whether the banner's listener proxy was installed. */
object PrimaryListenerResult : (Boolean) -> Unit {
    override fun invoke(installed: Boolean) =
        AppLogger.instance.logTrace(LogTag.Logger, LogTag.LA, LogTag.Banner, "AL banner listener proxy installed: $installed")
}
