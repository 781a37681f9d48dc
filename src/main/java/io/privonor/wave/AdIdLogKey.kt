package io.privonor.wave

/** The log key of a show's AdId. */
object AdIdLogKey {
    @JvmField
    val key: NamedEnum = LogKey("AdId")
}
