package io.privonor.wave

/**
 * Parses the value stored under the result key and reports the parsed ad info or the error to the callback.
 */
class ResultCallbackLambda(
    @JvmField val parser: AdStateTracker,
    callback: ImpressionLogger,
) : (Map<*, *>?) -> Unit {
    @JvmField
    val callback: AdInfoCallback = callback

    override fun invoke(p1: Map<*, *>?) {
        // A null map or a missing result key returns without calling the callback.
        val value = p1?.get(StringConstants.resultKey) ?: return
        val result = (parser.responseParser as ResponseParser).parse(value)
        // Exactly one of logImpression or logError runs for each present value. Parse failures
        // arrive as the error and are not thrown.
        val exception = result.exceptionOrNull()
        if (exception == null) {
            (callback as ImpressionLogger).logImpression(result.getOrThrow() as MediatedAdInfo)
        } else {
            (callback as ImpressionLogger).logError(exception)
        }
    }
}
