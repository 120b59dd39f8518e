@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.orderdetail

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.h_2
import androidx.compose.ui.Modifier
import d5.f0_2
import f0.q1_2
import f0.s_2
import app.inapp.r0_2
import androidx.compose.ui.text.TextStyle
import app.theme.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTheme
import app.ui.compose3.BodyText
import app.ui.MoneyUtils
import brandi.response.OrderDetailResponse
import androidx.compose.runtime.Composer
import ui.motion.d_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.toArgb
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource

fun OrderDetailContent(
    orderDetailData: OrderDetailResponse.Data.OrderProduct,
    selected: Boolean,
    cartType: String?,
    hideButton: Boolean,
    isFirst: Boolean,
    callback: (OrderDetailResponse.Data.OrderProduct, Boolean) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var hideButton = hideButton
    var isFirst = isFirst
    val data = orderDetailData.productInfo
    val restartComposer = composer.startRestartGroup(-1136010266)
    // Each parameter owns three bits of changed and dirty, starting at bit 1: 0xe, 0x70, 0x380 and
    // so on. A value of 4 in a slot means changed, and 2 means unchanged. When the caller already
    // set a slot, its bits are kept as they are.
    var dirty = if ((changed and 0xe) == 0) (if (restartComposer.changed(orderDetailData)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changed(selected)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changed(cartType)) 256 else 128)
    }
    // Bits 8 and 0x10 of defaults mark hideButton and isFirst as omitted. Those slots are then
    // filled with 0xc00 and 0x6000 instead of being compared.
    val hideButtonDefault = defaults and 8
    if (hideButtonDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.changed(hideButton)) 2048 else 1024)
    }
    val isFirstDefault = defaults and 0x10
    if (isFirstDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.changed(isFirst)) 16384 else 8192)
    }
    val finalDirty = if ((changed and 0x70000) == 0) dirty or (if (restartComposer.changedInstance(callback)) 131072 else 65536) else dirty
    // 74898 is 2+16+128+1024+8192+65536, the unchanged code for all six parameters. The body is
    // skipped only in that case, and only when the composer allows skipping.
    if ((finalDirty and 0x5b6db) == 74898 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (hideButtonDefault != 0) {
            hideButton = false
        }
        // Omitted arguments default to false.
        isFirst = if (isFirstDefault != 0) false else isFirst
        // "Black/M" becomes "Black / M".
        val category = data?.optionName?.replace("/", " / ")
        val unitPrice = data?.price ?: 0L
        val option = data?.optionPrice ?: 0L
        val sum: Long = unitPrice + option
        // Price is quantity times the sum of unit price and option price: quantity 2 with 10000
        // and 500 gives 21000. Missing product info gives 0.
        val price = (data?.quantity ?: 0) * sum

        val companion = Modifier
        var modifier: Modifier = if (isFirst) companion.padding(horizontal = 16f.dp) else companion
        // The corners are rounded only when buttons are hidden and the product has none.
        if (hideButton && orderDetailData.buttons.isEmpty()) {
            val radius = 8f
            modifier = r0_2.a(modifier, RoundedCornerShape(bottomEnd = radius.dp, bottomStart = radius.dp))
        }
        // 카드 형태의 배경과 여백
        val backgroundModifier = modifier.background(Color.White, RectangleShape).b(Modifier.fillMaxSize())
        val padding = 16f
        val cardModifier = backgroundModifier.padding(start = padding.dp, end = padding.dp, bottom = padding.dp)

        // 바깥 Row 노드
        restartComposer.startReplaceableGroup(693286680)
        val horizontalArrangement = Arrangement.Start
        val verticalAlignment = Alignment.Top
        val rowPolicy = q1_2.a(horizontalArrangement, verticalAlignment, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val rowKeyHash = restartComposer.P
        val rowLocals = restartComposer.P()
        val nodeFactory = ComposeUiNode.Constructor
        val rowContent = materializerOf(cardModifier)
        restartComposer.startReusableNode()
        // O is true while inserting. The node is created only then and is reused on recomposition.
        if (restartComposer.O) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        if (restartComposer.inserting || restartComposer.rememberedValue() != rowPolicy) {
            restartComposer.updateRememberedValue(rowPolicy)
            restartComposer.apply(rowPolicy, setMeasurePolicy)
        }
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        if (restartComposer.inserting || restartComposer.rememberedValue() != rowLocals) {
            restartComposer.updateRememberedValue(rowLocals)
            restartComposer.apply(rowLocals, setLocals)
        }
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert, or when it differs from the stored value.
        if (restartComposer.O || restartComposer.rememberedValue() != rowKeyHash) {
            z.c_2.a(rowKeyHash, restartComposer, rowKeyHash, setKeyHash)
        }
        f0_2.b(restartComposer, rowContent, restartComposer, 0, 2058660585)

        // 눌림 상태를 추적할 interaction source를 기억
        restartComposer.startReplaceableGroup(-1923575523)
        val rememberedValue = restartComposer.rememberedValue()
        // The sentinel means nothing has been remembered yet. The source is created once and kept
        // across recompositions, so the pressed state survives.
        val interactionSource = (if (rememberedValue === Composer.Empty) n0.i_2.a(restartComposer) else rememberedValue) as MutableInteractionSource
        restartComposer.endReplaceableGroup()
        val thumbBackground =
            if (e0.o_2.b(interactionSource, restartComposer, 6).value as Boolean) Color(1308622847) else Color.Transparent
        val thumbModifier = r0_2.a(companion.size(80f.dp), RoundedCornerShape(8f.dp))
        // Tapping the thumbnail reports this product together with the current selected flag.
        a0.p_2.b(
            composableLambda(restartComposer, -1135456691, true, { imageComposer: Composer, imageChanged: Int ->
                if ((imageChanged and 0xb) == 2 && imageComposer.skipping) {
                    imageComposer.skipToGroupEnd()
                } else {
                    val imageSize = 80f
                    val imageModifier = r0_2.a(Modifier.size(imageSize.dp), RoundedCornerShape(12f.dp))
                    val requestBuilder = m6.h_2.a_2(imageComposer.consume(LocalContext) as Context)
                    val product = orderDetailData.productInfo
                    requestBuilder.c = product?.imageUrl
                    requestBuilder.c()
                    requestBuilder.b(true)
                    val request = requestBuilder.a()
                    val overlayColor = Color(83886080)
                    // The platform filter depends on the API level. Below 29, a
                    // PorterDuffColorFilter is built from the same colour and mode.
                    val colorFilter = n1.q1_2(
                        overlayColor, 9,
                        if (Build.VERSION.SDK_INT >= 29) n1.t1_2.a.a(overlayColor, 9)
                        else PorterDuffColorFilter(overlayColor.toArgb(), n1.z0_2.b(9))
                    )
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
        restartComposer.startReplaceableGroup(-483455358)
        val horizontalAlignment = Alignment.Start
        val infoPolicy = s_2.a(infoArrangement, horizontalAlignment, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val infoKeyHash = restartComposer.P
        val infoLocals = restartComposer.P()
        val infoContent = materializerOf(infoModifier)
        restartComposer.startReusableNode()
        if (restartComposer.O) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        if (restartComposer.inserting || restartComposer.rememberedValue() != infoPolicy) {
            restartComposer.updateRememberedValue(infoPolicy)
            restartComposer.apply(infoPolicy, setMeasurePolicy)
        }
        if (restartComposer.inserting || restartComposer.rememberedValue() != infoLocals) {
            restartComposer.updateRememberedValue(infoLocals)
            restartComposer.apply(infoLocals, setLocals)
        }
        if (restartComposer.O || restartComposer.rememberedValue() != infoKeyHash) {
            z.c_2.a(infoKeyHash, restartComposer, infoKeyHash, setKeyHash)
        }
        f0_2.b(restartComposer, infoContent, restartComposer, 0, 2058660585)

        // 텍스트 Column 노드
        restartComposer.startReplaceableGroup(-483455358)
        val textsPolicy = s_2.a(Arrangement.Top, horizontalAlignment, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val textsKeyHash = restartComposer.P
        val textsLocals = restartComposer.P()
        val textsContent = materializerOf(companion)
        restartComposer.startReusableNode()
        if (restartComposer.O) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        if (restartComposer.inserting || restartComposer.rememberedValue() != textsPolicy) {
            restartComposer.updateRememberedValue(textsPolicy)
            restartComposer.apply(textsPolicy, setMeasurePolicy)
        }
        if (restartComposer.inserting || restartComposer.rememberedValue() != textsLocals) {
            restartComposer.updateRememberedValue(textsLocals)
            restartComposer.apply(textsLocals, setLocals)
        }
        if (restartComposer.O || restartComposer.rememberedValue() != textsKeyHash) {
            z.c_2.a(textsKeyHash, restartComposer, textsKeyHash, setKeyHash)
        }
        f0_2.b(restartComposer, textsContent, restartComposer, 0, 2058660585)

        // 제목 Row 노드
        val fillMaxWidth = Modifier.fillMaxWidth()
        restartComposer.startReplaceableGroup(693286680)
        val titlePolicy = q1_2.a(horizontalArrangement, verticalAlignment, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val titleKeyHash = restartComposer.P
        val titleLocals = restartComposer.P()
        val titleContent = materializerOf(fillMaxWidth)
        restartComposer.startReusableNode()
        if (restartComposer.O) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        if (restartComposer.inserting || restartComposer.rememberedValue() != titlePolicy) {
            restartComposer.updateRememberedValue(titlePolicy)
            restartComposer.apply(titlePolicy, setMeasurePolicy)
        }
        if (restartComposer.inserting || restartComposer.rememberedValue() != titleLocals) {
            restartComposer.updateRememberedValue(titleLocals)
            restartComposer.apply(titleLocals, setLocals)
        }
        if (restartComposer.O || restartComposer.rememberedValue() != titleKeyHash) {
            z.c_2.a(titleKeyHash, restartComposer, titleKeyHash, setKeyHash)
        }
        f0_2.b(restartComposer, titleContent, restartComposer, 0, 2058660585)

        val textStart = 14f
        val cartTypeModifier = fillMaxWidth.padding(start = textStart.dp, top = 3f.dp)
        // A null cart type renders as an empty line rather than hiding the text.
        val cartTypeText = cartType ?: ""
        val typography = AppTheme.typography
        val bodyStyle = typography.body
        val fontWeight = FontWeight.Bold
        BodyText(
            cartTypeText, cartTypeModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, null,
            TextStyle.a(bodyStyle, Colors.textPrimary, 0L, fontWeight, null, null, 0L, null, 0, 0L, null, null, 16777210),
            false, false, restartComposer, 48, 24960, 438268
        )
        // Closes the title Row, so only the cart type text sits in it. Each of the four nodes
        // opened above needs exactly one matching close, innermost first.
        d_2.a(restartComposer, false, true, false, false)

        val productNameModifier = fillMaxWidth.padding(start = textStart.dp, top = 4f.dp)
        val productName = data?.productName ?: ""
        val captionStyle = typography.caption
        val primary = Colors.primary
        BodyText(
            productName, productNameModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, null,
            TextStyle.a(captionStyle, primary, 0L, fontWeight, null, null, 0L, null, 0, 0L, null, null, 16777210),
            false, false, restartComposer, 48, 24960, 438268
        )

        val lineGap = 6f
        val optionModifier = fillMaxWidth.padding(start = textStart.dp, top = lineGap.dp)
        BodyText(
            category + " / " + data?.quantity + "개", optionModifier, 0L, 0L, 0L, null, null,
            0L, null, null, 0L, 0, false, 0, null,
            TextStyle.a(typography.body, Colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
            false, false, restartComposer, 48, 0, 458748
        )
        // Closes the texts Column.
        d_2.a(restartComposer, false, true, false, false)

        val priceModifier = fillMaxWidth.padding(start = textStart.dp, top = lineGap.dp)
        val priceText = MoneyUtils.getMoneyWon(price)
        BodyText(
            priceText, priceModifier, 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
            TextStyle.a(typography.title, primary, 0L, fontWeight, null, null, 0L, null, 0, 0L, null, null, 16777210),
            false, false, restartComposer, 48, 0, 458748
        )
        // Closes the info Column.
        d_2.a(restartComposer, false, true, false, false)
        // Closes the outer Row.
        d_2.a(restartComposer, false, true, false, false)
    }

    // 재구성 시 같은 인자로 다시 호출
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart passes the same arguments with bit 0 forced in changed. defaults is passed
        // again, so omitted values reset to false.
        scope.updateScope({ nextComposer: Composer, _: Int ->
            OrderDetailContent(
                orderDetailData, selected, cartType, hideButton, isFirst, callback,
                nextComposer, updateChangedFlags(changed or 1), defaults
            )
        })
    }
}
