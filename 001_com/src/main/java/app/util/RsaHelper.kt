package app.util

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Reads activation codes: they are encrypted with the private key, which the app does not have, so
 * only the public key is needed to read them.
 */
object RsaHelper {

    fun parsePublicKey(pem: String): PublicKey {
        // Drops the PEM header and footer lines and all whitespace, leaving only the Base64 body
        // of the X.509 key.
        val base64 = pem.replace(Regex("-----[A-Z ]+-----"), "").replace(Regex("\\s"), "")
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(base64, Base64.DEFAULT)))
    }

    /**
     * Decrypts a Base64 code block by block, each block the size of the key. A code with no bytes
     * (text without Base64 in it) is one empty block, which does not decrypt.
     */
    fun decrypt(cipherBase64: String, key: PublicKey): String {
        val data = Base64.decode(cipherBase64, Base64.DEFAULT)
        // This is the key size in bytes, rounded up. For example, a 2048-bit modulus gives
        // 256-byte blocks.
        val blockSize = ((key as RSAPublicKey).modulus.bitLength() + 7) / 8
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        val out = ByteArrayOutputStream()
        for (offset in 0 until maxOf(data.size, 1) step blockSize) {
            // Each doFinal handles one block on its own. The last block is cut at the end of data.
            out.write(cipher.doFinal(data, offset, minOf(blockSize, data.size - offset)))
        }
        // Kotlin's String(ByteArray) decodes as UTF-8.
        return String(out.toByteArray())
    }
}
