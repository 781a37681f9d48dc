package io.privonor.wave

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The reflective lookups behind AppLovinAdLookup's lazies. The names stay encoded; a class, method
 * or field that is absent answers null.
 */
object AlLookups {
    @JvmStatic
    fun classOrNull(name: String): Class<*>? =
        try { Class.forName(name) } catch (e: ClassNotFoundException) { null }

    @JvmStatic
    fun methodOrNull(owner: Lazy<Class<*>?>, name: String, vararg params: Class<*>): Method? =
        owner.value?.let { runCatching { it.getMethod(name, *params) }.getOrNull() }

    @JvmStatic
    fun fieldOrNull(owner: Lazy<Class<*>?>, name: String): Field? =
        owner.value?.let { runCatching { it.getDeclaredField(name).apply { isAccessible = true } }.getOrNull() }

    @JvmStatic
    fun staticString(owner: Lazy<Class<*>?>, name: String): String? =
        fieldOrNull(owner, name)?.let { runCatching { it.get(null) as? String }.getOrNull() }
}
