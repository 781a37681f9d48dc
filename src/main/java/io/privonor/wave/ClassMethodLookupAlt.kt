/*
 * Does the same lookup as ClassMethodLookup2 but with a different constant as the method name;
 * getMethod throws if no such method exists.
 */
package io.privonor.wave

import java.lang.reflect.Method

internal object ClassMethodLookupAlt : () -> Method {
    override fun invoke(): Method = AppLovinAdLookup.adClassLazy.value.getMethod(StringConstants.textValue11)
}
