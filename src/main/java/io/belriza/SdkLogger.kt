/*
 * Checks the logEnabled flag at each call and writes to Logcat under one tag, with any fields
 * appended to the message. publishMetric writes to the database whatever the flag says.
 * applyConfig sets the flag from a RemoteConfig, and the volatile field lets a change made on one
 * thread reach logging calls on other threads.
 */
package io.belriza

import android.util.Log
import io.belriza.log.Logger
import io.belriza.log.LoggerFields

/**
 * The SDK's own logger: messages go to Logcat while logging is enabled, metrics are stored for the
 * next upload.
 */
class SdkLogger(private val database: Database, @Volatile private var logEnabled: Boolean) : Logger {
    override fun debug(message: String, vararg fields: LoggerFields) {
        if (logEnabled) Log.d(TAG, format(message, fields))
    }

    override fun info(message: String, vararg fields: LoggerFields) {
        if (logEnabled) Log.i(TAG, format(message, fields))
    }

    override fun warn(message: String, vararg fields: LoggerFields) {
        if (logEnabled) Log.w(TAG, format(message, fields))
    }

    override fun warn(message: String, exception: Throwable, vararg fields: LoggerFields) {
        if (logEnabled) Log.w(TAG, format(message, fields), exception)
    }

    override fun error(message: String, vararg fields: LoggerFields) {
        if (logEnabled) Log.e(TAG, format(message, fields))
    }

    override fun error(message: String, exception: Throwable, vararg fields: LoggerFields) {
        if (logEnabled) Log.e(TAG, format(message, fields), exception)
    }

    /**
     * The logger falls back to itself.
     */
    override val fallback: Logger
        get() = this

    override fun publishMetric(metric: Metric, value: Double, vararg dimensions: LoggerFields) {
        // Copies the metric's fields first, so the passed dimensions are merged into the copy, in
        // order, without changing the metric.
        val all = HashMap(metric.fields)
        // A later key overwrites an earlier one: a metric with {"a": "1"} and a dimension with
        // {"a": "2"} stores "2".
        dimensions.forEach { all.putAll(it.fields) }
        // Opens one session per metric, and use closes it even if the insert throws.
        database.openSession().use { it.insertMetric(metric, value, all) }
    }

    /** The stored SDK config turns the Logcat output on or off. */
    fun applyConfig(config: RemoteConfig) {
        logEnabled = config.logEnabled
    }

    /**
     * Joins the entries of all fields with ", ", so "sent" with fields {a=1, b=2} gives "sent a=1,
     * b=2"; with no fields the message is left as it is.
     */
    private fun format(message: String, fields: Array<out LoggerFields>): String =
        if (fields.isEmpty()) message else message + " " + fields.flatMap { it.fields.entries }.joinToString()

    private companion object {
        const val TAG = "BelriZa"
    }
}
