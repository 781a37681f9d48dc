package io.privonor.wave

/**
 * The two classes FieldFinder looks between, by their encoded names: the class whose field it finds
 * and the type that field holds; null where a class can't be loaded. The payloads stay encoded
 * (empty in this build), so neither loads.
 */
object ReflectedTypes {
    private val hostClassName = StringConstants.decodeBytes(ByteArray(0))
    private val targetClassName = StringConstants.decodeBytes(ByteArray(0))

    @JvmField
    val hostClass: Lazy<Class<*>?> = lazy { AlLookups.classOrNull(hostClassName) }

    @JvmField
    val targetClass: Lazy<Class<*>?> = lazy { AlLookups.classOrNull(targetClassName) }
}
