package io.privonor.wave

/**
 * Reads the device's system properties (android.os.SystemProperties, which apps reach only by
 * reflection). An unset property reads as an empty string.
 */
class SystemPropertyReader {
    private val getter by lazy { Class.forName("android.os.SystemProperties").getMethod("get", String::class.java) }

    fun read(name: String): String? = getter.invoke(null, name) as String?
}
