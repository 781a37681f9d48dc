package io.privonor.wave

/**
 * Steps from an error to its cause, for walking a cause chain with generateSequence.
 */
object CauseFunctions : (Throwable) -> Throwable? {
    override fun invoke(error: Throwable): Throwable? = error.cause
}
