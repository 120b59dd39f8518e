/*
 * Draws one coupon entry as nested layout blocks. The layout has a clickable shop header, the
 * coupon title, an amount-and-validity block, a price panel with coupon price, fee and payment
 * rows, an optional top-up row and a closing divider. All text comes straight from the coupon's
 * fields; no price arithmetic happens here, so the shown payment amount is whatever the data
 * carries. Every layout block is built with the same fixed sequence of composer calls and shares
 * the node factory and three setters fetched once near the top. CouponHeaderClick receives the
 * coupon and ChargeMoneyClick receives the navigator; the charge row is emitted only while
 * expandedState holds false.
 */
package app.callbacks2

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.os.Build
import ui.scroll.t0_2
import d2.j1_2
import f0.q1_2
import app.inapp.r0_2
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import q0.d2_2
import q0.h2_2
import brandi.response.CouponShopProductsDetailData
import u0.g1_2
import u0.u2_2
import u0.u3_2
import ui.motion.z0_2
import rx.functions.fn.Func3

/**
 * Lazy list item for a coupon: shop header, coupon title and amount, price breakdown and,
 * while [expandedState] is false, a button that opens the money top-up.
 */
class CouponItem(
    @JvmField val coupon: CouponShopProductsDetailData.DataBean,
    @JvmField val expandedState: g1_2<Boolean>,
    @JvmField val navigator: MainViewModel
) : Func3 {
    /**
     * Casts its three arguments to an item scope, a composer and a flags number; any other
     * argument types fail with a ClassCastException before anything is drawn. It reads
     * coupon.brand, price, title, validDays, fee and paymentAmount, and returns Unit on both the
     * skip path and the full path.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val itemScope = o as g0.d_2
        val composer = o1 as u0.k_2
        // The flags arrive boxed as a Number; toInt keeps the Int value that the skip test below
        // masks.
        val changed = (o2 as Number).toInt()
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.v()
        } else {
            // fillMaxWidth, topStart, nodeFactory and the three setters read below are shared by
            // every block in this method, so editing one of them changes all blocks at once.
            val fillMaxWidth = androidx.compose.foundation.layout.h_2.a
            val dp16 = 16f
            val dp10 = 10f
            val outerModifier = androidx.compose.foundation.layout.g_2.i(fillMaxWidth, dp16, dp16, dp16, dp10)
            // Each block follows this order: composer.e with its key, then the measure policy,
            // then composer.e(-1323940314), then the hash from B and the locals from x. Next come
            // the content from the modifier, the s() null guard, q(), the l() branch, the two
            // u3_2.a calls, the conditional z0_2.a and m.d_2.b with 2058660585. Keep this order
            // and these keys when adding or editing a block.
            composer.e(733328855)
            val topStart = h1.b_2.a_2.a
            val outerPolicy = f0.k_2.c(topStart, false, composer)
            composer.e(-1323940314)
            val outerHash = composer.B()
            val outerLocals = composer.x()
            val nodeFactory = c2.e_2.a_2.b_5
            val outerContent = a2.y_2.b(outerModifier)
            // When s() returns null, u0.h_2.b() runs and then throw null raises a
            // NullPointerException, so the block never continues past this point. Every block
            // repeats this guard.
            if (composer.s() == null) {
                u0.h_2.b()
                throw null
            }
            composer.q()
            // Exactly one of t(nodeFactory) and z() runs per block, chosen by l(), and this
            // happens before the setters are applied.
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            val setMeasurePolicy = c2.e_2.a_2.f_4
            // The policy goes through u3_2.a first and the locals second, each with its setter.
            // Every later block repeats this pairing in the same order.
            u3_2.a(outerPolicy, setMeasurePolicy, composer)
            val setLocals = c2.e_2.a_2.e_4
            u3_2.a(outerLocals, setLocals, composer)
            val setCompositeKeyHash = c2.e_2.a_2.i
            // z0_2.a runs only when l() is true or f() differs from the hash read at the block
            // start. With an equal hash and l() false it is skipped.
            if (composer.l() || composer.f() != outerHash) {
                z0_2.a(outerHash, composer, outerHash, setCompositeKeyHash)
            }
            // m.d_2.b receives the composer twice, the content built from outerModifier, 0 and
            // 2058660585. The header block does the same step inline as headerContent.d followed
            // by composer.e(2058660585).
            m.d_2.b(composer, outerContent, composer, 0, 2058660585)
            val boxScope = androidx.compose.foundation.layout.c_2.a
            val baseModifier = androidx.compose.ui.e_2.a_2.a
            val centerStart = h1.b_2.a_2.d
            // The header row is made clickable with CouponHeaderClick, which gets this item's
            // coupon, and is aligned through boxScope at centerStart.
            val headerModifier = app.ui.extension.ModifierExtensions.clickable(boxScope.a(baseModifier, centerStart), false, null, CouponHeaderClick(0, coupon), 15)
            composer.e(693286680)
            val rowArrangement = f0.e_2.a
            val centerVertically = h1.b_2.a_2.k
            val headerPolicy = q1_2.a(rowArrangement, centerVertically, composer)
            composer.e(-1323940314)
            val headerHash = composer.B()
            val headerLocals = composer.x()
            val headerContent = a2.y_2.b(headerModifier)
            if (composer.s() == null) {
                u0.h_2.b()
                throw null
            }
            composer.q()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            u3_2.a(headerPolicy, setMeasurePolicy, composer)
            u3_2.a(headerLocals, setLocals, composer)
            if (composer.l() || composer.f() != headerHash) {
                z0_2.a(headerHash, composer, headerHash, setCompositeKeyHash)
            }
            headerContent.d(u2_2(composer), composer, 0)
            composer.e(2058660585)
            // The Context is taken from composer.H(j1_2.b_5) with an unchecked cast, so a
            // non-Context value there throws ClassCastException.
            val requestBuilder = m6.h_2.a_2(composer.H(j1_2.b_5) as Context)
            val brand = coupon.brand
            val price = coupon.price
            // A null brand leaves the image URL null; the request is still built and passed to
            // c6.r_2.a.
            requestBuilder.c = brand?.imageUrl
            requestBuilder.b(true)
            val request = requestBuilder.a()
            val imageModifier = r0_2.a(androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.h_2.i(baseModifier,
                    30f), 1.0f, false), m0.f_2.a)
            val tint = a3.b_2.b(83886080)
            // On API 29 and above the filter comes from n1.t1_2.a.a. Below that, a
            // PorterDuffColorFilter is built from a3.b_2.i(tint) and n1.z0_2.b(9), so both paths
            // use the same tint and the same mode code 9.
            val colorFilter = n1.q1_2(tint, 9,
                    if (Build.VERSION.SDK_INT >= 29) n1.t1_2.a.a(tint, 9)
                    else PorterDuffColorFilter(a3.b_2.i(tint), n1.z0_2.b(9)))
            c6.r_2.a(request, null, imageModifier, a2.f_2.a_2.a, colorFilter, composer, 1572920, 696)
            val dp4 = 4f
            val nameModifier = androidx.compose.foundation.layout.g_2.j(baseModifier, dp10, 0.0f, dp4, 0.0f, 10)
            val nameBrand = coupon.brand
            // If brand or its name is null, the text becomes the word "null", because Kotlin's
            // toString on a null reference returns that word instead of throwing.
            val shopName = (nameBrand?.name).toString()
            val nameSize = jp.m_2.e(14)
            val nameWeight = p2.e0_2(700)
            val nameColor = a3.b_2.c(4280296489L)
            qy.b0_2.a(shopName, nameModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(nameColor, nameSize, nameWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 48, 0, 458748)
            // This arrow uses the same drawable, fit value and trailing ints as the arrow in the
            // charge row.
            val arrowPainter = h2.d_2.a(composer, com.brandicorp.brandi3.R.drawable.ic_arrowright_line_r)
            val fit = a2.f_2.a_2.e
            t0_2.a(arrowPainter, null, null, null, fit, 0.0f, null, composer, 24632, 108)
            // fs.e_2.b(composer) follows the header row's last child; the title below is emitted
            // after this call.
            fs.e_2.b(composer)
            val titleModifier = androidx.compose.foundation.layout.g_2.i(baseModifier, dp16, 0f, dp16, dp16)
            // If title is null, toString turns it into the word "null" rather than an empty text.
            val title = coupon.title.toString()
            val titleSize = jp.m_2.e(18)
            val titleWeight = p2.e0_2(700)
            val titleColor = a3.b_2.c(4280296489L)
            qy.b0_2.a(title, titleModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(titleColor, titleSize, titleWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 0, 0, 458748)
            // This block holds the amount row at centerStart and the validity text at centerEnd,
            // both placed through the shared boxScope.
            val summaryModifier = androidx.compose.foundation.layout.g_2.j(fillMaxWidth, dp16, 0.0f, dp16, dp16, 2)
            composer.e(733328855)
            val summaryPolicy = f0.k_2.c(topStart, false, composer)
            composer.e(-1323940314)
            val summaryHash = composer.B()
            val summaryLocals = composer.x()
            val summaryContent = a2.y_2.b(summaryModifier)
            if (composer.s() == null) {
                u0.h_2.b()
                throw null
            }
            composer.q()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            u3_2.a(summaryPolicy, setMeasurePolicy, composer)
            u3_2.a(summaryLocals, setLocals, composer)
            if (composer.l() || composer.f() != summaryHash) {
                z0_2.a(summaryHash, composer, summaryHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, summaryContent, composer, 0, 2058660585)
            val amountRowModifier = boxScope.a(baseModifier, centerStart)
            composer.e(693286680)
            val amountRowPolicy = q1_2.a(rowArrangement, centerVertically, composer)
            composer.e(-1323940314)
            val amountRowHash = composer.B()
            val amountRowLocals = composer.x()
            val amountRowContent = a2.y_2.b(amountRowModifier)
            if (composer.s() == null) {
                u0.h_2.b()
                throw null
            }
            composer.q()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            u3_2.a(amountRowPolicy, setMeasurePolicy, composer)
            u3_2.a(amountRowLocals, setLocals, composer)
            if (composer.l() || composer.f() != amountRowHash) {
                z0_2.a(amountRowHash, composer, amountRowHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, amountRowContent, composer, 0, 2058660585)
            val iconModifier = androidx.compose.foundation.layout.h_2.i(baseModifier, 24f)
            t0_2.a(h2.d_2.a(composer, com.brandicorp.brandi3.R.drawable.frame_86055), null, iconModifier, null, a2.f_2.a_2.f, 0.0f,
                    null, composer, 25016, 104)
            val amountModifier = androidx.compose.foundation.layout.g_2.j(baseModifier, dp4, 0.0f, 0.0f, 0.0f, 14)
            // price was read once with the header and is formatted twice: here with no suffix, and
            // in the coupon price row with a suffix literal appended.
            val amountText = lz.PriceFormatter.format(price)
            val amountSize = jp.m_2.e(22)
            val amountWeight = p2.e0_2(700)
            val amountColor = a3.b_2.c(4280296489L)
            qy.b0_2.a(amountText, amountModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(amountColor, amountSize, amountWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 48, 0, 458748)
            // h2_2.a(composer) follows the last child of the amount row, just as it follows the
            // last child of the coupon price, fee and charge blocks.
            h2_2.a(composer)
            val centerEnd = h1.b_2.a_2.f
            val validityModifier = boxScope.a(baseModifier, centerEnd)
            // The text is built by hk.b_2.b from two fixed literals with coupon.validDays placed
            // between them, in that order.
            val validityText = hk.b_2.b("(\uc720\ud6a8\uae30\uac04 ", coupon.validDays, "\uc77c)")
            val validitySize = jp.m_2.e(12)
            val validityWeight = p2.e0_2(400)
            val validityColor = a3.b_2.c(4288191649L)
            qy.b0_2.a(validityText, validityModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(validityColor, validitySize, validityWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 0, 0, 458748)
            // This E, F, E, E run after the validity text has the same shape as the runs after the
            // total block, after the price column and at the very end. The number of runs must
            // stay in step with the blocks started above.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
            // priceBackground wraps the padded, width-set base modifier with the fill color and
            // m0.f_2.a(dp10). priceModifier then adds 20 on each of the four sides on top of that
            // result.
            val priceBackground = androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.h_2.n(androidx.compose.foundation.layout.g_2.h(baseModifier,
                    dp16, 0.0f, 2).b(fillMaxWidth)), a3.b_2.c(4294441209L), m0.f_2.a(dp10))
            val dp20 = 20f
            val priceModifier = androidx.compose.foundation.layout.g_2.i(priceBackground, dp20, dp20, dp20, dp20)
            // The price column uses key -483455358 and f0.s_2.a with f0.e_2.c and h1.b_2.a_2.m,
            // not the box or row values. Its children come in the order coupon price, fee,
            // divider, total.
            composer.e(-483455358)
            val pricePolicy = f0.s_2.a(f0.e_2.c, h1.b_2.a_2.m, composer)
            composer.e(-1323940314)
            val priceHash = composer.B()
            val priceLocals = composer.x()
            val priceContent = a2.y_2.b(priceModifier)
            if (composer.s() == null) {
                u0.h_2.b()
                throw null
            }
            composer.q()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            u3_2.a(pricePolicy, setMeasurePolicy, composer)
            u3_2.a(priceLocals, setLocals, composer)
            if (composer.l() || composer.f() != priceHash) {
                z0_2.a(priceHash, composer, priceHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, priceContent, composer, 0, 2058660585)
            val dp8 = 8f
            // The coupon price and fee blocks differ only in their last dp value (8 versus 14) and
            // in their label and amount texts.
            val couponPriceRowModifier = androidx.compose.foundation.layout.g_2.j(fillMaxWidth, 0.0f, 0.0f, 0.0f, dp8, 7)
            composer.e(733328855)
            val couponPricePolicy = f0.k_2.c(topStart, false, composer)
            composer.e(-1323940314)
            val couponPriceHash = composer.B()
            val couponPriceLocals = composer.x()
            val couponPriceContent = a2.y_2.b(couponPriceRowModifier)
            if (composer.s() == null) {
                u0.h_2.b()
                throw null
            }
            composer.q()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            u3_2.a(couponPricePolicy, setMeasurePolicy, composer)
            u3_2.a(couponPriceLocals, setLocals, composer)
            if (composer.l() || composer.f() != couponPriceHash) {
                z0_2.a(couponPriceHash, composer, couponPriceHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, couponPriceContent, composer, 0, 2058660585)
            val couponPriceLabelModifier = boxScope.a(baseModifier, centerStart)
            val couponPriceLabelSize = jp.m_2.e(14)
            val couponPriceLabelWeight = p2.e0_2(400)
            val couponPriceLabelColor = a3.b_2.c(4286218118L)
            qy.b0_2.a("\ucfe0\ud3f0\uac00", couponPriceLabelModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(couponPriceLabelColor, couponPriceLabelSize, couponPriceLabelWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 6, 0, 458748)
            val couponPriceModifier = boxScope.a(baseModifier, centerEnd)
            // The formatted price gets the same suffix literal that is appended to the fee and the
            // payment amount.
            val couponPriceText = lz.PriceFormatter.format(price) + "\uc6d0"
            val couponPriceSize = jp.m_2.e(14)
            val couponPriceWeight = p2.e0_2(400)
            val couponPriceColor = a3.b_2.c(4286218118L)
            qy.b0_2.a(couponPriceText, couponPriceModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(couponPriceColor, couponPriceSize, couponPriceWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 0, 0, 458748)
            h2_2.a(composer)
            val dp14 = 14f
            val feeRowModifier = androidx.compose.foundation.layout.g_2.j(fillMaxWidth, 0.0f, 0.0f, 0.0f, dp14, 7)
            composer.e(733328855)
            val feePolicy = f0.k_2.c(topStart, false, composer)
            composer.e(-1323940314)
            val feeHash = composer.B()
            val feeLocals = composer.x()
            val feeContent = a2.y_2.b(feeRowModifier)
            if (composer.s() == null) {
                u0.h_2.b()
                throw null
            }
            composer.q()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            u3_2.a(feePolicy, setMeasurePolicy, composer)
            u3_2.a(feeLocals, setLocals, composer)
            if (composer.l() || composer.f() != feeHash) {
                z0_2.a(feeHash, composer, feeHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, feeContent, composer, 0, 2058660585)
            val feeLabelModifier = boxScope.a(baseModifier, centerStart)
            val feeLabelSize = jp.m_2.e(14)
            val feeLabelWeight = p2.e0_2(400)
            val feeLabelColor = a3.b_2.c(4286218118L)
            qy.b0_2.a("\uc218\uc218\ub8cc", feeLabelModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(feeLabelColor, feeLabelSize, feeLabelWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 6, 0, 458748)
            val feeModifier = boxScope.a(baseModifier, centerEnd)
            // A plus-sign prefix and the formatted fee with suffix go to m3.c_2.a. coupon.fee is
            // formatted on its own and is never added to price here.
            val feeText = m3.c_2.a("+", lz.PriceFormatter.format(coupon.fee) + "\uc6d0")
            val feeSize = jp.m_2.e(14)
            val feeWeight = p2.e0_2(400)
            val feeColor = a3.b_2.c(4286218118L)
            qy.b0_2.a(feeText, feeModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(feeColor, feeSize, feeWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 0, 0, 458748)
            h2_2.a(composer)
            // d2_2.a is called between the fee and total blocks with color 4293191401L and 1f, and
            // its padding has 14 in the last position.
            d2_2.a(androidx.compose.foundation.layout.g_2.j(baseModifier, 0.0f, 0.0f, 0.0f, dp14, 7), a3.b_2.c(4293191401L), 1f,
                    0.0f, composer, 438, 8)
            composer.e(733328855)
            val totalPolicy = f0.k_2.c(topStart, false, composer)
            composer.e(-1323940314)
            val totalHash = composer.B()
            val totalLocals = composer.x()
            // The total block's content uses fillMaxWidth directly, without the extra dp values
            // that the coupon price and fee blocks add.
            val totalContent = a2.y_2.b(fillMaxWidth)
            if (composer.s() == null) {
                u0.h_2.b()
                throw null
            }
            composer.q()
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            u3_2.a(totalPolicy, setMeasurePolicy, composer)
            u3_2.a(totalLocals, setLocals, composer)
            if (composer.l() || composer.f() != totalHash) {
                z0_2.a(totalHash, composer, totalHash, setCompositeKeyHash)
            }
            m.d_2.b(composer, totalContent, composer, 0, 2058660585)
            val totalLabelModifier = boxScope.a(baseModifier, centerStart)
            val totalLabelSize = jp.m_2.e(16)
            val totalLabelWeight = p2.e0_2(700)
            val totalLabelColor = a3.b_2.c(4280296489L)
            val totalLabelStyle = k2.z_2(totalLabelColor, totalLabelSize, totalLabelWeight, 0L, null, 0, 0L, 16777208)
            qy.b0_2.a("\uacb0\uc81c\uac00", totalLabelModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null, totalLabelStyle,
                    false, false, composer, 6, 0, 458748)
            val totalModifier = boxScope.a(baseModifier, centerEnd)
            // The payment total is coupon.paymentAmount as delivered. It is not computed from
            // price and fee in this method, so any mismatch in the data is shown as is.
            val totalText = lz.PriceFormatter.format(coupon.paymentAmount) + "\uc6d0"
            val totalSize = jp.m_2.e(16)
            val totalWeight = p2.e0_2(700)
            val totalColor = a3.b_2.c(4280296489L)
            qy.b0_2.a(totalText, totalModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2(totalColor, totalSize, totalWeight, 0L, null, 0, 0L, 16777208), false, false, composer, 0, 0, 458748)
            // Two E, F, E, E runs follow here, one after the total block's text and one after the
            // price column, matching the two blocks started for them.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
            composer.E()
            composer.F()
            composer.E()
            composer.E()
            // composer.e(-1381982000) and the E after the if enclose the charge block, so the same
            // pair of calls runs whether expandedState is true or false.
            composer.e(-1381982000)
            // expandedState.value is read once per invocation: false emits the top-up row, true
            // emits nothing between the pair of calls.
            if (!expandedState.value) {
                val chargeBackground = androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.h_2.d(androidx.compose.foundation.layout.g_2.j(baseModifier,
                        dp16, dp16, dp16, 0.0f, 8).b(fillMaxWidth), 46f), a3.b_2.c(4294962466L), m0.f_2.a(dp10))
                val dp13 = 13f
                // ChargeMoneyClick receives navigator. The clickable is applied to the padded,
                // filled modifier with the same false, null and 15 arguments as the header.
                val chargeModifier = app.ui.extension.ModifierExtensions.clickable(androidx.compose.foundation.layout.g_2.i(chargeBackground, dp16, dp13, dp16, dp13),
                        false, null, ChargeMoneyClick(0, navigator), 15)
                // The charge row's arrangement is built from 2f and h1.b_2.a_2.n, unlike the
                // shared rowArrangement used by the header and amount rows.
                val chargeArrangement = f0.e_2.i(2f, h1.b_2.a_2.n)
                composer.e(693286680)
                val chargePolicy = q1_2.a(chargeArrangement, centerVertically, composer)
                composer.e(-1323940314)
                val chargeHash = composer.B()
                val chargeLocals = composer.x()
                val chargeContent = a2.y_2.b(chargeModifier)
                if (composer.s() == null) {
                    u0.h_2.b()
                    throw null
                }
                composer.q()
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.z()
                }
                u3_2.a(chargePolicy, setMeasurePolicy, composer)
                u3_2.a(chargeLocals, setLocals, composer)
                if (composer.l() || composer.f() != chargeHash) {
                    z0_2.a(chargeHash, composer, chargeHash, setCompositeKeyHash)
                }
                m.d_2.b(composer, chargeContent, composer, 0, 2058660585)
                val chargeSize = jp.m_2.e(16)
                val chargeWeight = p2.e0_2(700)
                val chargeColor = a3.b_2.c(4280296489L)
                val chargeStyle = k2.z_2(chargeColor, chargeSize, chargeWeight, 0L, null, 0, 0L, 16777208)
                // This text passes null as its modifier and 458750 as its last argument, where the
                // other texts pass a modifier and 458748.
                qy.b0_2.a("\ubd80\uc871\ud55c \uba38\ub2c8 \ubaa8\uc73c\ub7ec \uac00\uae30", null, 0L, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, null, chargeStyle, false, false, composer, 6, 0, 458750)
                t0_2.a(h2.d_2.a(composer, com.brandicorp.brandi3.R.drawable.ic_arrowright_line_r), null, null, null, fit, 0.0f,
                        null, composer, 24632, 108)
                h2_2.a(composer)
            }
            composer.E()
            // The closing divider runs after the charge group in every case, using
            // app.theme.AppColors.dividerColor, dp8 and a dp20 value in its padding.
            d2_2.a(androidx.compose.foundation.layout.g_2.j(baseModifier, 0.0f, dp20, 0.0f, 0.0f, 13), app.theme.AppColors.dividerColor, dp8, 0.0f, composer, 390,
                    8)
            // The final E, F, E, E run follows the outer block's last child, balancing the first
            // block started at the top of the method.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
        return Unit
    }
}
