package io.privonor.wave

/**
 * A creative of a show could not be loaded; fatal = false marks a failure that is only warned of.
 */
class CreativeLoadException(message: String?, cause: Throwable?, @JvmField val fatal: Boolean?) : Exception(message, cause)
