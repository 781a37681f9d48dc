/*
 * Decides whether a failure is worth retrying from its type, falling back to its chain of causes,
 * and hands out one shared instance through static getters.
 */
package io.belriza

import org.json.JSONException

public class ExceptionFilter : ErrorClassifier {

    /**
     * Types are tried in order, then causes recursively: a RuntimeException wrapping a
     * JSONException returns true, and one with no cause returns false.
     */
    public override fun shouldRetry(exception: Throwable): Boolean =
        when (exception) {
            is RetryableException    -> true
            is NonRetryableException -> false
            is JSONException         -> true
            // otherwise classify by the wrapped cause, if any
            else                     -> exception.cause?.let { shouldRetry(it) } ?: false
        }

    public override fun getRetryDelay(e: Throwable): Double = super.getRetryDelay(e)

    public companion object {

        // Both getters return this one instance.
        private val instance: ErrorClassifier = ExceptionFilter()

        @JvmStatic
        public fun getInstance(): ErrorClassifier {
            return instance
        }

        @JvmStatic
        public fun getDefaultInstance(): ErrorClassifier {
            return getInstance()
        }
    }
}
