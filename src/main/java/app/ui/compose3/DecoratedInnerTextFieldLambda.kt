/*
 * Composes the decoration around an inner text field. Each call receives the inner field lambda, a
 * Composer and change flags, and either skips or passes q0.d8.a.a the current text, the
 * MutableInteractionSource, the padding, the enabled and single-line flags, a placeholder built
 * from PlaceholderTextLambda, and the inner field.
 */
package app.ui.compose3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit

class DecoratedInnerTextFieldLambda(
    val value: TextFieldValue,
    val enabled: Boolean,
    val singleLine: Boolean,
    val modifier: MutableInteractionSource,
    val colors: PaddingValues,
    val label: String,
    val placeholderColor: Color,
    val textColor: TextUnit
) : zm.n_2 {
    override fun d(o: Any?, o1: Any?, o2: Any?): Any? {
        val innerTextField = o as Function2<*, *, *>
        val composer = o1 as Composer
        var changed = (o2 as Number).toInt()
        // Bits 1–3 (mask 0xe) carry the inner field's change state. When they are zero they are
        // filled here: 4 if the composer reports a new instance, 2 if it is the same one.
        if ((changed and 0xe) == 0) {
            changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = this.value.text
            val fieldColors = q0.d8.b(n1.d2_2.f, composer, 2097147)
            val placeholder = c1.b_2.b(
                composer,
                -2045279892,
                PlaceholderTextLambda(this.label, this.placeholderColor, this.textColor)
            )
            // Bits 1–3 of changed move up to bits 4–6. For example, changed = 4 gives 32, so the
            // first argument becomes 0x6006020.
            q0.d8.a.a(
                0x6006000 or (changed shl 3 and 0x70),
                1728,
                this.modifier,
                this.colors,
                text,
                innerTextField,
                placeholder,
                fieldColors,
                composer,
                this.enabled,
                this.singleLine
            )
        }
        return Unit
    }
}
