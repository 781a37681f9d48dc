package io.privonor.wave

/**
 * Reads JSON text into objects with the adapters of [chain].
 */
class JsonParser @JvmOverloads constructor(
    @JvmField var chain: AdapterChain = AdapterBuilder().build(),
) {
    companion object {
        @JvmStatic
        fun <T> fromJson(parser: JsonParser, type: Class<T>, json: String): T? =
            parser.chain.adapter<T>(type, TypeNames.NO_ANNOTATIONS).fromJson(JsonInput(json))
    }
}
