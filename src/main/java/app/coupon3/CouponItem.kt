/*
 * Draws one selectable coupon card and passes this card's coupon to clickListener.onClick when it
 * is tapped. d builds the outer card and a row inside it. The row's left part comes from Column:
 * the amount, an optional max-discount badge, the title and the price condition. Its right part
 * comes from Row, which adds a divider and an apply-to-all icon only for coupons that
 * isProductCoupon rejects. Column and Row share iconState: the info column writes its measured
 * height into it, and Row reads it to size the divider. After the row, the values of couponsById
 * are scanned for the same couponId to choose a short notice about where the coupon is already
 * used in the cart.
 */
package app.coupon3

import android.graphics.Color
import androidx.compose.foundation.layout.LayoutWeightElement
import f00.Logger
import q0.h2_2
import app.ui.PriceFormatter
import brandi.response.CouponModels
import brandi.response.ProductCartData
import app.order2.isProductCoupon

/**
 * Only the values of couponsById are read, never its keys. appliedCoupon and coupon are compared
 * solely by couponId, so two coupon objects with equal ids count as the same coupon.
 */
class CouponItem(
    val appliedCoupon: CouponModels.Coupon?,
    val coupon: CouponModels.Coupon,
    val clickListener: LoginRepositoryImpl,
    val couponsById: Map<ProductCartData.CartData.CartProductGroup.CartProduct, CouponModels.Coupon?>
) : zm.n_2 {
    /**
     * All drawing happens here in one pass. When (flags and 81) equals 16 and r() returns true,
     * only v() runs and none of the layout or cart-notice code below executes.
     */
    override fun d(scope: Any?, composer: Any?, flags: Any?): Any {
        val itemScope = composer as u0.k_2
        val i = (flags as Number).toInt()
        if ((i and 81) == 16 && itemScope.r()) {
            itemScope.v()
        } else {
            val appliedCouponId = appliedCoupon?.couponId
            val couponId = coupon.couponId
            // With a null appliedCoupon the left side is null, so this is false unless couponId is
            // null as well. The flag chooses whether the card gets the extra 1.5f modifier. It
            // also hides the in-cart notice for a product coupon on the applied card.
            val isAppliedCouponType = appliedCouponId == couponId
            val companion = androidx.compose.ui.e_2.a_2.a
            val dim6 = 6f
            val fillMaxWidth = androidx.compose.foundation.layout.h_2.a
            // The click lambda wraps the whole chain built inside it: the 6f values, the 16f
            // corner shape, the optional 1.5f modifier and the 20f/18f values. It always passes
            // this card's coupon rather than appliedCoupon, so a tap on the already applied card
            // reports that same coupon again.
            val cardModifier = gz.c_2.d(
                androidx.compose.foundation.layout.g_2.i(
                    androidx.compose.foundation.c_2.c(
                        androidx.compose.foundation.layout.h_2.n(
                            androidx.compose.foundation.layout.g_2.j(companion, 0.0f, dim6, 0.0f, dim6, 5)
                                .b(fillMaxWidth)
                        ),
                        a3.b_2.c(4294967295L),
                        m0.f_2.a(16f)
                    )
                        .b(
                            if (isAppliedCouponType) b0.k_2.a(
                                companion,
                                1.5f,
                                a3.b_2.c(4282270021L),
                                m0.f_2.a(16f)
                            ) else companion
                        ),
                    20f, 18f, 20f, 18f
                ),
                false,
                null,
                { clickListener.onClick(coupon) },
                15
            )

            //coupon item
            itemScope.e(-483455358)
            val columnMeasurePolicy = f0.s_2.a(
                f0.e_2.c,
                h1.b_2.a_2.m,
                itemScope
            )
            itemScope.e(-1323940314)
            val currentCompositeKeyHash = itemScope.B()
            val currentCompositionLocalScope = itemScope.x()
            val emit =
                c2.e_2.a_2.b_5
            val f = a2.y_2.b(cardModifier)
            // The same sequence repeats for every layout node in this file. A null s() ends in
            // u0.h_2.b() and a NullPointerException. t(emit) runs when l() is true and z()
            // otherwise. The composite key hash is written only when l() is true or f() differs
            // from the hash read just above.
            if (itemScope.s() == null) {
                u0.h_2.b()
                throw NullPointerException()
            } else {
                itemScope.q()
                if (itemScope.l()) {
                    itemScope.t(emit)
                } else {
                    itemScope.z()
                }
                u0.u3_2.a(columnMeasurePolicy, c2.e_2.a_2.f_4, itemScope)
                u0.u3_2.a(currentCompositionLocalScope, c2.e_2.a_2.e_4, itemScope)
                val setCompositeKeyHash = c2.e_2.a_2.i
                if (itemScope.l() || itemScope.f() != currentCompositeKeyHash) {
                    z.z0_2.a(currentCompositeKeyHash, itemScope, currentCompositeKeyHash, setCompositeKeyHash)
                }
                m.d_2.b(itemScope, f, itemScope, 0, 2058660585)
                //coupon info & button
                val columnModifier =
                    androidx.compose.foundation.layout.h_2.o(
                        fillMaxWidth, null, 3
                    )
                // This row holds the weighted info column first and the optional divider and icon
                // second. The info part therefore takes the left side and whatever width the right
                // part leaves free.
                itemScope.e(693286680)
                val rowMeasurePolicy = f0.q1_2.a(
                    f0.e_2.a,
                    h1.b_2.a_2.k,
                    itemScope
                )
                itemScope.e(-1323940314)
                val currentCompositeKeyHash5 = itemScope.B()
                val currentCompositionLocalScope4 = itemScope.x()
                val f4 = a2.y_2.b(columnModifier)
                if (itemScope.s() == null) {
                    u0.h_2.b()
                    throw NullPointerException()
                } else {
                    itemScope.q()
                    if (itemScope.l()) {
                        itemScope.t(emit)
                    } else {
                        itemScope.z()
                    }
                    u0.u3_2.a(rowMeasurePolicy, c2.e_2.a_2.f_4, itemScope)
                    u0.u3_2.a(currentCompositionLocalScope4, c2.e_2.a_2.e_4, itemScope)
                    if (itemScope.l() || itemScope.f() != currentCompositeKeyHash5) {
                        z.z0_2.a(currentCompositeKeyHash5, itemScope, currentCompositeKeyHash5, setCompositeKeyHash)
                    }
                    f4.d(u0.u2_2<Any?>(itemScope), itemScope, 0)
                    itemScope.e(2058660585)
                    // measured height of the info column, used for the divider
                    var iconState: u0.g1_2<Int>
                    // A new Int state is made only when f() returns u0.k_2.a_2.a. On later calls
                    // the stored object is cast back and reused, so the height written by the
                    // layout callback is kept between calls of d.
                    itemScope.e(-517739918)
                    var state = itemScope.f()
                    if (state === u0.k_2.a_2.a) {
                        // Starting at 0 means that Row, which runs later in this same pass and
                        // before any layout callback, sizes its first divider from a height of 0.
                        state = k1.o_2.e(0, u0.s3_2.a)
                        itemScope.A(state)
                    }
                    val rememberedState = state as u0.g1_2<Int>
                    itemScope.E()
                    iconState = rememberedState
                    val weight = 1.0f
                    // With weight fixed at 1.0f, this check always passes and the clamp below
                    // keeps 1.0f. The true flag given to LayoutWeightElement makes the info column
                    // fill its share of the row width.
                    if (!(weight > 0.0)) {
                        throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
                    }
                    // The callback stores coordinates.size.height into iconState each time it is
                    // invoked. It is the only place in this file that writes that state.
                    val couponInfoModifier =
                        a2.a1_2.b(
                            androidx.compose.foundation.layout.h_2.n(fillMaxWidth)
                                .b(
                                    LayoutWeightElement(
                                        if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                                        true
                                    )
                                ),
                            { coordinates -> iconState.value = coordinates.size.height }
                        )

                    //coupon amount info
                    Column(itemScope, couponInfoModifier)
                    // Column has to come before Row. Column attaches the callback that fills
                    // iconState, and Row, placed to its right, reads that state for the divider.
                    Row(itemScope, iconState)
                    // These four calls follow the nesting of the blocks opened above, so moving or
                    // removing a block means moving its matching calls too.
                    itemScope.E()
                    itemScope.F()
                    itemScope.E()
                    itemScope.E()
                    //applied coupon small alert
                    var cartCoupon: CouponModels.Coupon? = null
                    // Takes the first map value whose couponId equals this card's couponId, and
                    // the loop stops at that first match. A null value's id reads as null through
                    // ?.
                    for (value in couponsById.values) {
                        if (value?.couponId == couponId) {
                            cartCoupon = value
                            break
                        }
                    }
                    itemScope.e(238123526)
                    if (cartCoupon != null) {
                        // Example: a matching cart coupon that isProductCoupon rejects always gets
                        // the "applied to all products" text. A matching product coupon gets no
                        // text on the applied card and the "applied to another product" text on
                        // any other card.
                        val alertText = if (!isProductCoupon(cartCoupon)) {
                            "전체 상품에 적용 중"
                        } else if (isAppliedCouponType) null else "다른 상품에 적용 중"
                        // This nested block runs only for a non-null alertText. A product coupon
                        // matched on the applied card therefore adds neither the separator element
                        // nor the text.
                        itemScope.e(238138844)
                        if (alertText != null) {
                            // The separator element comes before the notice text. It uses the
                            // #F2F3F5 color parsed by Color.parseColor and the 12f values above
                            // and below it.
                            f0.y1_2.a(
                                androidx.compose.foundation.layout.h_2.d(
                                    androidx.compose.foundation.c_2.c(
                                        androidx.compose.foundation.layout.g_2.j(
                                            companion, 0.0f, 12f, 0.0f, 12f, 5
                                        ), a3.b_2.b(Color.parseColor("#F2F3F5")), n1.q4_2.a
                                    )
                                        .b(androidx.compose.foundation.layout.h_2.a), 1f
                                ), itemScope
                            )
                            // The notice text uses size 12 and weight 700, in the color given by
                            // 4279204095L.
                            val alertFontSize = jp.m_2.e(12)
                            val alertFontWeight = p2.e0_2(700)
                            val alertColor = a3.b_2.c(4279204095L)
                            qy.b0_2.a(
                                alertText, null, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                                k2.z_2(alertColor, alertFontSize, alertFontWeight, 0L, null, 0, 0L, 16777208),
                                false, false, itemScope, 0, 0, 458750
                            )
                        }
                        itemScope.E()
                    }
                    itemScope.E()

                    // logs the cart coupon ids until one matches the applied/current coupon state
                    for (value in couponsById.values) {
                        Logger.d("coupon id => ${value?.couponId}, ${appliedCoupon?.couponId}, $couponId")
                        // The loop stops at the first non-null value for which appliedCoupon is
                        // non-null and not a product coupon, or whose couponId equals couponId
                        // while appliedCoupon's id does not. Every value visited up to and
                        // including that one is logged. Example: an appliedCoupon that
                        // isProductCoupon rejects stops the loop after the first non-null value.
                        if (value != null && !((appliedCoupon == null || isProductCoupon(appliedCoupon)) &&
                                    (value.couponId != couponId || appliedCoupon?.couponId == couponId))
                        ) {
                            break
                        }
                    }
                    h2_2.a(itemScope)
                }
            }
        }
        // d must return a value to satisfy zm.n_2, and it returns Unit whether or not anything was
        // drawn.
        return Unit
    }

    /**
     * Builds the left info part inside a column that carries couponInfoModifier, which is how its
     * height reaches iconState. An inner row holds the amount text and, when coupon.isMaxDiscount
     * is true, the badge. The title and price-condition texts come after i7.z_2.b.
     */
    private fun Column(
        itemScope: u0.k_2,
        couponInfoModifier: androidx.compose.ui.e_2
    ) {
        val companion = androidx.compose.ui.e_2.a_2.a
        itemScope.e(-483455358)
        val columnMeasurePolicy = f0.s_2.a(
            f0.e_2.c,
            h1.b_2.a_2.m,
            itemScope
        )
        itemScope.e(-1323940314)
        val currentCompositeKeyHash3 = itemScope.B()
        val currentCompositionLocalScope3 = itemScope.x()
        val f3 = a2.y_2.b(couponInfoModifier)
        if (itemScope.s() == null) {
            u0.h_2.b()
            throw NullPointerException()
        } else {
            itemScope.q()
            if (itemScope.l()) {
                itemScope.t(c2.e_2.a_2.b_5)
            } else {
                itemScope.z()
            }
            u0.u3_2.a(columnMeasurePolicy, c2.e_2.a_2.f_4, itemScope)
            u0.u3_2.a(currentCompositionLocalScope3, c2.e_2.a_2.e_4, itemScope)
            if (itemScope.l() || itemScope.f() != currentCompositeKeyHash3) {
                z.z0_2.a(currentCompositeKeyHash3, itemScope, currentCompositeKeyHash3, c2.e_2.a_2.i)
            }
            m.d_2.b(itemScope, f3, itemScope, 0, 2058660585)
            itemScope.e(693286680)
            val rowMeasurePolicy = f0.q1_2.a(
                f0.e_2.a,
                h1.b_2.a_2.k,
                itemScope
            )
            itemScope.e(-1323940314)
            val currentCompositeKeyHash4 = itemScope.B()
            val currentCompositionLocalScope4 = itemScope.x()
            val f4 = a2.y_2.b(companion)
            if (itemScope.s() == null) {
                u0.h_2.b()
                throw NullPointerException()
            } else {
                itemScope.q()
                if (itemScope.l()) {
                    itemScope.t(c2.e_2.a_2.b_5)
                } else {
                    itemScope.z()
                }
                u0.u3_2.a(rowMeasurePolicy, c2.e_2.a_2.f_4, itemScope)
                u0.u3_2.a(currentCompositionLocalScope4, c2.e_2.a_2.e_4, itemScope)
                if (itemScope.l() || itemScope.f() != currentCompositeKeyHash4) {
                    z.z0_2.a(currentCompositeKeyHash4, itemScope, currentCompositeKeyHash4, c2.e_2.a_2.i)
                }
                m.d_2.b(itemScope, f4, itemScope, 0, 2058660585)
                val discountType = coupon.discountType
                val discountValue = coupon.discountValue
                val discountText: String?
                if (!nm.t_2.p(null, arrayOf<Any?>(discountType, discountValue))) {
                    discountText = PriceFormatter.format(discountValue).toString()
                } else {
                    discountText = null
                }
                val amountText = discountText ?: ""
                val amountFontSize = jp.m_2.e(20)
                val amountFontWeight = p2.e0_2(700)
                val amountColor = a3.b_2.c(4280296489L)
                qy.b0_2.a(
                    amountText, null, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(amountColor, amountFontSize, amountFontWeight, 0L, null, 0, 0L, 16777208),
                    false, false, itemScope, 0, 0, 458750
                )
                itemScope.e(-850317186)
                // The badge is emitted only when isMaxDiscount is true. It sits in the same row
                // right after the amount text, with the 99f corner shape and the 8f/4f values
                // around its text.
                if (coupon.isMaxDiscount) {
                    val badgeModifier = androidx.compose.foundation.c_2.c(
                        androidx.compose.foundation.layout.h_2.o(
                            androidx.compose.foundation.layout.g_2.j(companion, 6f, 0.0f, 0.0f, 0.0f, 14),
                            null,
                            3
                        ),
                        a3.b_2.c(4294962671L),
                        m0.f_2.a(99f)
                    )
                    val badgePaddingModifier =
                        androidx.compose.foundation.layout.g_2.i(badgeModifier, 8f, 4f, 8f, 4f)
                    val badgeFontSize = jp.m_2.e(12)
                    val badgeFontWeight = p2.e0_2(700)
                    val badgeColor = a3.b_2.c(4294910011L)
                    val badgeStyle = k2.z_2(badgeColor, badgeFontSize, badgeFontWeight, 0L, null, 0, 0L, 16777208)
                    qy.b0_2.a(
                        "최대 할인", badgePaddingModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                        badgeStyle, false, false, itemScope, 6, 0, 458748
                    )
                }
                i7.z_2.b(itemScope)
                val titleModifier =
                    androidx.compose.foundation.layout.g_2.j(companion, 0.0f, 8f, 0.0f, 0.0f, 13)
                val titleText = coupon.title.toString()
                val titleFontSize = jp.m_2.e(13)
                val titleFontWeight = p2.e0_2(700)
                val titleColor = a3.b_2.c(4284178790L)
                qy.b0_2.a(
                    titleText, titleModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, null,
                    k2.z_2(titleColor, titleFontSize, titleFontWeight, 0L, null, 0, 0L, 16777208),
                    false, false, itemScope, 48, 24960, 438268
                )
                val conditionModifier =
                    androidx.compose.foundation.layout.g_2.j(companion, 0.0f, 2f, 0.0f, 0.0f, 13)
                val priceCondition = coupon.priceConditionText
                // Only a null priceConditionText falls back to the fixed "no amount limit" text.
                val conditionText = priceCondition ?: "금액 제한없음"
                val conditionFontSize = jp.m_2.e(12)
                val conditionFontWeight = p2.e0_2(400)
                val conditionColor = a3.b_2.c(4286218118L)
                qy.b0_2.a(
                    conditionText, conditionModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(conditionColor, conditionFontSize, conditionFontWeight, 0L, null, 0, 0L, 16777208),
                    false, false, itemScope, 48, 0, 458748
                )
                // These closing calls mirror the column and inner row opened at the top of Column
                // and must stay in step with them.
                itemScope.E()
                itemScope.F()
                itemScope.E()
                itemScope.E()
            }
        }
    }

    /**
     * Draws the right-hand part only for coupons that isProductCoupon rejects, and emits nothing
     * for product coupons. The e(-517609226) call here and the E() at the end run in both cases,
     * so both branches leave the same nesting.
     */
    private fun Row(
        itemScope: u0.k_2,
        iconState: u0.g1_2<Int>
    ) {
        itemScope.e(-517609226)
        // whole-order coupons get a divider and an "apply to all" icon
        if (!isProductCoupon(coupon)) {
            // iconState.value holds the info column's height from its last layout callback, or 0
            // before the first one. dpSize comes from passing that value to e0 on the object that
            // H(d2.e2_2.e_4) returns, and dpSize is handed to VerticalDivider.
            val intValue: Int = iconState.value
            itemScope.e(1136521546)
            val dpSize = (itemScope.H(d2.e2_2.e_4) as y2.d_2).e0(intValue)
            itemScope.E()
            VerticalDivider(
                dpSize,
                itemScope,
                0
            )

            val companion = androidx.compose.ui.e_2.a_2.a
            val badgeRowModifier =
                androidx.compose.foundation.layout.h_2.o(
                    companion, null, 3
                )
            // The icon and its caption sit in a column nested in this row. The icon itself sits in
            // a 38f by 38f box with 8f corners and dim7 on each of its four sides.
            itemScope.e(693286680)
            val rowMeasurePolicy3 = f0.q1_2.a(
                f0.e_2.a,
                h1.b_2.a_2.j,
                itemScope
            )
            itemScope.e(-1323940314)
            val currentCompositeKeyHash3 = itemScope.B()
            val currentCompositionLocalScope3 = itemScope.x()
            val f3 = a2.y_2.b(badgeRowModifier)
            if (itemScope.s() == null) {
                u0.h_2.b()
                throw NullPointerException()
            } else {
                itemScope.q()
                if (itemScope.l()) {
                    itemScope.t(c2.e_2.a_2.b_5)
                } else {
                    itemScope.z()
                }
                u0.u3_2.a(rowMeasurePolicy3, c2.e_2.a_2.f_4, itemScope)
                u0.u3_2.a(currentCompositionLocalScope3, c2.e_2.a_2.e_4, itemScope)
                if (itemScope.l() || itemScope.f() != currentCompositeKeyHash3) {
                    z.z0_2.a(currentCompositeKeyHash3, itemScope, currentCompositeKeyHash3, c2.e_2.a_2.i)
                }
                m.d_2.b(itemScope, f3, itemScope, 0, 2058660585)
                val columnModifier = androidx.compose.foundation.layout.h_2.o(companion, null, 3)
                itemScope.e(-483455358)
                val columnMeasurePolicy = f0.s_2.a(
                    f0.e_2.c,
                    h1.b_2.a_2.n,
                    itemScope
                )
                itemScope.e(-1323940314)
                val currentCompositeKeyHash4 = itemScope.B()
                val currentCompositionLocalScope4 = itemScope.x()
                val f4 = a2.y_2.b(columnModifier)
                if (itemScope.s() == null) {
                    u0.h_2.b()
                    throw NullPointerException()
                } else {
                    itemScope.q()
                    if (itemScope.l()) {
                        itemScope.t(c2.e_2.a_2.b_5)
                    } else {
                        itemScope.z()
                    }
                    u0.u3_2.a(columnMeasurePolicy, c2.e_2.a_2.f_4, itemScope)
                    u0.u3_2.a(currentCompositionLocalScope4, c2.e_2.a_2.e_4, itemScope)
                    if (itemScope.l() || itemScope.f() != currentCompositeKeyHash4) {
                        z.z0_2.a(currentCompositeKeyHash4, itemScope, currentCompositeKeyHash4, c2.e_2.a_2.i)
                    }
                    m.d_2.b(itemScope, f4, itemScope, 0, 2058660585)
                    val dim38 = 38f
                    val boxModifier = androidx.compose.foundation.c_2.c(
                        androidx.compose.foundation.layout.h_2.d(
                            androidx.compose.foundation.layout.h_2.l(companion, dim38),
                            dim38
                        ),
                        a3.b_2.c(4294112245L),
                        m0.f_2.a(8f)
                    )
                    val dim7 = 7f
                    val iconBoxModifier =
                        androidx.compose.foundation.layout.g_2.i(
                            boxModifier, dim7, dim7, dim7, dim7
                        )
                    itemScope.e(733328855)
                    val boxMeasurePolicy2 = f0.k_2.c(
                        h1.b_2.a_2.e,
                        false,
                        itemScope
                    )
                    itemScope.e(-1323940314)
                    val currentCompositeKeyHash5 = itemScope.B()
                    val currentCompositionLocalScope5 = itemScope.x()
                    val f5 = a2.y_2.b(iconBoxModifier)
                    if (itemScope.s() == null) {
                        u0.h_2.b()
                        throw NullPointerException()
                    } else {
                        itemScope.q()
                        if (itemScope.l()) {
                            itemScope.t(c2.e_2.a_2.b_5)
                        } else {
                            itemScope.z()
                        }
                        u0.u3_2.a(boxMeasurePolicy2, c2.e_2.a_2.f_4, itemScope)
                        u0.u3_2.a(currentCompositionLocalScope5, c2.e_2.a_2.e_4, itemScope)
                        if (itemScope.l() || itemScope.f() != currentCompositeKeyHash5) {
                            z.z0_2.a(currentCompositeKeyHash5, itemScope, currentCompositeKeyHash5, c2.e_2.a_2.i)
                        }
                        m.d_2.b(itemScope, f5, itemScope, 0, 2058660585)
                        //item coupon
                        b0.t0_2.a(
                            h2.d_2.a(itemScope, com.brandicorp.brandi3.R.drawable.ic_coupon_clothes),
                            null,
                            null,
                            null,
                            null,
                            0.0f,
                            null,
                            itemScope,
                            56,
                            124
                        )
                        h2_2.a(itemScope)

                        //all coupon apply
                        val modifierA2 =
                            androidx.compose.foundation.layout.g_2.j(
                                companion, 0.0f, 4f, 0.0f, 0.0f, 13
                            )
                        val applyFontSize = jp.m_2.e(10)
                        val applyFontWeight = p2.e0_2(400)
                        val applyColor = a3.b_2.c(4286218118L)
                        val applyLetterSpacing = jp.m_2.e(0)
                        // The caption sits below the icon in the same column, with a 4f value
                        // above it, size 10, weight 400 and letter spacing 0.
                        qy.b0_2.a(
                            "전체 적용", modifierA2, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            k2.z_2(applyColor, applyFontSize, applyFontWeight, applyLetterSpacing, null, 0, 0L, 16777080),
                            false, false, itemScope, 54, 0, 458748
                        )
                        fs.e_2.b(itemScope)
                    }
                }
            }
        }
        itemScope.E()
    }
}
