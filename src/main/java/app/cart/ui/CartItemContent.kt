/*
 * Draws one cart entry as a lazy-list item: a section header, the brand name, then a row with the
 * product image, name, quantity and line total, all framed by 8dp dividers. Every value comes from
 * holder.cartItem, read once at the top of Content and shared by all the text below. Content is an
 * extension on LazyItemScope, so it can only be called with a lazy list item scope as its
 * receiver. The line total is the product price times the quantity, formatted by PriceFormatter.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.PriceFormatter
import app.ui.compose3.PretendardText
import app.theme.AppColors
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R

/**
 * Keeps only the holder. Each composition reads the cart item from it again rather than caching a
 * copy here.
 */
class CartItemContent(
    val holder: CartItemHolder
) {

    /**
     * Lays the item out top to bottom: thick divider, header, thin divider, brand, product row,
     * thick divider.
     */
    @Composable
    fun LazyItemScope.Content() {

        // Product and quantity from this item feed the brand label, the image, the texts and the
        // price sum.
        val cartItem = holder.cartItem

        Column {

            // This top thick divider and the one at the bottom bracket the item, so two stacked
            // items show 16dp of divider between them.
            Divider(
                thickness = 8.dp,
                color = AppColors.thickDivider
            )

            // A fixed 62dp height with CenterStart alignment centres the header vertically. The
            // 16dp horizontal inset matches the brand and product rows.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp)
                    .padding(horizontal = 16.dp),
            ) {
                PretendardText(
                    text = "상품",
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = TextStyle(
                        color = Color(0xFF202429),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700)
                    )
                )
            }

            Divider(
                thickness = 1.dp,
                color = AppColors.divider
            )

            // This box has no fillMaxWidth, so it is only as wide as the brand text. BottomStart
            // puts the name on the 40dp box's bottom edge, just above the product row's 20dp top
            // padding.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .padding(horizontal = 16.dp),
            ) {
                PretendardText(
                    text = cartItem.product.brand.name.toString(),
                    modifier = Modifier.align(Alignment.BottomStart),
                    style = TextStyle(
                        color = Color(0xFF202429),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700)
                    )
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp),
            ) {
                // The 74dp image sits on the left and the text column takes the remaining width.
                Row {
                    val product = cartItem.product
                    val quantity = cartItem.quantity

                    // ContentScale.Crop scales the image to fill the 74dp box, centred, so the
                    // rounded clip trims only the overflowing sides. The
                    // tint alpha 0x05 is 5/255, about 2% black, and SrcAtop applies it only where
                    // the image has pixels.
                    AsyncImage(
                        model = product.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(74.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop,
                        // Slight dark overlay on the product image
                        colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop)
                    )

                    // The height is fixed at 74dp, equal to the image, so Arrangement.Center
                    // centres the three lines against the image. The 12dp start padding is the gap
                    // after it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(74.dp)
                            .padding(start = 12.dp),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // One line with an ellipsis keeps long names from growing the column past
                        // the 74dp height.
                        PretendardText(
                            text = product.name,
                            style = TextStyle(
                                color = Color(0xFF3E4145),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400)
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // The count is put straight into the label, so a quantity of 3 shows the
                        // label with 3 in it.
                        PretendardText(
                            text = "수량 ${quantity}개",
                            modifier = Modifier.padding(top = 4.dp),
                            style = TextStyle(
                                color = Color(0xFF7A7F86),
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400)
                            )
                        )

                        Row(
                            modifier = Modifier.padding(top = 6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // ContentScale.Inside draws the drawable at its own size and only
                            // shrinks it if it is larger than its bounds.
                            Image(
                                painter = painterResource(R.drawable.frame_86055),
                                contentDescription = null,
                                contentScale = ContentScale.Inside
                            )

                            // The sum is taken before formatting: a price of 12000 with quantity 3
                            // passes 36000 to PriceFormatter.
                            PretendardText(
                                text = PriceFormatter.format(product.price * quantity),
                                modifier = Modifier.padding(start = 4.dp),
                                style = TextStyle(
                                    color = Color(0xFF202429),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(700)
                                )
                            )
                        }
                    }
                }
            }

            // The closing thick divider ends this item's block.
            Divider(
                thickness = 8.dp,
                color = AppColors.thickDivider
            )
        }
    }
}
