package io.privonor.wave

class ReevaluateAction(
    private val holder: BaseLogHandler
) : () -> Unit {
    override fun invoke() {
        val newResult = holder.scope.isAllowed(holder.source)
        // onConsentChanged fires only when the new result differs from the stored one.
        if (newResult != holder.lastResult) {
            holder.lastResult = newResult
            holder.onConsentChanged(newResult)
        }
    }
}
