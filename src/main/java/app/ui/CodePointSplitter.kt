/*
 * Turns a string into one string per Unicode code point. It uses the code point stream on Android
 * N and later and walks the string by index on older versions.
 */
package app.ui

import android.os.Build

// Splits the string into code points, dropping the emoji variation selector U+FE0F.
fun String.splitCodePoints(): ArrayList<String> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        codePoints().toArray().asList()
            .mapNotNullTo(ArrayList()) { cp ->
                if (cp == 0xFE0F) null
                else String(Character.toChars(cp))
            }
    } else {
        val bf = ArrayList<String>()
        var i = 0
        while (i < length) {
            val codePoint = codePointAt(i)
            val chs = Character.toChars(codePoint)
            if (codePoint != 0xFE0F) {
                bf.add(String(chs))
            }
            // A code point above U+FFFF takes two chars, so stepping by charCount keeps surrogate
            // pairs together. For example, an emoji outside the BMP advances i by 2.
            i += Character.charCount(codePoint)
        }

        bf
    }
}
