/*
 * Gathers adapter factories in the order they are added and turns an object's annotated conversion
 * methods into one combined factory. addAdapters walks the object's class chain and sorts each
 * @ToJson and @FromJson method into an entry by its signature. It rejects unknown signatures and
 * entries that clash on type and qualifiers. It then adds a ToFromJsonAdapterFactory holding both
 * lists through add, and build hands the builder itself to AdapterChain.
 */
package io.privonor.wave

import java.lang.reflect.ParameterizedType

/**
 * Collects adapter factories in insertion order and builds an [AdapterChain] from them.
 */
class AdapterBuilder {
    /**
     * Factories in the order add placed them; addAdapters also goes through add.
     */
    @JvmField
    val adapters = ArrayList<AdapterFactory>()
    /**
     * Position for the next insert; add uses it and then bumps it, so after two adds it is 2.
     */
    @JvmField
    var index = 0

    /**
     * Inserting at index keeps call order only while nothing else changes the list or index; e.g.
     * add(A) then add(B) gives [A, B] with index 2. Returns this for chaining.
     */
    fun add(factory: AdapterFactory): AdapterBuilder {
        adapters.add(index++, factory)
        return this
    }

    /** Registers the [ToJson] and [FromJson] methods declared on [o] and its superclasses. */
    fun addAdapters(o: Any): AdapterBuilder {
        // To and from entries are kept in separate lists, so clashes are only checked within the
        // same direction.
        val toAdapters = ArrayList<JsonAdapterEntry>()
        val fromAdapters = ArrayList<JsonAdapterEntry>()
        // Methods from every class in the chain produced from the object's class by
        // SuperclassMapper are scanned, including privately declared ones.
        generateSequence(o.javaClass, SuperclassMapper).forEach { c ->
            c.declaredMethods.forEach { method ->
                if (method.isAnnotationPresent(ToJson::class.java)) {
                    // Lets the entry invoke non-public methods later.
                    method.setAccessible(true)
                    val returnType = method.getGenericReturnType()
                    val parameterTypes = method.getGenericParameterTypes()
                    val parameterAnnotations = method.getParameterAnnotations()
                    // The writer form needs at least two parameters, JsonOutput first, a void
                    // return, and every parameter after the second a parameterized JsonAdapter.
                    // For example (JsonOutput, Foo, JsonAdapter<Bar>) passes, while (JsonOutput,
                    // Foo, String) fails and, having three parameters, falls through to the
                    // exception.
                    val entry: JsonAdapterEntry = if (
                        parameterTypes.size >= 2 && parameterTypes[0] == JsonOutput::class.java &&
                        returnType == Void.TYPE &&
                        parameterTypes.drop(2).all { type ->
                            type is ParameterizedType &&
                                type.rawType == JsonAdapter::class.java
                        }
                    ) {
                        // void toJson(JsonWriter writer, T value) or
                        // void toJson(JsonWriter writer, T value, JsonAdapter<U> delegate, ...)
                        WriterToJsonEntry(
                            parameterTypes.size,
                            o,
                            method,
                            parameterTypes[1],
                            TypeNames.jsonQualifiers(parameterAnnotations[1])
                        )
                    } else if (
                        parameterTypes.size == 1 &&
                        returnType != Void.TYPE
                    ) {
                        // R toJson(T value)
                        val qualifiers = TypeNames.jsonQualifiers(method.getAnnotations())
                        // Qualifiers on the parameter pick the input type to match, while those on
                        // the method describe the returned type.
                        val parameterQualifiers = TypeNames.jsonQualifiers(parameterAnnotations[0])
                        // Any annotation whose simple name is Nullable counts, whatever its
                        // package.
                        val nullable = parameterAnnotations[0].any {
                            it.annotationClass.java.simpleName == "Nullable"
                        }
                        TypeAdapterField(
                            parameterQualifiers,
                            o,
                            method,
                            nullable,
                            parameterTypes,
                            returnType,
                            qualifiers,
                            parameterTypes[0],
                            parameterTypes.size
                        )
                    } else {
                        // Void single-parameter methods and any other shape end up here, so one
                        // bad method fails the whole call.
                        throw IllegalArgumentException(
                            """
              Unexpected signature for $method.
              @ToJson method signatures may have one of the following structures:
                  <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;
                  <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;
                  <any access modifier> R toJson(T value) throws <any>;

            """.trimIndent()
                        )
                    }
                    // Looks among @ToJson entries already collected, from this class or earlier
                    // ones in the chain, for one with the same type and qualifiers.
                    val conflicting = TypeMatcher.findAdapter(
                        toAdapters,
                        entry.type, entry.qualifiers
                    )
                    // check throws IllegalStateException naming both methods; the !! only runs
                    // inside the message, which is built only when a conflict exists.
                    check(conflicting == null) {
                        "Conflicting @ToJson methods:\n" +
                            "    ${conflicting!!.method}\n" +
                            "    ${entry.method}"
                    }
                    toAdapters.add(entry)
                }
                // One method may carry both annotations; this block runs independently of the one
                // above.
                if (method.isAnnotationPresent(FromJson::class.java)) {
                    method.setAccessible(true)
                    val returnType = method.getGenericReturnType()
                    // Here the method's own qualifiers are read once for both forms and describe
                    // the returned type.
                    val qualifiers = TypeNames.jsonQualifiers(method.getAnnotations())
                    val parameterTypes = method.getGenericParameterTypes()
                    val parameterAnnotations = method.getParameterAnnotations()
                    // A one-parameter fromJson(JsonInput) matches this reader form first, so it
                    // never reaches the single-value branch below.
                    val entry: JsonAdapterEntry = if (
                        parameterTypes.isNotEmpty() && parameterTypes[0] == JsonInput::class.java &&
                        returnType != Void.TYPE &&
                        parameterTypes.drop(1).all { type ->
                            type is ParameterizedType &&
                                type.rawType == JsonAdapter::class.java
                        }
                    ) {
                        // R fromJson(JsonReader jsonReader) or
                        // R fromJson(JsonReader jsonReader, JsonAdapter<U> delegate, ...)
                        ReaderFromJsonEntry(
                            parameterTypes.size,
                            o,
                            method, returnType, qualifiers
                        )
                    } else if (
                        parameterTypes.size == 1 &&
                        returnType != Void.TYPE
                    ) {
                        // R fromJson(T value)
                        val parameterQualifiers = TypeNames.jsonQualifiers(parameterAnnotations[0])
                        // Same package-independent Nullable test as in the @ToJson value form.
                        val nullable = parameterAnnotations[0].any {
                            it.annotationClass.java.simpleName == "Nullable"
                        }
                        ValueFromJsonEntry(
                            returnType,
                            qualifiers,
                            o,
                            method,
                            nullable,
                            parameterTypes,
                            parameterQualifiers,
                            parameterTypes.size
                        )
                    } else {
                        // Void returns and other shapes are rejected, which aborts the whole
                        // registration.
                        throw IllegalArgumentException(
                            """
              Unexpected signature for $method.
              @FromJson method signatures may have one of the following structures:
                  <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;
                  <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;
                  <any access modifier> R fromJson(T value) throws <any>;

            """.trimIndent()
                        )
                    }
                    // Same clash test, limited to @FromJson entries.
                    val conflicting = TypeMatcher.findAdapter(
                        fromAdapters,
                        entry.type, entry.qualifiers
                    )
                    check(conflicting == null) {
                        "Conflicting @FromJson methods:\n" +
                            "    ${conflicting!!.method}\n" +
                            "    ${entry.method}"
                    }
                    fromAdapters.add(entry)
                }
            }
        }
        // An object with no annotated methods anywhere in its chain is refused with
        // IllegalArgumentException, so an empty factory is never added.
        require(!(toAdapters.isEmpty() && fromAdapters.isEmpty())) {
            "Expected at least one @ToJson or @FromJson method on " + o.javaClass.name
        }
        // Each successful call adds exactly one factory covering both directions, at the current
        // index.
        add(ToFromJsonAdapterFactory(toAdapters, fromAdapters))
        return this
    }

    /**
     * AdapterChain receives this builder and reads its factories from it.
     */
    fun build(): AdapterChain {
        return AdapterChain(this)
    }

    /**
     * Returns the live list, not a copy.
     */
    fun adapterList(): ArrayList<AdapterFactory> = adapters

    /**
     * Counts only insertions made through add.
     */
    fun addedCount(): Int = index
}
