package io.privonor.wave

/**
 * The state of an ad's show taken when an event is sent: the click it records, if any.
 */
class ShowSnapshot internal constructor(
    @JvmField internal val clickState: ClickState?
)
