/*
 * Encrypts a string with an RSA public key using PKCS#1 v1.5 padding and Base64-encodes byte
 * arrays. Every checked crypto failure is rethrown wrapped in a RuntimeException.
 */
package pay

import android.util.Base64
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object RsaEncryptor {
    fun encrypt(string: String, publicKey: PublicKey): ByteArray {
        return try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // The UTF-8 bytes go through a single doFinal, so they must fit one block of key bytes
            // minus 11. For a 2048-bit key that is 245 bytes. Longer input raises
            // IllegalBlockSizeException, which is rewrapped below.
            cipher.doFinal(string.toByteArray())
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException(e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: BadPaddingException) {
            throw RuntimeException(e)
        } catch (e: IllegalBlockSizeException) {
            throw RuntimeException(e)
        }
    }

    fun encodeBase64(value: ByteArray): String {
        // DEFAULT wraps lines inside the output, and trim removes only the leading and trailing
        // whitespace.
        return Base64.encodeToString(value, Base64.DEFAULT).trim { it <= ' ' }
    }
}
