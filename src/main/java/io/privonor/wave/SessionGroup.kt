package io.privonor.wave

/**
 * The web sessions one ad holds: its own slot and, where it has one, a second slot.
 */
class SessionGroup(val primary: AdSession2?, val secondary: AdSession2?)
