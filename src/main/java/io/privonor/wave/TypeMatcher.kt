/*
 * Returns the first entry that matches the type and has an exactly equal qualifier set, so list
 * order decides which one wins; no match gives null.
 */
package io.privonor.wave

import java.lang.reflect.Type

object TypeMatcher {
    @JvmStatic
    fun findAdapter(
        adapters: List<JsonAdapterEntry>,
        type: Type,
        qualifiers: Set<Any?>
    ): JsonAdapterEntry? {
        return adapters.firstOrNull { entry ->
            TypeUtils.typesMatch(entry.type, type) &&
            entry.qualifiers == qualifiers
        }
    }
}
