/*
 * Draws the cart screen's list rows in Compose: the recommendation title, a three-cell row of
 * recommended products, the Sponsored label, a seller heading and one cart product. None of them
 * holds state. Each draws the data it is passed and reports taps through its lambdas, leaving
 * every change to the caller. CartProductRow reads its state from CartProduct's own methods
 * (selectStatus, price, addPrice, quantity) on each pass. That one status decides the toggle icon,
 * the sold-out overlay, whether the restock toggle replaces the count buttons, and which taps are
 * ignored.
 */
package cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.PriceFormatter
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import brandi.response.ProductListData
import brandi.response.ProductPage.CartData.CartProductGroup
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R

/**
 * The title above the cart's recommended products.
 */
@Composable
fun CartRecommendTitle() {
    // The 16 dp side inset is the one the recommended product rows use, so the title lines up with
    // their first cell.
    PretendardText(
        text = "추천 상품",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = AppTypography.body1.copy(color = AppColors.gray800, fontWeight = FontWeight.Bold),
    )
}

/**
 * One row of recommended products, three to a row; a shorter last row leaves its cells empty so
 * the products keep the same width.
 */
@Composable
fun RecommendProductRow(products: List<ProductListData.ProductDataBean>, listState: LazyListState) {
    // Every cell has weight 1, with 8 dp gaps inside 16 dp side insets, so on a 360 dp wide list
    // each cell is (360 − 32 − 16) / 3 = 104 dp wide whether or not it holds a product.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The loop always makes three columns: getOrNull gives null past the end, so two products
        // leave the third column empty but still weighted, and any product after the third is not
        // drawn in this row.
        for (index in 0 until 3) {
            val product = products.getOrNull(index)
            Column(modifier = Modifier.weight(1f)) {
                if (product != null) {
                    // The thumbnail URL is used when present, the full image_url otherwise; the
                    // 0.8 ratio sets height to width / 0.8, so a 104 dp cell gets a 130 dp image.
                    AsyncImage(
                        model = product.image_thumbnail_url ?: product.image_url,
                        contentDescription = product.name,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().aspectRatio(0.8f).clip(RoundedCornerShape(4.dp)),
                    )
                    // One line with an ellipsis keeps the price at the same height in every cell.
                    PretendardText(
                        text = product.name,
                        modifier = Modifier.padding(top = 6.dp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTypography.caption.copy(color = AppColors.gray700),
                    )
                    PretendardText(
                        text = PriceFormatter.formatPrice(product.sale_price),
                        modifier = Modifier.padding(top = 2.dp),
                        style = AppTypography.body2.copy(color = AppColors.gray800, fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
    }
}

/**
 * The "Sponsored" label under the recommended products, which come from the cart's ad slot.
 */
@Composable
fun SponsoredTitleItem() {
    PretendardText(
        text = "Sponsored",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = AppTypography.caption.copy(color = AppColors.gray500),
    )
}

/**
 * A seller's title row in the cart: the seller's name and its delivery price text.
 */
@Composable
fun CartSellerTitle(seller: CartProductGroup) {
    // The name takes weight 1, so it fills what the delivery price text leaves and that text stays
    // at the right end; a null name or delivery text draws as an empty string.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PretendardText(
            text = seller.name.orEmpty(),
            modifier = Modifier.weight(1f),
            style = AppTypography.body1.copy(color = AppColors.gray800, fontWeight = FontWeight.Bold),
        )
        PretendardText(
            text = seller.deliveryPriceText.orEmpty(),
            style = AppTypography.caption.copy(color = AppColors.gray600),
        )
    }
}

/**
 * One product of the cart: the selection toggle, the image (dimmed with "품절" when the product
 * cannot be selected), the name, the option, the price for the count, the count buttons and the
 * remove button. A product that cannot be selected (sold out, hidden or out of stock) shows the
 * disabled toggle and count buttons and ignores taps on them; the count stays between the
 * product's minimum (at least 1) and maximum.
 *
 * The view model changes a product's count and selection in place and then re-emits the same rows
 * (CartViewModel.recalculateTotals), so the row is never skipped: each pass over the list draws the
 * product as it now is.
 */
@NonSkippableComposable
@Composable
fun CartProductRow(
    product: CartProduct,
    onSelect: () -> Unit,
    onCount: (Int) -> Unit,
    onRemove: () -> Unit,
    onRestock: (Boolean) -> Unit,
) {
    // Read once per pass, this status picks the toggle icon, the sold-out overlay and the restock
    // branch, and it gates the select and count taps below.
    val status = product.selectStatus()
    val isDisabled = status == CartProduct.SelectedState.DISABLE
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Each select state has its own icon; a tap on a disabled product is dropped, so onSelect
        // is only called for a product that can be selected.
        Image(
            painter = painterResource(
                when (status) {
                    CartProduct.SelectedState.SELECTED -> R.drawable.ic_check_line_on
                    CartProduct.SelectedState.UNSELECTED -> R.drawable.ic_check_line_off
                    CartProduct.SelectedState.DISABLE -> R.drawable.ic_check_line_off_disable
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { if (!isDisabled) onSelect() },
        )
        Box(modifier = Modifier.padding(start = 8.dp)) {
            AsyncImage(
                model = product.imageUrl,
                contentDescription = product.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(72.dp).clip(RoundedCornerShape(10.dp)),
            )
            // The overlay repeats the image's 72 dp size and 10 dp corner clip, so the dim layer
            // covers exactly the image with the label centred on it.
            if (isDisabled) {
                Box(
                    modifier = Modifier.size(72.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.dim),
                    contentAlignment = Alignment.Center,
                ) {
                    PretendardText(
                        text = "품절",
                        style = AppTypography.caption.copy(color = AppColors.white, fontWeight = FontWeight.SemiBold),
                    )
                }
            }
        }
        // Weight 1 gives the text column the width left between the image and the remove button.
        Column(modifier = Modifier.padding(start = 10.dp).weight(1f)) {
            PretendardText(
                text = product.name.orEmpty(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = AppTypography.body2.copy(color = AppColors.gray800),
            )
            PretendardText(
                text = product.optionName.orEmpty(),
                modifier = Modifier.padding(top = 4.dp),
                style = AppTypography.caption.copy(color = AppColors.gray600),
            )
            // The line price is (unit price + option add price) × count: a 12000 price with a 2000
            // add price at count 3 passes 42000 to PriceFormatter.
            PretendardText(
                text = PriceFormatter.formatPrice((product.price() + product.addPrice()) * product.quantity()),
                modifier = Modifier.padding(top = 4.dp),
                style = AppTypography.body1.copy(color = AppColors.gray800, fontWeight = FontWeight.Bold),
            )
            val restockStatus = product.restockInfo?.status
            // A product that cannot be bought but has a restock alarm shows the alarm toggle in
            // place of the count buttons; a tap asks for the other state.
            if (isDisabled && restockStatus != null) {
                // isAlarmOn picks both the icon and the label, and the tap asks for the opposite:
                // with the alarm on, the row shows 알림 취소 and a tap calls onRestock(false).
                val isAlarmOn = restockStatus.isRestockRequested
                Row(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppColors.white)
                        .border(1.5.dp, AppColors.gray200, RoundedCornerShape(8.dp))
                        .clickable { onRestock(!isAlarmOn) }
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(
                            if (isAlarmOn) R.drawable.ic_reminderoff_line_r else R.drawable.ic_reminder_line_r
                        ),
                        contentDescription = null,
                    )
                    PretendardText(
                        text = if (isAlarmOn) "알림 취소" else "입고 알림",
                        modifier = Modifier.padding(start = 2.dp),
                        style = AppTypography.caption.copy(color = AppColors.gray800),
                    )
                }
            } else Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                // This branch also draws a disabled product that has no restock info; it then
                // shows the disabled count icons, and their taps do nothing.
                val count = product.quantity()
                // The floor is never below 1: with minQty 0 and count 1 the minus tap sends
                // nothing, while with minQty 3 and count 4 it sends onCount(3).
                val minCount = maxOf(1, product.minQty)
                Image(
                    painter = painterResource(if (isDisabled) R.drawable.ic_minus_line_disable else R.drawable.ic_minus_line_r),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clickable { if (!isDisabled && count > minCount) onCount(count - 1) }
                        .padding(8.dp),
                )
                PretendardText(
                    text = count.toString(),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = AppTypography.body1.copy(color = AppColors.gray800),
                )
                // A maxQty of 0 or less puts no upper limit on the plus tap; with maxQty 5, a
                // count of 4 sends onCount(5) and a count of 5 sends nothing.
                Image(
                    painter = painterResource(if (isDisabled) R.drawable.ic_plus_line_disable else R.drawable.ic_plus_line_r),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clickable {
                            if (!isDisabled && (product.maxQty <= 0 || count < product.maxQty)) onCount(count + 1)
                        }
                        .padding(8.dp),
                )
            }
        }
        // Removal has no status check, so a product that cannot be selected can still be taken out
        // of the cart.
        Image(
            painter = painterResource(R.drawable.ic_close_line_r),
            contentDescription = null,
            modifier = Modifier.size(24.dp).clickable { onRemove() },
        )
    }
}
