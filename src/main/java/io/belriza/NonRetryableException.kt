package io.belriza

/** A failure that the same request will meet again, such as a rejected request. */
class NonRetryableException(message: String, cause: Throwable? = null) : Exception(message, cause)
