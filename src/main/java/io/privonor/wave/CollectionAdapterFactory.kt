/*
 * Supplies JSON adapters for unannotated types whose raw class is exactly List, Collection or Set.
 * Each case resolves the element type, gets that element's adapter from the chain and wraps it
 * null-safely in a list or set adapter. Returning null lets the chain try other factories.
 */
package io.privonor.wave

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal class CollectionAdapterFactory : AdapterFactory {
    override fun create(type: Type, annotations: Set<*>, registry: AdapterChain): JsonAdapter<*>? {
        // Any qualifier annotation makes this factory decline, even for a plain List.
        if (annotations.isNotEmpty()) {
            return null
        }

        val rawType = TypeUtils.rawTypeOf(type)
        // Matching is on the exact raw class, so ArrayList or HashSet fall to the else branch and
        // get null.
        return when (rawType) {
            List::class.java, Collection::class.java -> {
                if (!Collection::class.java.isAssignableFrom(Collection::class.java)) {
                    throw IllegalArgumentException()
                }
                // A wildcard result is replaced by its upper bound. The first type argument
                // becomes the element type, with Any when the result is not parameterized.
                val elementType = TypeNames.resolve(
                    TypeNames.getGenericSupertype(type, Collection::class.java, Collection::class.java),
                    type,
                    Collection::class.java,
                    LinkedHashSet()
                ).let { if (it is WildcardType) it.upperBounds[0] else it }
                    .let { if (it is ParameterizedType) it.actualTypeArguments[0] else Any::class.java }
                ListValueAdapter(registry.adapter(elementType, TypeNames.NO_ANNOTATIONS, null)).nullSafe()
            }

            Set::class.java -> {
                if (!Collection::class.java.isAssignableFrom(Collection::class.java)) {
                    throw IllegalArgumentException()
                }
                val elementType = TypeNames.resolve(
                    TypeNames.getGenericSupertype(type, Collection::class.java, Collection::class.java),
                    type,
                    Collection::class.java,
                    LinkedHashSet()
                ).let { if (it is WildcardType) it.upperBounds[0] else it }
                    .let { if (it is ParameterizedType) it.actualTypeArguments[0] else Any::class.java }
                SetAdapter(registry.adapter(elementType, TypeNames.NO_ANNOTATIONS, null)).nullSafe()
            }

            else -> null
        }
    }
}
