package io.privonor.wave

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts the additional info of Logger events with AES-GCM under [key]: the output is the
 * 12-byte IV followed by the ciphertext. Without a key there is nothing to encrypt with, and the
 * answer is null (the event then goes without its additional info).
 */
class Encrypter(private val key: SecretKey?) {
    fun encrypt(data: String): ByteArray? {
        val key = key ?: return null
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        return iv + cipher.doFinal(data.toByteArray(Charsets.UTF_8))
    }
}
