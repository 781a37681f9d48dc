/*
 * Wraps a suspend task and runs it again after failures that the error classifier accepts, for up
 * to maxRetries extra attempts. Waits start at 500 ms and grow randomly, capped at 15 s, unless
 * the classifier gives its own positive delay. Each retry writes a debug log entry. When a request
 * label is set, each retry also publishes a retry metric tagged with the network type.
 */
package io.belriza

import io.belriza.billing.DeviceInfo
import io.belriza.billing.SuspendTask
import io.belriza.log.Logger
import io.belriza.log.LoggerFieldsBuilder
import kotlin.math.min
import kotlinx.coroutines.delay

internal class RetryingTask(
    private val task: SuspendTask,
    private val deviceInfo: DeviceInfo,
    private val logger: Logger,
    private val maxRetries: Int,
    private val errorClassifier: ErrorClassifier,
    private val requestLabel: String?
) : SuspendTask {

    override suspend fun execute(): Any? {
        // Allows up to maxRetries + 1 attempts in total.
        return retryWithBackoff(maxRetries, initialDelay = 500.0)
    }

    // Runs the task; on a retryable error waits and tries again with a randomized, doubled delay
    private suspend fun retryWithBackoff(attemptsLeft: Int, initialDelay: Double): Any? {
        // The network type is read before each attempt, so the metric reports the network during
        // the attempt that failed.
        val network = deviceInfo.getNetworkType()

        val error = try {
            return task.execute()
        } catch (e: Throwable) {
            // Rethrows once no retries remain (also when maxRetries starts at zero or below) or
            // when the classifier returns false.
            if (attemptsLeft <= 0 || !errorClassifier.shouldRetry(e)) {
                throw e
            } else {
                e
            }
        }

        // The wait comes before logging and the next attempt, so the first retry starts 500 ms
        // after the first failure.
        delay(initialDelay.toLong())
        if (requestLabel != null) {
            val metricBuilder = LoggerFieldsBuilder()
                .with("Request", requestLabel)
                .with("Network", network.toString())
            logger.publishMetric(RETRY_METRIC, 1.0, metricBuilder)
        }
        logger.debug(
            "Ignoring error and trying again",
            LoggerFieldsBuilder()
                .with("exception", error)
                .with("task", task::class.java.name)
        )

        // Example: from 500 ms, the next wait falls between 500 and 1500 ms (500 × 2 × 0.5 to
        // 1.5). It never goes above 15000 ms.
        val delay = min(
            initialDelay * 2.0 * (0.5 + Math.random()),
            15000.0
        )

        // A positive delay from the classifier replaces the random one. It then also becomes the
        // base for the next doubling.
        val retryDelay = errorClassifier.getRetryDelay(error)
        // Each call lowers attemptsLeft by one, so the recursion is at most maxRetries calls deep.
        return retryWithBackoff(
            attemptsLeft = attemptsLeft - 1,
            initialDelay = if (retryDelay > 0) retryDelay else delay,
        )
    }

    companion object {
        private val RETRY_METRIC = Metric("RequestRetries")

        val retryMetric: Metric
            get() = RETRY_METRIC
    }
}
