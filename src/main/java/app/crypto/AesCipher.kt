package app.crypto

import app.settings.ServerSetting
import java.security.SecureRandom
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Wire codec of the app's server: AES/CBC/PKCS5Padding under the key of [ServerSetting.key] (its SHA-256,
 * first 16 bytes), a fresh IV before the cipher text, the whole as Base64 text (so it also fits a header).
 */
object AesCipher {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_SIZE = 16

    private fun key() = SecretKeySpec(
        java.security.MessageDigest.getInstance("SHA-256").digest(ServerSetting.key.toByteArray()).copyOf(16), "AES"
    )

    @JvmStatic
    fun encrypt(plain: ByteArray): ByteArray {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key(), IvParameterSpec(iv)) }
        return Base64.encode(iv + cipher.doFinal(plain), Base64.NO_WRAP)
    }

    @JvmStatic
    fun decrypt(encoded: ByteArray): ByteArray {
        val raw = Base64.decode(encoded, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
            .apply { init(Cipher.DECRYPT_MODE, key(), IvParameterSpec(raw, 0, IV_SIZE)) }
        return cipher.doFinal(raw, IV_SIZE, raw.size - IV_SIZE)
    }
}
