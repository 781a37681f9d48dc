package io.privonor.wave

/** The other banner listener's callback reports its ad the same way. */
typealias SecondaryListenerHandler = PrimaryListenerHandler
