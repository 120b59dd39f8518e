/*
 * Builds a titled box for root categories, followed by a CategoryListSection that gets the
 * category list and the current selection from uiState. A second, clickable text appears only
 * while a root category is selected, and tapping it runs DispatchDetailFunction. Picking a row
 * goes through BookmarkEventHandler kind 0, which sends SelectRootCategory to the view model's
 * dispatcher. The body follows a fixed order: the outer setup, the inner setup, the title, the
 * optional text, endBox, the list, and then four closing calls.
 */
package app.callbacks3

import app.compose.filter.CategoryListSection
import app.ui.compose3.PretendardText
import app.ui.extension.ComposeExtensions
import app.inapp.EventUtils
import brandi.response.CategoryData
import ui.content.ContentUtils
import ui.motion.LayoutUtils

class CategorySection(
    private val viewModel: BrandPickFilterViewModel,
    private val uiState: BrandPickFilterUiState,
    private val navigator: FilterMenu,
) : zm.n_2<Any?, Any?, Any?, Any?> {
    /**
     * The three arguments are cast before use, and p3 must be a Number because its int value
     * drives the skip test.
     */
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any {
        val item = p1 as g0.d_2
        val composer = p2 as u0.k_2
        val changed = (p3 as Number).toInt()
        val zero: Int = 0
        // The build is skipped only when the masked flags equal 16 and composer.r() is true. A
        // changed of 16 or 18 masks with 81 to 16 and reaches r(), while 17 masks to 17 and always
        // builds.
        if ((changed and 81) == 16 && composer.r()) {
            composer.v()
        } else {
            val padding = 16f
            val modifierCompanion = androidx.compose.ui.e_2.a_2.a
            val topPadded = androidx.compose.foundation.layout.g_2.j(modifierCompanion, 0.0f, padding, 0.0f, 0.0f, 13)
            val fillElement = androidx.compose.foundation.layout.h_2.a
            // fillModifier starts from topPadded, so the 16f top padding belongs to the outer
            // block, and 20.0f goes in the last float slot of the outer g_2.j call.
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
            // composer.l() picks t(nodeCtor) when true and z() otherwise, and the same test forces
            // applyLayoutWithKey further down.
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
            // applyLayoutWithKey runs when l() is true or when f() differs from the hash read from
            // B() above, so a matching hash on the other path skips it.
            if (composer.l() || composer.f() != compositeKeyHash) {
                LayoutUtils.applyLayoutWithKey(compositeKeyHash, composer, compositeKeyHash, reconcileKey)
            }
            ContentUtils.startContent(composer, content, composer, zero, 2058660585)
            // The inner block repeats the outer setup with its own hash, map and content. It
            // reuses nodeCtor, setMeasurePolicy, setDensity and reconcileKey, and its modifier
            // starts from fillElement, not topPadded.
            val paddedModifier = androidx.compose.foundation.layout.h_2.d(androidx.compose.foundation.layout.g_2.j(fillElement, padding, padding, padding, 0.0f, 8), 18f)
            composer.e(733328855)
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
                "\uce74\ud14c\uace0\ub9ac",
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
            // The selection is resolved here for the condition and resolved again when passed to
            // CategoryListSection, and a null value hides the second text.
            val selectedCategory = uiState.selectedRootCategory.resolveValue(viewModel)
            composer.e(31559096)
            if (selectedCategory != null) {
                // The click handler gets the same view model and navigator this section was built
                // with.
                val clickableModifier = ComposeExtensions.clickable(
                    boxScope.a(modifierCompanion, h1.b_2.a_2.f),
                    false,
                    null,
                    DispatchDetailFunction(viewModel, navigator),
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
            // The last argument groups as (STABILITY shl 3) or 8, because Kotlin applies these
            // infix calls left to right. For example, a STABILITY of 2 gives 16 or 8, which is 24.
            CategoryListSection(
                uiState.rootCategoryList.snapshotFor(viewModel),
                uiState.selectedRootCategory.resolveValue(viewModel),
                BookmarkEventHandler(0, viewModel),
                composer,
                CategoryData.STABILITY shl 3 or 8,
            )
            // These closing calls run only on the build path, and the skip path returns Unit
            // without them.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
        return Unit
    }
}
