package io.belriza

import io.belriza.billing.SuspendTask
import io.belriza.log.Logger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

/**
 * Runs a backend task once the SDK is initialised and the install id is known, trying again after
 * each of the retry timeouts (seconds) while the failure is one worth retrying.
 */
internal class ActivationJob(
    private val task: SuspendTask,
    private val installInstanceIdProvider: AsyncFuture<String>,
    private val logger: Logger,
    private val exceptionFilter: ErrorClassifier,
    private val initDeferred: Deferred<*>?,
    private val retryTimeouts: List<Long>,
) : SuspendTask {
    override suspend fun execute(): Any? {
        initDeferred?.await()
        installInstanceIdProvider.await()
        for (timeout in retryTimeouts) {
            try {
                return task.execute()
            } catch (e: Exception) {
                if (!exceptionFilter.shouldRetry(e)) throw e
                logger.warn("Backend task failed; trying again in $timeout s", e)
                delay(timeout * 1000)
            }
        }
        return task.execute()
    }
}
