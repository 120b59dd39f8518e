/*
 * Exposes the characters of a fixed string as one mutable CharArray shared by every reader.
 */
package app.util2

object Secrets {

    val keyChars = "GbCLByY6iZjE6cntMuUSlqrd9mk=".toCharArray()
}
