package io.privonor.wave

/**
 * A loaded creative of a show could not be drawn; fatal = false marks a failure that is only
 * warned of.
 */
class CreativeRenderException(message: String?, cause: Throwable?, @JvmField val fatal: Boolean?) : Exception(message, cause)
