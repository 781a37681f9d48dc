/*
 * Delivers a stored string as a successful Result when later invoked.
 */
package io.privonor.wave

/**
 * Invokes [callback] with `Result.success(value)`.
 */
class ResultCallback(
    private val value: String,
    private val callback: (Result<String>) -> Unit,
) : () -> Unit {
    override fun invoke() = callback(Result.success(value))
}
