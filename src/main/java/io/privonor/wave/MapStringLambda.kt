package io.privonor.wave

/**
 * Maps a string through the owner's transform for joining.
 */
class MapStringLambda(
    @JvmField val owner: StringMapper,
) : Function1<String, CharSequence> {
    /**
     * If the mapper returns something other than a CharSequence, this throws ClassCastException.
     */
    override fun invoke(p1: String): CharSequence = owner.mapper.invoke(p1) as CharSequence
}
