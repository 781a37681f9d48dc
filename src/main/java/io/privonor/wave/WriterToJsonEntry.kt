/*
 * Wraps an adapter method of the form shown below as a JsonAdapterEntry. Its toJson passes the
 * writer and value straight to the base class's resolve.
 */
package io.privonor.wave

import java.lang.reflect.Method
import java.lang.reflect.Type

/** `void toJson(JsonOutput writer, T value, JsonAdapter<U> delegate...)`. */
internal class WriterToJsonEntry(
    parameterCount: Int,
    adapter: Any,
    method: Method,
    valueType: Type,
    qualifiers: Set<Annotation>,
) : JsonAdapterEntry(2, valueType, parameterCount, qualifiers, adapter, method, true) {
    override fun toJson(writer: JsonOutput, value: Any?) {
        resolve(writer, value)
    }
}
