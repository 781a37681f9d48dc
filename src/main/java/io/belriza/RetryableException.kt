package io.belriza

/** A failure worth trying again, such as a lost connection or a server error. */
class RetryableException(message: String, cause: Throwable? = null) : Exception(message, cause)
