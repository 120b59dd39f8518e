/*
 * Composes a full text-field row: a layout node with optional leading content, then the text field
 * from TextFieldContentLambda handed to CutterBox with containerColor, then optional trailing
 * content. The constructor mostly carries values forward to TextFieldContentLambda. That class
 * binds arguments by position, so the Color named contentPadding here becomes the text color and
 * the TextUnit minHeight becomes the font size.
 */
package app.ui.compose3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import app.ui.extension.CutterBox
import u0.u3_2
import ui.motion.z0_2

class TextFieldLayoutLambda(
    val colors: h1.b_2.c_2,
    val leadingContent: Function2<Composer, Int, Unit>?,
    val containerColor: Color,
    val trailingContent: Function2<Composer, Int, Unit>?,
    val textStyle: TextStyle,
    val contentPadding: Color,
    val minHeight: TextUnit,
    val visualTransformation: FontWeight,
    val value: TextFieldValue,
    val enabled: Boolean,
    val readOnly: Boolean,
    val interactionSource: KeyboardOptions,
    val textFieldColors: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val keyboardOptions: VisualTransformation,
    val onValueChangeCallback: (TextLayoutResult) -> Unit,
    val decorationModifier: MutableInteractionSource,
    val textFieldShape: Brush,
    val keyboardActions: PaddingValues,
    val label: String,
    val cursorBrush: Color,
    val leadingIconSlot: (TextFieldValue) -> Unit,
    val trailingIconSlot: (TextFieldValue) -> Unit
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        val noChanges = 0
        // changed masked by 0xb must equal exactly 2 for a skip. changed = 2 gives 2 and skips if
        // the composer is skipping, while changed = 3 or 10 gives 3 or 10 and always composes.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize = androidx.compose.foundation.layout.h_2.c
            // Inline expansion of a Row with leading content, the text field and trailing content
            composer.startReplaceableGroup(693286680)
            // The middle section builds its policy from the fixed h1.b_2.a_2.j. This row's policy
            // takes the colors value supplied by the caller instead.
            val measurePolicy = f0.q1_2.a(f0.e_2.a, this.colors, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = c2.e_2.a_2.b_5
            val skippableContent = a2.y_2.b(fillMaxSize)
            if (composer.applier == null) {
                u0.h_2.b()
            }
            composer.startReusableNode()
            // A new layout node is created only while inserting; on recomposition the node already
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            u3_2.a(measurePolicy, c2.e_2.a_2.f_4, composer)
            u3_2.a(localMap, c2.e_2.a_2.e_4, composer)
            val setCompositeKeyHash = c2.e_2.a_2.i
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                z0_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, skippableContent, composer, noChanges, 2058660585)
            composer.startReplaceableGroup(-1098687609)
            val leading = this.leadingContent
            // The leading and trailing slots are optional, and each is called in its own
            // replaceable group with changed = 0. Setting one to null removes only that group's
            // content.
            if (leading != null) {
                leading.invoke(composer, noChanges)
            }
            composer.endReplaceableGroup()
            // Arguments are positional: contentPadding fills cursorColor, minHeight fills
            // contentColor, and cursorBrush, leadingIconSlot and trailingIconSlot keep their
            // roles. Keep this order in step with TextFieldContentLambda's constructor.
            val content = c1.b_2.b(
                composer,
                -1355153802,
                TextFieldContentLambda(
                    this.textStyle,
                    this.contentPadding,
                    this.minHeight,
                    this.visualTransformation,
                    this.value,
                    this.enabled,
                    this.readOnly,
                    this.interactionSource,
                    this.textFieldColors,
                    this.singleLine,
                    this.maxLines,
                    this.keyboardOptions,
                    this.onValueChangeCallback,
                    this.decorationModifier,
                    this.textFieldShape,
                    this.keyboardActions,
                    this.label,
                    this.cursorBrush,
                    this.leadingIconSlot,
                    this.trailingIconSlot
                )
            )
            CutterBox(this.containerColor, content, composer, 48, 0)
            composer.startReplaceableGroup(-1098595704)
            val trailing = this.trailingContent
            if (trailing != null) {
                trailing.invoke(composer, noChanges)
            }
            i7.z_2.b(composer)
        }
    }
}
