package io.privonor.wave

/**
 * Creates view cache holders.
 */
internal object DefaultInstanceFactory : () -> Any {
    /**
     * Returns a new view cache holder.
     */
    override fun invoke(): Any = ViewCacheHolder()
}
