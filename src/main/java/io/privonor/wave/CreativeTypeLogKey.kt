package io.privonor.wave

/** The log key of a show's CreativeType. */
object CreativeTypeLogKey {
    @JvmField
    val key: NamedEnum = LogKey("CreativeType")
}
