/*
 * Sends a throwable's message to the error sink, using an empty message when the throwable or its
 * message is null.
 */
package io.privonor.wave

internal class ErrorMessageForwarder(
    private val sink: ErrorSink,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        sink.send(ErrorMessage(throwable?.message.orEmpty()))
    }
}
