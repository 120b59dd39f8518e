@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import a2.l0_2
import androidx.compose.foundation.layout.FillElement
import brandi.response.CouponShopProductsDetailData
import q0.h2_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import ui.motion.z0_2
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
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp

/**
 * Shows the coupon and usage guide for itemData: a fixed title over the product's guideText,
 * stacked in one column.
 */
class ItemContentRenderer(val itemData: CouponShopProductsDetailData.DataBean) : Function3<Any?, Any?, Any?, Any?> {
    override fun d(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        receiver as LazyItemScope
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        // Content is emitted only in the else branch; when the masked flags equal 16 and
        // composer.skipping is true, composer.skipToGroupEnd() runs instead and nothing is drawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column filling the width, holding the guide title and the guide text
            val fillModifier: FillElement = Modifier.fillMaxWidth()
            composer.startReplaceableGroup(-483455358)
            val measurePolicy: l0_2 = f0.s_2.a(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val materializer = materializerOf(fillModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != measurePolicy) {
                composer.updateRememberedValue(measurePolicy)
                composer.apply(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != compositionLocalMap) {
                composer.updateRememberedValue(compositionLocalMap)
                composer.apply(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            }
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                z0_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            q0.z_2.a(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            // One padding value feeds both the title and the guide text modifiers, so changing it
            // moves both together.
            val padding = 16f
            val modifier = fillModifier.padding(horizontal = padding.dp, vertical = 20f.dp)
            val size = jp.m_2.e(18)
            // Weight 700 sets the title apart from the guide text below, which uses 400.
            val fontWeight = FontWeight(700)
            // The title and the guide text use the same color value; change both to keep them
            // matching.
            val color = Color(4284178790L)
            val letterSpacing = jp.m_2.e(0)
            qy.b0_2.a(
                "쿠폰 및 이용 안내", modifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, null, TextStyle(color, size, fontWeight, letterSpacing, null, 0, 0L, 16777080), false, false, composer, 54, 0,
                458748
            )

            // Built from the base modifier rather than fillModifier, with the shared padding value
            // and 0f as the second value.
            val modifier2 = Modifier.padding(horizontal = padding.dp)
            val text = itemData.guideText.toString()
            val size2 = jp.m_2.e(14)
            // Line height is 1.4 times the 14 font size: 14 × 1.4 = 19.6.
            val lineHeight = jp.m_2.d(19.6)
            val fontWeight2 = FontWeight(400)
            val color2 = Color(4284178790L)
            qy.b0_2.a(
                text, modifier2, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                TextStyle(color2, size2, fontWeight2, 0L, null, 0, lineHeight, 16646136), false, false, composer, 48, 0, 458748
            )
            h2_2.a(composer)
        }
        return Unit
    }
}
