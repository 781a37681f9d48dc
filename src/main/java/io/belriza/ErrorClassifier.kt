package io.belriza

/**
 * Interface for classifying errors that occur while running a retried task.
 */
interface ErrorClassifier {

    /**
     * Decides how an exception is handled by the retry logic.
     *
     * @param exception The exception thrown by the task.
     *
     * @return `true` if the task is tried again, `false` if the exception is rethrown.
     */
    fun shouldRetry(exception: Throwable): Boolean


    /**
     * Return the time to wait before retrying the request.
     *
     * @param exception The exception thrown by the task.
     *
     * @return The amount of time to wait before retrying in milliseconds or 0 when the backoff delay is used.
     */
    fun getRetryDelay(exception: Throwable): Double = 0.0
}
