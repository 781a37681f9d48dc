package io.privonor.wave

/** A flush waiting to be handed on: [pending] is set while it waits and cleared when it goes. */
interface PendingFlush {
    var pending: Boolean
}
