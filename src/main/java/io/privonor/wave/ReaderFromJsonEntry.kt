/*
 * A JsonAdapterEntry whose fromJson hands the reader straight to resolve, which produces the
 * returned value. It passes 1 and true to JsonAdapterEntry alongside the given method, adapter and
 * types.
 */
package io.privonor.wave

import java.lang.reflect.Method
import java.lang.reflect.Type

/** `R fromJson(JsonInput reader, JsonAdapter<U> delegate...)`. */
internal class ReaderFromJsonEntry(
    parameterCount: Int,
    adapter: Any,
    method: Method,
    returnType: Type,
    qualifiers: Set<Annotation>,
) : JsonAdapterEntry(1, returnType, parameterCount, qualifiers, adapter, method, true) {
    override fun fromJson(reader: JsonInput): Any? = resolve(reader)
}
