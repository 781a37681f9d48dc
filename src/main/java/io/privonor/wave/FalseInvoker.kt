package io.privonor.wave

/** Reports a failed listener installation to the consumer. */
internal class FalseInvoker(private val consumer: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        consumer(false)
    }
}
