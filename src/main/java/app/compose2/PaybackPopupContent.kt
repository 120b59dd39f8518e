/*
 * Renders a popup into a composer when invoked. The popup has a dimmed full-screen layer whose
 * click runs a lambda built from dismissListener, a centered white card, and an illustration. The
 * card holds a title, a description and a row of two buttons, and the illustration is emitted
 * after the card inside the outer layer. The cancel lambda captures only dismissListener, while
 * the confirm lambda captures both listeners. Each click lambda is rebuilt only when G reports a
 * change in a listener it captures or f returns the k_2.a_2.a sentinel; otherwise the value from f
 * is used. Blocks open in nesting order, and their E, F, E, E runs come back in reverse order.
 */
package app.compose2

import a2.y_2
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
import k2.z_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import app.ui.extension.ComposeExtensions
import n1.d2_2
import n1.q4_2
import p2.e0_2
import q0.h2_2
import app.ui.compose3.PretendardText
import u0.k_2
import u0.u3_2
import units.SpUnits
import ui.motion.z0_2

/**
 * Content of the payback notification popup: a dimmed background that dismisses the popup on tap,
 * a card with a title, a description and cancel/confirm buttons, and an illustration over the card.
 */
class PaybackPopupContent(
    val dismissListener: MultiStepAction,
    val confirmListener: ReviewActionRunner,
) : Function2<k_2, Int, Unit> {

    /**
     * Both parameters come from whoever calls this Function2. The changed value is only read as a
     * bitmask in the check below, and the composer is passed into every call in the body.
     */
    override fun invoke(composer: k_2, changed: Int) {
        // Precedence makes this (changed and 11) != 2. With changed = 0 or 3, the masked value is
        // 0 or 3 and the popup is laid out. With changed = 2 or 6, the masked value is 2, so
        // layout runs only if composer.r() is false.
        if (changed and 11 != 2 || !composer.r()) {
            // Dimmed full-screen background
            val modifier = androidx.compose.foundation.c_2.c(
                androidx.compose.foundation.layout.h_2.c,
                d2_2.b(0.3f, d2_2.b),
                q4_2.a,
            )
            composer.e(-608160661)
            val dismissChanged = composer.G(dismissListener)
            var dismissLambda = composer.f()
            // The ControllerFunction0 is built only when dismissListener changed or f returned the
            // sentinel. Otherwise the earlier value from f is used, so the click handler gets the
            // same object across passes.
            if (dismissChanged || dismissLambda === k_2.a_2.a) {
                dismissLambda = ControllerFunction0(4, dismissListener)
                composer.A(dismissLambda)
            }
            composer.E()
            // Wrap background in clickable with dismiss callback
            val bgModifier = ComposeExtensions.d(
                modifier, false, null, dismissLambda as Function0<Unit>, 15,
            )
            // This outermost block has no E, F, E, E run of its own below. The illustration is
            // emitted while it is still open, after the run marked end centered box.
            composer.e(733328855) // Box
            val align = h1.b_2.a_2.a
            // From here to m.d_2.b, the same sequence repeats for every block below; only the
            // modifier and the measure source change. Each Box-marked block passes h1.b_2.a_2.a
            // and false to f0.k_2.c.
            val boxMeasure = f0.k_2.c(align, false, composer)
            composer.e(-1323940314)
            var boxDensity = composer.B()
            var boxState = composer.x()
            val boxLambda = y_2.b(bgModifier)
            if (composer.s() == null) u0.h_2.b()
            composer.q()
            if (composer.l()) {
                composer.t(c2.e_2.a_2.b_5)
            } else {
                composer.z()
            }
            u3_2.a(boxMeasure, c2.e_2.a_2.f_4, composer)
            u3_2.a(boxState, c2.e_2.a_2.e_4, composer)
            if (composer.l() || composer.f() != boxDensity) {
                z0_2.a(boxDensity, composer, boxDensity, c2.e_2.a_2.i)
            }
            m.d_2.b(composer, boxLambda, composer, 0, 2058660585)

            // Centered box
            val colModifier = androidx.compose.foundation.layout.c_2.a.a(
                androidx.compose.ui.e_2.a_2.a,
                h1.b_2.a_2.e,
            )
            composer.e(733328855) // Box
            val colAlign = h1.b_2.a_2.a
            val colMeasure = f0.k_2.c(colAlign, false, composer)
            composer.e(-1323940314)
            val colDensity = composer.B()
            val colState = composer.x()
            val colLambda = y_2.b(colModifier)
            if (composer.s() == null) u0.h_2.b()
            composer.q()
            if (composer.l()) {
                composer.t(c2.e_2.a_2.b_5)
            } else {
                composer.z()
            }
            u3_2.a(colMeasure, c2.e_2.a_2.f_4, composer)
            u3_2.a(colState, c2.e_2.a_2.e_4, composer)
            if (composer.l() || composer.f() != colDensity) {
                z0_2.a(colDensity, composer, colDensity, c2.e_2.a_2.i)
            }
            m.d_2.b(composer, colLambda, composer, 0, 2058660585)

            // Card: shadow, white background, rounded corners
            val iconModifier = androidx.compose.foundation.c_2.c(
                androidx.compose.foundation.layout.h_2.n(
                    o_2.i(
                        androidx.compose.foundation.layout.g_2.j(
                            androidx.compose.ui.e_2.a_2.a,
                            45.0f, 0.0f, 45.0f, 0.0f, 8,
                        ),
                        12f, null,
                        a3.b_2.b(436207616),
                        a3.b_2.b(436207616),
                        6,
                    ).b(androidx.compose.foundation.layout.h_2.a),
                ),
                a3.b_2.c(4294967295L),
                m0.f_2.a(16f),
            )
            // Gives 24 on start, end and bottom but 0 on top. The only space above the title
            // therefore comes from the 100 passed for the column below.
            val paddedIconModifier = androidx.compose.foundation.layout.g_2.i(
                iconModifier, 24.0f, 0.0f, 24.0f, 24.0f,
            )

            // Card box
            composer.e(733328855) // Box
            val innerColAlign = h1.b_2.a_2.a
            val innerColMeasure = f0.k_2.c(innerColAlign, false, composer)
            composer.e(-1323940314)
            val innerColDensity = composer.B()
            val innerColState = composer.x()
            val innerColLambda = y_2.b(paddedIconModifier)
            if (composer.s() == null) u0.h_2.b()
            composer.q()
            if (composer.l()) {
                composer.t(c2.e_2.a_2.b_5)
            } else {
                composer.z()
            }
            u3_2.a(innerColMeasure, c2.e_2.a_2.f_4, composer)
            u3_2.a(innerColState, c2.e_2.a_2.e_4, composer)
            if (composer.l() || composer.f() != innerColDensity) {
                z0_2.a(innerColDensity, composer, innerColDensity, c2.e_2.a_2.i)
            }
            m.d_2.b(composer, innerColLambda, composer, 0, 2058660585)

            // The 100 top value applies to the column inside the card. The card's own inset passes
            // 0 for top, so this value alone sets the gap before the title.
            val innerColModifier = androidx.compose.foundation.layout.g_2.j(
                androidx.compose.ui.e_2.a_2.a,
                0.0f, 100.0f, 0.0f, 0.0f, 13,
            )

            // Column layout
            composer.e(-483455358) // Column
            // Children stack in the order they are emitted: title, description, then button row.
            // Reordering the calls below reorders the card.
            val rowMeasure = s_2.a(
                f0.e_2.c, h1.b_2.a_2.n, composer,
            )
            composer.e(-1323940314)
            val rowDensity = composer.B()
            val rowState = composer.x()
            val rowLambda = y_2.b(innerColModifier)
            if (composer.s() == null) u0.h_2.b()
            composer.q()
            if (composer.l()) {
                composer.t(c2.e_2.a_2.b_5)
            } else {
                composer.z()
            }
            u3_2.a(rowMeasure, c2.e_2.a_2.f_4, composer)
            u3_2.a(rowState, c2.e_2.a_2.e_4, composer)
            if (composer.l() || composer.f() != rowDensity) {
                z0_2.a(rowDensity, composer, rowDensity, c2.e_2.a_2.i)
            }
            m.d_2.b(composer, rowLambda, composer, 0, 2058660585)

            // Title: "아직 못 받은 머니가 있어요.\n받으면 알려드릴까요?"
            val titleModifier = androidx.compose.foundation.layout.g_2.j(
                androidx.compose.ui.e_2.a_2.a,
                0.0f, 0.0f, 0.0f, 8.0f, 7,
            )
            // The title and description styles differ only in their values. The title uses color
            // 4282270021L, SpUnits.e(20), e0_2(700) and SpUnits.e(28), where the description uses
            // 4284178790L, 16, 400 and 24.
            PretendardText.a(
                "아직 못 받은 머니가 있어요.\n받으면 알려드릴까요?",
                titleModifier, 0L, 0L, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, null,
                z_2(
                    a3.b_2.c(4282270021L),
                    SpUnits.e(20),
                    e0_2(700),
                    0L, null, 3, SpUnits.e(28), 16613368,
                ),
                false, false, composer, 54, 0, 458748,
            )

            // Description: "예시몰의 다양한 혜택, 이벤트 등\n쇼핑 정보를 함께 받아보세요."
            val descModifier = androidx.compose.foundation.layout.g_2.j(
                androidx.compose.ui.e_2.a_2.a,
                0.0f, 0.0f, 0.0f, 24.0f, 7,
            )
            // The description passes 24 as its bottom value, against 8 for the title. That value
            // sets the space between the texts and the button row.
            PretendardText.a(
                "예시몰의 다양한 혜택, 이벤트 등\n쇼핑 정보를 함께 받아보세요.",
                descModifier, 0L, 0L, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, null,
                z_2(
                    a3.b_2.c(4284178790L),
                    SpUnits.e(16),
                    e0_2(400),
                    0L, null, 3, SpUnits.e(24), 16613368,
                ),
                false, false, composer, 54, 0, 458748,
            )

            // Button row
            val buttonRowModifier = androidx.compose.foundation.layout.h_2.d(
                androidx.compose.ui.e_2.a_2.a, 46f,
            )
            // The 46 above goes to h_2.d for the whole row, so both buttons share it. The
            // f0.e_2.g(8.0f) value and h1.b_2.a_2.j are the two arguments q1_2.a measures the row
            // with.
            val buttonKeyboard = f0.e_2.g(8.0f)
            composer.e(693286680) // Row
            val buttonRowMeasure = q1_2.a(
                buttonKeyboard, h1.b_2.a_2.j, composer,
            )
            composer.e(-1323940314)
            val buttonRowDensity = composer.B()
            val buttonRowState = composer.x()
            val buttonRowLambda = y_2.b(buttonRowModifier)
            if (composer.s() == null) u0.h_2.b()
            composer.q()
            if (composer.l()) {
                composer.t(c2.e_2.a_2.b_5)
            } else {
                composer.z()
            }
            u3_2.a(buttonRowMeasure, c2.e_2.a_2.f_4, composer)
            u3_2.a(buttonRowState, c2.e_2.a_2.e_4, composer)
            if (composer.l() || composer.f() != buttonRowDensity) {
                z0_2.a(buttonRowDensity, composer, buttonRowDensity, c2.e_2.a_2.i)
            }
            m.d_2.b(composer, buttonRowLambda, composer, 0, 2058660585)

            // Cancel button
            val cancelWeightModifier = u1_2.a.a(
                androidx.compose.foundation.layout.h_2.c, 1.0f, true,
            )
            // The cancel background 4294112245L is lighter than the confirm background
            // 4280296489L. That same 4280296489L value is used for the cancel label, and both
            // buttons pass 8.0f to m0.f_2.a.
            val cancelBtnModifier = androidx.compose.foundation.c_2.c(
                cancelWeightModifier,
                a3.b_2.c(4294112245L),
                m0.f_2.a(8.0f),
            )
            composer.e(272912174)
            val cancelChanged = composer.G(dismissListener)
            var cancelLambda = composer.f()
            // This lambda is keyed on dismissListener alone, like the background one. It still
            // builds its own ReviewLambda(1, ...), so the two click handlers are separate objects.
            if (cancelChanged || cancelLambda === k_2.a_2.a) {
                cancelLambda = ReviewLambda(1, dismissListener)
                composer.A(cancelLambda)
            }
            composer.E()
            val cancelClickable = ComposeExtensions.d(
                cancelBtnModifier, false, null, cancelLambda as Function0<Unit>, 15,
            )
            composer.e(733328855) // Box
            val cancelColAlign = h1.b_2.a_2.a
            val cancelColMeasure = f0.k_2.c(cancelColAlign, false, composer)
            composer.e(-1323940314)
            val cancelColDensity = composer.B()
            val cancelColState = composer.x()
            val cancelColLambda = y_2.b(cancelClickable)
            if (composer.s() == null) u0.h_2.b()
            composer.q()
            if (composer.l()) {
                composer.t(c2.e_2.a_2.b_5)
            } else {
                composer.z()
            }
            u3_2.a(cancelColMeasure, c2.e_2.a_2.f_4, composer)
            u3_2.a(cancelColState, c2.e_2.a_2.e_4, composer)
            if (composer.l() || composer.f() != cancelColDensity) {
                z0_2.a(cancelColDensity, composer, cancelColDensity, c2.e_2.a_2.i)
            }
            m.d_2.b(composer, cancelColLambda, composer, 0, 2058660585)

            val cancelTextModifier = androidx.compose.foundation.layout.c_2.a.a(
                androidx.compose.ui.e_2.a_2.a,
                h1.b_2.a_2.e,
            )
            // This label passes 0L where the other texts pass a second SpUnits.e value. It also
            // ends its style with 16744440 rather than 16613368, and passes 6 instead of 54.
            PretendardText.a(
                "취소", cancelTextModifier, 0L, 0L, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, null,
                z_2(
                    a3.b_2.c(4280296489L),
                    SpUnits.e(16),
                    e0_2(700),
                    0L, null, 3, 0L, 16744440,
                ),
                false, false, composer, 6, 0, 458748,
            )

            // This run ends the cancel button's box. The confirm button that follows is therefore
            // the next child of the button row.
            composer.E()
            composer.F()
            composer.E()
            composer.E()

            // Confirm button
            val confirmWeightModifier = u1_2.a.a(
                androidx.compose.foundation.layout.h_2.c, 1.0f, true,
            )
            val confirmBtnModifier = androidx.compose.foundation.c_2.c(
                confirmWeightModifier,
                a3.b_2.c(4280296489L),
                m0.f_2.a(8.0f),
            )
            composer.e(272950432)
            // The non-short-circuit or makes both G calls run on every pass, even when the first
            // already reports a change. With ||, the second call would be skipped.
            val confirmChanged = composer.G(confirmListener) or composer.G(dismissListener)
            var confirmLambda = composer.f()
            if (confirmChanged || confirmLambda === k_2.a_2.a) {
                // The object receives both listeners plus 1. A change in either listener therefore
                // replaces it.
                confirmLambda = ButtonTypeFactory(confirmListener, 1, dismissListener)
                composer.A(confirmLambda)
            }
            composer.E()
            val confirmClickable = ComposeExtensions.d(
                confirmBtnModifier, false, null, confirmLambda as Function0<Unit>, 15,
            )
            composer.e(733328855) // Box
            val confirmColAlign = h1.b_2.a_2.a
            val confirmColMeasure = f0.k_2.c(confirmColAlign, false, composer)
            composer.e(-1323940314)
            val confirmColDensity = composer.B()
            val confirmColState = composer.x()
            val confirmColLambda = y_2.b(confirmClickable)
            if (composer.s() == null) u0.h_2.b()
            composer.q()
            if (composer.l()) {
                composer.t(c2.e_2.a_2.b_5)
            } else {
                composer.z()
            }
            u3_2.a(confirmColMeasure, c2.e_2.a_2.f_4, composer)
            u3_2.a(confirmColState, c2.e_2.a_2.e_4, composer)
            if (composer.l() || composer.f() != confirmColDensity) {
                z0_2.a(confirmColDensity, composer, confirmColDensity, c2.e_2.a_2.i)
            }
            m.d_2.b(composer, confirmColLambda, composer, 0, 2058660585)

            val confirmTextModifier = androidx.compose.foundation.layout.c_2.a.a(
                androidx.compose.ui.e_2.a_2.a,
                h1.b_2.a_2.e,
            )
            // The confirm label uses 4294967295L, the same value as the card background, drawn on
            // the 4280296489L button.
            PretendardText.a(
                "좋아요", confirmTextModifier, 0L, 0L, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, null,
                z_2(
                    a3.b_2.c(4294967295L),
                    SpUnits.e(16),
                    e0_2(700),
                    0L, null, 3, SpUnits.e(16), 16613368,
                ),
                false, false, composer, 6, 0, 458748,
            )

            composer.E() // end confirm button
            composer.F()
            composer.E()
            composer.E()
            composer.E() // end button row
            composer.F()
            composer.E()
            composer.E()
            composer.E() // end column
            composer.F()
            composer.E()
            composer.E()
            composer.E() // end card box
            composer.F()
            composer.E()
            composer.E()
            composer.E() // end centered box
            composer.F()
            composer.E()
            composer.E()

            // Illustration, centered and lifted by bottom padding
            val imageModifier = androidx.compose.foundation.layout.h_2.d(
                androidx.compose.foundation.layout.h_2.l(
                    androidx.compose.foundation.layout.g_2.j(
                        androidx.compose.foundation.layout.c_2.a.a(
                            androidx.compose.ui.e_2.a_2.a,
                            h1.b_2.a_2.e,
                        ),
                        0.0f, 0.0f, 0.0f, 270.0f, 7,
                    ),
                    140.0f,
                ),
                132.0f,
            )
            // Draws the img_popup_payback drawable loaded through h2.d_2.a, passing null as the
            // second argument.
            t0_2.a(
                h2.d_2.a(composer, com.brandicorp.brandi3.R.drawable.img_popup_payback),
                null, imageModifier, null, a2.f_2.a_2.f, 0.0f, null, composer, 24632, 104,
            )
            // This is the last call in the layout branch and comes after the illustration.
            // Anything added to the outer layer must be emitted before it.
            h2_2.a(composer)
        } else {
            // The else branch is reached only when the masked changed value is 2 and composer.r()
            // is true. On that pass nothing in the popup is rebuilt.
            composer.v()
        }
    }
}
