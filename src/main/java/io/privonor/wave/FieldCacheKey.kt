package io.privonor.wave

/** Key of the field-list caches: the class that holds the fields and the field type looked for. */
data class FieldCacheKey(val holderClass: Class<*>, val type: Class<*>)
