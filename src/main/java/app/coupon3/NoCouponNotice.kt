@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coupon3

import q0.h2_2
import q0.z_2
import brandi.response.CouponModels
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import ui.motion.LayoutUtils
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background

/**
 * The card for choosing no coupon. A tap passes null to clickListener, and the border shows only
 * while appliedCoupon is null, which is the inverse of the CouponItem match.
 */
class NoCouponNotice(
    val clickListener: LoginRepositoryImpl,
    val appliedCoupon: CouponModels.Coupon?
) : Function3 {
    override fun d(scope: Any?, composer: Any?, flags: Any?): Any {
        val composer = composer as Composer
        val i = (flags as Number).toInt()
        // This is the inverse of the check in CouponItem: the card is built unless flags & 81 ==
        // 16 and r() is true, in which case only v() runs.
        if ((i and 81) != 16 || !composer.skipping) {
            val dim6 = 6f
            val companion = Modifier
            val modifier = androidx.compose.foundation.layout.h_2.n(
                    companion.padding(top = dim6.dp, bottom = dim6.dp)
                        .b(Modifier.fillMaxWidth())
                ).background(Color(4294967295L), RoundedCornerShape(16f.dp))
                .b(
                    if (appliedCoupon == null) b0.k_2.a(
                        companion,
                        1.5f,
                        Color(4282270021L),
                        RoundedCornerShape(16f.dp)
                    ) else companion
                )

            val rowContent = gz.c_2.d(
                modifier.padding(start = 20f.dp, top = 18f.dp, end = 20f.dp, bottom = 18f.dp), false, null, { clickListener.onClick(null) }, 15
            )

            //노쿠폰 알림
            composer.startReplaceableGroup(733328855)
            val container = f0.k_2.c(
                Alignment.TopStart,
                false,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val rcKey = composer.compoundKeyHash
            val parent = composer.currentCompositionLocalMap
            val factory =
                ComposeUiNode.Constructor
            val content =
                materializerOf(rowContent)
            // As in CouponItem, a null s() ends in a thrown NullPointerException before the
            // container is built.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            } else {
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                if (composer.inserting || composer.rememberedValue() != container) {
                    composer.updateRememberedValue(container)
                    composer.apply(container, ComposeUiNode.SetMeasurePolicy)
                }
                if (composer.inserting || composer.rememberedValue() != parent) {
                    composer.updateRememberedValue(parent)
                    composer.apply(parent, ComposeUiNode.SetResolvedCompositionLocals)
                }
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rcKey) {
                    LayoutUtils.applyLayoutWithKey(rcKey, composer, rcKey, setCompositeKeyHash)
                }
                z_2.a(0, content, SkippableUpdater<Any?>(composer), composer, 2058660585)
                val fontSize = jp.m_2.e(18)
                val fontWeight = FontWeight(700)
                val color = Color(4280296489L)
                qy.b0_2.a(
                    "쿠폰 적용 안함", null, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(color, fontSize, fontWeight, 0L, null, 0, 0L, 16777208),
                    false, false, composer, 6, 0, 458750
                )
                h2_2.a(composer)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
