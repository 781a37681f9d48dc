package io.privonor.wave

object ClassLookup : () -> Class<*>? {
    // Yields null when the class is not available at runtime.
    override fun invoke(): Class<*>? {
        // Any Exception from Class.forName yields null. Errors such as LinkageError are not caught
        // and still propagate.
        return try {
            Class.forName(StringConstants.probeClassName)
        } catch (e: Exception) {
            null
        }
    }
}
