@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import ui.motion.z0_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

class TextFieldLayoutLambda(
    val colors: androidx.compose.ui.Alignment.Vertical,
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
    /**
     * Composes a full-size Row with three children in order: optional leading content, the
     * weighted text field inside CutterBox, and optional trailing content.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        val noChanges = 0
        // When bits 0xb equal 2, the caller reports no change. Only then, and only if the composer
        // allows skipping, is the whole body skipped.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize = Modifier.fillMaxSize()
            // Inline expansion of a Row with leading content, the text field and trailing content
            composer.startReplaceableGroup(693286680)
            val measurePolicy = f0.q1_2.a(Arrangement.Start, this.colors, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableContent = materializerOf(fillMaxSize)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != measurePolicy) {
                composer.updateRememberedValue(measurePolicy)
                composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != localMap) {
                composer.updateRememberedValue(localMap)
                composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            }
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                z0_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, skippableContent, composer, noChanges, 2058660585)
            // Each optional slot has its own replaceable group. This keeps the slot positions that
            // follow stable whether leading or trailing content is null or present.
            composer.startReplaceableGroup(-1098687609)
            val leading = this.leadingContent
            // Null content composes nothing, but its group is still opened and closed.
            if (leading != null) {
                leading.invoke(composer, noChanges)
            }
            composer.endReplaceableGroup()
            // contentPadding and minHeight fill the content lambda's cursorColor and contentColor
            // slots. Those slots become the text colour and font size of the field's style.
            val content = composableLambda(composer, -1355153802, true, TextFieldContentLambda(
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
                ))
            // containerColor goes to CutterBox, which hosts the text field content. The leading
            // and trailing content sit outside it.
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
