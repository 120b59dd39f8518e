/*
 * Draws one order card in the order list. The card has a header with the formatted order date and
 * an arrow icon, then one block per order detail: the product image, brand, name, quantity and
 * price above two equal-width buttons. Only the resend-SMS button acts on data: when a detail's
 * canResendSms is true, a tap sends SmsRequest.RequestSms to the screen's view model, and the same
 * flag picks the label colour. Dividers separate the header and the details, and only the first
 * card gets a spacer above it.
 */
package app.orderhistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as appClickable
import app.util2.DateUtils2
import app.ui.PriceFormatter
import brandi.response.CouponShopOrdersData
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R

/**
 * Called by OrderListBuilder once per order inside a LazyColumn item. index is the order's
 * position and only decides the top spacer, while screen supplies the view model that receives SMS
 * events.
 */
@Composable
fun LazyItemScope.OrderItemContent(
    index: Int,
    item: CouponShopOrdersData.DataBean,
    screen: OrderHistoryScreen
) {
    // Spacing values in dp used across the card. spaceText and spaceReSms both set the 36dp button
    // height, and spaceChat is the 8dp corner radius of both buttons.
    val paddingContainer: Dp = 16.dp
    val paddingProduct: Dp = 12.dp
    val paddingMessage: Dp = 20.dp
    val spaceItem : Dp = 4.dp
    val spaceText : Dp = 36.dp
    val spaceChat : Dp = 8.dp
    val spaceReSms: Dp = 36.dp

    // Only the first card gets a 16dp spacer above it, so the list starts with a gap that matches
    // the side margins. Later cards are spaced by the 12dp bottom padding each card applies
    // outside its background.
    if (index == 0) {
        Spacer(modifier = Modifier.height(paddingContainer))
    }

    // Modifier order matters here. The first padding lies outside the white rounded background,
    // giving 16dp side margins and the 12dp gap below the card. The last padding lies inside the
    // background and leaves 20dp of white under the final detail.
    Column(
        modifier = Modifier
            .padding(
                start = paddingContainer,
                end = paddingContainer,
                bottom = paddingProduct
            )
            .fillMaxSize()
            .wrapContentHeight()
            .background(
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(paddingProduct)
            )
            .padding(bottom = paddingMessage),
    ) {
        // Header row: the date is aligned to the start and the arrow icon to the end of the same
        // Box, both centred vertically inside 16dp padding.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight()
                .padding(paddingContainer, paddingContainer, paddingContainer, paddingContainer)
                .appClickable(onClick = { })
        ) {
            PretendardText(
                text = DateUtils2.formatDate(item.orderDate),
                modifier = Modifier.align(Alignment.CenterStart),
                style = TextStyle(
                    color = Color(0xFF202429),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.4.sp
                )
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right_line_r),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd),
                contentScale = ContentScale.Inside
            )
        }
        // Full-width divider between the header and the first order detail.
        HorizontalDivider(color = AppColors.divider)

        // One block per entry in orderDetails, drawn in list order. detailIndex is used only to
        // skip the divider after the last entry, and an empty list leaves a card with just the
        // header and divider.
        item.orderDetails.forEachIndexed { detailIndex, orderDetail ->
            val product: CouponShopOrdersData.ProductBean = orderDetail.product

            // Each block has 16dp side and 20dp top padding. spacedBy puts 16dp between its
            // children: the product row, the button row and, for every detail but the last, the
            // divider.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(paddingContainer, paddingMessage, paddingContainer, 0.dp),
                verticalArrangement = Arrangement.spacedBy(paddingContainer, Alignment.Top)
            ) {
                Row (
                    horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.Start)
                ) {
                    // Thumbnail fixed at a 74dp square with 10dp corners. Crop fills the square
                    // without letterboxing, and the SrcAtop tint of black with alpha 0x05 darkens
                    // only the image's own pixels very slightly.
                    AsyncImage(
                        model = product.imageUrl,
                        contentDescription = "image description",
                        modifier = Modifier
                            .size(74.dp)
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop)
                    )
                    // Text column with 4dp between brand, name, quantity and price.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(spaceItem, Alignment.Top)
                    ) {
                        // Brand and product name are each limited to one line and cut with an
                        // ellipsis when too long.
                        PretendardText(
                            text = product.brand.name.toString(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(0xFF989CA1),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        PretendardText(
                            text = product.name.toString(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(0xFF3E4145),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        // Quantity with a Korean counter suffix, so a quantity of 2 renders as
                        // "2개".
                        PretendardText(
                            text = "${product.quantity}개",
                            style = TextStyle(
                                color = Color(0xFF7A7F86),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        // Price row: the payback icon sits in an 18dp box at its intrinsic size,
                        // since ContentScale.None does not scale it, followed by the formatted
                        // price.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(spaceItem, Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_payback_fill_r),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                contentScale = ContentScale.None
                            )
                            PretendardText(
                                text = PriceFormatter.format(product.price),
                                style = TextStyle(
                                    color = Color(0xFF202429),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                }
                // Two buttons side by side. weight(1f) on each Box gives them equal shares of the
                // row width left after the 6dp gap.
                Row (
                    horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(spaceText)
                            .background(
                                color = Color(0xFFF2F3F5),
                                shape = RoundedCornerShape(spaceChat)
                            )
                            .weight(1f)
                            .appClickable(onClick = remember { {} })
                    ) {
                        PretendardText(
                            text = "채팅문의",
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle(
                                color = Color(0xFF202429),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                    // The resend button stays clickable in every case, but its handler sends
                    // SmsRequest.RequestSms with this orderDetail only when canResendSms is true.
                    // Otherwise the tap does nothing and the label uses the disabled text colour,
                    // so the one flag controls both behaviour and look.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(spaceReSms)
                            .background(
                                color = Color(0xFFF2F3F5),
                                shape = RoundedCornerShape(spaceChat)
                            )
                            .weight(1f)
                            .appClickable(onClick = {
                                if (orderDetail.canResendSms) screen.viewModel.sendEvent(SmsRequest.RequestSms(orderDetail))
                            })
                    ) {
                        PretendardText(
                            text = "문자 재발송",
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle(
                                color = if (orderDetail.canResendSms) Color(0xFF202429)
                                        else AppColors.disabledText,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
                // Separator between order details, omitted after the last one
                if (detailIndex != item.orderDetails.lastIndex) {
                    // The 4dp top padding adds to the 16dp spacedBy gap, so the divider sits 20dp
                    // below the buttons.
                    HorizontalDivider(
                        modifier = Modifier.padding(top = spaceItem),
                        color = AppColors.divider
                    )
                }
            }
        }
    }
}
