/*
 * Renders one ordered product as a card: a clickable thumbnail beside texts for the cart type,
 * product name, option with quantity, and total price. Clicking the thumbnail calls callback with
 * the product and the selected flag it received. The function first works out from the changed and
 * defaults bitmasks which of its six parameters count as changed, then either takes the short
 * branch of the skip check or builds the whole node tree. Four nested layout nodes are opened with
 * the same fixed order of composer calls. At the end it stores a lambda in scope.d that calls the
 * function again with the same arguments.
 */
package app.orderdetail

import a2.y_2
import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.ui.e_2
import d2.j1_2
import d5.f0_2
import f0.q1_2
import f0.s_2
import app.inapp.r0_2
import k2.z_2
import m0.f_2
import app.theme.Colors
import n1.d2_2
import n1.q4_2
import p2.e0_2
import py.AppTheme
import app.ui.compose3.BodyText
import app.ui.MoneyUtils
import brandi.response.OrderDetailResponse
import u0.e2_2
import u0.k_2
import u0.u3_2
import ui.motion.d_2

fun OrderDetailContent(
    orderDetailData: OrderDetailResponse.Data.OrderProduct,
    selected: Boolean,
    cartType: String?,
    hideButton: Boolean,
    isFirst: Boolean,
    callback: (OrderDetailResponse.Data.OrderProduct, Boolean) -> Unit,
    composer: k_2,
    changed: Int,
    defaults: Int
) {
    // Declared as vars because the default branches below overwrite them, and the restart lambda
    // at the end captures these vars rather than the parameters.
    var hideButton = hideButton
    var isFirst = isFirst
    val data = orderDetailData.productInfo
    val restartComposer = composer.o(-1136010266)
    // Each parameter owns a three-bit field of changed and dirty: 0xe is orderDetailData, 0x70
    // selected, 0x380 cartType, 0x1c00 hideButton, 0xe000 isFirst and 0x70000 callback. A field is
    // filled here only when the caller left it zero, with the higher of the two values (4 rather
    // than 2) when the composer check returns true.
    var dirty = if ((changed and 0xe) == 0) (if (restartComposer.G(orderDetailData)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.c(selected)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.G(cartType)) 256 else 128)
    }
    // Bit i of defaults stands for parameter index i, so 8 (bit 3) is hideButton and 0x10 (bit 4)
    // is isFirst. A defaulted parameter gets a fixed field value instead of a composer check.
    val hideButtonDefault = defaults and 8
    if (hideButtonDefault != 0) {
        // 0xc00 sets bits 10 and 11, and of those only bit 10 is in the skip mask, so a defaulted
        // hideButton matches the skip pattern (1024) just as an unchanged one does.
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.c(hideButton)) 2048 else 1024)
    }
    val isFirstDefault = defaults and 0x10
    if (isFirstDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.c(isFirst)) 16384 else 8192)
    }
    val finalDirty = if ((changed and 0x70000) == 0) dirty or (if (restartComposer.k(callback)) 131072 else 65536) else dirty
    // The mask 0x5b6db keeps bit 0 and the low and high bit of each of the six fields. 74898
    // (0x12492) has only bits 1, 4, 7, 10, 13 and 16 set, one per field. Example: selected filled
    // with 16 sets bit 4 and can match, while 32 sets only bit 5, leaving masked bit 4 at zero, so
    // the body runs.
    if ((finalDirty and 0x5b6db) == 74898 && restartComposer.r()) {
        restartComposer.v()
    } else {
        if (hideButtonDefault != 0) {
            // Defaults are applied only in the branch that builds content; the short branch keeps
            // the passed values.
            hideButton = false
        }
        isFirst = if (isFirstDefault != 0) false else isFirst
        // Spaces out every slash in the option name, so "Black/M" becomes "Black / M"; it stays
        // null when data is null.
        val category = data?.optionName?.replace("/", " / ")
        val unitPrice = data?.price ?: 0L
        val option = data?.optionPrice ?: 0L
        val sum: Long = unitPrice + option
        // Total is quantity × (price + optionPrice), with each missing value counted as 0.
        // Example: quantity 2, price 15000 and optionPrice 2000 give 2 × 17000 = 34000.
        val price = (data?.quantity ?: 0) * sum

        val companion = e_2.a_2.a
        // Only the first card in a list gets the g_2.h variant with 16f; other cards start from
        // the bare companion.
        var modifier: e_2 = if (isFirst) g_2.h(companion, 16f, 0.0f, 2) else companion
        // The 8f radius goes only into the third and fourth arguments of f_2.b, and only when the
        // buttons are hidden and the product has no buttons.
        if (hideButton && orderDetailData.buttons.isEmpty()) {
            val radius = 8f
            modifier = r0_2.a(modifier, f_2.b(0.0f, 0.0f, radius, radius, 3))
        }
        // 카드 형태의 배경과 여백
        val backgroundModifier = androidx.compose.foundation.c_2.c(modifier, d2_2.c, q4_2.a).b(h_2.c)
        val padding = 16f
        // Wraps the background modifier with 16f padding values in the first, third and fourth
        // positions and 0 in the second.
        val cardModifier = g_2.j(backgroundModifier, padding, 0.0f, padding, padding, 2)

        // 바깥 Row 노드
        restartComposer.e(693286680)
        val horizontalArrangement = f0.e_2.a
        val verticalAlignment = h1.b_2.a_2.j
        val rowPolicy = q1_2.a(horizontalArrangement, verticalAlignment, restartComposer)
        restartComposer.e(-1323940314)
        // Every node block below follows this same order: e, read P and P(), y_2.b on the
        // modifier, q, then t(nodeFactory) when O is true or z otherwise, two u3_2.a calls, the
        // key-hash check and f0_2.b. A new block must keep that order.
        val rowKeyHash = restartComposer.P
        val rowLocals = restartComposer.P()
        val nodeFactory = c2.e_2.a_2.b_5
        val rowContent = y_2.b(cardModifier)
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.t(nodeFactory)
        } else {
            restartComposer.z()
        }
        val setMeasurePolicy = c2.e_2.a_2.f_4
        u3_2.a(rowPolicy, setMeasurePolicy, restartComposer)
        val setLocals = c2.e_2.a_2.e_4
        u3_2.a(rowLocals, setLocals, restartComposer)
        val setKeyHash = c2.e_2.a_2.i
        // The key hash is written only when O is true or when the value read back from f() differs
        // from rowKeyHash.
        if (restartComposer.O || restartComposer.f() != rowKeyHash) {
            z.c_2.a(rowKeyHash, restartComposer, rowKeyHash, setKeyHash)
        }
        f0_2.b(restartComposer, rowContent, restartComposer, 0, 2058660585)

        // 눌림 상태를 추적할 interaction source를 기억
        restartComposer.e(-1923575523)
        val rememberedValue = restartComposer.f()
        // A new interaction source is made only when f() returns the k_2.a_2.a sentinel; otherwise
        // the earlier one is reused, so its state survives the next run.
        val interactionSource = (if (rememberedValue === k_2.a_2.a) n0.i_2.a(restartComposer) else rememberedValue) as e0.i_2
        restartComposer.T(false)
        // The thumbnail background switches to the other color only while the boolean state read
        // from interactionSource is true.
        val thumbBackground =
            if (e0.o_2.b(interactionSource, restartComposer, 6).value as Boolean) a3.b_2.b(1308622847) else d2_2.f
        val thumbModifier = r0_2.a(h_2.i(companion, 80f), f_2.a(8f))
        a0.p_2.b(
            c1.b_2.b(restartComposer, -1135456691, { imageComposer: k_2, imageChanged: Int ->
                if ((imageChanged and 0xb) == 2 && imageComposer.r()) {
                    imageComposer.v()
                } else {
                    val imageSize = 80f
                    val imageModifier = r0_2.a(h_2.i(e_2.a_2.a, imageSize), f_2.a(12f))
                    val requestBuilder = m6.h_2.a_2(imageComposer.H(j1_2.b_5) as Context)
                    val product = orderDetailData.productInfo
                    // The image URL is read from orderDetailData when the lambda runs, not from
                    // the data captured above, and it may be null.
                    requestBuilder.c = product?.imageUrl
                    requestBuilder.c()
                    requestBuilder.b(true)
                    val request = requestBuilder.a()
                    val overlayColor = a3.b_2.b(83886080)
                    // The overlay filter is built with the t1_2 helper on API 29 and above, and
                    // with a PorterDuffColorFilter on older releases; both get the same color and
                    // the value 9.
                    val colorFilter = n1.q1_2(
                        overlayColor, 9,
                        if (Build.VERSION.SDK_INT >= 29) n1.t1_2.a.a(overlayColor, 9)
                        else PorterDuffColorFilter(a3.b_2.i(overlayColor), n1.z0_2.b(9))
                    )
                    // The image is passed an empty string as its description.
                    c6.r_2.a(request, "", imageModifier, a2.f_2.a_2.a, colorFilter, imageComposer, 1572920, 696)
                }
            }),
            thumbModifier,
            thumbBackground,
            interactionSource,
            { callback(orderDetailData, selected) },
            restartComposer,
            3078
        )

        // 상품 정보 Column 노드
        val infoModifier = h_2.n(companion)
        val infoArrangement = f0.e_2.g
        restartComposer.e(-483455358)
        val horizontalAlignment = h1.b_2.a_2.m
        val infoPolicy = s_2.a(infoArrangement, horizontalAlignment, restartComposer)
        restartComposer.e(-1323940314)
        val infoKeyHash = restartComposer.P
        val infoLocals = restartComposer.P()
        val infoContent = y_2.b(infoModifier)
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.t(nodeFactory)
        } else {
            restartComposer.z()
        }
        u3_2.a(infoPolicy, setMeasurePolicy, restartComposer)
        u3_2.a(infoLocals, setLocals, restartComposer)
        if (restartComposer.O || restartComposer.f() != infoKeyHash) {
            z.c_2.a(infoKeyHash, restartComposer, infoKeyHash, setKeyHash)
        }
        f0_2.b(restartComposer, infoContent, restartComposer, 0, 2058660585)

        // 텍스트 Column 노드
        restartComposer.e(-483455358)
        // The text column reuses the horizontal alignment of the info column but takes its
        // arrangement from f0.e_2.c rather than f0.e_2.g.
        val textsPolicy = s_2.a(f0.e_2.c, horizontalAlignment, restartComposer)
        restartComposer.e(-1323940314)
        val textsKeyHash = restartComposer.P
        val textsLocals = restartComposer.P()
        val textsContent = y_2.b(companion)
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.t(nodeFactory)
        } else {
            restartComposer.z()
        }
        u3_2.a(textsPolicy, setMeasurePolicy, restartComposer)
        u3_2.a(textsLocals, setLocals, restartComposer)
        if (restartComposer.O || restartComposer.f() != textsKeyHash) {
            z.c_2.a(textsKeyHash, restartComposer, textsKeyHash, setKeyHash)
        }
        f0_2.b(restartComposer, textsContent, restartComposer, 0, 2058660585)

        // 제목 Row 노드
        val fillMaxWidth = h_2.a
        restartComposer.e(693286680)
        val titlePolicy = q1_2.a(horizontalArrangement, verticalAlignment, restartComposer)
        restartComposer.e(-1323940314)
        val titleKeyHash = restartComposer.P
        val titleLocals = restartComposer.P()
        val titleContent = y_2.b(fillMaxWidth)
        restartComposer.q()
        if (restartComposer.O) {
            restartComposer.t(nodeFactory)
        } else {
            restartComposer.z()
        }
        u3_2.a(titlePolicy, setMeasurePolicy, restartComposer)
        u3_2.a(titleLocals, setLocals, restartComposer)
        if (restartComposer.O || restartComposer.f() != titleKeyHash) {
            z.c_2.a(titleKeyHash, restartComposer, titleKeyHash, setKeyHash)
        }
        f0_2.b(restartComposer, titleContent, restartComposer, 0, 2058660585)

        val textStart = 14f
        val cartTypeModifier = g_2.j(fillMaxWidth, textStart, 3f, 0.0f, 0.0f, 12)
        // A null cartType still renders a text element, with an empty string.
        val cartTypeText = cartType ?: ""
        val typography = AppTheme.typography
        val bodyStyle = typography.body
        val fontWeight = e0_2.o
        BodyText(
            cartTypeText, cartTypeModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, null,
            z_2.a(bodyStyle, Colors.textPrimary, 0L, fontWeight, null, null, 0L, null, 0, 0L, null, null, 16777210),
            false, false, restartComposer, 48, 24960, 438268
        )
        // This is the first of four d_2.a calls, one for each of the four node blocks opened
        // above; the cart type text is the only element emitted before it.
        d_2.a(restartComposer, false, true, false, false)

        val productNameModifier = g_2.j(fillMaxWidth, textStart, 4f, 0.0f, 0.0f, 12)
        val productName = data?.productName ?: ""
        val captionStyle = typography.caption
        val primary = Colors.primary
        BodyText(
            productName, productNameModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, null,
            z_2.a(captionStyle, primary, 0L, fontWeight, null, null, 0L, null, 0, 0L, null, null, 16777210),
            false, false, restartComposer, 48, 24960, 438268
        )

        val lineGap = 6f
        val optionModifier = g_2.j(fillMaxWidth, textStart, lineGap, 0.0f, 0.0f, 12)
        BodyText(
            category + " / " + data?.quantity + "개", optionModifier, 0L, 0L, 0L, null, null,
            0L, null, null, 0L, 0, false, 0, null,
            z_2.a(typography.body, Colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
            false, false, restartComposer, 48, 0, 458748
        )
        d_2.a(restartComposer, false, true, false, false)

        val priceModifier = g_2.j(fillMaxWidth, textStart, lineGap, 0.0f, 0.0f, 12)
        // Uses the Long total computed before any node was emitted.
        val priceText = MoneyUtils.getMoneyWon(price)
        BodyText(
            priceText, priceModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
            z_2.a(typography.title, primary, 0L, fontWeight, null, null, 0L, null, 0, 0L, null, null, 16777210),
            false, false, restartComposer, 48, 0, 458748
        )
        d_2.a(restartComposer, false, true, false, false)
        // Together with the call above, this brings the d_2.a count to four, one for each node
        // block opened in this function.
        d_2.a(restartComposer, false, true, false, false)
    }

    // 재구성 시 같은 인자로 다시 호출
    val scope = restartComposer.V()
    if (scope != null) {
        // The lambda passes changed with bit 0 set through e2_2.a, and defaults unchanged, so the
        // default rules are applied again on the next call.
        scope.d = { nextComposer: k_2, _: Int ->
            OrderDetailContent(
                orderDetailData, selected, cartType, hideButton, isFirst, callback,
                nextComposer, e2_2.a(changed or 1), defaults
            )
        }
    }
}
