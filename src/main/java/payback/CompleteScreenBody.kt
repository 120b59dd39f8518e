/*
 * Lays out the coupon-purchase completion screen: a check icon, a centered two-line headline and a
 * notice line, then a bordered card summarising the first ordered product. Product fields come
 * from the screen's saved order data, and a missing piece shows as an empty string or no image
 * instead of failing.
 */
package payback

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.PretendardText
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R

@Composable
fun CompleteScreenBody(
    orderCompleteScreen: PbOrderCompleteScreen,
    state: CouponShopOrdersCompleteState,
) {

    // Side and bottom padding frame the whole body, and centered horizontal alignment keeps the
    // icon and texts on the screen's axis.
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 32.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Inside keeps the icon at its own size and shrinks it only if it would not
        // fit.
        Image(
            painter = painterResource(R.drawable.ic_complete_check),
            contentDescription = "image description",
            contentScale = ContentScale.Inside,
            modifier = Modifier.padding(top = 48.dp)
        )
        // The embedded newline splits the headline into two centered lines, each 28sp high.
        PretendardText(
            text = "구매가 정상적으로\n완료되었습니다.",
            style = TextStyle(
                color = Color(0xFF212121),
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
                lineHeight = 28.sp
            ),
            modifier = Modifier.padding(top = 16.dp)
        )

        PretendardText(
            text = "구매하신 상품권은 문자로 발송되었습니다!",
            style = TextStyle(
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            ),
            modifier = Modifier.padding(top = 10.dp)
        )

        // Fixed gap between the notice text and the product card.
        Spacer(modifier = Modifier.height(20.dp))

        // The border is applied before the padding, so the 16dp inner padding sits inside the
        // rounded outline. Children are spaced 14dp apart from the start edge.
        Row(
            modifier = Modifier
                .border(1.5.dp, Color(0xFFF2F3F5), RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.Start)
        ) {
            // First ordered item of the completed coupon shop order
            val product = state.couponShopOrdersCompleteData.getValue(orderCompleteScreen)
                ?.orderDetails?.firstOrNull()?.product
            // A width of 76dp with aspect ratio 1 gives a 76dp square clipped to rounded corners,
            // and a null imageUrl loads no image. The SrcAtop tint draws a faint dark overlay only
            // over the image's drawn pixels.
            AsyncImage(
                model = product?.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(76.dp)
                    .aspectRatio(1.0f)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop)
            )

            Box(contentAlignment = Alignment.CenterStart) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top)) {
                    // A missing product or brand shows an empty line instead of the text null.
                    PretendardText(
                        text = "${product?.brand?.name ?: ""}",
                        style = TextStyle(
                            color = Color(0xFF989CA1),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(700)
                        )
                    )

                    // The product name uses the same empty-string fallback, with a 16.8sp line
                    // height for names that wrap.
                    PretendardText(
                        text = "${product?.name ?: ""}",
                        style = TextStyle(
                            color = Color(0xFF3E4145),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(700),
                            lineHeight = 16.8.sp
                        )
                    )

                    // Quantity gets a count suffix, so 2 becomes 2개, and a null quantity shows an
                    // empty string.
                    PretendardText(
                        text = product?.quantity?.let { "${it}개" } ?: "",
                        style = TextStyle(
                            color = Color(0xFF7A7F86),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400)
                        )
                    )
                }
            }
        }
    }
}
