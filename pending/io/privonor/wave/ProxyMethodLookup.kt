/*
 * Looks up the public no-argument method named ClassNames.methodName on the class that
 * PLAdProvider.resolveClass returns for holder.
 */
package io.privonor.wave

import java.lang.reflect.Method

class ProxyMethodLookup(private val holder: PLAdProvider) : () -> Method {
    override fun invoke(): Method {
        return PLAdProvider.resolveClass(holder).getMethod(ClassNames.methodName)
    }
}
