/*
 * Works out which billing library generation is present. It reads a configured property first and
 * falls back to a static field on a known class found by reflection. It then maps the major
 * version number to a bucket and logs the raw version string when one was found.
 */
package io.privonor.wave

internal class BillingVersionDetector(
    private val owner: BillingDetectorHost
) : () -> BillingLibraryVersion {
    override fun invoke(): BillingLibraryVersion {
        val propValue = owner.reader.read(BillingConstants.VERSION_PROPERTY)
            ?.takeIf { it.isNotBlank() }

        // A blank property counts as absent. A missing class yields null, while other reflection
        // failures propagate to the caller.
        val versonField = propValue ?: try {
            val clazz = Class.forName(BillingConstants.VERSION_CLASS)
            clazz.getField(BillingConstants.VERSION_FIELD).get(null) as? String
        } catch (e: ClassNotFoundException) {
            null
        }
         
        // Example: "6.2.1" gives 6 and V5_V7. "beta" gives null and NONE, as does a major of 0 or
        // below.
        val versionMajor = versonField?.substringBefore('.')?.toIntOrNull()

        val library = if (versionMajor == null) {
            BillingLibraryVersion.NONE
        } else when {
            versionMajor in 1..4 -> BillingLibraryVersion.V1_V4
            versionMajor in 5..7 -> BillingLibraryVersion.V5_V7
            versionMajor >= 8 -> BillingLibraryVersion.V8_PLUS
            else -> BillingLibraryVersion.NONE
        }

        if (versonField != null) {
            LogHolder.logger?.log(
                LogEntry(
                    timestamp = System.currentTimeMillis(),
                    level = LogLevel.DEBUG,
                    message = "Detected billing library",
                    tags = mutableSetOf(LogCategories.IA),
                    error = null,
                    extras = mutableMapOf("Version" to versonField)
                )
            )
        }

        return library
    }
}
