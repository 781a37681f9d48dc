package io.privonor.wave

/**
 * A failed VAST parse: the VAST [error] code and a message.
 */
open class VastParseException(
    @JvmField val error: VastError,
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause) {
    // Java subclasses pass the Kotlin default-argument mask (4: cause left out).
    constructor(error: VastError, message: String, @Suppress("UNUSED_PARAMETER") mask: Int) : this(error, message, null)
}
