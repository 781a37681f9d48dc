package io.privonor.wave

import java.lang.reflect.Field

/**
 * Looks up the private `mViews` field of the window manager global class and makes it accessible.
 * Returns `null` when the class is unavailable or the field cannot be accessed; access failures are reported.
 */
internal object WindowViewsFieldLookup : () -> Field? {
    override fun invoke(): Field? {
        val clazz = WmGlobalReflection.windowManagerClass.value ?: return null
        return try {
            // The field is private, so it is made accessible; any Throwable, including a
            // reflection denial, lands in the catch.
            clazz.getDeclaredField(ViewsFieldName.viewsField).apply { isAccessible = true }
        } catch (e: Throwable) {
            // A failure is reported only when a logger is set; null is returned either way.
            LogHolder.logger?.let { logger ->
                val report = logger.newReport("Failed to access WMGlobal.mViews field")
                report.tags.addAll(arrayOf(WmGlobalReflection.qualifiedName))
                report.error = e
                report.send()
            }
            null
        }
    }
}
