package io.privonor.wave

/**
 * Class-name prefixes of the runtime and platform libraries, whose objects a field-graph search
 * does not expand.
 */
object ExcludedPrefixes {
    const val FIRST = "java."
    const val SECOND = "javax."
    const val THIRD = "kotlin."
    const val FOURTH = "kotlinx."
    const val FIFTH = "android."
    const val SIXTH = "androidx."
    const val SEVENTH = "dalvik."
    const val EIGHTH = "sun."
}
