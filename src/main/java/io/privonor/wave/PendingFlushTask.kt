package io.privonor.wave

import java.util.Queue

/** The pending flush of one entry: once dispatched, the entry's key waits on [queue] to be flushed. */
class PendingFlushTask(
    @JvmField val queue: Queue<Any?>,
    @JvmField val entry: Map.Entry<Any?, Any?>,
) : PendingFlush {
    override var pending = false
}
