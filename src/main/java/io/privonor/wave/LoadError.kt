package io.privonor.wave

/** A load that failed, with what caused it when known. */
class LoadError(message: String, @JvmField val cause: Throwable?) : WaveError(message)
