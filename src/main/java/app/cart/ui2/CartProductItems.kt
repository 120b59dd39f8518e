/*
 * Renders one cart product line in Jetpack Compose: a selection row with checkbox, name and remove
 * button, then a thumbnail, option text, a quantity stepper or restock-alarm toggle, and prices.
 * ProductItemContent stacks ProductSelectRow over ProductPriceSection, which computes the line
 * total and passes it down to ProductInfoRow. Every quantity edit, from the stepper buttons or the
 * debounced text field, goes through onQuantityChanged. That function clamps the value, writes it
 * back into the field's shared MutableState, then either reports it through checkedRef or
 * dispatches a confirm dialog. Selection, removal and alarm taps are forwarded to callback
 * references or dialog helpers.
 */
package app.cart.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import cart.CartItemCheckedRef
import cart.CartItemToggleRef
import cart.CartSelectionReference
import app.delivery.ui.ClickActionReference
import app.consent2.LoginDialogEvents
import app.navigation.DialogEvent
import app.mapping.NoticeDetailBuilder
import app.model.CartResponse.Data.CartProductGroup
import app.model.CartResponse.Data.CartProductGroup.CartProduct
import app.restock.RestockAlarmHelper
import app.theme.AppColors
import app.typography.AppTypography
import app.ui.component.AppFontFamily
import app.ui.component.AppText
import app.ui.component.DebounceTextField
import app.ui.modifier.noRippleClickable
import app.util.PriceUtil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Minus button, numeric text field and plus button for one product. All three feed
 * onQuantityChanged with the same qtyValue state, so whatever quantity that function settles on is
 * what the field shows next. When the product is disabled, the buttons do nothing and the field is
 * read-only.
 */
