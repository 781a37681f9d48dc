/*
 * Returns the first capture group of the first target-regex match in a string, or null when
 * nothing matches.
 */
package io.privonor.wave

import kotlin.jvm.internal.Lambda

class RegexGroupExtractor(@JvmField val patterns: AdTargetResolver) :
    Lambda<String?>(1), Function1<String, String?> {
    override fun invoke(s: String): String? {
        val target = patterns.target.value
        val result = target.find(s)
        return result?.groupValues?.get(1)
    }
}
