@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks3

import app.compose.filter.ListSection
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import app.inapp.EventUtils
import app.compose.ReviewStateTransform
import ui.content.ContentUtils
import ui.motion.LayoutUtils
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background

/**
 * Same layout as CategorySection, with its own title, the selected style list and ListSection. p2
 * and p3 must be a Composer and a Number, or the casts throw.
 */
class StyleSection(
    private val viewModel: BrandPickFilterViewModel,
    private val uiState: BrandPickFilterUiState,
    private val navigator: FilterCategory,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any {
        val item = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        val zero: Int = 0
        // When the flag test holds and composer.skipping returns true, only composer.skipToGroupEnd() runs and
        // nothing below is emitted.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 16f is shared by the top offset, the m0.f_2.a argument and the first three paddings
            // of paddedModifier; one change moves them all.
            val padding = 16f
            val modifierCompanion = Modifier
            val topPadded = modifierCompanion.padding(top = padding.dp)
            val fillElement = Modifier.fillMaxWidth()
            val fillModifier = androidx.compose.foundation.layout.h_2.n(topPadded.b(fillElement)).background(Color(4294441209L), RoundedCornerShape(padding.dp)).padding(bottom = 20.0f.dp)
            composer.startReplaceableGroup(-483455358)
            val columnMeasure = f0.s_2.a(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeCtor = ComposeUiNode.Constructor
            val content = materializerOf(fillModifier)
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeCtor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            if (composer.inserting || composer.rememberedValue() != columnMeasure) {
                composer.updateRememberedValue(columnMeasure)
                composer.apply(columnMeasure, setMeasurePolicy)
            }
            val setDensity = ComposeUiNode.SetResolvedCompositionLocals
            if (composer.inserting || composer.rememberedValue() != localMap) {
                composer.updateRememberedValue(localMap)
                composer.apply(localMap, setDensity)
            }
            val reconcileKey = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                LayoutUtils.applyLayoutWithKey(compositeKeyHash, composer, compositeKeyHash, reconcileKey)
            }
            ContentUtils.startContent(composer, content, composer, zero, 2058660585)
            val paddedModifier = fillElement.padding(start = padding.dp, top = padding.dp, end = padding.dp).height(18f.dp)
            // Same sequence as the block above, now with boxPolicy and paddedModifier, reusing
            // nodeCtor, setMeasurePolicy, setDensity and reconcileKey.
            composer.startReplaceableGroup(733328855)
            val boxPolicy = f0.k_2.c(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash2 = composer.compoundKeyHash
            val localMap2 = composer.currentCompositionLocalMap
            val content2 = materializerOf(paddedModifier)
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeCtor)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != boxPolicy) {
                composer.updateRememberedValue(boxPolicy)
                composer.apply(boxPolicy, setMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != localMap2) {
                composer.updateRememberedValue(localMap2)
                composer.apply(localMap2, setDensity)
            }
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
                LayoutUtils.applyLayoutWithKey(compositeKeyHash2, composer, compositeKeyHash2, reconcileKey)
            }
            ContentUtils.startContent(composer, content2, composer, zero, 2058660585)
            val centerAlignment = Alignment.CenterStart
            val boxScope = androidx.compose.foundation.layout.c_2.a
            val titleModifier = boxScope.a(modifierCompanion, centerAlignment)
            val fontSizeTitle = jp.m_2.e(11)
            val weightTitle = FontWeight(700)
            val titleColor = Color(4290231231L)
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
                TextStyle(titleColor, fontSizeTitle, weightTitle, 0L, null, 0, 0L, 16777208),
                false,
                false,
                composer,
                6,
                0,
                458748,
            )
            composer.startReplaceableGroup(31672775)
            val styleItems = uiState.selectedStyleList.snapshotFor(viewModel)
            // The second text appears only when at least one style is selected; its click runs
            // SwitchedActionFunction with kind 0.
            if (!styleItems.isEmpty()) {
                val clickableModifier = boxScope.a(modifierCompanion, Alignment.CenterEnd).clickable(onClick = SwitchedActionFunction(viewModel, 0, navigator))
                val fontSizeChoice = jp.m_2.e(13)
                val weightChoice = FontWeight(400)
                val choiceColor = Color(4288191649L)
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
                    TextStyle(choiceColor, fontSizeChoice, weightChoice, 0L, v2.i_2.c, 0, 0L, 16773112),
                    false,
                    false,
                    composer,
                    6,
                    0,
                    458748,
                )
            }
            EventUtils.endBox(composer)
            // ListSection takes styleList as items and selectedStyleList as the selection; item
            // events go to ReviewStateTransform with kind 1 and this viewModel.
            ListSection(
                uiState.styleList.snapshotFor(viewModel),
                uiState.selectedStyleList.snapshotFor(viewModel),
                ReviewStateTransform(1, viewModel),
                composer,
                72,
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
