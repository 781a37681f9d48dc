/*
 * Looks up the public method named ClassMethodNames.methodName on the Class stored in
 * holder.classLoader.
 */
package io.privonor.wave

import java.lang.reflect.Method

class ClassMethodLookup(private val holder: ProxyBridge) : () -> Method {
    override fun invoke(): Method {
        return (holder.classLoader.value as Class<*>).getMethod(ClassMethodNames.methodName)
    }
}
