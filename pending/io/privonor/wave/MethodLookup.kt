/*
 * Looks up, by reflection, the public method named ClassNames.methodName on the class that
 * PLAdProvider.resolveClass returns for the owner.
 */
package io.privonor.wave

import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MethodLookup(private val owner: PLAdProvider) : Lambda<Method>(0), Function0<Method> {
    override fun invoke(): Method = PLAdProvider.resolveClass(owner).getMethod(ClassNames.methodName)
}
