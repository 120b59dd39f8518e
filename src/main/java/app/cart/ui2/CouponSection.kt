/*
 * Builds a coupon panel for the cart: a white header with rounded top corners, then either a
 * loaded view or a loading view. The loaded view lists the selected products that receive a
 * discount, then shows a price summary and two tap targets. The loading view is a looping
 * animation above a status text. CouponContent works out each product's discount text from the
 * response's maxDiscountCouponType, and PriceSummary uses the same type to choose which total
 * discount to subtract. DiscountLabel draws the per-product text. The apply and unapply actions
 * run only when one of the two bottom boxes is tapped.
 */
package app.cart.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cart.CartOtherData
import cart.CartPriceData
import app.dialog.CouponApplyAction
import app.dialog.CouponUnapplyAction
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as customClickable
import app.ui.PriceFormatter
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import brandi.response.OrdersCouponsData

/**
 * Both branches below the header depend on the same condition, so a null dataBean looks like
 * loading: the animation keeps looping even after isLoading is false. The header Box comes before
 * the branch, so it stays in place while the body switches.
 */
@Composable
fun CouponContent(
    dataBean: OrdersCouponsData.DataBean?,
    cartOtherData: CartOtherData,
    cartPriceData: CartPriceData,
    isLoading: Boolean,
    couponApplyAction: CouponApplyAction,
    couponUnapplyAction: CouponUnapplyAction
) {
    // The clip comes before the background so that the white fill follows the 24dp top corners.
    // The fixed 68dp height holds the space even while the banner inside is hidden.
    Box(
        Modifier
            .fillMaxWidth()
            .height(68.dp)
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(Color(0xFFFFFFFF)),
        contentAlignment = Alignment.Center
    ) {
        // The banner animates in only after loading ends. Until then the header is an empty white
        // strip of the same height, so the content below it does not shift.
        AnimatedVisibility(visible = !isLoading) {
            CouponFoundBanner(isLoading)(this)
        }
    }
    // Checking for null here smart-casts dataBean to non-null for the whole loaded branch,
    // including the call to PriceSummary.
    if (!isLoading && dataBean != null) {
        // The context is read once, outside the product loop, and every ImageRequest builder in
        // the loop reuses it.
        val ctx = LocalContext.current
        val productCoupons = dataBean.productCoupons
        val cartCoupons = dataBean.cartCoupons

        // Modifier order matters here. The first white background also fills the 16dp side
        // margins. The border and the rounded fill are drawn inside those margins. Because
        // verticalScroll comes last, the 20dp inner padding stays fixed while content taller than
        // 310dp scrolls inside the bordered card.
        Column(
            Modifier
                .background(Color.White)
                .padding(horizontal = 16.dp)
                .border(1.5.dp, Color(0xFFF2F3F5), RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .heightIn(max = 310.dp)
                .background(Color(0xFFFFFFFF), RoundedCornerShape(12.dp))
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(8.dp))
            // Each selected product is checked, but only products that end up with a discount text
            // get a row. If none match, the card still draws with just its two spacers.
            for (selectProduct in cartOtherData.selectProductList) {
                // A null value means no row is drawn for this product.
                var priceDetailText: AnnotatedString? = null
                // Product coupons are matched per product, a cart coupon against the cart's coupon list
                if (dataBean.maxDiscountCouponType == "product") {
                    // If several product coupons share this productId, only the first one is used.
                    val productCoupon = productCoupons.firstOrNull {
                        it.productId == selectProduct.productId
                    }
                    if (productCoupon != null) {
                        // The coupon must also be among this product's couponList, matched by
                        // couponId. Otherwise the product gets no row.
                        val matchedCoupon = selectProduct.couponList.firstOrNull {
                            it.couponId == productCoupon.couponId
                        }
                        if (matchedCoupon != null) {
                            // The text has two styled spans. For example, if
                            // productCoupon.discountPrice is 3000, the red span is "(-" plus
                            // whatever PriceFormatter returns for 3000 plus ")". The grey span is
                            // a space followed by matchedCoupon.discountPrice exactly as stored,
                            // with no formatting.
                            priceDetailText = buildAnnotatedString {
                                withStyle(SpanStyle(color = Color(0xFFFF203B))) {
                                    append("(-${PriceFormatter.format(productCoupon.discountPrice)})")
                                }
                                withStyle(SpanStyle(color = Color(0xFF3E4145))) {
                                    append(" " + matchedCoupon.discountPrice)
                                }
                            }
                        }
                    }
                } else if (dataBean.maxDiscountCouponType == "cart" && cartCoupons != null) {
                    // In the cart case, cartListData must be non-null; the !! throws otherwise.
                    val cartData = cartOtherData.cartListData!!
                    // This lookup does not use selectProduct, so in the cart case every selected
                    // product gets the same label text, or none at all.
                    val matchedCoupon = cartData.couponList.firstOrNull {
                        it.couponId == cartCoupons.id
                    }
                    if (matchedCoupon != null) {
                        // Unlike the product case, there is no red amount span here, so
                        // DiscountLabel's default colour applies to all of the text.
                        priceDetailText = buildAnnotatedString {
                            append(" " + matchedCoupon.discountPrice)
                        }
                    }
                }

                if (priceDetailText != null) {
                    Column(Modifier.padding(top = 8.dp, bottom = 8.dp)) {
                        Row {
                            // The thumbnail is cropped to a 54dp square with 10dp rounding. The
                            // text column's minimum height of 54dp keeps it at least as tall as
                            // the image.
                            AsyncImage(
                                model = ImageRequest.Builder(ctx)
                                    .data(selectProduct.imageUrl)
                                    .crossfade(true)
                                    .allowHardware(true)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.size(54.dp).clip(RoundedCornerShape(10.dp)),
                                contentScale = ContentScale.Crop
                            )
                            Column(Modifier.padding(start = 10.dp).heightIn(min = 54.dp)) {
                                PretendardText(
                                    selectProduct.name.toString(),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = TextStyle(
                                        color = Color(0xFF5B6166),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(400)
                                    )
                                )
                                // In the option text, slashes become a spaced bar separator, and a
                                // trailing separator is added before the quantity text. For
                                // example, an optionName of "Black/L" with quantity 2 becomes
                                // "Black  |  L  |  " followed by the quantity text for 2. A null
                                // optionName leaves only the quantity text.
                                PretendardText(
                                    (selectProduct.optionName?.let {
                                        it.replace(
                                            "/",
                                            "  |  "
                                        ) + "  |  "
                                    } ?: "") + "수량 ${selectProduct.quantity()}개",
                                    modifier = Modifier.padding(top = 4.dp),
                                    style = TextStyle(
                                        color = Color(0xFF5B6166),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(400)
                                    )
                                )
                                // The line total is (price + addPrice) multiplied by quantity, and
                                // it is computed before formatting. For example, (10000 + 2000) ×
                                // 2 gives 24000.
                                PretendardText(
                                    PriceFormatter.format(
                                        (selectProduct.price() + selectProduct.addPrice()) * selectProduct.quantity()
                                    ).toString(),
                                    modifier = Modifier.padding(top = 4.dp),
                                    style = TextStyle(
                                        color = Color(0xFF5B6166),
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight(700)
                                    )
                                )
                            }
                        }
                        // The discount label sits on its own row under the image and the text.
                        Row {
                            DiscountLabel(priceDetailText)
                        }
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
        }

        // The summary is outside the scrolling card, so it stays visible however long the product
        // list grows.
        PriceSummary(dataBean, cartPriceData)
        Column(Modifier.background(Color.White).padding(16.dp)) {
            // The whole 46dp rounded box is the tap target for the apply action, not just its
            // centred text.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .background(AppColors.buttonBackground, RoundedCornerShape(10.dp))
                    .customClickable { couponApplyAction.invoke() }
            ) {
                PretendardText(
                    "할인 쿠폰 적용하기",
                    modifier = Modifier.wrapContentSize().align(Alignment.Center),
                    style = AppTypography.bodyLarge.copy(
                        color = AppColors.buttonText,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // The unapply target spans the full width and includes its 16dp top padding, so taps
            // just above the underlined text also trigger it.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .customClickable { couponUnapplyAction.invoke() }
            ) {
                PretendardText(
                    "다음에 적용 할게요",
                    modifier = Modifier.wrapContentSize().align(Alignment.Center),
                    style = TextStyle(
                        color = Color(0xFF7A7F86),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    } else {
        Column(Modifier.fillMaxWidth().background(Color.White)) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The composition loads from an app asset through the delegated state. Passing
                // Int.MAX_VALUE iterations makes the animation repeat for as long as this branch
                // stays on screen.
                val composition by rememberLottieComposition(LottieCompositionSpec.Asset("coupon_loading.json"))
                LottieAnimation(
                    composition,
                    modifier = Modifier.align(Alignment.Center).size(200.dp),
                    iterations = Int.MAX_VALUE
                )
            }
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                PretendardText(
                    "최대 할인 쿠폰을 찾고 있어요!",
                    style = TextStyle(
                        color = Color(0xFF989CA1),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center
                    )
                )
            }
            // The 100dp spacer gives the loading view extra height below the status text.
            Spacer(Modifier.height(100.dp))
        }
    }
}

/**
 * The summary shows three values: the cart total, the coupon discount, and their difference. For
 * example, a totalPrice of 50000 and a discount of 5000 give 45000, which is then formatted. Any
 * type other than "product" takes cartDiscountPrice here. CouponContent, by contrast, shows no
 * product rows for an unrecognised type.
 */
@Composable
fun PriceSummary(dataBean: OrdersCouponsData.DataBean, cartPriceData: CartPriceData) {
    // The discount is the product or the cart coupon total, depending on the coupon type
    val discountPrice =
        if (dataBean.maxDiscountCouponType == "product") dataBean.productDiscountPrice else dataBean.cartDiscountPrice
    // The outer white column with a 10dp spacer separates the grey summary card from the product
    // card above.
    Column(Modifier.background(Color.White, RectangleShape)) {
        Spacer(Modifier.height(10.dp))
        Column(
            Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(0xFFF7F8F9), RoundedCornerShape(12.dp))
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
        ) {
            // Each summary row is a Box that stacks two full-width texts. The label keeps the
            // default start alignment and the amount uses TextAlign.Right, so both sit on one line
            // without a Row.
            Box(contentAlignment = Alignment.Center) {
                PretendardText(
                    "결제 예상 금액",
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    style = TextStyle(color = Color(0xFF3E4145), fontSize = 13.sp, fontWeight = FontWeight(700))
                )
                PretendardText(
                    PriceFormatter.format(cartPriceData.totalPrice).toString(),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    style = TextStyle(
                        color = Color(0xFF3E4145),
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Right
                    )
                )
            }
            Box(Modifier.padding(top = 10.dp), contentAlignment = Alignment.Center) {
                PretendardText(
                    "쿠폰 할인",
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    style = TextStyle(color = Color(0xFF3E4145), fontSize = 13.sp, fontWeight = FontWeight(700))
                )
                // The minus sign is added as a string in front of the formatted discount, so a
                // discount of 0 still shows with a leading minus.
                PretendardText(
                    "-" + PriceFormatter.format(discountPrice),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    style = TextStyle(
                        color = Color(0xFFFF203B),
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Right
                    )
                )
            }
            Divider(
                Modifier.padding(top = 20.dp, bottom = 20.dp).fillMaxWidth(),
                thickness = 1.dp,
                color = AppColors.divider
            )
            Box(contentAlignment = Alignment.Center) {
                PretendardText(
                    "쿠폰 적용가",
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    style = TextStyle(color = Color(0xFF3E4145), fontSize = 16.sp, fontWeight = FontWeight(700))
                )
                // The applied price is totalPrice minus the same discountPrice chosen above, so
                // the three rows always agree with one another.
                PretendardText(
                    PriceFormatter.format(cartPriceData.totalPrice - discountPrice).toString(),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    style = TextStyle(
                        color = AppColors.priceHighlight,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Right
                    )
                )
            }
        }
    }
}

/**
 * The label is a fixed 34dp grey pill with a single line that ends in an ellipsis. Colours set by
 * spans inside the AnnotatedString take priority over the style's default colour. That is why the
 * product case keeps its red amount, while the cart case is drawn entirely in the default dark
 * grey.
 */
@Composable
fun DiscountLabel(text: AnnotatedString) {
    Box(
        Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .height(34.dp)
            .background(Color(0xFFF7F8F9), RoundedCornerShape(8.dp))
            .padding(start = 12.dp, end = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        PretendardText(
            text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(color = Color(0xFF3E4145), fontSize = 12.sp, fontWeight = FontWeight(700))
        )
    }
}
