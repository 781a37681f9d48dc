/*
 * Collects string key-value pairs for log messages in a mutable map, with one with overload per
 * value type that turns the value into text and returns the builder for chaining. Most overloads
 * funnel through the String overload, while the Throwable overload writes several keys itself.
 */
package io.belriza.log

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Builder for fields to log messages.
 */
internal class LoggerFieldsBuilder(
    override val fields: MutableMap<String, String> = mutableMapOf()
) : LoggerFields {
    fun with(field: String, value: Byte): LoggerFieldsBuilder {
        return with(field, value.toString())
    }

    fun with(field: String, value: Char): LoggerFieldsBuilder {
        // A Char is wrapped in single quotes, so a becomes 'a'.
        return with(field, "'$value'")
    }

    fun with(field: String, value: Double): LoggerFieldsBuilder {
        return with(field, value.toString())
    }

    fun with(field: String, value: Float): LoggerFieldsBuilder {
        return with(field, value.toString())
    }

    fun with(field: String, value: Int): LoggerFieldsBuilder {
        return with(field, value.toString())
    }

    fun with(field: String, value: Long): LoggerFieldsBuilder {
        return with(field, value.toString())
    }

    fun with(field: String, value: String): LoggerFieldsBuilder {
        // A repeated key overwrites its earlier value.
        fields[field] = value
        return this
    }

    fun with(field: String, value: Throwable): LoggerFieldsBuilder {
        // place the string representation in the target field
        val stringWriter = StringWriter()
        value.printStackTrace(PrintWriter(stringWriter))
        fields[field] = stringWriter.toString()

        // add the class name and message of the exception and of up to four of its causes,
        // each in its own field, truncated to 255 characters
        val stackTraceField = StringBuilder(field)
        var cause: Throwable? = value
        var depth = 0
        // Keys grow by _cause each round: for field error the loop writes error_message, then
        // error_cause_message and so on, stopping at a null cause or after five entries.
        while (cause != null && depth < 5) {
            val message = StringBuilder(cause.javaClass.name)
            if (cause.message != null) {
                message.append(": ").append(cause.message)
            }
            // A 300-character message is cut to 255 and gets ... appended, so stored messages are
            // at most 258 characters.
            if (message.length > 255) {
                message.setLength(255)
                message.append("...")
            }
            fields["${stackTraceField}_message"] = message.toString()
            cause = cause.cause
            stackTraceField.append("_cause")
            depth++
        }
        return this
    }

    fun with(field: String, value: Short): LoggerFieldsBuilder {
        return with(field, value.toString())
    }

    fun with(field: String, value: Boolean): LoggerFieldsBuilder {
        return with(field, value.toString())
    }

    private companion object
}
