package io.privonor.wave

/**
 * One log line: level, message, tags (first the logger, then the subcategory, then plain tags),
 * an optional error, extra key/value pairs and the time it was made.
 */
class LogEntry @JvmOverloads constructor(
    @JvmField val level: LogLevel,
    @JvmField val message: String,
    @JvmField val tags: MutableSet<QualifiedName> = LinkedHashSet(),
    @JvmField var error: Throwable? = null,
    @JvmField val extras: MutableMap<String, Any?> = LinkedHashMap(),
    @JvmField val timestamp: Long = System.currentTimeMillis(),
) {
    /** Hands this entry to the one logger. */
    fun send() = AppLogger.instance.log(this)
}
