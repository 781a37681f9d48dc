package io.privonor.wave

/**
 * A part whose work is gated by [CollectorScope] for its [LogSource]. It registers with the scope
 * and hears through [onConsentChanged] when its answer changes.
 */
abstract class BaseLogHandler(
    @JvmField val scope: CollectorScope,
    @JvmField val source: LogSource,
) {
    @JvmField
    var lastResult: Boolean = scope.isAllowed(source)

    init {
        scope.handlers.add(this)
    }

    fun reevaluate() {
        val newResult = scope.isAllowed(source)
        // onConsentChanged fires only when the new result differs from the stored one.
        if (newResult != lastResult) {
            lastResult = newResult
            onConsentChanged(newResult)
        }
    }

    open fun onConsentChanged(granted: Boolean) {}
}
