package io.privonor.wave

/** Where ad events are sent. */
fun interface EventSink {
    fun send(event: AdEvent?)
}
