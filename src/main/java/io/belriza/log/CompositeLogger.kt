/*
 * Forwards each logging and metric call to two optional loggers, the default one first and then
 * the custom one, spreading the same fields back into varargs. A null logger is skipped, so with
 * both null every call does nothing.
 */
package io.belriza.log

import io.belriza.Metric

/** Logger that sends logs to a default and a custom logger. */
internal class CompositeLogger(
    private val defaultLogger: Logger?,
    private val customLogger: Logger?
) : Logger {
    override fun debug(message: String, vararg fields: LoggerFields) {
        defaultLogger?.debug(message, *fields)
        customLogger?.debug(message, *fields)
    }

    override fun error(message: String, vararg fields: LoggerFields) {
        defaultLogger?.error(message, *fields)
        customLogger?.error(message, *fields)
    }

    override fun error(message: String, exception: Throwable, vararg fields: LoggerFields) {
        defaultLogger?.error(message, exception, *fields)
        customLogger?.error(message, exception, *fields)
    }

    /**
     * Returns itself, so callers that switch to the fallback keep writing to both loggers.
     */
    override val fallback: Logger
        get() {
            return this
        }

    override fun info(message: String, vararg fields: LoggerFields) {
        defaultLogger?.info(message, *fields)
        customLogger?.info(message, *fields)
    }

    /**
     * Metrics reach both loggers as well, so each non-null logger receives the same value and
     * dimensions.
     */
    override fun publishMetric(metric: Metric, value: Double, vararg dimensions: LoggerFields) {
        defaultLogger?.publishMetric(metric, value, *dimensions)
        customLogger?.publishMetric(metric, value, *dimensions)
    }

    override fun warn(message: String, vararg fields: LoggerFields) {
        defaultLogger?.warn(message, *fields)
        customLogger?.warn(message, *fields)
    }

    override fun warn(message: String, exception: Throwable, vararg fields: LoggerFields) {
        defaultLogger?.warn(message, exception, *fields)
        customLogger?.warn(message, exception, *fields)
    }
}
