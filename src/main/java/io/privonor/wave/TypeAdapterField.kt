/*
 * JSON adapter entry that, once bound, writes a record by first resolving it through the base
 * entry and then passing the result to a delegate adapter for type.
 */
package io.privonor.wave

import java.lang.reflect.Method
import java.lang.reflect.Type

internal class TypeAdapterField(
	private val qualifiers: Set<Annotation>,
	targetElement: Any,
	method: Method,
	nullable: Boolean,
	private val paramTypes: Array<Type>,
	private val type: Type,
	private val targetQualifiers: Set<Annotation>,
	resolvedType: Type,
	index: Int,
) : JsonAdapterEntry(1, resolvedType, index, qualifiers, targetElement, method, nullable) {
	/**
	 * Assigned only in bind, so calling toJson before bind throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var delegate: JsonAdapter<Any?>

	override fun bind(chain: AdapterChain, factory: AdapterFactory) {
		super.bind(chain, factory)
		// When the first parameter type and the qualifiers equal the target's, the lookup uses
		// nextAdapter past factory; otherwise it uses a plain adapter lookup. An empty paramTypes
		// array throws here.
		if (TypeUtils.typesMatch(paramTypes[0], type) && qualifiers == targetQualifiers) {
			@Suppress("UNCHECKED_CAST")
			delegate = chain.nextAdapter<Any?>(factory, type, targetQualifiers)
		} else {
			@Suppress("UNCHECKED_CAST")
			delegate = chain.adapter<Any?>(type, targetQualifiers)
		}
	}

	override fun toJson(
		formatter: JsonOutput,
		record: Any?,
	) {
		// resolve comes from the base entry and maps the record before the delegate writes it.
		delegate.toJson(formatter, resolve(record))
	}
}
