@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.os.Build
import ui.scroll.t0_2
import f0.q1_2
import app.inapp.r0_2
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import q0.d2_2
import q0.h2_2
import brandi.response.CouponShopProductsDetailData
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import ui.motion.z0_2
import rx.functions.fn.Func3
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background

/**
 * Lazy list item for a coupon: shop header, coupon title and amount, price breakdown and,
 * while [expandedState] is false, a button that opens the money top-up.
 */
class CouponItem(
    @JvmField val coupon: CouponShopProductsDetailData.DataBean,
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val navigator: MainViewModel
) : Func3 {
    /**
     * Callback for one lazy list item. The three arguments are the item scope, the composer and
     * the change flags, and each cast throws if a caller passes another type.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val itemScope = o as LazyItemScope
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Padding values are plain floats used as dp. Each is named once and reused so that
            // matching edges stay equal.
            val fillMaxWidth = Modifier.fillMaxWidth()
            val dp16 = 16f
            val dp10 = 10f
            // Outer padding is 16 on the start, top and end and 10 on the bottom, so consecutive
            // coupons sit closer vertically than to the screen edges.
            val outerModifier = fillMaxWidth.padding(start = dp16.dp, top = dp16.dp, end = dp16.dp, bottom = dp10.dp)
            // Every composer.startReplaceableGroup(...) start must be matched by an end call in reverse order. Adding
            // or removing a child without keeping the starts and ends paired corrupts the slot
            // table for the rest of the list.
            composer.startReplaceableGroup(733328855)
            val topStart = Alignment.TopStart
            val outerPolicy = f0.k_2.c(topStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val outerHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val outerContent = materializerOf(outerModifier)
            // A layout node can only be emitted when the composer has an applier. Without one,
            // composition is aborted here rather than building a node that cannot be attached.
            if (composer.applier == null) {
                invalidApplier()
                throw null
            }
            composer.startReusableNode()
            // On first insertion the node is created with the factory. On later passes the
            // existing node is reused, so the steps below must update it in place.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Measure policy and composition locals are pushed onto the node on every pass,
            // because a reused node keeps whatever the previous pass set.
            if (composer.inserting || composer.rememberedValue() != outerPolicy) {
                composer.updateRememberedValue(outerPolicy)
                composer.apply(outerPolicy, setMeasurePolicy)
            }
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            if (composer.inserting || composer.rememberedValue() != outerLocals) {
                composer.updateRememberedValue(outerLocals)
                composer.apply(outerLocals, setLocals)
            }
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs, which avoids a
            // redundant node update on each recomposition.
            if (composer.inserting || composer.rememberedValue() != outerHash) {
                z0_2.a(outerHash, composer, outerHash, setCompositeKeyHash)
            }
            // Materialises the modifier content and opens the content group that the matching end
            // calls later close.
            m.d_2.b(composer, outerContent, composer, 0, 2058660585)
            val boxScope = androidx.compose.foundation.layout.c_2.a
            val baseModifier = Modifier
            val centerStart = Alignment.CenterStart
            // The whole header row (logo, shop name, arrow) is one click target that hands this
            // coupon to CouponHeaderClick.
            val headerModifier = app.ui.extension.ModifierExtensions.clickable(boxScope.a(baseModifier, centerStart), false, null, CouponHeaderClick(0, coupon), 15)
            composer.startReplaceableGroup(693286680)
            val rowArrangement = Arrangement.Start
            val centerVertically = Alignment.CenterVertically
            val headerPolicy = q1_2.a(rowArrangement, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val headerHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerContent = materializerOf(headerModifier)
            if (composer.applier == null) {
                invalidApplier()
                throw null
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != headerPolicy) {
                composer.updateRememberedValue(headerPolicy)
                composer.apply(headerPolicy, setMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != headerLocals) {
                composer.updateRememberedValue(headerLocals)
                composer.apply(headerLocals, setLocals)
            }
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                z0_2.a(headerHash, composer, headerHash, setCompositeKeyHash)
            }
            headerContent.d(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The image request is built from the Android Context taken from the composition
            // locals, so it follows the hosting activity.
            val requestBuilder = m6.h_2.a_2(composer.consume(LocalContext) as Context)
            val brand = coupon.brand
            val price = coupon.price
            // With no brand the URL is null, and the image call receives a request without a
            // source.
            requestBuilder.c = brand?.imageUrl
            requestBuilder.b(true)
            val request = requestBuilder.a()
            val imageModifier = r0_2.a(androidx.compose.foundation.layout.b_2.a(baseModifier.size(30f.dp), 1.0f, false), m0.f_2.a)
            val tint = Color(83886080)
            // Blend-mode colour filters need API 29. Older devices get an equivalent
            // PorterDuffColorFilter built from the same tint and mode.
            val colorFilter = n1.q1_2(tint, 9,
                    if (Build.VERSION.SDK_INT >= 29) n1.t1_2.a.a(tint, 9)
                    else PorterDuffColorFilter(tint.toArgb(), n1.z0_2.b(9)))
            c6.r_2.a(request, null, imageModifier, a2.f_2.a_2.a, colorFilter, composer, 1572920, 696)
            val dp4 = 4f
            val nameModifier = baseModifier.padding(start = dp10.dp, end = dp4.dp)
            val nameBrand = coupon.brand
            // Kotlin's toString on a null receiver yields "null". A missing brand or brand name is
            // shown as that text, not as an empty label.
            val shopName = (nameBrand?.name).toString()
            val nameSize = jp.m_2.e(14)
            val nameWeight = FontWeight(700)
            val nameColor = Color(4280296489L)
            qy.b0_2.a(shopName, nameModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(nameColor, nameSize, nameWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 48, 0, 458748)
            val arrowPainter = h2.d_2.a(composer, com.brandicorp.brandi3.R.drawable.ic_arrowright_line_r)
            val fit = a2.f_2.a_2.e
            t0_2.a(arrowPainter, null, null, null, fit, 0.0f, null, composer, 24632, 108)
            // Closes the header row opened above. The title below belongs to the outer box again.
            fs.e_2.b(composer)
            val titleModifier = baseModifier.padding(start = dp16.dp, top = 0f.dp, end = dp16.dp, bottom = dp16.dp)
            // Same null rule as the shop name: a null title renders as "null".
            val title = coupon.title.toString()
            val titleSize = jp.m_2.e(18)
            val titleWeight = FontWeight(700)
            val titleColor = Color(4280296489L)
            qy.b0_2.a(title, titleModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(titleColor, titleSize, titleWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 0, 0, 458748)
            // Bottom-only padding is applied on top of the horizontal 16, so the summary box lines
            // up with the title.
            val summaryModifier = fillMaxWidth.padding(start = dp16.dp, end = dp16.dp, bottom = dp16.dp)
            composer.startReplaceableGroup(733328855)
            val summaryPolicy = f0.k_2.c(topStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val summaryHash = composer.compoundKeyHash
            val summaryLocals = composer.currentCompositionLocalMap
            val summaryContent = materializerOf(summaryModifier)
            if (composer.applier == null) {
                invalidApplier()
                throw null
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != summaryPolicy) {
                composer.updateRememberedValue(summaryPolicy)
                composer.apply(summaryPolicy, setMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != summaryLocals) {
                composer.updateRememberedValue(summaryLocals)
                composer.apply(summaryLocals, setLocals)
            }
            if (composer.inserting || composer.rememberedValue() != summaryHash) {
                z0_2.a(summaryHash, composer, summaryHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, summaryContent, composer, 0, 2058660585)
            val amountRowModifier = boxScope.a(baseModifier, centerStart)
            composer.startReplaceableGroup(693286680)
            val amountRowPolicy = q1_2.a(rowArrangement, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val amountRowHash = composer.compoundKeyHash
            val amountRowLocals = composer.currentCompositionLocalMap
            val amountRowContent = materializerOf(amountRowModifier)
            if (composer.applier == null) {
                invalidApplier()
                throw null
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != amountRowPolicy) {
                composer.updateRememberedValue(amountRowPolicy)
                composer.apply(amountRowPolicy, setMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != amountRowLocals) {
                composer.updateRememberedValue(amountRowLocals)
                composer.apply(amountRowLocals, setLocals)
            }
            if (composer.inserting || composer.rememberedValue() != amountRowHash) {
                z0_2.a(amountRowHash, composer, amountRowHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, amountRowContent, composer, 0, 2058660585)
            val iconModifier = baseModifier.size(24f.dp)
            t0_2.a(h2.d_2.a(composer, com.brandicorp.brandi3.R.drawable.frame_86055), null, iconModifier, null, a2.f_2.a_2.f, 0.0f,
                    null, composer, 25016, 104)
            val amountModifier = baseModifier.padding(start = dp4.dp)
            // The large amount and the coupon-price line both format the same captured price, so
            // they always show the same number.
            val amountText = app.ui.PriceFormatter.format(price)
            val amountSize = jp.m_2.e(22)
            val amountWeight = FontWeight(700)
            val amountColor = Color(4280296489L)
            qy.b0_2.a(amountText, amountModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(amountColor, amountSize, amountWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 48, 0, 458748)
            h2_2.a(composer)
            val centerEnd = Alignment.CenterEnd
            val validityModifier = boxScope.a(baseModifier, centerEnd)
            // Built from a fixed prefix, the coupon's validDays and a fixed suffix, for example
            // validDays 30 places "30" between them.
            val validityText = hk.b_2.b("(\uc720\ud6a8\uae30\uac04 ", coupon.validDays, "\uc77c)")
            val validitySize = jp.m_2.e(12)
            val validityWeight = FontWeight(400)
            val validityColor = Color(4288191649L)
            qy.b0_2.a(validityText, validityModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(validityColor, validitySize, validityWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 0, 0, 458748)
            // These four calls close the amount row's content, node and groups, then the summary
            // box, in reverse order of opening.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The price panel is inset 16 horizontally, filled to full width and painted with a
            // background rounded by 10.
            val priceBackground = androidx.compose.foundation.layout.h_2.n(baseModifier.padding(horizontal = dp16.dp).then(fillMaxWidth)).background(Color(4294441209L), RoundedCornerShape(dp10.dp))
            val dp20 = 20f
            // The panel's content gets 20 on every side inside that background.
            val priceModifier = priceBackground.padding(start = dp20.dp, top = dp20.dp, end = dp20.dp, bottom = dp20.dp)
            composer.startReplaceableGroup(-483455358)
            val pricePolicy = f0.s_2.a(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val priceHash = composer.compoundKeyHash
            val priceLocals = composer.currentCompositionLocalMap
            val priceContent = materializerOf(priceModifier)
            if (composer.applier == null) {
                invalidApplier()
                throw null
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != pricePolicy) {
                composer.updateRememberedValue(pricePolicy)
                composer.apply(pricePolicy, setMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != priceLocals) {
                composer.updateRememberedValue(priceLocals)
                composer.apply(priceLocals, setLocals)
            }
            if (composer.inserting || composer.rememberedValue() != priceHash) {
                z0_2.a(priceHash, composer, priceHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, priceContent, composer, 0, 2058660585)
            val dp8 = 8f
            // Each breakdown row gets bottom-only padding: 8 under the coupon price and 14 under
            // the fee. This spaces them before the divider.
            val couponPriceRowModifier = fillMaxWidth.padding(bottom = dp8.dp)
            composer.startReplaceableGroup(733328855)
            val couponPricePolicy = f0.k_2.c(topStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val couponPriceHash = composer.compoundKeyHash
            val couponPriceLocals = composer.currentCompositionLocalMap
            val couponPriceContent = materializerOf(couponPriceRowModifier)
            if (composer.applier == null) {
                invalidApplier()
                throw null
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != couponPricePolicy) {
                composer.updateRememberedValue(couponPricePolicy)
                composer.apply(couponPricePolicy, setMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != couponPriceLocals) {
                composer.updateRememberedValue(couponPriceLocals)
                composer.apply(couponPriceLocals, setLocals)
            }
            if (composer.inserting || composer.rememberedValue() != couponPriceHash) {
                z0_2.a(couponPriceHash, composer, couponPriceHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, couponPriceContent, composer, 0, 2058660585)
            val couponPriceLabelModifier = boxScope.a(baseModifier, centerStart)
            val couponPriceLabelSize = jp.m_2.e(14)
            val couponPriceLabelWeight = FontWeight(400)
            val couponPriceLabelColor = Color(4286218118L)
            qy.b0_2.a("\ucfe0\ud3f0\uac00", couponPriceLabelModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(couponPriceLabelColor, couponPriceLabelSize, couponPriceLabelWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 6, 0, 458748)
            val couponPriceModifier = boxScope.a(baseModifier, centerEnd)
            // The currency suffix is appended after formatting, so the formatter's output must not
            // already carry it.
            val couponPriceText = app.ui.PriceFormatter.format(price) + "\uc6d0"
            val couponPriceSize = jp.m_2.e(14)
            val couponPriceWeight = FontWeight(400)
            val couponPriceColor = Color(4286218118L)
            qy.b0_2.a(couponPriceText, couponPriceModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(couponPriceColor, couponPriceSize, couponPriceWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 0, 0, 458748)
            h2_2.a(composer)
            val dp14 = 14f
            val feeRowModifier = fillMaxWidth.padding(bottom = dp14.dp)
            composer.startReplaceableGroup(733328855)
            val feePolicy = f0.k_2.c(topStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val feeHash = composer.compoundKeyHash
            val feeLocals = composer.currentCompositionLocalMap
            val feeContent = materializerOf(feeRowModifier)
            if (composer.applier == null) {
                invalidApplier()
                throw null
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != feePolicy) {
                composer.updateRememberedValue(feePolicy)
                composer.apply(feePolicy, setMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != feeLocals) {
                composer.updateRememberedValue(feeLocals)
                composer.apply(feeLocals, setLocals)
            }
            if (composer.inserting || composer.rememberedValue() != feeHash) {
                z0_2.a(feeHash, composer, feeHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, feeContent, composer, 0, 2058660585)
            val feeLabelModifier = boxScope.a(baseModifier, centerStart)
            val feeLabelSize = jp.m_2.e(14)
            val feeLabelWeight = FontWeight(400)
            val feeLabelColor = Color(4286218118L)
            qy.b0_2.a("\uc218\uc218\ub8cc", feeLabelModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(feeLabelColor, feeLabelSize, feeLabelWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 6, 0, 458748)
            val feeModifier = boxScope.a(baseModifier, centerEnd)
            // The fee is shown with a leading "+" because it is added on top of the coupon price.
            val feeText = m3.c_2.a("+", app.ui.PriceFormatter.format(coupon.fee) + "\uc6d0")
            val feeSize = jp.m_2.e(14)
            val feeWeight = FontWeight(400)
            val feeColor = Color(4286218118L)
            qy.b0_2.a(feeText, feeModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(feeColor, feeSize, feeWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 0, 0, 458748)
            h2_2.a(composer)
            // A 1-unit divider with 14 below it separates the breakdown from the payment total.
            d2_2.a(baseModifier.padding(bottom = dp14.dp), Color(4293191401L), 1f,
                    0.0f, composer, 438, 8)
            composer.startReplaceableGroup(733328855)
            val totalPolicy = f0.k_2.c(topStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val totalHash = composer.compoundKeyHash
            val totalLocals = composer.currentCompositionLocalMap
            val totalContent = materializerOf(fillMaxWidth)
            if (composer.applier == null) {
                invalidApplier()
                throw null
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != totalPolicy) {
                composer.updateRememberedValue(totalPolicy)
                composer.apply(totalPolicy, setMeasurePolicy)
            }
            if (composer.inserting || composer.rememberedValue() != totalLocals) {
                composer.updateRememberedValue(totalLocals)
                composer.apply(totalLocals, setLocals)
            }
            if (composer.inserting || composer.rememberedValue() != totalHash) {
                z0_2.a(totalHash, composer, totalHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, totalContent, composer, 0, 2058660585)
            val totalLabelModifier = boxScope.a(baseModifier, centerStart)
            val totalLabelSize = jp.m_2.e(16)
            val totalLabelWeight = FontWeight(700)
            val totalLabelColor = Color(4280296489L)
            val totalLabelStyle = TextStyle(totalLabelColor, totalLabelSize, totalLabelWeight, 0L, null, 0, 0L, 16777208)
            qy.b0_2.a("\uacb0\uc81c\uac00", totalLabelModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null, totalLabelStyle,
                    false, false, composer, 6, 0, 458748)
            val totalModifier = boxScope.a(baseModifier, centerEnd)
            // The total shown is paymentAmount from the data, not price plus fee computed here.
            // The rows agree only as far as the response does.
            val totalText = app.ui.PriceFormatter.format(coupon.paymentAmount) + "\uc6d0"
            val totalSize = jp.m_2.e(16)
            val totalWeight = FontWeight(700)
            val totalColor = Color(4280296489L)
            qy.b0_2.a(totalText, totalModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    TextStyle(totalColor, totalSize, totalWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 0, 0, 458748)
            // Closes the total box and then the price column, each as content, node and groups in
            // reverse order.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // This group wraps the conditional button so the slot layout stays stable whether or
            // not the button is emitted. It is closed after the if in both cases.
            composer.startReplaceableGroup(-1381982000)
            // The top-up button appears only while expandedState is false.
            if (!expandedState.value) {
                val chargeBackground = baseModifier.padding(start = dp16.dp, top = dp16.dp, end = dp16.dp).then(fillMaxWidth).height(46f.dp).background(Color(4294962466L), RoundedCornerShape(dp10.dp))
                val dp13 = 13f
                val chargeModifier = app.ui.extension.ModifierExtensions.clickable(chargeBackground.padding(start = dp16.dp, top = dp13.dp, end = dp16.dp, bottom = dp13.dp),
                        false, null, ChargeMoneyClick(0, navigator), 15)
                // Children are centred horizontally with a 2 gap between the label and the arrow.
                val chargeArrangement = Arrangement.spacedBy(2f.dp, Alignment.CenterHorizontally)
                composer.startReplaceableGroup(693286680)
                val chargePolicy = q1_2.a(chargeArrangement, centerVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val chargeHash = composer.compoundKeyHash
                val chargeLocals = composer.currentCompositionLocalMap
                val chargeContent = materializerOf(chargeModifier)
                if (composer.applier == null) {
                    invalidApplier()
                    throw null
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                if (composer.inserting || composer.rememberedValue() != chargePolicy) {
                    composer.updateRememberedValue(chargePolicy)
                    composer.apply(chargePolicy, setMeasurePolicy)
                }
                if (composer.inserting || composer.rememberedValue() != chargeLocals) {
                    composer.updateRememberedValue(chargeLocals)
                    composer.apply(chargeLocals, setLocals)
                }
                if (composer.inserting || composer.rememberedValue() != chargeHash) {
                    z0_2.a(chargeHash, composer, chargeHash, setCompositeKeyHash)
                }
                m.d_2.b(composer, chargeContent, composer, 0, 2058660585)
                val chargeSize = jp.m_2.e(16)
                val chargeWeight = FontWeight(700)
                val chargeColor = Color(4280296489L)
                val chargeStyle = TextStyle(chargeColor, chargeSize, chargeWeight, 0L, null, 0, 0L, 16777208)
                qy.b0_2.a("\ubd80\uc871\ud55c \uba38\ub2c8 \ubaa8\uc73c\ub7ec \uac00\uae30", null, 0L, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, null, chargeStyle, false, false, composer, 6, 0, 458750)
                t0_2.a(h2.d_2.a(composer, com.brandicorp.brandi3.R.drawable.ic_arrowright_line_r), null, null, null, fit, 0.0f,
                        null, composer, 24632, 108)
                h2_2.a(composer)
            }
            composer.endReplaceableGroup()
            // A bottom divider is always drawn after each item, with 20 above it. Its third
            // argument is 8, against 1 on the line above the total.
            d2_2.a(baseModifier.padding(top = dp20.dp), app.theme.AppColors.dividerColor, dp8, 0.0f, composer, 390,
                    8)
        }
        return Unit
    }
}
