package io.privonor.wave

/** Decides whether a log report passes the server log config ([SessionKey]). */
object EqualityHelper {
    /**
     * A report passes when sending is on and its level is one of the config's levels. A report
     * with an error must also pass the error filter: with INCLUDE it is sent only when one of its
     * tags or its exception class is listed, with EXCLUDE only when none is.
     */
    @JvmStatic
    fun matches(config: SessionKey, report: LogEntry): Boolean {
        if (!config.enabled || report.level !in config.levels) return false
        val error = report.error ?: return true
        val filter = config.errorFilter ?: return true
        val tagListed = report.tags.any { it.name in filter.tags || (it.fullName.value as String) in filter.tags }
        val exceptionListed = error.javaClass.name in filter.exceptions || error.javaClass.simpleName in filter.exceptions
        val listed = tagListed || exceptionListed
        return when (filter.category) {
            ErrorCategory.INCLUDE -> listed
            ErrorCategory.EXCLUDE -> !listed
        }
    }
}
