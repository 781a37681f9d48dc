package io.privonor.wave

/**
 * Log key of how an ad's web view renders (MRAID or VAST companion).
 */
object ContextKey : NamedEnum("Context") {
    override fun toString(): String = name

    @JvmField
    val instance: ContextKey = this
}
