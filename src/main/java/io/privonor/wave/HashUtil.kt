package io.privonor.wave

import java.security.MessageDigest

/**
 * Digests of device ids for the ad request (the hashed DID, DPID and MAC of the device info).
 */
object HashUtil {
    /** The [algorithm] digest ("SHA-1", "MD5") of the UTF-8 bytes of [value], as lowercase hex. */
    @JvmStatic
    fun hash(value: String, algorithm: String): String =
        MessageDigest.getInstance(algorithm).digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
