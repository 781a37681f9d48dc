package io.privonor.wave

/**
 * Mapper used when walking class hierarchies for field searches.
 */
internal object SuperclassMapper : (Class<*>) -> Class<*>? {
    /**
     * Returns the superclass for field traversal.
     */
    override fun invoke(it: Class<*>): Class<*>? = it.getSuperclass()
}
