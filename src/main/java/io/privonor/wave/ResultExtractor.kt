package io.privonor.wave

/**
 * Extracts the underlying value from the ambient sample wrapper.
 */
internal object ResultExtractor : (Any?) -> Any? {
    /**
     * Returns the stored sample value.
     */
    override fun invoke(it: Any?): Any? = (it as AmbientSample).timestampMicros
}
