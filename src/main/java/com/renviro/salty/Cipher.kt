/*
 * Encrypts a string with AES-GCM under a fresh random 128-bit key and reads it back. encode puts
 * the 12-byte IV ahead of the ciphertext and tag in one Base64 string and returns the key as a
 * separate Base64 string; decode splits them apart the same way.
 */
package com.renviro.salty

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Returns Base64 of IV then ciphertext, and Base64 of the new key. */
internal fun encode(message: String): Pair<String, String> {
    val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
    // Decode reads exactly 12 bytes from the front as the IV, so these two lengths must match.
    val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
    val base64 = Base64.getEncoder()
    return base64.encodeToString(iv + cipher.doFinal(message.toByteArray())) to
        base64.encodeToString(key.encoded)
}

/** Throws on a wrong key or damaged text. */
internal fun decode(encoded: String, key: String): String {
    val bytes = Base64.getDecoder().decode(encoded)
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(
        Cipher.DECRYPT_MODE,
        SecretKeySpec(Base64.getDecoder().decode(key), "AES"),
        GCMParameterSpec(128, bytes, 0, 12)
    )
    // doFinal checks the GCM tag, so a wrong key or any changed byte throws here instead of
    // returning garbled text.
    return String(cipher.doFinal(bytes, 12, bytes.size - 12))
}
