package app.compose.filter

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.PriceFormatter

/**
 * Caps the input at 9 digits and formats it with thousand separators.
 */
class TruncatingTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val truncated: String = when {
            raw.length == 0 -> ""
            // Only the first MAX_DIGITS characters are shown; the extra input remains in the
            // field's underlying text.
            raw.length > MAX_DIGITS -> PriceFormatter.addComma(raw.substring(0, MAX_DIGITS))
            else -> PriceFormatter.addComma(raw)
        }
        val mapping = TruncatedOffsetMapping(truncated, text)
        return TransformedText(AnnotatedString(truncated), mapping)
    }

    private class TruncatedOffsetMapping(
        private val truncated: String,
        private val original: AnnotatedString,
    ) : OffsetMapping {
        /**
         * Example: original offset 5 maps to 6 (one comma before it), and 9 maps to the end of the
         * transformed text.
         */
        override fun originalToTransformed(offset: Int): Int {
            // Original → transformed: step over the inserted commas.
            var digits = 0
            truncated.forEachIndexed { index, c ->
                if (digits == offset) return index
                if (c != ',') digits++
            }
            return truncated.length            // past the cap: end of the transformed text
        }

        /**
         * Example: transformed offset 7 maps back to 6, and anything past 11 clamps to the end of
         * the original.
         */
        override fun transformedToOriginal(offset: Int): Int {
            // Transformed → original: step back over the inserted commas.
            return when {
                offset <= truncated.length -> truncated.take(offset).count { it != ',' }
                else -> original.text.length  // out-of-range: clamp to end
            }
        }
    }

    companion object {
        private const val MAX_DIGITS = 9
    }
}
