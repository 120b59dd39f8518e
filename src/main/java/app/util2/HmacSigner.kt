/*
 * Produces the lowercase hex HMAC-SHA256 of the fixed text "noauth" under a fixed key. On success
 * the result is 64 characters long.
 */
package app.util2

import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import logging.AppLogger.logError

object HmacSigner {

    fun sign(): String = StringBuilder().apply {
        val charset = Charset.forName("US-ASCII")
        try {
            val mac = Mac.getInstance("HmacSHA256")
            val secretKeySpec = SecretKeySpec("YOUR_HMAC_KEY".toByteArray(Charset.forName("UTF-8")), "HmacSHA256")

            mac.init(secretKeySpec)

            val doFinal = mac.doFinal("noauth".toByteArray(Charset.forName("ASCII")))
            val stringBuffer = StringBuffer()
            for (b in doFinal) {
                // Masking with 0xFF removes sign extension, and a single-digit value gets a
                // leading zero, so every byte becomes exactly two hex digits; for example, byte
                // 0x0A becomes "0a".
                val hexString = Integer.toHexString(b.toInt() and 0xFF)
                if (hexString.length == 1) {
                    stringBuffer.append('0')
                }
                stringBuffer.append(hexString)
            }

            append(stringBuffer.toString())
        } catch (e: Exception) {
            logError(e, e.message!!)
        }
    }.toString()
}
