package io.privonor.wave

/**
 * Whether a [ForwardingHost] starts its video over at the end instead of completing, whether each
 * round reports its quartiles again, and who hears of each new round.
 */
class LoopConfig(
    val enabled: Boolean = false,
    val repeatEvents: Boolean = false,
    val listener: (() -> Unit)? = null,
)
