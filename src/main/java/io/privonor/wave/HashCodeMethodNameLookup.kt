package io.privonor.wave

/** The listener method the proxy answers with a number of its own. */
object HashCodeMethodNameLookup : () -> String {
    override fun invoke(): String = "hashCode"
}
