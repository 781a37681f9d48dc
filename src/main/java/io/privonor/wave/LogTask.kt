package io.privonor.wave

/** Runs a call, then hands its result to [onSuccess] or its exception to [onFailure]. */
internal class LogTask<T>(
    private val call: () -> T,
    private val onSuccess: (T) -> Unit,
    private val onFailure: (Exception) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val result = try {
            call()
        } catch (e: Exception) {
            onFailure(e)
            return
        }
        onSuccess(result)
    }
}
