package io.belriza.billing

/** A unit of work run by the TaskScheduler; its result completes the task's future. */
interface SuspendTask {
    suspend fun execute(): Any?
}
