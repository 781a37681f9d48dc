package io.privonor.wave

private class ErrorCallback(
    private val callback: (Result<String>) -> Unit,
    private val error: IllegalArgumentException
) : () -> Unit {
    override fun invoke() {
        // Each invocation creates a new failed Result around the same stored exception.
        callback(Result.failure(error))
    }
}
