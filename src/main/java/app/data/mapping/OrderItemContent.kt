/*
 * Renders one ordered product as a Compose list item: a header row with the product image, brand,
 * name, quantity and formatted price, then a grey box with the order detail id, and a divider
 * below every entry but the last. The caller builds one OrderItemContent per entry. It passes the
 * entry's position and the whole list so the item can tell whether it is last, then invokes it
 * inside a lazy list item scope.
 */
package app.data.mapping

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R
import brandi.response.CouponShopOrdersData
import app.theme.AppColors
import ui.NotoSansText
import app.ui.PriceFormatter

/**
 * Holds this entry's position, the full list it belongs to, and the entry itself. The list is read
 * only for its last index, so index must be the entry's position in that same list for the divider
 * rule to hold.
 */
internal class OrderItemContent(private val index: Int, private val items: List<CouponShopOrdersData.OrderDetailsBean>, val item: CouponShopOrdersData.OrderDetailsBean) {

    /**
     * Calling the instance like a function emits the composable; the layout is fixed and only the
     * texts and image come from item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The bottom padding is zero, so the 16.dp spacing before the divider and the next entry's
        // 20.dp top padding together set the gap between entries.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp)
            ,verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // 헤더
            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.Start)
                ,verticalAlignment = Alignment.Top
            ) {
                // The image is fixed at 80.dp square, cropped to fill, and clipped to 12.dp
                // rounded corners. The tint uses SrcAtop, so it is drawn only over the image's own
                // pixels.
                AsyncImage(
                    model = item.product.imageUrl,
                    contentDescription = "image description",
                    modifier = Modifier
                        .size(80.dp)
                        .aspectRatio(1f, false)
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop)
                )

                // The text column stacks brand, name, quantity and price 4.dp apart, aligned to
                // the top of the image.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start
                ) {
                    NotoSansText(text = item.product.brand.name.toString(), style = TextStyle(color = Color(0xFF989CA1), fontSize = 12.sp, fontWeight = FontWeight.Bold))
                    // The product name is cut to one line so a long name does not push the price
                    // row down.
                    NotoSansText(text = item.product.name.toString(), maxLines = 1, style = TextStyle(color = Color(0xFF3E4145), fontSize = 12.sp, fontWeight = FontWeight.Bold))
                    // Quantity is shown with the Korean counter suffix, so a quantity of 2 reads
                    // as 2개.
                    NotoSansText(text = "${item.product.quantity}개", style = TextStyle(color = Color(0xFF7A7F86), fontSize = 12.sp, fontWeight = FontWeight.Normal))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)
                        ,verticalAlignment = Alignment.CenterVertically
                    ) {
                        // ContentScale.None draws the drawable at its own size inside the 18.dp
                        // box instead of scaling it.
                        Image(
                            painter = painterResource(R.drawable.ic_payback_fill_r),
                            contentDescription = "image description",
                            modifier = Modifier.size(18.dp),
                            contentScale = ContentScale.None
                        )
                        // The price text comes entirely from PriceFormatter.format; no currency
                        // text is added here.
                        NotoSansText(text = PriceFormatter.format(item.product.price), style = TextStyle(color = Color(0xFF202429), fontSize = 14.sp, fontWeight = FontWeight.Bold))
                    }
                }
            }

            // Label and id share one Box, with the label aligned to the start edge and the id to
            // the end edge, giving a single 46.dp high grey row.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .height(46.dp)
                    .background(Color(0xFFF2F3F5), RoundedCornerShape(12.dp))
                    .padding(start = 12.dp, top = 14.dp, end = 16.dp, bottom = 14.dp)
            ) {
                NotoSansText(text = "주문상세번호", modifier = Modifier.align(Alignment.CenterStart), style = TextStyle(color = Color(0xFF7A7F86), fontSize = 13.sp, fontWeight = FontWeight.Normal))
                // The id is converted with toString and shown as is, with no formatting.
                NotoSansText(text =  item.id.toString(), modifier = Modifier.align(Alignment.CenterEnd), style = TextStyle(color = Color(0xFF000000), fontSize = 13.sp, fontWeight = FontWeight.Normal, lineHeight = 18.2.sp))
            }

            // 마지막 항목 뒤에는 구분선을 그리지 않는다
            if (index != items.lastIndex) {
                // For a list of 3 entries lastIndex is 2, so entries 0 and 1 get a divider and
                // entry 2 does not.
                Divider(color = AppColors.divider)
            }
        }
    }
}
