@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import ui.motion.LayoutUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp

object TextItemContent : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Same skip check as the spacer: redraws unless the masked flags equal 16 and skipping is
        // allowed.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Column holding a divider and the recommendation title
            p2.startReplaceableGroup(-483455358)
            val measurePolicy = f0.s_2.a(Arrangement.Top, Alignment.Start, p2)
            p2.startReplaceableGroup(-1323940314)
            val keyHash = p2.compoundKeyHash
            val localMap = p2.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val modifier = Modifier
            val materializer = materializerOf(modifier)
            // Nodes can only be emitted through an applier; without one this throws instead of
            // building.
            if (p2.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            p2.startReusableNode()
            // A fresh insertion creates the layout node, while recomposition reuses the existing
            // one.
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            if (p2.inserting || p2.rememberedValue() != measurePolicy) {
                p2.updateRememberedValue(measurePolicy)
                p2.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            }
            if (p2.inserting || p2.rememberedValue() != localMap) {
                p2.updateRememberedValue(localMap)
                p2.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            }
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs.
            if (p2.inserting || p2.rememberedValue() != keyHash) {
                LayoutUtils.applyLayoutWithKey(keyHash, p2, keyHash, setKeyHash)
            }
            q0.z_2.a(0, materializer, SkippableUpdater(p2), p2, 2058660585)
            q0.d2_2.a(null, AppColors.dividerColor, 8f, 0f, p2, 384, 9)
            // inset fills three of the four spacing arguments; only the second differs, at 20f.
            val inset = 16f
            PretendardText(
                "이 상품은 어때요?",
                modifier.padding(start = inset.dp, top = 20f.dp, end = inset.dp, bottom = inset.dp),
                0L, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, null,
                TextStyle.a(AppTypography.title, AppColors.textColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                false,
                false, p2, 6, 0, 458748,
            )
            q0.h2_2.a(p2)
        }
    }
}
