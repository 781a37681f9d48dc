/*
 * Finds a JSON adapter for a type and its annotations by asking each factory in turn: the
 * builder's factories first, then the built-in double and collection factories. A factory that
 * can't handle the request returns null, and the search moves on. Lookups start at the front, or
 * just after a given factory so that a factory can pass work on to the ones after it. When no
 * factory answers, the lookup throws.
 */
package io.privonor.wave

import java.lang.reflect.Type

/**
 * The factories of an [AdapterBuilder] followed by [BUILTIN]. An adapter comes from the first
 * factory that returns one.
 */
class AdapterChain(builder: AdapterBuilder) {
    /**
     * A new list is built, so the builder's factories keep their order and the built-ins always
     * come last.
     */
    @JvmField
    val adapters: List<AdapterFactory> = ArrayList<AdapterFactory>(builder.adapters).apply { addAll(BUILTIN) }

    /** Factories before this index came in through [AdapterBuilder.add]. */
    @JvmField
    val index: Int = builder.index

    /**
     * fieldName only goes into the error message.
     */
    @JvmOverloads
    fun <T> adapter(type: Type, annotations: Set<Annotation>, fieldName: String? = null): JsonAdapter<T> =
        lookup(0, type, annotations, fieldName)

    /** Looks only at the factories after [skipPast]. */
    fun <T> nextAdapter(skipPast: AdapterFactory, type: Type, annotations: Set<Annotation>): JsonAdapter<T> {
        // indexOf matches by equals, so the first equal factory is skipped past.
        val skip = adapters.indexOf(skipPast)
        require(skip != -1) { "Unable to skip past unknown factory $skipPast" }
        // For example, with skipPast at index 2 the search starts at index 3.
        return lookup(skip + 1, type, annotations, null)
    }

    /**
     * The chain passes itself to create, so a factory can look up adapters for nested types while
     * it builds its own.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> lookup(from: Int, type: Type, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> {
        for (i in from until adapters.size) {
            val result = adapters[i].create(type, annotations, this)
            if (result != null) return result as JsonAdapter<T>
        }
        // The message names the type with its annotations, plus " (field x)" when a field name was
        // given.
        throw IllegalArgumentException(
            "No JsonAdapter for " + TypeNames.typeName(type, annotations) + (fieldName?.let { " (field $it)" } ?: "")
        )
    }

    companion object {
        @JvmField
        val BUILTIN: List<AdapterFactory> = listOf(
            AdapterFactory { type, annotations, _ ->
                when {
                    // Any annotation makes this factory decline, so an annotated Double is left to
                    // the factories after it.
                    annotations.isNotEmpty() -> null
                    type == Double::class.javaPrimitiveType -> DoubleJsonAdapter()
                    // A boxed Double field can hold null and a primitive one can't, so only the
                    // boxed type gets the nullSafe form.
                    type == Double::class.javaObjectType -> DoubleJsonAdapter().nullSafe()
                    else -> null
                }
            },
            CollectionAdapterFactory(),
        )
    }
}
