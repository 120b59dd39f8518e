@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coupon3

import android.graphics.Color
import androidx.compose.foundation.layout.LayoutWeightElement
import logging.AppLogger
import q0.h2_2
import app.ui.PriceFormatter
import brandi.response.CouponModels
import brandi.response.ProductPage
import app.order2.isProductCoupon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import ui.motion.LayoutUtils
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.runtime.mutableStateOf

/**
 * One coupon card in the list. A tap passes this coupon to clickListener. The card gets a border
 * only when its id equals the applied coupon's id. couponsById maps cart products to the coupon
 * each one carries and drives the small alert under the card.
 */
class CouponItem(
    val appliedCoupon: CouponModels.Coupon?,
    val coupon: CouponModels.Coupon,
    val clickListener: LoginRepositoryImpl,
    val couponsById: Map<ProductPage.CartData.CartProductGroup.CartProduct, CouponModels.Coupon?>
) : Function3 {
    override fun d(scope: Any?, composer: Any?, flags: Any?): Any {
        val itemScope = composer as Composer
        val i = (flags as Number).toInt()
        // With flags & 81 == 16 and r() true, only v() runs and nothing is built. For example,
        // flags 18 gives 18 & 81 = 16, because bit 1 is outside the mask, while flags 17 gives 17
        // and falls through to the build.
        if ((i and 81) == 16 && itemScope.skipping) {
            itemScope.skipToGroupEnd()
        } else {
            val appliedCouponId = appliedCoupon?.couponId
            val couponId = coupon.couponId
            // A null appliedCoupon gives a null id here. This one flag drives both the border at
            // 31 and whether the product-coupon alert is suppressed at 163.
            val isAppliedCouponType = appliedCouponId == couponId
            val companion = Modifier
            val dim6 = 6f
            val fillMaxWidth = Modifier.fillMaxWidth()
            // The border (width 1.5) is chained only for the matching card. The others chain the
            // bare companion, so every card keeps the same padding and click handling.
            val cardModifier = gz.c_2.d(
                (androidx.compose.foundation.layout.h_2.n(
                            companion.padding(top = dim6.dp, bottom = dim6.dp)
                                .b(fillMaxWidth)
                        ).background(androidx.compose.ui.graphics.Color(4294967295L), RoundedCornerShape(16f.dp))
                        .b(
                            if (isAppliedCouponType) b0.k_2.a(
                                companion,
                                1.5f,
                                androidx.compose.ui.graphics.Color(4282270021L),
                                RoundedCornerShape(16f.dp)
                            ) else companion
                        )).padding(start = 20f.dp, top = 18f.dp, end = 20f.dp, bottom = 18f.dp),
                false,
                null,
                { clickListener.onClick(coupon) },
                15
            )

            //coupon item
            itemScope.startReplaceableGroup(-483455358)
            val columnMeasurePolicy = f0.s_2.a(
                Arrangement.Top,
                Alignment.Start,
                itemScope
            )
            itemScope.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash = itemScope.compoundKeyHash
            val currentCompositionLocalScope = itemScope.currentCompositionLocalMap
            val emit =
                ComposeUiNode.Constructor
            val f = materializerOf(cardModifier)
            // When s() is null, h_2.b() runs and a NullPointerException is thrown, so nothing
            // below builds. The same guard repeats for every nested container.
            if (itemScope.applier == null) {
                invalidApplier()
                throw NullPointerException()
            } else {
                itemScope.startReusableNode()
                // When l() is true, the node is created through emit; otherwise z() runs instead.
                if (itemScope.inserting) {
                    itemScope.createNode(emit)
                } else {
                    itemScope.useNode()
                }
                if (itemScope.inserting || itemScope.rememberedValue() != columnMeasurePolicy) {
                    itemScope.updateRememberedValue(columnMeasurePolicy)
                    itemScope.apply(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                }
                if (itemScope.inserting || itemScope.rememberedValue() != currentCompositionLocalScope) {
                    itemScope.updateRememberedValue(currentCompositionLocalScope)
                    itemScope.apply(currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
                }
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // z0_2.a runs only when l() is true or f() no longer equals the hash read at 65,
                // so unchanged passes skip it.
                if (itemScope.inserting || itemScope.rememberedValue() != currentCompositeKeyHash) {
                    LayoutUtils.applyLayoutWithKey(currentCompositeKeyHash, itemScope, currentCompositeKeyHash, setCompositeKeyHash)
                }
                m.d_2.b(itemScope, f, itemScope, 0, 2058660585)
                //coupon info & button
                val columnModifier =
                    androidx.compose.foundation.layout.h_2.o(
                        fillMaxWidth, null, 3
                    )
                itemScope.startReplaceableGroup(693286680)
                val rowMeasurePolicy = f0.q1_2.a(
                    Arrangement.Start,
                    Alignment.CenterVertically,
                    itemScope
                )
                itemScope.startReplaceableGroup(-1323940314)
                val currentCompositeKeyHash5 = itemScope.compoundKeyHash
                val currentCompositionLocalScope4 = itemScope.currentCompositionLocalMap
                val f4 = materializerOf(columnModifier)
                if (itemScope.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                } else {
                    itemScope.startReusableNode()
                    if (itemScope.inserting) {
                        itemScope.createNode(emit)
                    } else {
                        itemScope.useNode()
                    }
                    if (itemScope.inserting || itemScope.rememberedValue() != rowMeasurePolicy) {
                        itemScope.updateRememberedValue(rowMeasurePolicy)
                        itemScope.apply(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    }
                    if (itemScope.inserting || itemScope.rememberedValue() != currentCompositionLocalScope4) {
                        itemScope.updateRememberedValue(currentCompositionLocalScope4)
                        itemScope.apply(currentCompositionLocalScope4, ComposeUiNode.SetResolvedCompositionLocals)
                    }
                    if (itemScope.inserting || itemScope.rememberedValue() != currentCompositeKeyHash5) {
                        LayoutUtils.applyLayoutWithKey(currentCompositeKeyHash5, itemScope, currentCompositeKeyHash5, setCompositeKeyHash)
                    }
                    f4.d(SkippableUpdater<Any?>(itemScope), itemScope, 0)
                    itemScope.startReplaceableGroup(2058660585)
                    // measured height of the info column, used for the divider
                    var iconState: MutableState<Int>
                    itemScope.startReplaceableGroup(-517739918)
                    // f() returns the sentinel only on the first pass. A state starting at 0 is
                    // then created and stored with A(). Later passes reuse it, so the measured
                    // height survives recomposition.
                    var state = itemScope.rememberedValue()
                    if (state === Composer.Empty) {
                        state = mutableStateOf(0, structuralEqualityPolicy())
                        itemScope.updateRememberedValue(state)
                    }
                    val rememberedState = state as MutableState<Int>
                    itemScope.endReplaceableGroup()
                    iconState = rememberedState
                    val weight = 1.0f
                    // With weight fixed at 1.0 this check always passes. A weight of zero or below
                    // would throw before any layout.
                    if (!(weight > 0.0)) {
                        throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
                    }
                    // Each time the callback fires, it writes the measured height into iconState.
                    // Row reads that value, so the divider is zero length until the first
                    // measurement lands.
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
                    // Row must come after Column in the same row scope and receive the same
                    // iconState. Otherwise it reads a height that nothing writes.
                    Row(itemScope, iconState)
                    itemScope.endReplaceableGroup()
                    itemScope.endNode()
                    itemScope.endReplaceableGroup()
                    itemScope.endReplaceableGroup()
                    //applied coupon small alert
                    var cartCoupon: CouponModels.Coupon? = null
                    // Takes the first cart coupon whose id equals this card's id. An empty map or
                    // no match leaves cartCoupon null, and no alert is shown.
                    for (value in couponsById.values) {
                        if (value?.couponId == couponId) {
                            cartCoupon = value
                            break
                        }
                    }
                    itemScope.startReplaceableGroup(238123526)
                    if (cartCoupon != null) {
                        // Whole-order coupons always show the all-products text. A product coupon
                        // shows nothing when it is the applied one, and the other-product text
                        // otherwise.
                        val alertText = if (!isProductCoupon(cartCoupon)) {
                            "전체 상품에 적용 중"
                        } else if (isAppliedCouponType) null else "다른 상품에 적용 중"
                        itemScope.startReplaceableGroup(238138844)
                        if (alertText != null) {
                            f0.y1_2.a(
                                (companion.padding(top = 12f.dp, bottom = 12f.dp).background(androidx.compose.ui.graphics.Color(Color.parseColor("#F2F3F5")), RectangleShape)
                                        .b(Modifier.fillMaxWidth())).height(1f.dp), itemScope
                            )
                            val alertFontSize = jp.m_2.e(12)
                            val alertFontWeight = FontWeight(700)
                            val alertColor = androidx.compose.ui.graphics.Color(4279204095L)
                            qy.b0_2.a(
                                alertText, null, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                                TextStyle(alertColor, alertFontSize, alertFontWeight, 0L, null, 0, 0L, 16777208),
                                false, false, itemScope, 0, 0, 458750
                            )
                        }
                        // Reached whether or not alertText is null, so this call stays outside the
                        // inner if.
                        itemScope.endReplaceableGroup()
                    }
                    itemScope.endReplaceableGroup()

                    // logs the cart coupon ids until one matches the applied/current coupon state
                    for (value in couponsById.values) {
                        // This loop only writes log lines. With appliedCoupon null it stops at the
                        // first non-null value whose id equals couponId. With a whole-order
                        // appliedCoupon it stops at the first non-null value.
                        AppLogger.d("coupon id => ${value?.couponId}, ${appliedCoupon?.couponId}, $couponId")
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
        return Unit
    }

    /**
     * Builds the info column: an amount row with an optional max-discount badge, then the title,
     * then the price condition. couponInfoModifier carries the weight and the height callback set
     * up in d().
     */
    private fun Column(
        itemScope: Composer,
        couponInfoModifier: androidx.compose.ui.Modifier
    ) {
        val companion = Modifier
        itemScope.startReplaceableGroup(-483455358)
        val columnMeasurePolicy = f0.s_2.a(
            Arrangement.Top,
            Alignment.Start,
            itemScope
        )
        itemScope.startReplaceableGroup(-1323940314)
        val currentCompositeKeyHash3 = itemScope.compoundKeyHash
        val currentCompositionLocalScope3 = itemScope.currentCompositionLocalMap
        val f3 = materializerOf(couponInfoModifier)
        if (itemScope.applier == null) {
            invalidApplier()
            throw NullPointerException()
        } else {
            itemScope.startReusableNode()
            if (itemScope.inserting) {
                itemScope.createNode(ComposeUiNode.Constructor)
            } else {
                itemScope.useNode()
            }
            if (itemScope.inserting || itemScope.rememberedValue() != columnMeasurePolicy) {
                itemScope.updateRememberedValue(columnMeasurePolicy)
                itemScope.apply(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            }
            if (itemScope.inserting || itemScope.rememberedValue() != currentCompositionLocalScope3) {
                itemScope.updateRememberedValue(currentCompositionLocalScope3)
                itemScope.apply(currentCompositionLocalScope3, ComposeUiNode.SetResolvedCompositionLocals)
            }
            if (itemScope.inserting || itemScope.rememberedValue() != currentCompositeKeyHash3) {
                LayoutUtils.applyLayoutWithKey(currentCompositeKeyHash3, itemScope, currentCompositeKeyHash3, ComposeUiNode.SetCompositeKeyHash)
            }
            m.d_2.b(itemScope, f3, itemScope, 0, 2058660585)
            itemScope.startReplaceableGroup(693286680)
            val rowMeasurePolicy = f0.q1_2.a(
                Arrangement.Start,
                Alignment.CenterVertically,
                itemScope
            )
            itemScope.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash4 = itemScope.compoundKeyHash
            val currentCompositionLocalScope4 = itemScope.currentCompositionLocalMap
            val f4 = materializerOf(companion)
            if (itemScope.applier == null) {
                invalidApplier()
                throw NullPointerException()
            } else {
                itemScope.startReusableNode()
                if (itemScope.inserting) {
                    itemScope.createNode(ComposeUiNode.Constructor)
                } else {
                    itemScope.useNode()
                }
                if (itemScope.inserting || itemScope.rememberedValue() != rowMeasurePolicy) {
                    itemScope.updateRememberedValue(rowMeasurePolicy)
                    itemScope.apply(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                }
                if (itemScope.inserting || itemScope.rememberedValue() != currentCompositionLocalScope4) {
                    itemScope.updateRememberedValue(currentCompositionLocalScope4)
                    itemScope.apply(currentCompositionLocalScope4, ComposeUiNode.SetResolvedCompositionLocals)
                }
                if (itemScope.inserting || itemScope.rememberedValue() != currentCompositeKeyHash4) {
                    LayoutUtils.applyLayoutWithKey(currentCompositeKeyHash4, itemScope, currentCompositeKeyHash4, ComposeUiNode.SetCompositeKeyHash)
                }
                m.d_2.b(itemScope, f4, itemScope, 0, 2058660585)
                val discountType = coupon.discountType
                val discountValue = coupon.discountValue
                val discountText: String?
                if (!arrayOf<Any?>(discountType, discountValue).contains(null)) {
                    discountText = PriceFormatter.format(discountValue).toString()
                } else {
                    discountText = null
                }
                val amountText = discountText.toString()
                val amountFontSize = jp.m_2.e(20)
                val amountFontWeight = FontWeight(700)
                val amountColor = androidx.compose.ui.graphics.Color(4280296489L)
                qy.b0_2.a(
                    amountText, null, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(amountColor, amountFontSize, amountFontWeight, 0L, null, 0, 0L, 16777208),
                    false, false, itemScope, 0, 0, 458750
                )
                itemScope.startReplaceableGroup(-850317186)
                // The badge is added only for coupons flagged isMaxDiscount. The amount text sits
                // alone in the row otherwise.
                if (coupon.isMaxDiscount) {
                    val badgeModifier = androidx.compose.foundation.layout.h_2.o(
                            companion.padding(start = 6f.dp),
                            null,
                            3
                        ).background(androidx.compose.ui.graphics.Color(4294962671L), RoundedCornerShape(99f.dp))
                    val badgePaddingModifier =
                        badgeModifier.padding(start = 8f.dp, top = 4f.dp, end = 8f.dp, bottom = 4f.dp)
                    val badgeFontSize = jp.m_2.e(12)
                    val badgeFontWeight = FontWeight(700)
                    val badgeColor = androidx.compose.ui.graphics.Color(4294910011L)
                    val badgeStyle = TextStyle(badgeColor, badgeFontSize, badgeFontWeight, 0L, null, 0, 0L, 16777208)
                    qy.b0_2.a(
                        "최대 할인", badgePaddingModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                        badgeStyle, false, false, itemScope, 6, 0, 458748
                    )
                }
                i7.z_2.b(itemScope)
                val titleModifier =
                    companion.padding(top = 8f.dp)
                val titleText = coupon.title.toString()
                val titleFontSize = jp.m_2.e(13)
                val titleFontWeight = FontWeight(700)
                val titleColor = androidx.compose.ui.graphics.Color(4284178790L)
                qy.b0_2.a(
                    titleText, titleModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, null,
                    TextStyle(titleColor, titleFontSize, titleFontWeight, 0L, null, 0, 0L, 16777208),
                    false, false, itemScope, 48, 24960, 438268
                )
                val conditionModifier =
                    companion.padding(top = 2f.dp)
                val priceCondition = coupon.priceConditionText
                // Only a null condition is replaced; an empty string is shown as it is.
                val conditionText = priceCondition ?: "금액 제한없음"
                val conditionFontSize = jp.m_2.e(12)
                val conditionFontWeight = FontWeight(400)
                val conditionColor = androidx.compose.ui.graphics.Color(4286218118L)
                qy.b0_2.a(
                    conditionText, conditionModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(conditionColor, conditionFontSize, conditionFontWeight, 0L, null, 0, 0L, 16777208),
                    false, false, itemScope, 48, 0, 458748
                )
                itemScope.endReplaceableGroup()
                itemScope.endNode()
                itemScope.endReplaceableGroup()
                itemScope.endReplaceableGroup()
            }
        }
    }

    /**
     * Draws the divider and the apply-to-all icon column for whole-order coupons. Product coupons
     * get no extra content.
     */
    private fun Row(
        itemScope: Composer,
        iconState: MutableState<Int>
    ) {
        itemScope.startReplaceableGroup(-517609226)
        // whole-order coupons get a divider and an "apply to all" icon
        if (!isProductCoupon(coupon)) {
            // On the first pass this is still 0 from the remembered state, so the divider starts
            // at zero length.
            val intValue: Int = iconState.value
            itemScope.startReplaceableGroup(1136521546)
            // The measured height is converted with the value read from H(LocalDensity) before it
            // is used as the divider length.
            val dpSize = with(itemScope.consume(LocalDensity) as androidx.compose.ui.unit.Density) { intValue.toDp() }
            itemScope.endReplaceableGroup()
            VerticalDivider(
                dpSize,
                itemScope,
                0
            )

            val companion = Modifier
            val badgeRowModifier =
                androidx.compose.foundation.layout.h_2.o(
                    companion, null, 3
                )
            itemScope.startReplaceableGroup(693286680)
            val rowMeasurePolicy3 = f0.q1_2.a(
                Arrangement.Start,
                Alignment.Top,
                itemScope
            )
            itemScope.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash3 = itemScope.compoundKeyHash
            val currentCompositionLocalScope3 = itemScope.currentCompositionLocalMap
            val f3 = materializerOf(badgeRowModifier)
            if (itemScope.applier == null) {
                invalidApplier()
                throw NullPointerException()
            } else {
                itemScope.startReusableNode()
                if (itemScope.inserting) {
                    itemScope.createNode(ComposeUiNode.Constructor)
                } else {
                    itemScope.useNode()
                }
                if (itemScope.inserting || itemScope.rememberedValue() != rowMeasurePolicy3) {
                    itemScope.updateRememberedValue(rowMeasurePolicy3)
                    itemScope.apply(rowMeasurePolicy3, ComposeUiNode.SetMeasurePolicy)
                }
                if (itemScope.inserting || itemScope.rememberedValue() != currentCompositionLocalScope3) {
                    itemScope.updateRememberedValue(currentCompositionLocalScope3)
                    itemScope.apply(currentCompositionLocalScope3, ComposeUiNode.SetResolvedCompositionLocals)
                }
                if (itemScope.inserting || itemScope.rememberedValue() != currentCompositeKeyHash3) {
                    LayoutUtils.applyLayoutWithKey(currentCompositeKeyHash3, itemScope, currentCompositeKeyHash3, ComposeUiNode.SetCompositeKeyHash)
                }
                m.d_2.b(itemScope, f3, itemScope, 0, 2058660585)
                val columnModifier = androidx.compose.foundation.layout.h_2.o(companion, null, 3)
                itemScope.startReplaceableGroup(-483455358)
                val columnMeasurePolicy = f0.s_2.a(
                    Arrangement.Top,
                    Alignment.CenterHorizontally,
                    itemScope
                )
                itemScope.startReplaceableGroup(-1323940314)
                val currentCompositeKeyHash4 = itemScope.compoundKeyHash
                val currentCompositionLocalScope4 = itemScope.currentCompositionLocalMap
                val f4 = materializerOf(columnModifier)
                if (itemScope.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                } else {
                    itemScope.startReusableNode()
                    if (itemScope.inserting) {
                        itemScope.createNode(ComposeUiNode.Constructor)
                    } else {
                        itemScope.useNode()
                    }
                    if (itemScope.inserting || itemScope.rememberedValue() != columnMeasurePolicy) {
                        itemScope.updateRememberedValue(columnMeasurePolicy)
                        itemScope.apply(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    }
                    if (itemScope.inserting || itemScope.rememberedValue() != currentCompositionLocalScope4) {
                        itemScope.updateRememberedValue(currentCompositionLocalScope4)
                        itemScope.apply(currentCompositionLocalScope4, ComposeUiNode.SetResolvedCompositionLocals)
                    }
                    if (itemScope.inserting || itemScope.rememberedValue() != currentCompositeKeyHash4) {
                        LayoutUtils.applyLayoutWithKey(currentCompositeKeyHash4, itemScope, currentCompositeKeyHash4, ComposeUiNode.SetCompositeKeyHash)
                    }
                    m.d_2.b(itemScope, f4, itemScope, 0, 2058660585)
                    // A 38 by 38 box with 7 taken on each side leaves 38 − 2×7 = 24 for the icon.
                    val dim38 = 38f
                    val boxModifier = companion.width(dim38.dp).height(dim38.dp).background(androidx.compose.ui.graphics.Color(4294112245L), RoundedCornerShape(8f.dp))
                    val dim7 = 7f
                    val iconBoxModifier =
                        boxModifier.padding(start = dim7.dp, top = dim7.dp, end = dim7.dp, bottom = dim7.dp)
                    itemScope.startReplaceableGroup(733328855)
                    val boxMeasurePolicy2 = f0.k_2.c(
                        Alignment.Center,
                        false,
                        itemScope
                    )
                    itemScope.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash5 = itemScope.compoundKeyHash
                    val currentCompositionLocalScope5 = itemScope.currentCompositionLocalMap
                    val f5 = materializerOf(iconBoxModifier)
                    if (itemScope.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    } else {
                        itemScope.startReusableNode()
                        if (itemScope.inserting) {
                            itemScope.createNode(ComposeUiNode.Constructor)
                        } else {
                            itemScope.useNode()
                        }
                        if (itemScope.inserting || itemScope.rememberedValue() != boxMeasurePolicy2) {
                            itemScope.updateRememberedValue(boxMeasurePolicy2)
                            itemScope.apply(boxMeasurePolicy2, ComposeUiNode.SetMeasurePolicy)
                        }
                        if (itemScope.inserting || itemScope.rememberedValue() != currentCompositionLocalScope5) {
                            itemScope.updateRememberedValue(currentCompositionLocalScope5)
                            itemScope.apply(currentCompositionLocalScope5, ComposeUiNode.SetResolvedCompositionLocals)
                        }
                        if (itemScope.inserting || itemScope.rememberedValue() != currentCompositeKeyHash5) {
                            LayoutUtils.applyLayoutWithKey(currentCompositeKeyHash5, itemScope, currentCompositeKeyHash5, ComposeUiNode.SetCompositeKeyHash)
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
                            companion.padding(top = 4f.dp)
                        val applyFontSize = jp.m_2.e(10)
                        val applyFontWeight = FontWeight(400)
                        val applyColor = androidx.compose.ui.graphics.Color(4286218118L)
                        val applyLetterSpacing = jp.m_2.e(0)
                        qy.b0_2.a(
                            "전체 적용", modifierA2, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            TextStyle(applyColor, applyFontSize, applyFontWeight, applyLetterSpacing, null, 0, 0L, 16777080),
                            false, false, itemScope, 54, 0, 458748
                        )
                        fs.e_2.b(itemScope)
                    }
                }
            }
        }
        itemScope.endReplaceableGroup()
    }
}
