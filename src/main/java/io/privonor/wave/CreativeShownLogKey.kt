package io.privonor.wave

/** The log key of a show's CreativeShown. */
object CreativeShownLogKey {
    @JvmField
    val key: NamedEnum = LogKey("CreativeShown")
}
