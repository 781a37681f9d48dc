package io.privonor.wave

/**
 * What ShowErrorReporter reports a failed show through: the fatal show error reporter
 * (ControllerFactory builds it at the first report). Enabled once the SDK has been given its app,
 * which the reporter's config and headers are built from; nothing else switches it.
 */
class FatalErrorHost(private val reporter: Lazy<ErrorReporter>) {
    val errorReporter: ErrorReporter
        get() = reporter.value

    fun isEnabled(): Boolean = WaveServices.application != null
}
