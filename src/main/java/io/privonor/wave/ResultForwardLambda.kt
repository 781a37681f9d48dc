/*
 * Passes source's value as read when invoked, not when built, to onResult.
 */
package io.privonor.wave

internal class ResultForwardLambda(
    val source: ForwardingHost,
    val onResult: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        onResult(source.value)
    }
}
