package io.privonor.wave

/**
 * Makes a web-view slot's queue of actions that wait for its page to finish loading.
 */
object WorkerFactory : () -> DeferredActionQueue {
    override fun invoke(): DeferredActionQueue = DeferredActionQueue()
}
