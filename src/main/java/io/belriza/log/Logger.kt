package io.belriza.log

import io.belriza.Metric

/**
 * Interface that can be implemented to log messages to a custom location.
 */
interface Logger {
    /** Logs a debug message. */
    fun debug(message: String, vararg fields: LoggerFields)

    /** Logs an error. */
    fun error(message: String, vararg fields: LoggerFields)

    /** Logs an error with an exception. */
    fun error(message: String, exception: Throwable, vararg fields: LoggerFields)

    /** This logger's fallback. */
    val fallback: Logger

    /** Logs an information message. */
    fun info(message: String, vararg fields: LoggerFields)

    /** Publishes a metric with the given value and dimensions. */
    fun publishMetric(metric: Metric, value: Double, vararg dimensions: LoggerFields)

    /** Logs a warning. */
    fun warn(message: String, vararg fields: LoggerFields)

    /** Logs a warning with an exception. */
    fun warn(message: String, exception: Throwable, vararg fields: LoggerFields)
}
