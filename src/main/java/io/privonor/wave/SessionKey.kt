package io.privonor.wave

/**
 * The log config the SDK applies to its server logs: whether sending is on, the levels sent, and
 * the optional tag filter of error reports and filter of context properties.
 */
data class SessionKey(
    @JvmField val enabled: Boolean,
    @JvmField val levels: Set<LogLevel>,
    @JvmField val errorFilter: ErrorFilter?,
    @JvmField val contextFilter: ContextFilter?,
)

/** Error reports whose tags or exceptions are listed are kept ([ErrorCategory.INCLUDE]) or dropped. */
data class ErrorFilter(
    @JvmField val category: ErrorCategory,
    @JvmField val tags: Set<String>,
    @JvmField val exceptions: Set<String>,
)

/** The context properties sent with a report: those included, minus those excluded. */
data class ContextFilter(
    @JvmField val included: Set<String>,
    @JvmField val excluded: Set<String>,
)
