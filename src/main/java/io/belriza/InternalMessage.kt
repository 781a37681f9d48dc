/*
 * An internal message: either a wrapped event or a timeout signal.
 */
package io.belriza

sealed class InternalMessage {
    data class EventMessage(val event: Event) : InternalMessage()

    data object TimeoutMessage : InternalMessage()

    fun asEventMessage(): EventMessage? = this as? EventMessage
}
