package io.privonor.wave

import java.lang.reflect.Field
import java.util.Collections

/** Reflection results kept across calls; a miss is kept as a null value. */
internal object ReflectionCache {
    val listenerFields: MutableMap<FieldCacheKey, Field?> = Collections.synchronizedMap(HashMap())
}
