/*
 * Finds the first non-static field of hostClass whose type can hold a targetClass value, makes it
 * accessible and returns it. Returns null if either class is missing or no field matches.
 */
package io.privonor.wave

import java.lang.reflect.Field
import java.lang.reflect.Modifier

object FieldFinder : () -> Field? {
    override fun invoke(): Field? {
        val ownerClass = ReflectedTypes.hostClass.value as Class<*>? ?: return null
        val fieldType = ReflectedTypes.targetClass.value as Class<*>? ?: return null

        val field = FieldGraphSearch.getDeclaredFieldsSafe(ownerClass).firstOrNull { f ->
            !Modifier.isStatic(f.modifiers) && fieldType.isAssignableFrom(f.type)
        }
        
        return field?.apply { isAccessible = true }
    }
}
