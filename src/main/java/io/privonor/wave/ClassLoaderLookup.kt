/*
 * Loads the class named by ClassMethodNames.targetClassName. Class.forName throws when that class
 * is absent.
 */
package io.privonor.wave

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object ClassLoaderLookup : Lambda<Class<*>>(0), Function0<Class<*>> {
    override fun invoke(): Class<*> = Class.forName(ClassMethodNames.targetClassName)
}
