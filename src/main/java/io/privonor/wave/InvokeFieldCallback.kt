/*
 * When invoked, reads the host's forwarding payload at that moment, passes it to the callback and
 * ignores the result.
 */
package io.privonor.wave

internal class InvokeFieldCallback(
    private val host: ForwardingHost,
    private val callback: (Any?) -> Any?
) : () -> Unit {
    override fun invoke() {
        callback.invoke(host.forwardingPayload)
    }
}
