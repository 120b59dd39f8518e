/*
 * Draws the card for choosing no coupon, built with the same 6f, 16f and 20f/18f values as the
 * coupon cards, and calls clickListener.onClick(null) when it is tapped. The extra 1.5f modifier
 * is applied only while appliedCoupon is null, so this card is the one set apart when no coupon is
 * in use.
 */
package app.coupon3

import q0.h2_2
import q0.z_2
import brandi.response.CouponModels

class NoCouponNotice(
    val clickListener: LoginRepositoryImpl,
    val appliedCoupon: CouponModels.Coupon?
) : zm.n_2 {
    override fun d(scope: Any?, composer: Any?, flags: Any?): Any {
        val composer = composer as u0.k_2
        val i = (flags as Number).toInt()
        // This is the negated form of the test in CouponItem.d. The card is built unless (flags
        // and 81) equals 16 and r() returns true, in which case only v() runs.
        if ((i and 81) != 16 || !composer.r()) {
            val dim6 = 6f
            val companion = androidx.compose.ui.e_2.a_2.a
            // The 1.5f choice depends only on appliedCoupon being null. Any applied coupon,
            // product or not, leaves this card with companion alone.
            val modifier = androidx.compose.foundation.c_2.c(
                androidx.compose.foundation.layout.h_2.n(
                    androidx.compose.foundation.layout.g_2.j(
                        companion, 0.0f, dim6, 0.0f, dim6, 5
                    )
                        .b(androidx.compose.foundation.layout.h_2.a)
                ),
                a3.b_2.c(4294967295L),
                m0.f_2.a(16f)
            )
                .b(
                    if (appliedCoupon == null) b0.k_2.a(
                        companion,
                        1.5f,
                        a3.b_2.c(4282270021L),
                        m0.f_2.a(16f)
                    ) else companion
                )

            // The click lambda always passes null, which lets the listener tell this card apart
            // from a coupon card, since a coupon card always passes its own coupon.
            val rowContent = gz.c_2.d(
                androidx.compose.foundation.layout.g_2.i(
                    modifier,
                    20f,
                    18f,
                    20f,
                    18f
                ), false, null, { clickListener.onClick(null) }, 15
            )

            //노쿠폰 알림
            composer.e(733328855)
            val container = f0.k_2.c(
                h1.b_2.a_2.a,
                false,
                composer
            )
            composer.e(-1323940314)
            val rcKey = composer.B()
            val parent = composer.x()
            val factory =
                c2.e_2.a_2.b_5
            val content =
                a2.y_2.b(rowContent)
            if (composer.s() == null) {
                u0.h_2.b()
                throw NullPointerException()
            } else {
                composer.q()
                if (composer.l()) {
                    composer.t(factory)
                } else {
                    composer.z()
                }
                u0.u3_2.a(container, c2.e_2.a_2.f_4, composer)
                u0.u3_2.a(parent, c2.e_2.a_2.e_4, composer)
                val setCompositeKeyHash = c2.e_2.a_2.i
                if (composer.l() || composer.f() != rcKey) {
                    z.z0_2.a(rcKey, composer, rcKey, setCompositeKeyHash)
                }
                // The box holds a single text of size 18 and weight 700, and nothing else.
                z_2.a(0, content, u0.u2_2<Any?>(composer), composer, 2058660585)
                val fontSize = jp.m_2.e(18)
                val fontWeight = p2.e0_2(700)
                val color = a3.b_2.c(4280296489L)
                qy.b0_2.a(
                    "쿠폰 적용 안함", null, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(color, fontSize, fontWeight, 0L, null, 0, 0L, 16777208),
                    false, false, composer, 6, 0, 458750
                )
                h2_2.a(composer)
            }
        } else {
            composer.v()
        }
        return Unit
    }
}
