/*
 * Cancel, publish an event with a result callback, or reschedule with a reason.
 */
package io.belriza

internal sealed class Message2 {
    data object CancelMessage : Message2()

    data class PublishMessage(val event: Event, val result: Callback<*>) : Message2()

    data class RescheduleMessages(val reason: String) : Message2()
}