@Composable
fun QuantityControl(
    productBean: CartProduct,
    noticeBuilder: NoticeDetailBuilder,
    checkedRef: CartItemCheckedRef,
    clickRef: ClickActionReference,
) {
    // Seeded once from the product's quantity and kept across recompositions. After that only
    // typing and onQuantityChanged change it, so a new productBean with another quantity does not
    // reset it.
    val qtyValue = remember { mutableStateOf(productBean.quantity().toString()) }
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
    val keyboardController = LocalSoftwareKeyboardController.current
    // One flag drives the disabled icons, grey text, read-only field and ignored button taps.
    val isProductDisabled = productBean.status() == CartProduct.Status.DISABLE

    // Sentinel that never equals a typed quantity, so the first debounced value is always handled
    var lastQuantityText by remember { mutableStateOf("987654321") }

    // Set on every keystroke and cleared once the debounced value is handled. Only onValueChange
    // sets it, so the debounced handler ignores values that did not come from typing.
    var textField by remember { mutableStateOf(false) }

    Row(modifier = Modifier.wrapContentWidth()) {
        Box(
            modifier = Modifier
                .border(1.dp, AppColors.border, RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
                .background(AppColors.white)
                .size(32.dp)
                .noRippleClickable {
                    // Hiding the keyboard first stops a half-typed value from sitting in the open
                    // field while the button applies its own value.
                    if (!isProductDisabled) {
                        keyboardController?.hide()
                        // Works from the text now in the field, not the product's stored quantity,
                        // so quick repeated taps step from the last shown value. For example, "3"
                        // becomes 2. Text that does not parse counts as 0. The result is not
                        // clamped here; onQuantityChanged applies the minimum.
                        val quantity = (qtyValue.value.toIntOrNull() ?: 0) - 1
                        onQuantityChanged(
                            productBean,
                            qtyValue,
                            TextFieldValue(quantity.toString()),
                            noticeBuilder,
                            checkedRef
                        )
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The icon swaps to its disabled variant alongside the click guard, so the look
            // matches the behaviour.
            Image(
                painter = painterResource(
                    if (isProductDisabled) R.drawable.ic_minus_line_disable else R.drawable.ic_minus_line_r
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }

        // Remembered so that drawBehind gets the same lambda on each recomposition. It draws only
        // the top and bottom edges, because the neighbouring buttons already draw their own left
        // and right borders.
        val drawBorder = remember<DrawScope.() -> Unit> {
            {
                // Converted inside the draw scope so that the stroke follows the screen density.
                val strokeWidth = 1.dp.toPx()
                drawLine(AppColors.border, Offset(0f, 0f), Offset(size.width, 0f), strokeWidth)
                drawLine(AppColors.border, Offset(0f, size.height), Offset(size.width, size.height), strokeWidth)
            }
        }

        // The cursor is always placed at the end of the text, because the selection is rebuilt
        // from the text length on every recomposition.
        DebounceTextField(
            value = TextFieldValue(
                text = qtyValue.value,
                selection = TextRange(qtyValue.value.length)
            ),
            onValueChange = {
                textField = true
                qtyValue.value = it.text
            },
            onDebouncedValueChange = {
                if (textField && it.text != lastQuantityText) {
                    // The flag and the last value are recorded before the call, so the same
                    // debounced text is not processed twice.
                    textField = false
                    lastQuantityText = it.text
                    // Hands over the raw typed value. onQuantityChanged strips non-digits and
                    // clamps, then writes the result back into qtyValue.
                    onQuantityChanged(productBean, qtyValue, it, noticeBuilder, checkedRef)
                }
            },
            debounceMillis = 500L,
            textColor = if (isProductDisabled) AppColors.lightText else AppColors.primaryText,
            modifier = Modifier
                .width(37.dp)
                .height(32.dp)
                .drawBehind(drawBorder),
            readOnly = isProductDisabled,
            textStyle = TextStyle.Default.copy(fontFamily = AppFontFamily, textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            contentPadding = PaddingValues(horizontal = 2.dp),
            border = BorderStroke(1.dp, Color.Transparent),
            shape = RoundedCornerShape(0.dp),
        )

        Box(
            modifier = Modifier
                .border(1.dp, AppColors.border, RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
                .background(AppColors.white)
                .size(32.dp)
                .noRippleClickable {
                    if (!isProductDisabled) {
                        keyboardController?.hide()
                        // Mirror of the minus button. For example, "3" becomes 4.
                        // onQuantityChanged lowers it to the purchase limit if needed.
                        val quantity = (qtyValue.value.toIntOrNull() ?: 0) + 1
                        onQuantityChanged(
                            productBean,
                            qtyValue,
                            TextFieldValue(quantity.toString()),
                            noticeBuilder,
                            checkedRef
                        )
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(
                    if (isProductDisabled) R.drawable.ic_plus_line_disable else R.drawable.ic_plus_line_r
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Close icon that opens the confirmation dialog for removing this product from its group. It
 * passes the group, the product and the notice builder to showRemoveProductDialog.
 */
@Composable
fun RemoveProductButton(
    cartProductGroup: CartProductGroup,
    productBean: CartProduct,
    noticeBuilder: NoticeDetailBuilder
) {
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
    Image(
        painter = painterResource(R.drawable.ic_close_line_r),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .noRippleClickable {
                showRemoveProductDialog(cartProductGroup, productBean, noticeBuilder)
            }
    )
}

/**
 * Thumbnail column for one line, indented 30dp from the start.
 */
@Composable
fun ProductThumbnail(
    productBean: CartProduct,
    isProductDisabled: Boolean,
    isPartiallySoldOut: Boolean
) {
    val context = LocalContext.current
    // The 30dp start padding lines the thumbnail up under the selection row's content.
    Box(modifier = Modifier.padding(start = 30.dp)) {
        // Only main products get an image. Every other line reserves the same 72dp so its text
        // columns stay aligned with the main product above.
        if (productBean.isMainProduct) {
            val imageRequest = ImageRequest.Builder(context)
                .data(productBean.imageUrl)
                .crossfade(true)
                .build()
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .noRippleClickable { openProductDetail(context, productBean) },
                contentScale = ContentScale.Crop
            )
            // The dim overlay is the same size and clip as the image, so it sits exactly over it.
            if (isProductDisabled || isPartiallySoldOut) {
                Row(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.dim),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When both flags are set, the partially-sold-out label wins because it is
                    // checked first.
                    AppText(
                        text = if (isPartiallySoldOut) "일부\n품절" else "품절",
                        textAlign = TextAlign.Center,
                        style = AppTypography.label.copy(color = AppColors.white, fontWeight = FontWeight.SemiBold)
                    )
                }
            }
        } else {
            // Empty placeholder of the image size, so non-main lines keep the same left edge.
            Spacer(modifier = Modifier.size(72.dp))
        }
    }
}

/**
 * Full card for one product: the selection row on top, then the price section, on a white
 * background with side and bottom padding.
 */
@Composable
fun ProductItemContent(
    cartProductGroup: CartProductGroup,
    productBean: CartProduct,
    checkedRef: CartItemCheckedRef,
    clickRef: ClickActionReference,
    toggleRef: CartItemToggleRef,
    selectionRef: CartSelectionReference,
    noticeBuilder: NoticeDetailBuilder
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.white)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        ProductSelectRow(
            cartProductGroup = cartProductGroup,
            productBean = productBean,
            selectionRef = selectionRef,
            noticeBuilder = noticeBuilder
        )

        ProductPriceSection(
            cartProductGroup = cartProductGroup,
            productBean = productBean,
            noticeBuilder = noticeBuilder,
            checkedRef = checkedRef,
            clickRef = clickRef,
            toggleRef = toggleRef
        )
    }
}

/**
 * Derives the disabled and partially-sold-out states and the prices, then lays out the thumbnail
 * beside the info column. It shows a quantity notice when the current quantity falls outside the
 * allowed bounds.
 */
@Composable
fun ProductPriceSection(
    cartProductGroup: CartProductGroup,
    productBean: CartProduct,
    noticeBuilder: NoticeDetailBuilder,
    checkedRef: CartItemCheckedRef,
    clickRef: ClickActionReference,
    toggleRef: CartItemToggleRef
) {
    val isProductDisabled = productBean.status() == CartProduct.Status.DISABLE
    val isPartiallySoldOut = productBean.hasSoldOut && !productBean.isAllSoldOut
    val productPrice = productBean.productPrice()
    val optionsPrice = productBean.optionsPrice()
    // The per-unit price is the base price plus the options price. For example, 15000 + 2000 =
    // 17000.
    val unitPrice = productPrice + optionsPrice
    // The line total is the unit price times the quantity. For example, 17000 × 2 = 34000. Note
    // that optionsPrice, not unitPrice, is what goes to ProductInfoRow's unitPrice parameter.
    val totalPrice = unitPrice * productBean.quantity()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (productBean.isMainProduct) 14.dp else 0.dp)
    ) {
        ProductThumbnail(
            productBean = productBean,
            isProductDisabled = isProductDisabled,
            isPartiallySoldOut = isPartiallySoldOut
        )

        Column {
            // Arguments are positional, so their order must match ProductInfoRow's parameter list
            // exactly.
            ProductInfoRow(
                cartProductGroup,
                productBean,
                isProductDisabled,
                optionsPrice,
                totalPrice,
                noticeBuilder,
                checkedRef,
                clickRef,
                toggleRef
            )

            val quantity = productBean.quantity()
            // All three bounds are inclusive. For example, with min 1, max 10 and stock 5, a
            // quantity of 6 fails because it exceeds the stock.
            val isQuantityAvailable = quantity <= productBean.maxQuantity &&
                quantity <= productBean.stockQuantity &&
                quantity >= productBean.minQuantity
            // Disabled products skip the notice, since their quantity cannot be edited anyway.
            if (!isProductDisabled && !isQuantityAvailable) {
                QuantityNotice()
            }
        }
    }
}

/**
 * Header row with checkbox, sold-out badge, name and remove button. It renders only for the main
 * product, so option lines add nothing here.
 */
@Composable
fun ProductSelectRow(
    cartProductGroup: CartProductGroup,
    productBean: CartProduct,
    selectionRef: CartSelectionReference,
    noticeBuilder: NoticeDetailBuilder
) {
    val isSoldOut = productBean.isSoldOut
    val isProductDisabled = productBean.status() == CartProduct.Status.DISABLE
    val isPartiallySoldOut = productBean.hasSoldOut && !productBean.isAllSoldOut

    if (productBean.isMainProduct) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Three icon states: on when the status is SELECTED, off when selectable, and a
            // disabled off when the product is disabled or partially sold out.
            Image(
                painter = painterResource(
                    if (!isProductDisabled && !isPartiallySoldOut) {
                        if (productBean.status() == CartProduct.Status.SELECTED) {
                            R.drawable.ic_check_line_on
                        } else {
                            R.drawable.ic_check_line_off
                        }
                    } else {
                        R.drawable.ic_check_line_off_disable
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .noRippleClickable {
                        // Uses the same condition as the icon, so a disabled-looking checkbox
                        // never calls selectionRef.
                        if (!isProductDisabled && !isPartiallySoldOut) {
                            selectionRef(cartProductGroup, productBean)
                        }
                    }
            )

            Row(
                modifier = Modifier
                    .height(24.dp)
                    .weight(1f)
                    .padding(start = 6.dp, top = 2.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge follows isSoldOut, not the disabled status. The name's start padding
                // only appears with the badge, so there is no gap without it.
                if (isSoldOut) {
                    Image(
                        painter = painterResource(R.drawable.ic_badge_soldout),
                        contentDescription = null,
                    )
                }
                AppText(
                    text = productBean.productName ?: "",
                    modifier = Modifier.padding(start = if (isSoldOut) 4.dp else 0.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body.copy(
                        color = if (isProductDisabled) AppColors.disabledText else AppColors.primaryText
                    )
                )
            }

            // Always present on the main product's header, whatever its status.
            RemoveProductButton(cartProductGroup, productBean, noticeBuilder)
        }
    }
}

/**
 * Option text, remove button, stepper or restock toggle, and discount and price texts for one
 * line. The unitPrice parameter is used both for the signed option price and in the original-total
 * calculation.
 */
@Composable
fun ProductInfoRow(
    cartProductGroup: CartProductGroup,
    productBean: CartProduct,
    isProductDisabled: Boolean,
    unitPrice: Double,
    totalPrice: Double,
    noticeBuilder: NoticeDetailBuilder,
    checkedRef: CartItemCheckedRef,
    clickRef: ClickActionReference,
    toggleRef: CartItemToggleRef
) {
    val isRequiredOption = productBean.isRequiredOption
    // The key must match the one passed to appendInlineContent below. The placeholder reserves a
    // 54×14sp slot for the badge, centred on the text.
    val inlineContent = mapOf(
        "TodayDeliveryId" to InlineTextContent(
            Placeholder(54.sp, 14.sp, PlaceholderVerticalAlign.TextCenter)
        ) {
            TodayDeliveryBadge()
        }
    )

    val isOption = productBean.isOption
    // Colours only the "(required)/(extra)" label. For option lines, the colour depends on both
    // the required flag and the disabled flag. For non-option lines the label is empty, so the
    // white colour is never seen.
    val labelColor = if (isOption) {
        if (isRequiredOption && isProductDisabled) {
            AppColors.accentDisabled
        } else if (isRequiredOption && !isProductDisabled) {
            AppColors.accent
        } else if (!isRequiredOption && !isProductDisabled) {
            AppColors.lightText
        } else {
            AppColors.disabledText
        }
    } else {
        AppColors.white
    }
    // The label's trailing space is later turned into a non-breaking space, so it stays attached
    // to the name.
    val optionLabel = if (isOption) {
        if (isRequiredOption) "(필수) " else "(추가) "
    } else {
        ""
    }
    // A zero price shows nothing. A positive price gets an explicit "+". Anything else gets no
    // added sign, so its look depends on PriceUtil's formatting.
    val optionPriceText = if (isOption && unitPrice != 0.0) {
        val sign = if (unitPrice > 0.0) "+" else ""
        " (" + sign + PriceUtil.getMoneyWon(unitPrice) + ")"
    } else {
        ""
    }
    // Every "/" in the option name becomes " | ". A null name becomes an empty string.
    val optionName = (productBean.optionName ?: "").replace("/", " | ")

    // Non-breaking spaces keep each part of the option text from being split across lines
    val optionText = buildAnnotatedString {
        withStyle(SpanStyle(color = labelColor)) {
            append(optionLabel.replace(' ', '\u00a0'))
        }
        append(optionName.replace(' ', '\u00a0'))
        append(optionPriceText.replace(' ', '\u00a0'))
        append("  ".replace(' ', '\u00a0'))
        // The badge is appended last, after two non-breaking spaces, so it trails the option text.
        if (productBean.isTodayDelivery()) {
            appendInlineContent("TodayDeliveryId")
        }
    }

    val discountRate = productBean.discountRate
    // A missing or unparsable original price counts as 0.
    val originalPrice = productBean.originalPrice?.toDoubleOrNull() ?: 0.0
    // The struck-through amount is (original price + unitPrice) × quantity. For example, (20000 +
    // 2000) × 2 = 44000.
    val originalTotalPrice = (originalPrice + unitPrice) * productBean.quantity()
    // The discount line appears only for enabled products with a nonzero rate. It shows the rate
    // in the accent colour, then the struck-through original total in 12sp.
    val discountText = if (!isProductDisabled && discountRate != 0) {
        buildAnnotatedString {
            withStyle(SpanStyle(color = AppColors.accent)) {
                append("$discountRate% ")
            }
            withStyle(
                SpanStyle(
                    color = AppColors.secondaryText,
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.LineThrough
                )
            ) {
                val moneyText: String = PriceUtil.getMoneyWon(originalTotalPrice)
                append(moneyText)
            }
        }
    } else {
        // An empty annotated string keeps the AppText below in place even when there is no
        // discount.
        buildAnnotatedString {
            append("")
        }
    }

    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
    Column(
        modifier = Modifier
            .padding(start = 10.dp)
            .fillMaxWidth()
            .heightIn(min = 72.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Row {
            AppText(
                text = optionText,
                modifier = Modifier.weight(1f),
                maxLines = Int.MAX_VALUE,
                style = AppTypography.caption.copy(
                    color = if (isProductDisabled) AppColors.disabledText else AppColors.secondaryText,
                    fontWeight = FontWeight.SemiBold
                ),
                inlineContent = inlineContent
            )

            // Lines that are not required options get their own remove button here. For main
            // products, the header row's button covers that role.
            if (!isRequiredOption) {
                RemoveProductButton(cartProductGroup, productBean, noticeBuilder)
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            val restockAlarmHelper: RestockAlarmHelper = get()
            Box {
                // Disabled products that allow restock alerts get the alarm toggle in place of the
                // stepper. Any other product, including a disabled one without alerts, gets the
                // read-only or live stepper.
                if (isProductDisabled && productBean.canRequestRestockAlarm) {
                    // Any null along the chain counts as not subscribed.
                    val isAlarmOn = productBean.restockAlarm?.alarmStatus?.isSubscribed ?: false
                    val alarmText = if (isAlarmOn) "알림 취소" else "입고 알림"
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(if (isAlarmOn) AppColors.highlight else AppColors.white)
                            .border(
                                1.5.dp,
                                if (isAlarmOn) AppColors.highlight else AppColors.border,
                                RoundedCornerShape(8.dp)
                            )
                            .noRippleClickable {
                                // Passes the current state, so the callback receives whether the
                                // alarm is on before the tap.
                                toggleRef(productBean, isAlarmOn)
                            }
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 8.dp)
                    ) {
                        Image(
                            painter = painterResource(
                                if (isAlarmOn) R.drawable.ic_reminderoff_line_r else R.drawable.ic_reminder_line_r
                            ),
                            contentDescription = null
                        )
                        AppText(
                            text = alarmText,
                            modifier = Modifier.padding(start = 2.dp),
                            style = AppTypography.button
                        )
                    }
                } else {
                    // clickRef is passed through unchanged. The stepper is the only place
                    // onQuantityChanged is reached from this row.
                    QuantityControl(productBean, noticeBuilder, checkedRef, clickRef)
                }
            }

            Column(horizontalAlignment = Alignment.End) {
                AppText(
                    text = discountText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.caption.copy(color = AppColors.secondaryText)
                )

                // Disabled products show the sold-out label in place of a price, in normal weight
                // and the disabled colour.
                val priceText: String = if (isProductDisabled) "품절" else PriceUtil.getMoneyWon(totalPrice)
                PriceText(
                    text = priceText,
                    color = if (isProductDisabled) AppColors.disabledText else AppColors.primaryText,
                    style = AppTypography.title.copy(
                        fontWeight = if (isProductDisabled) FontWeight.Normal else FontWeight.SemiBold
                    )
                )
            }
        }
    }
}

/**
 * Fixed warning line shown under the info column when the quantity is outside its bounds.
 */
@Composable
fun QuantityNotice() {
    AppText(
        text = "구매 가능 수량을 확인해 주세요.",
        modifier = Modifier
            .padding(start = 6.dp, top = 10.dp)
            .height(18.dp)
            .fillMaxWidth(),
        style = AppTypography.small.copy(color = AppColors.accent, textAlign = TextAlign.Start)
    )
}

/**
 * Turns a requested quantity into an allowed one and writes it to quantityState. If the value was
 * clamped with a message, it dispatches a confirm dialog carrying that quantity. Otherwise it
 * reports the quantity through checkedRef. It is called from both stepper buttons and the
 * debounced text field.
 */
fun onQuantityChanged(
    productBean: CartProduct,
    quantityState: MutableState<String>,
    quantityValue: TextFieldValue,
    noticeBuilder: NoticeDetailBuilder,
    checkedRef: CartItemCheckedRef
) {
    val prevQuantity = productBean.quantity().toString()
    // The smaller of the product's maximum and its stock. For example, max 30 and stock 12 give
    // 12.
    val maxAllowedQuantity = if (productBean.maxQuantity <= productBean.stockQuantity) productBean.maxQuantity else productBean.stockQuantity
    // Further capped at 20. For example, max 50 and stock 100 give 20, while a cap of 12 stays 12.
    val purchaseLimit = if (20 <= maxAllowedQuantity) 20 else maxAllowedQuantity

    try {
        // Keeps only digits, then drops leading zeros. For example, "007" becomes "7", and "0" or
        // "" becomes "".
        val rawQuantity = quantityValue.text.filter { char -> char in '0'..'9' }.replace("^0+".toRegex(), "")
        // A digit string too large for an Int makes parseInt throw NumberFormatException. That is
        // handled by the first catch below.
        var finalQuantity = if (rawQuantity.isNotEmpty()) Integer.parseInt(rawQuantity) else 0

        // The minimum check comes first, so when the minimum is above the purchase limit the
        // minimum is applied.
        val notificationMessage = when {
            // For example, with a minimum of 1, an entry of 0 is raised to 1 and comes with a
            // notice.
            finalQuantity < productBean.minQuantity -> {
                finalQuantity = productBean.minQuantity
                "최소 ${productBean.minQuantity}개 이상 구매 가능합니다."
            }
            // For example, with a limit of 20 and a current quantity of 3, entering 25 is lowered
            // to 20 with a notice. If the current quantity is 30 and the entry is 25, it is still
            // set to 20 but with no notice.
            finalQuantity > purchaseLimit -> {
                // The limit notice only appears when the entered quantity is not below the current one
                val limitMessage = if (finalQuantity >= productBean.quantity()) {
                    "최대 ${purchaseLimit}개 이하만 구매 가능합니다."
                } else {
                    null
                }
                // The clamp happens after the message check, which compares the unclamped entry
                // against the stored quantity.
                finalQuantity = purchaseLimit
                limitMessage
            }
            else -> null
        }

        // Written before the dialog or callback, so the field shows the clamped value at once.
        quantityState.value = finalQuantity.toString()

        // Only one path runs. With a message, the quantity travels as the dialog's param2,
        // together with the cart product id, and checkedRef is not called.
        if (notificationMessage != null) {
            DialogEvent.GoToTwoButtonDialogEvent(
                LoginDialogEvents.ConfirmDialogParams(
                    message = notificationMessage,
                    confirmText = "확인",
                    cancelable = false,
                    action = LoginDialogEvents.LoginAction.CART_CHANGE_COUNT_PRODUCT,
                    param1 = productBean.cartProductId(),
                    param2 = finalQuantity
                ),
                noticeBuilder
            ).dispatch()
        } else {
            // Reached for values already in range, and for over-limit values whose notice was
            // suppressed.
            checkedRef(productBean, finalQuantity)
        }
    } catch (e: NumberFormatException) {
        // Overflowing input is treated as exceeding the limit. The dialog and the field both get
        // purchaseLimit.
        val errorMessage = "최대 ${purchaseLimit}개 이하만 구매 가능합니다."

        DialogEvent.GoToTwoButtonDialogEvent(
            LoginDialogEvents.ConfirmDialogParams(
                message = errorMessage,
                confirmText = "확인",
                cancelable = false,
                action = LoginDialogEvents.LoginAction.CART_CHANGE_COUNT_PRODUCT,
                param1 = productBean.cartProductId(),
                param2 = purchaseLimit
            ),
            noticeBuilder
        ).dispatch()
        // Here the field is updated after dispatching, unlike the main path.
        quantityState.value = purchaseLimit.toString()
    } catch (ignored: Exception) {
        // Any other failure restores the product's stored quantity rather than the typed text.
        quantityState.value = prevQuantity
    }
}
