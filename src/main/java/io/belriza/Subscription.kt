package io.belriza

/** Handed out by ListenerRegistry.subscribe; removes that listener again. */
fun interface Subscription {
    fun unsubscribe()
}
