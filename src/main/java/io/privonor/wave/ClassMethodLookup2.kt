/*
 * Uses reflection to find a public no-argument method, named by a string constant, on the lazily
 * loaded ad class.
 */
package io.privonor.wave

import java.lang.reflect.Method

internal object ClassMethodLookup2 : () -> Method {
    override fun invoke(): Method = AppLovinAdLookup.adClassLazy.value.getMethod(StringConstants.textValue09)
}
