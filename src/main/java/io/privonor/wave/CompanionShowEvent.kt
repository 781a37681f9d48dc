package io.privonor.wave

/**
 * The install prompt could not be shown: it needs a web view the ad screen doesn't use.
 */
object CompanionShowEvent : PlayerError() {
    private fun readResolve(): Any = CompanionShowEvent

    override fun toString(): String = "CompanionShowEvent"
}
