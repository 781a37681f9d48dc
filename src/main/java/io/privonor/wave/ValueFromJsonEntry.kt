package io.privonor.wave

import java.lang.reflect.Method
import java.lang.reflect.Type

/** `R fromJson(T value)`: reads a T with the chain's adapter, then converts it. */
internal class ValueFromJsonEntry(
    returnType: Type,
    qualifiers: Set<Annotation>,
    adapter: Any,
    method: Method,
    nullable: Boolean,
    private val paramTypes: Array<Type>,
    private val paramQualifiers: Set<Annotation>,
    parameterCount: Int,
) : JsonAdapterEntry(1, returnType, parameterCount, qualifiers, adapter, method, nullable) {
    private lateinit var delegate: JsonAdapter<Any?>

    override fun bind(chain: AdapterChain, factory: AdapterFactory) {
        super.bind(chain, factory)
        // Reading T as the entry's own type goes to the adapter after factory, not back to it.
        delegate = if (TypeUtils.typesMatch(paramTypes[0], type) && paramQualifiers == qualifiers) {
            chain.nextAdapter(factory, paramTypes[0], paramQualifiers)
        } else {
            chain.adapter(paramTypes[0], paramQualifiers)
        }
    }

    override fun fromJson(reader: JsonInput): Any? = resolve(delegate.fromJson(reader))
}
