/*
 * When run, reports the VAST error together with the given set through the parser's tracker.
 */
package io.privonor.wave

internal class SetDispatchLambda(
    private val parser: VastParser,
    private val error: VastError,
    private val set: Set<Any?>,
) : () -> Unit {
    override fun invoke() {
        parser.tracker.report(error, set)
    }
}
