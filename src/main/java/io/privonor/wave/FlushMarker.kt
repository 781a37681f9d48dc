package io.privonor.wave

/** The marker object shared by the pending flushes; [FlushPendingLambda] reads it on each run. */
object FlushMarker {
    @JvmField
    val value = Any()
}
