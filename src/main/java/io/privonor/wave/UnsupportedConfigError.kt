package io.privonor.wave

/** A load config of a kind the loader can't load from. */
object UnsupportedConfigError : WaveError("Unsupported load config")
