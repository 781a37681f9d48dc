package io.belriza.exceptions

/** A field holds a value the SDK does not accept. */
class InvalidFieldException(
    val field: String,
    val value: Any?,
    message: String? = null,
) : Exception("Invalid value of $field: $value" + (message?.let { ". $it" } ?: ""))
