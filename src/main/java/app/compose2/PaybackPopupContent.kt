@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import app.ui.button.ButtonTypeFactory
import app.compose.MultiStepAction
import app.compose.ReviewActionRunner
import app.fragment.actions.ReviewLambda
import app.order.actions.ControllerFunction0
import ui.scroll.t0_2
import f0.q1_2
import f0.s_2
import f0.u1_2
import k1.o_2
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import app.ui.extension.clickable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import q0.h2_2
import app.ui.compose3.PretendardText
import androidx.compose.runtime.Composer
import u0.u3_2
import units.SpUnits
import ui.motion.z0_2
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp

/**
 * Content of the payback notification popup: a dimmed background that dismisses the popup on tap,
 * a card with a title, a description and cancel/confirm buttons, and an illustration over the card.
 */
class PaybackPopupContent(
    val dismissListener: MultiStepAction,
    val confirmListener: ReviewActionRunner,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // `and` binds tighter than `!=`, so this reads (changed and 11) != 2. The body is drawn
        // unless those bits equal 2 and composer.skipping is also true. For example, changed = 2 gives
        // 2 and falls through to composer.skipping, while changed = 3 gives 3 and draws at once. When
        // neither side holds, composer.skipToGroupEnd() runs instead.
        if (changed and 11 != 2 || !composer.skipping) {
            // Dimmed full-screen background
            val modifier = androidx.compose.foundation.c_2.c(
                Modifier.fillMaxSize(),
                Color.b(0.3f, Color.Black),
                RectangleShape,
            )
            // The dismiss callback is built only when composer.G reports dismissListener or
            // composer.f returns the Composer.Empty marker. Otherwise the instance read back from f()
            // is reused, so the clickable receives the same object across passes. Reading f(),
            // building the callback and A() must stay between this e(...) and its E().
            composer.startReplaceableGroup(-608160661)
            val dismissChanged = composer.changed(dismissListener)
            var dismissLambda = composer.rememberedValue()
            if (dismissChanged || dismissLambda === Composer.Empty) {
                dismissLambda = ControllerFunction0(4, dismissListener)
                composer.updateRememberedValue(dismissLambda)
            }
            composer.endReplaceableGroup()
            // Wrap background in clickable with dismiss callback
            val bgModifier = modifier.clickable(onClick = dismissLambda as Function0<Unit>)
            // Each container follows the same fixed order: open with e(733328855) or the
            // Row/Column key, then e(-1323940314), read B() and x(), then q(). After that comes
            // either t(...) or z(), then the two u3_2.a calls, the conditional z0_2.a, and m.d_2.b
            // with 2058660585. Every later container repeats this sequence, and the closing runs
            // below assume it.
            composer.startReplaceableGroup(733328855) // Box
            val align = Alignment.TopStart
            val boxMeasure = f0.k_2.c(align, false, composer)
            composer.startReplaceableGroup(-1323940314)
            var boxDensity = composer.compoundKeyHash
            var boxState = composer.currentCompositionLocalMap
            val boxLambda = materializerOf(bgModifier)
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != boxMeasure) {
                composer.updateRememberedValue(boxMeasure)
                composer.apply(boxMeasure, ComposeUiNode.SetMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != boxState) {
                composer.updateRememberedValue(boxState)
                composer.apply(boxState, ComposeUiNode.SetResolvedCompositionLocals)
            }
            // z0_2.a is called only when composer.inserting is true or the value read by f() differs
            // from boxDensity, so an unchanged value skips it.
            if (composer.inserting || composer.rememberedValue() != boxDensity) {
                z0_2.a(boxDensity, composer, boxDensity, ComposeUiNode.SetCompositeKeyHash)
            }
            m.d_2.b(composer, boxLambda, composer, 0, 2058660585)

            // Centered box
            val colModifier = androidx.compose.foundation.layout.c_2.a.a(
                Modifier,
                Alignment.Center,
            )
            composer.startReplaceableGroup(733328855) // Box
            val colAlign = Alignment.TopStart
            val colMeasure = f0.k_2.c(colAlign, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val colDensity = composer.compoundKeyHash
            val colState = composer.currentCompositionLocalMap
            val colLambda = materializerOf(colModifier)
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != colMeasure) {
                composer.updateRememberedValue(colMeasure)
                composer.apply(colMeasure, ComposeUiNode.SetMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != colState) {
                composer.updateRememberedValue(colState)
                composer.apply(colState, ComposeUiNode.SetResolvedCompositionLocals)
            }
            if (composer.inserting || composer.rememberedValue() != colDensity) {
                z0_2.a(colDensity, composer, colDensity, ComposeUiNode.SetCompositeKeyHash)
            }
            m.d_2.b(composer, colLambda, composer, 0, 2058660585)

            // Card: shadow, white background, rounded corners
            val iconModifier = androidx.compose.foundation.c_2.c(
                androidx.compose.foundation.layout.h_2.n(
                    o_2.i(
                        Modifier.padding(start = 45.0f.dp, top = 0.0f.dp, end = 45.0f.dp),
                        12f, null,
                        Color(436207616),
                        Color(436207616),
                        6,
                    ).b(Modifier.fillMaxWidth()),
                ),
                Color(4294967295L),
                RoundedCornerShape(16f.dp),
            )
            val paddedIconModifier = iconModifier.padding(start = 24.0f.dp, top = 0.0f.dp, end = 24.0f.dp, bottom = 24.0f.dp)

            // Card box
            composer.startReplaceableGroup(733328855) // Box
            val innerColAlign = Alignment.TopStart
            val innerColMeasure = f0.k_2.c(innerColAlign, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val innerColDensity = composer.compoundKeyHash
            val innerColState = composer.currentCompositionLocalMap
            val innerColLambda = materializerOf(paddedIconModifier)
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != innerColMeasure) {
                composer.updateRememberedValue(innerColMeasure)
                composer.apply(innerColMeasure, ComposeUiNode.SetMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != innerColState) {
                composer.updateRememberedValue(innerColState)
                composer.apply(innerColState, ComposeUiNode.SetResolvedCompositionLocals)
            }
            if (composer.inserting || composer.rememberedValue() != innerColDensity) {
                z0_2.a(innerColDensity, composer, innerColDensity, ComposeUiNode.SetCompositeKeyHash)
            }
            m.d_2.b(composer, innerColLambda, composer, 0, 2058660585)

            // This modifier applies to the column of title, description and buttons, not to the
            // card box, whose padding is set by paddedIconModifier.
            val innerColModifier = Modifier.padding(top = 100.0f.dp)

            // Column layout
            composer.startReplaceableGroup(-483455358) // Column
            val rowMeasure = s_2.a(
                Arrangement.Top, Alignment.CenterHorizontally, composer,
            )
            composer.startReplaceableGroup(-1323940314)
            val rowDensity = composer.compoundKeyHash
            val rowState = composer.currentCompositionLocalMap
            val rowLambda = materializerOf(innerColModifier)
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != rowMeasure) {
                composer.updateRememberedValue(rowMeasure)
                composer.apply(rowMeasure, ComposeUiNode.SetMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != rowState) {
                composer.updateRememberedValue(rowState)
                composer.apply(rowState, ComposeUiNode.SetResolvedCompositionLocals)
            }
            if (composer.inserting || composer.rememberedValue() != rowDensity) {
                z0_2.a(rowDensity, composer, rowDensity, ComposeUiNode.SetCompositeKeyHash)
            }
            m.d_2.b(composer, rowLambda, composer, 0, 2058660585)

            // Title: "아직 못 받은 머니가 있어요.\n받으면 알려드릴까요?"
            val titleModifier = Modifier.padding(bottom = 8.0f.dp)
            PretendardText.a(
                "아직 못 받은 머니가 있어요.\n받으면 알려드릴까요?",
                titleModifier, 0L, 0L, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, null,
                TextStyle(
                    Color(4282270021L),
                    SpUnits.e(20),
                    FontWeight(700),
                    0L, null, 3, SpUnits.e(28), 16613368,
                ),
                false, false, composer, 54, 0, 458748,
            )

            // Description: "예시몰의 다양한 혜택, 이벤트 등\n쇼핑 정보를 함께 받아보세요."
            val descModifier = Modifier.padding(bottom = 24.0f.dp)
            PretendardText.a(
                "예시몰의 다양한 혜택, 이벤트 등\n쇼핑 정보를 함께 받아보세요.",
                descModifier, 0L, 0L, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, null,
                TextStyle(
                    Color(4284178790L),
                    SpUnits.e(16),
                    FontWeight(400),
                    0L, null, 3, SpUnits.e(24), 16613368,
                ),
                false, false, composer, 54, 0, 458748,
            )

            // Button row
            val buttonRowModifier = Modifier.height(46f.dp)
            // The 8.0f passed here is the gap argument for the Row holding the two buttons. It is
            // separate from the 46f given to buttonRowModifier.
            val buttonKeyboard = Arrangement.spacedBy(8.0f.dp)
            composer.startReplaceableGroup(693286680) // Row
            val buttonRowMeasure = q1_2.a(
                buttonKeyboard, Alignment.Top, composer,
            )
            composer.startReplaceableGroup(-1323940314)
            val buttonRowDensity = composer.compoundKeyHash
            val buttonRowState = composer.currentCompositionLocalMap
            val buttonRowLambda = materializerOf(buttonRowModifier)
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != buttonRowMeasure) {
                composer.updateRememberedValue(buttonRowMeasure)
                composer.apply(buttonRowMeasure, ComposeUiNode.SetMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != buttonRowState) {
                composer.updateRememberedValue(buttonRowState)
                composer.apply(buttonRowState, ComposeUiNode.SetResolvedCompositionLocals)
            }
            if (composer.inserting || composer.rememberedValue() != buttonRowDensity) {
                z0_2.a(buttonRowDensity, composer, buttonRowDensity, ComposeUiNode.SetCompositeKeyHash)
            }
            m.d_2.b(composer, buttonRowLambda, composer, 0, 2058660585)

            // Cancel button
            val cancelWeightModifier = u1_2.a.a(
                Modifier.fillMaxSize(), 1.0f, true,
            )
            // Cancel and confirm are built from identical arguments apart from the a3.b_2.c value:
            // weight 1.0f with true, and RoundedCornerShape(8.0f.dp). Edit both together when resizing the
            // buttons.
            val cancelBtnModifier = androidx.compose.foundation.c_2.c(
                cancelWeightModifier,
                Color(4294112245L),
                RoundedCornerShape(8.0f.dp),
            )
            // This follows the same pattern as the background, with its own group key and its own
            // stored ReviewLambda. The background's ControllerFunction0 is not shared here, even
            // though both wrap dismissListener.
            composer.startReplaceableGroup(272912174)
            val cancelChanged = composer.changed(dismissListener)
            var cancelLambda = composer.rememberedValue()
            if (cancelChanged || cancelLambda === Composer.Empty) {
                cancelLambda = ReviewLambda(1, dismissListener)
                composer.updateRememberedValue(cancelLambda)
            }
            composer.endReplaceableGroup()
            // The cast checks only that the stored value is a Function0, since the Unit type
            // argument is erased. Any other value left in that slot throws ClassCastException
            // here.
            val cancelClickable = cancelBtnModifier.clickable(onClick = cancelLambda as Function0<Unit>)
            composer.startReplaceableGroup(733328855) // Box
            val cancelColAlign = Alignment.TopStart
            val cancelColMeasure = f0.k_2.c(cancelColAlign, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val cancelColDensity = composer.compoundKeyHash
            val cancelColState = composer.currentCompositionLocalMap
            val cancelColLambda = materializerOf(cancelClickable)
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != cancelColMeasure) {
                composer.updateRememberedValue(cancelColMeasure)
                composer.apply(cancelColMeasure, ComposeUiNode.SetMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != cancelColState) {
                composer.updateRememberedValue(cancelColState)
                composer.apply(cancelColState, ComposeUiNode.SetResolvedCompositionLocals)
            }
            if (composer.inserting || composer.rememberedValue() != cancelColDensity) {
                z0_2.a(cancelColDensity, composer, cancelColDensity, ComposeUiNode.SetCompositeKeyHash)
            }
            m.d_2.b(composer, cancelColLambda, composer, 0, 2058660585)

            val cancelTextModifier = androidx.compose.foundation.layout.c_2.a.a(
                Modifier,
                Alignment.Center,
            )
            PretendardText.a(
                "취소", cancelTextModifier, 0L, 0L, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, null,
                TextStyle(
                    Color(4280296489L),
                    SpUnits.e(16),
                    FontWeight(700),
                    0L, null, 3, 0L, 16744440,
                ),
                false, false, composer, 6, 0, 458748,
            )

            // This closes the cancel button's box with the same E, F, E, E run used for every
            // container. The button row stays open, so the confirm button built next becomes its
            // second child.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Confirm button
            val confirmWeightModifier = u1_2.a.a(
                Modifier.fillMaxSize(), 1.0f, true,
            )
            val confirmBtnModifier = androidx.compose.foundation.c_2.c(
                confirmWeightModifier,
                Color(4280296489L),
                RoundedCornerShape(8.0f.dp),
            )
            // This group has a key distinct from the other two callbacks, so each keeps its own
            // stored instance.
            composer.startReplaceableGroup(272950432)
            // Kotlin's `or` always evaluates both sides, so composer.G runs for confirmListener
            // and for dismissListener on every pass. Switching to || would skip the second call
            // whenever the first returns true. The callback is rebuilt when either listener
            // changes, because ButtonTypeFactory holds both.
            val confirmChanged = composer.changed(confirmListener) or composer.changed(dismissListener)
            var confirmLambda = composer.rememberedValue()
            if (confirmChanged || confirmLambda === Composer.Empty) {
                confirmLambda = ButtonTypeFactory(confirmListener, 1, dismissListener)
                composer.updateRememberedValue(confirmLambda)
            }
            composer.endReplaceableGroup()
            // This cast works the same way: only the Function0 type is checked, and a different
            // stored value throws ClassCastException.
            val confirmClickable = confirmBtnModifier.clickable(onClick = confirmLambda as Function0<Unit>)
            composer.startReplaceableGroup(733328855) // Box
            val confirmColAlign = Alignment.TopStart
            val confirmColMeasure = f0.k_2.c(confirmColAlign, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val confirmColDensity = composer.compoundKeyHash
            val confirmColState = composer.currentCompositionLocalMap
            val confirmColLambda = materializerOf(confirmClickable)
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != confirmColMeasure) {
                composer.updateRememberedValue(confirmColMeasure)
                composer.apply(confirmColMeasure, ComposeUiNode.SetMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != confirmColState) {
                composer.updateRememberedValue(confirmColState)
                composer.apply(confirmColState, ComposeUiNode.SetResolvedCompositionLocals)
            }
            if (composer.inserting || composer.rememberedValue() != confirmColDensity) {
                z0_2.a(confirmColDensity, composer, confirmColDensity, ComposeUiNode.SetCompositeKeyHash)
            }
            m.d_2.b(composer, confirmColLambda, composer, 0, 2058660585)

            val confirmTextModifier = androidx.compose.foundation.layout.c_2.a.a(
                Modifier,
                Alignment.Center,
            )
            PretendardText.a(
                "좋아요", confirmTextModifier, 0L, 0L, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, null,
                TextStyle(
                    Color(4294967295L),
                    SpUnits.e(16),
                    FontWeight(700),
                    0L, null, 3, SpUnits.e(16), 16613368,
                ),
                false, false, composer, 6, 0, 458748,
            )

            // Each container opened above is closed by its own E, F, E, E run, innermost first:
            // the confirm box, then the button row, the column, the card box and the centered box.
            // Adding or removing a container means adding or removing one whole run here, in the
            // matching position.
            composer.endReplaceableGroup() // end confirm button
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup() // end button row
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup() // end column
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup() // end card box
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup() // end centered box
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Illustration, centered and lifted by bottom padding
            val imageModifier = androidx.compose.foundation.layout.c_2.a.a(
                            Modifier,
                            Alignment.Center,
                        ).padding(bottom = 270.0f.dp).width(140.0f.dp).height(132.0f.dp)
            // The background box opened at 58 gets no closing run before this call. The
            // illustration is therefore its child, placed after the centered box in the same
            // parent. h2_2.a below is the last call of the drawing branch.
            t0_2.a(
                h2.d_2.a(composer, com.brandicorp.brandi3.R.drawable.img_popup_payback),
                null, imageModifier, null, a2.f_2.a_2.f, 0.0f, null, composer, 24632, 104,
            )
            h2_2.a(composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
