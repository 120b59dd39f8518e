package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.extension.interactionClickable
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * One ordered product of an order detail, as the hand-lowered card in app.orderdetail draws it: a
 * white card with the 80dp product thumbnail on the left and, beside it, the cart type, the
 * product name, "option / N개" and the price (quantity times the product price plus the option
 * price). A tap on the thumbnail calls [callback] with the item and [selected].
 *
 * Only the first item ([isFirst]) is inset 16dp at the sides, like the button row under it; the
 * card's bottom corners are rounded when [hideButton] is set and the item has no buttons, so the
 * card closes off on its own.
 */
@Composable
fun OrderDetailContent(
    orderDetailData: FieldColors,
    selected: Boolean,
    cartType: String?,
    hideButton: Boolean = false,
    isFirst: Boolean = false,
    callback: (FieldColors, Boolean) -> Unit,
) {
    val data = orderDetailData.product
    // "Black/M" becomes "Black / M".
    val category = data?.optionText?.replace("/", " / ")
    val unitPrice = data?.productPrice ?: 0
    val option = data?.optionPrice ?: 0
    // Quantity 2 with 10000 and 500 gives 21000. Missing product info gives 0.
    val price = (data?.quantity ?: 0) * (unitPrice + option)

    var modifier: Modifier = if (isFirst) Modifier.padding(horizontal = 16.dp) else Modifier
    if (hideButton && orderDetailData.buttonTitles.isEmpty()) {
        modifier = modifier.clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
    }
    Row(
        modifier = modifier
            .background(Color.White, RectangleShape)
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // The source is kept across recompositions, so the pressed state survives them.
        val interactionSource = remember { MutableInteractionSource() }
        val thumbBackground =
            if (interactionSource.collectIsPressedAsState().value) Color(0x4DFFFFFF) else Color.Transparent
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(thumbBackground)
                .interactionClickable(interactionSource = interactionSource) {
                    callback(orderDetailData, selected)
                }
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(orderDetailData.product?.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop),
            )
        }

        val typography = AppTheme.typography
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // A null cart type renders as an empty line rather than hiding the text.
                    PretendardText(
                        cartType ?: "",
                        modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 3.dp),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = typography.body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold),
                    )
                }
                PretendardText(
                    data?.name ?: "",
                    modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = typography.caption.copy(color = AppColors.primary, fontWeight = FontWeight.SemiBold),
                )
                PretendardText(
                    "${category ?: ""} / ${data?.quantity ?: ""}개",
                    modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 6.dp),
                    style = typography.body.copy(color = AppColors.textSecondary),
                )
            }
            PretendardText(
                PriceFormatter.getMoneyWon(price),
                modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 6.dp),
                style = typography.title.copy(color = AppColors.primary, fontWeight = FontWeight.SemiBold),
            )
        }
    }
}
