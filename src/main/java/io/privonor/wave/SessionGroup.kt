package io.privonor.wave

/**
 * The web sessions one ad holds: its own slot and, where it has one, a second slot.
 */
class SessionGroup(val primary: AdWebViewSlot?, val secondary: AdWebViewSlot?)
