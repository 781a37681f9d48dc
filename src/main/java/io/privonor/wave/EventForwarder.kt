/*
 * Hands each AdEvent, null included, straight to eventSink.send.
 */
package io.privonor.wave

class EventForwarder(
    private val eventSink: EventSink
) : Function1<AdEvent?, Unit> {

    override fun invoke(adEvent: AdEvent?) {
        eventSink.send(adEvent)
    }

}
