package io.privonor.wave

import okio.Buffer

/**
 * Reads JSON text into objects with the adapters of [chain].
 */
class JsonParser @JvmOverloads constructor(
    @JvmField var chain: AdapterChain = AdapterBuilder().build(),
) {
    /**
     * Writes [value] as JSON text with the adapter of its class, or gives null when the chain has
     * no adapter for it.
     */
    fun serialize(value: Any): String? {
        val adapter = try {
            chain.adapter<Any>(value.javaClass, TypeNames.NO_ANNOTATIONS)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val buffer = Buffer()
        adapter.toJson(JsonStreamWriter(buffer), value)
        return buffer.readUtf8()
    }

    companion object {
        @JvmStatic
        fun <T> fromJson(parser: JsonParser, type: Class<T>, json: String): T? =
            parser.chain.adapter<T>(type, TypeNames.NO_ANNOTATIONS).fromJson(JsonInput(json))
    }
}
