package io.privonor.wave

/**
 * Holds the transform that [MapStringLambda] applies to each string it joins.
 */
class StringMapper(@JvmField val mapper: (String) -> Any?)
