package io.privonor.wave

// Returns the result of opening [source] on every call; nothing is cached.
internal class ValueSupplier(private val source: SessionRegistry) : () -> Any? {
    /**
     * Each call opens anew; the result is never closed here.
     */
    override fun invoke(): Any? = source.open()
}
