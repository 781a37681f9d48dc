package io.privonor.wave

import java.util.Queue

/** Hands a pending flush on: each dispatch puts the key on the queue of keys to flush. */
object FlushDispatcher {
    @JvmStatic
    fun dispatch(queue: Queue<Any?>, key: Any?) {
        queue.offer(key)
    }
}
