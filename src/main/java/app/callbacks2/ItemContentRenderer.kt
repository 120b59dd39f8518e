/*
 * Draws a column through the composer handed to d: first a fixed title string, then the text of
 * itemData.guideText, each passed to qy.b0_2.a with a style built by k2.z_2. d receives its
 * receiver, composer and changed flags untyped and casts them first, so callers must pass a
 * g0.d_2, a u0.k_2 and a Number. It then either takes the short early branch or runs the full
 * sequence of composer calls, and it returns Unit in both cases.
 */
package app.callbacks2

import a2.l0_2
import androidx.compose.foundation.layout.FillElement
import brandi.response.CouponShopProductsDetailData
import q0.h2_2
import u0.t1_2
import u0.u2_2
import u0.u3_2
import ui.motion.z0_2

class ItemContentRenderer(val itemData: CouponShopProductsDetailData.DataBean) : zm.n_2<Any?, Any?, Any?, Any?> {
    override fun d(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        receiver as g0.d_2
        val composer = rawComposer as u0.k_2
        val changed = (rawChanged as Number).toInt()
        // 0x51 masks bits 0, 4 and 6 of changed, so the test passes only when bit 4 is the only
        // one of those bits set. For example, 16 or 18 passes, while 17 or 80 does not.
        // composer.r() must also return true.
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            // Column filling the width, holding the guide title and the guide text
            val fillModifier: FillElement = androidx.compose.foundation.layout.h_2.a
            // The composer calls from here down run in a fixed order, and values read from the
            // composer, such as compositeKeyHash, are taken before the later calls that use them.
            composer.e(-483455358)
            val measurePolicy: l0_2 = f0.s_2.a(f0.e_2.c, h1.b_2.a_2.m, composer)
            composer.e(-1323940314)
            val compositeKeyHash = composer.B()
            val compositionLocalMap: t1_2 = composer.x()
            val constructor = c2.e_2.a_2.b_5
            val materializer = a2.y_2.b(fillModifier)
            if (composer.s() == null) {
                u0.h_2.b()
            }
            composer.q()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.z()
            }
            u3_2.a(measurePolicy, c2.e_2.a_2.f_4, composer)
            u3_2.a(compositionLocalMap, c2.e_2.a_2.e_4, composer)
            val setCompositeKeyHash = c2.e_2.a_2.i
            if (composer.l() || composer.f() != compositeKeyHash) {
                z0_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            q0.z_2.a(0, materializer, u2_2(composer), composer, 2058660585)
            // padding feeds both text modifiers, so changing it moves the title and the guide text
            // together.
            val padding = 16f
            val modifier = androidx.compose.foundation.layout.g_2.g(fillModifier, padding, 20f)
            val size = jp.m_2.e(18)
            val fontWeight = p2.e0_2(700)
            val color = a3.b_2.c(4284178790L)
            val letterSpacing = jp.m_2.e(0)
            qy.b0_2.a(
                "쿠폰 및 이용 안내", modifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, null, k2.z_2(color, size, fontWeight, letterSpacing, null, 0, 0L, 16777080), false, false, composer, 54, 0,
                458748
            )

            val modifier2 = androidx.compose.foundation.layout.g_2.h(androidx.compose.ui.e_2.a_2.a, padding, 0.0f, 2)
            val text = itemData.guideText.toString()
            val size2 = jp.m_2.e(14)
            val lineHeight = jp.m_2.d(19.6)
            val fontWeight2 = p2.e0_2(400)
            val color2 = a3.b_2.c(4284178790L)
            // The guide text's style passes lineHeight and leaves letterSpacing at 0L. The title's
            // style is the reverse: it passes letterSpacing and leaves the line height at 0L.
            qy.b0_2.a(
                text, modifier2, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                k2.z_2(color2, size2, fontWeight2, 0L, null, 0, lineHeight, 16646136), false, false, composer, 48, 0, 458748
            )
            h2_2.a(composer)
        }
        return Unit
    }
}
