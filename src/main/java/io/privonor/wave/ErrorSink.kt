package io.privonor.wave

/** Where error messages are sent. */
interface ErrorSink {
    fun send(message: ErrorMessage)
}
