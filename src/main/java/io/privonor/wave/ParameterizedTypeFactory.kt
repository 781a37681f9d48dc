/*
 * Builds a ParameterizedTypeImpl, copying the varargs type arguments into a fresh array.
 */
package io.privonor.wave

import java.lang.reflect.Type

object ParameterizedTypeFactory {
    fun create(ownerType: Type?, rawType: Type, vararg typeArguments: Type): ParameterizedTypeImpl =
        ParameterizedTypeImpl(ownerType, rawType, arrayOf(*typeArguments))
}
