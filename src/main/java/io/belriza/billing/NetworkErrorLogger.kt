/*
 * Logs a failure at one of two levels, depending on whether the exception looks like a network
 * problem. Network errors go to info with only the message. Any other exception goes to warn with
 * the exception itself.
 */
package io.belriza.billing

import io.belriza.log.Logger
import io.belriza.log.LoggerFieldsBuilder
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

class NetworkErrorLogger {

    private fun isNetworkError(e: Throwable): Boolean {
        // Only one level of cause is checked. A ConnectException wrapped in a RuntimeException
        // counts, but a network exception whose own cause is something else does not.
        val reason = e.cause ?: e

        return reason is UnknownHostException ||
            reason is SocketTimeoutException ||
            reason is ConnectException ||
            reason is SSLException ||
            reason is InterruptedIOException
    }

    fun logFailure(
        logger: Logger,
        exception: Throwable,
        message: String
    ) {
        // Network failures are expected; log them at info level without the stack trace
        if (isNetworkError(exception)) {
            logger.info(
                message,
                LoggerFieldsBuilder()
                    .with("exception", "${exception.message}")
            )
        } else {
            logger.warn(message, exception)
        }
    }
}
