/*
 * Builds a titled box for styles, followed by a ListSection that gets the full style list and the
 * selected styles from uiState. A second, clickable text appears only when at least one style is
 * selected, and tapping it runs SwitchedActionFunction with kind 0. Picks in the list go through
 * ReviewStateTransform kind 1 with the same view model. The body follows the same order as the
 * other sections: outer setup, inner setup, title, optional text, endBox, the list, and then four
 * closing calls.
 */
package app.callbacks3

import app.compose.filter.ListSection
import app.ui.compose3.PretendardText
import app.ui.extension.ComposeExtensions
import app.inapp.EventUtils
import app.compose.ReviewStateTransform
import ui.content.ContentUtils
import ui.motion.LayoutUtils

class StyleSection(
    private val viewModel: BrandPickFilterViewModel,
    private val uiState: BrandPickFilterUiState,
    private val navigator: FilterMenu,
) : zm.n_2<Any?, Any?, Any?, Any?> {
    /**
     * p3 must be a Number, and its int value feeds the skip test below.
     */
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any {
        val item = p1 as g0.d_2
        val composer = p2 as u0.k_2
        val changed = (p3 as Number).toInt()
        val zero: Int = 0
        // Skipping needs both conditions. A changed of 16 masks with 81 to 16 and then depends on
        // r(), while 81 itself masks to 81 and builds.
        if ((changed and 81) == 16 && composer.r()) {
            composer.v()
        } else {
            val padding = 16f
            val modifierCompanion = androidx.compose.ui.e_2.a_2.a
            val topPadded = androidx.compose.foundation.layout.g_2.j(modifierCompanion, 0.0f, padding, 0.0f, 0.0f, 13)
            val fillElement = androidx.compose.foundation.layout.h_2.a
            // The outer modifier wraps topPadded, so the 16f top padding and the 20.0f in the last
            // float slot belong to the outer block only.
            val fillModifier = androidx.compose.foundation.layout.g_2.j(androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.h_2.n(topPadded.b(fillElement)), a3.b_2.c(4294441209L), m0.f_2.a(padding)), 0.0f, 0.0f, 0.0f, 20.0f, 7)
            composer.e(-483455358)
            val columnMeasure = f0.s_2.a(f0.e_2.c, h1.b_2.a_2.m, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.B()
            val localMap = composer.x()
            val nodeCtor = c2.e_2.a_2.b_5
            val content = a2.y_2.b(fillModifier)
            if (composer.s() == null) u0.h_2.b()
            composer.q()
            // l() chooses between t(nodeCtor) and z(), and a true result also forces
            // applyLayoutWithKey.
            if (composer.l()) {
                composer.t(nodeCtor)
            } else {
                composer.z()
            }
            val setMeasurePolicy = c2.e_2.a_2.f_4
            u0.u3_2.a(columnMeasure, setMeasurePolicy, composer)
            val setDensity = c2.e_2.a_2.e_4
            u0.u3_2.a(localMap, setDensity, composer)
            val reconcileKey = c2.e_2.a_2.i
            // When l() is false, applyLayoutWithKey is called only if f() differs from the hash
            // read from B().
            if (composer.l() || composer.f() != compositeKeyHash) {
                LayoutUtils.applyLayoutWithKey(compositeKeyHash, composer, compositeKeyHash, reconcileKey)
            }
            ContentUtils.startContent(composer, content, composer, zero, 2058660585)
            // The inner block's modifier starts from fillElement, with padding on three sides and
            // 0.0f in the fourth slot, plus 18f from the outer h_2.d call.
            val paddedModifier = androidx.compose.foundation.layout.h_2.d(androidx.compose.foundation.layout.g_2.j(fillElement, padding, padding, padding, 0.0f, 8), 18f)
            composer.e(733328855)
            // The inner setup repeats the outer sequence with a fresh hash, map and content, while
            // nodeCtor, setMeasurePolicy, setDensity and reconcileKey are shared.
            val boxPolicy = f0.k_2.c(h1.b_2.a_2.a, false, composer)
            composer.e(-1323940314)
            val compositeKeyHash2 = composer.B()
            val localMap2 = composer.x()
            val content2 = a2.y_2.b(paddedModifier)
            if (composer.s() == null) u0.h_2.b()
            composer.q()
            if (composer.l()) {
                composer.t(nodeCtor)
            } else {
                composer.z()
            }
            u0.u3_2.a(boxPolicy, setMeasurePolicy, composer)
            u0.u3_2.a(localMap2, setDensity, composer)
            if (composer.l() || composer.f() != compositeKeyHash2) {
                LayoutUtils.applyLayoutWithKey(compositeKeyHash2, composer, compositeKeyHash2, reconcileKey)
            }
            ContentUtils.startContent(composer, content2, composer, zero, 2058660585)
            val centerAlignment = h1.b_2.a_2.d
            val boxScope = androidx.compose.foundation.layout.c_2.a
            val titleModifier = boxScope.a(modifierCompanion, centerAlignment)
            val fontSizeTitle = jp.m_2.e(11)
            val weightTitle = p2.e0_2(700)
            val titleColor = a3.b_2.c(4290231231L)
            PretendardText.Text(
                "\uc2a4\ud0c0\uc77c",
                titleModifier,
                0L,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                k2.z_2(titleColor, fontSizeTitle, weightTitle, 0L, null, 0, 0L, 16777208),
                false,
                false,
                composer,
                6,
                0,
                458748,
            )
            composer.e(31672775)
            // An empty selection hides the second text, and any non-empty list shows it.
            val styleItems = uiState.selectedStyleList.snapshotFor(viewModel)
            if (!styleItems.isEmpty()) {
                // The click handler is built with kind 0 and the same view model and navigator as
                // this section.
                val clickableModifier = ComposeExtensions.clickable(
                    boxScope.a(modifierCompanion, h1.b_2.a_2.f),
                    false,
                    null,
                    SwitchedActionFunction(viewModel, 0, navigator),
                    15,
                )
                val fontSizeChoice = jp.m_2.e(13)
                val weightChoice = p2.e0_2(400)
                val choiceColor = a3.b_2.c(4288191649L)
                PretendardText.Text(
                    "\ub2e4\uc2dc \uc120\ud0dd",
                    clickableModifier,
                    0L,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    k2.z_2(choiceColor, fontSizeChoice, weightChoice, 0L, v2.i_2.c, 0, 0L, 16773112),
                    false,
                    false,
                    composer,
                    6,
                    0,
                    458748,
                )
            }
            EventUtils.endBox(composer)
            // The selected styles are read from uiState again here rather than reusing styleItems,
            // and the last argument is fixed at 72.
            ListSection(
                uiState.styleList.snapshotFor(viewModel),
                uiState.selectedStyleList.snapshotFor(viewModel),
                ReviewStateTransform(1, viewModel),
                composer,
                72,
            )
            // These four closing calls follow the list and run only on the build path.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
        return Unit
    }
}
