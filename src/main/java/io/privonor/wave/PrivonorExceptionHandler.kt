package io.privonor.wave

import kotlin.text.startsWith

/**
 * Installed as an uncaught-exception handler. Only crashes with an io.privonor frame are reported,
 * and every crash is then passed on to defaultHandler.
 */
internal object PrivonorExceptionHandler : Thread.UncaughtExceptionHandler {

    @JvmField
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    @JvmField
    var reporting = false

    /**
     * Reports an exception with the given severity level.
     *
     * @param throwable The throwable to report
     * @param origin String identifier for where the exception originated
     * @param severity Severity level for logging and reporting
     */
    @JvmStatic
    fun reportException(
        throwable: Throwable,
        origin: String,
        severity: ErrorSeverity,
    ) {
        val message = "Unhandled exception: $origin"

        // FATAL sends a CRITICAL LogEntry with an empty context. ERROR logs an error. Every
        // other severity is logged as a warning.
        when (severity) {
            ErrorSeverity.FATAL -> {
                AppLogger.instance.log(
                    LogEntry(
                        level = LogLevel.CRITICAL,
                        message = message,
                        tags = linkedSetOf(LogTag.PrivonorAds.qualifiedName),
                        error = throwable,
                        extras = mutableMapOf(),
                    ),
                )
            }

            ErrorSeverity.ERROR -> AppLogger.instance.logError(LogTag.PrivonorAds, message, throwable)
            else -> AppLogger.instance.logWarn(LogTag.PrivonorAds, message, throwable)
        }
    }

    /**
     * A prefix match, so classes in any io.privonor subpackage count too. The throwable's own frames
     * are checked before its cause chain.
     */
    @JvmStatic
    fun isPrivonorException(throwable: Throwable): Boolean {
        // Check if any stack trace element contains an privonor class
        if (throwable.stackTrace.any { it.className.startsWith("io.privonor") }) {
            return true
        }

        // Check cause recursively
        throwable.cause?.let { cause ->
            return isPrivonorException(cause)  // Recursive call for cause
        }

        return false
    }

    /**
     * Reporting runs before forwarding because the default handler may end the process. If
     * defaultHandler is null, nothing more happens after reporting.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (isPrivonorException(throwable)) {
            reportException(throwable, "UNCAUGHT_EXCEPTION", ErrorSeverity.FATAL)
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
