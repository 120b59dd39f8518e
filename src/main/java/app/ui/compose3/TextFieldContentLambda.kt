/*
 * Composes the middle of the text-field row: a weighted layout node holding a text field whose
 * decoration comes from DecoratedInnerTextFieldLambda. The Cutter received as the first argument
 * goes into TextFieldChangeHandler, so each edit calls leadingIconSlot directly and hands
 * trailingIconSlot to that Cutter. Constructor values are routed by type rather than by name, so
 * contentColor, a TextUnit, sets both the field's font size and the decoration's textColor field.
 */
package app.ui.compose3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.LayoutWeightElement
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
import app.ui.extension.Cutter
import u0.u2_2
import u0.u3_2
import ui.motion.z0_2

class TextFieldContentLambda(
    val textStyle: TextStyle,
    val cursorColor: Color,
    val contentColor: TextUnit,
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
) : zm.n_2 {
    override fun d(o: Any?, o1: Any?, o2: Any?): Any? {
        val cutter = o as Cutter
        val composer = o1 as Composer
        (o2 as Number).toInt()
        val weight = 1.0f
        // The weight must be positive and is capped at Float.MAX_VALUE. With the constant 1.0f
        // both checks pass, and the element is built with weight 1.0 and the flag true.
        if (!(1.0f > 0.0)) {
            val message = q.d0_2.a("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
        // Inline expansion of a weighted Row holding the text field
        composer.startReplaceableGroup(693286680)
        val measurePolicy = f0.q1_2.a(f0.e_2.a, h1.b_2.a_2.j, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = c2.e_2.a_2.b_5
        val skippableContent = a2.y_2.b(weightElement)
        if (composer.applier == null) {
            u0.h_2.b()
        }
        // While inserting, a fresh layout node is created from factory. On recomposition, the node
        // already at this position is reused instead.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        u3_2.a(measurePolicy, c2.e_2.a_2.f_4, composer)
        u3_2.a(localMap, c2.e_2.a_2.e_4, composer)
        val setCompositeKeyHash = c2.e_2.a_2.i
        // The key hash is applied again only when the node is new or the remembered value no
        // longer equals compoundKeyHash; otherwise the call is skipped.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            z0_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        q0.z_2.a(0, skippableContent, u2_2(composer), composer, 2058660585)
        val fillMaxWidth = androidx.compose.foundation.layout.h_2.a
        // cursorColor becomes the text color, contentColor the font size and visualTransformation
        // the font weight. Every other style attribute comes from textStyle unchanged.
        val style = this.textStyle.copy(
            color = this.cursorColor,
            fontSize = this.contentColor,
            fontWeight = this.visualTransformation
        )
        // Decoration arguments map by position: decorationModifier fills the interaction-source
        // slot, keyboardActions the padding slot, cursorBrush the placeholder color, and
        // contentColor the TextUnit slot of DecoratedInnerTextFieldLambda.
        val decorationBox = c1.b_2.b(
            composer,
            -939211287,
            DecoratedInnerTextFieldLambda(
                this.value,
                this.enabled,
                this.singleLine,
                this.decorationModifier,
                this.keyboardActions,
                this.label,
                this.cursorBrush,
                this.contentColor
            )
        )
        // TextFieldChangeHandler takes leadingIconSlot as the callback it calls directly and
        // trailingIconSlot as the one wrapped for the Cutter. Swapping these two arguments swaps
        // which path each callback takes on every edit.
        n0.j_2.a(
            this.value,
            TextFieldChangeHandler(this.leadingIconSlot, cutter, this.trailingIconSlot),
            fillMaxWidth,
            this.enabled,
            this.readOnly,
            style,
            this.interactionSource,
            this.textFieldColors,
            this.singleLine,
            this.maxLines,
            0,
            this.keyboardOptions,
            this.onValueChangeCallback,
            this.decorationModifier,
            this.textFieldShape,
            decorationBox,
            composer,
            384,
            0,
            1024
        )
        q0.h2_2.a(composer)
        return Unit
    }
}
