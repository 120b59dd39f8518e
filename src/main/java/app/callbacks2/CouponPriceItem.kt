package app.callbacks2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.PbNavigationEvent
import app.theme.AppColors
import app.ui.PriceFormatter
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import brandi.response.CouponShopProductsDetailData
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent

/**
 * The coupon detail's coupon row: the shop header (logo, shop name,
 * arrow; a tap opens the shop's coupon list), the coupon's name, its price and validity, the price
 * breakdown (coupon price, fee, payment) and, while [expandedState] is false (the balance does not
 * cover the price), a button back to the coupon shop to collect money. A divider closes the row.
 * The item's parts are stacked by the list.
 */
@Composable
fun LazyItemScope.CouponPriceItem(
    coupon: CouponShopProductsDetailData.DataBean,
    expandedState: MutableState<Boolean>,
    navigator: MainViewModel,
) {
    val context = LocalContext.current
    val dark = Color(0xFF202429)
    val grey = Color(0xFF7A7F86)
    val brand = coupon.brand
    val price = coupon.price

    // Outer padding is 16 on the start, top and end and 10 on the bottom.
    Box(Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp)) {
        // The whole header row (logo, shop name, arrow) is one click target.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(onClick = { PbNavigationEvent.PdCouponShopListEvent(brand.code, brand.name).navigate() }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(brand.imageUrl).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier.size(30.dp).aspectRatio(1f).clip(CircleShape),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop),
            )
            PretendardText(
                text = brand.name,
                modifier = Modifier.padding(start = 10.dp, end = 4.dp),
                style = TextStyle(color = dark, fontSize = 14.sp, fontWeight = FontWeight(700)),
            )
            Image(
                painter = painterResource(R.drawable.ic_arrowright_line_r),
                contentDescription = null,
                contentScale = ContentScale.Inside,
            )
        }
    }
    PretendardText(
        text = coupon.name,
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        style = TextStyle(color = dark, fontSize = 18.sp, fontWeight = FontWeight(700)),
    )
    // The amount on the left and the validity on the right, lined up with the title.
    Box(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        Row(modifier = Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.frame_86055),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.None,
            )
            PretendardText(
                text = PriceFormatter.format(price),
                modifier = Modifier.padding(start = 4.dp),
                style = TextStyle(color = dark, fontSize = 22.sp, fontWeight = FontWeight(700)),
            )
        }
        PretendardText(
            text = "(유효기간 " + coupon.limitDay + "일)",
            modifier = Modifier.align(Alignment.CenterEnd),
            style = TextStyle(color = Color(0xFF989CA1), fontSize = 12.sp, fontWeight = FontWeight(400)),
        )
    }
    // The price panel: inset 16, rounded by 10, its content 20 in from every side.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0xFFF7F8F9), RoundedCornerShape(10.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val rowStyle = TextStyle(color = grey, fontSize = 14.sp, fontWeight = FontWeight(400))
        Box(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
            PretendardText(text = "쿠폰가", modifier = Modifier.align(Alignment.CenterStart), style = rowStyle)
            PretendardText(text = PriceFormatter.format(price) + "원", modifier = Modifier.align(Alignment.CenterEnd), style = rowStyle)
        }
        // The fee is shown with a leading "+" because it is added on top of the coupon price.
        Box(Modifier.fillMaxWidth().padding(bottom = 14.dp)) {
            PretendardText(text = "수수료", modifier = Modifier.align(Alignment.CenterStart), style = rowStyle)
            PretendardText(text = "+" + PriceFormatter.format(coupon.feePrice) + "원", modifier = Modifier.align(Alignment.CenterEnd), style = rowStyle)
        }
        Divider(Modifier.padding(bottom = 14.dp), color = Color(0xFFE4E6E9), thickness = 1.dp)
        // The total is the payment price from the data, not price plus fee computed here.
        val totalStyle = TextStyle(color = dark, fontSize = 16.sp, fontWeight = FontWeight(700))
        Box(Modifier.fillMaxWidth()) {
            PretendardText(text = "결제가", modifier = Modifier.align(Alignment.CenterStart), style = totalStyle)
            PretendardText(text = PriceFormatter.format(coupon.totalPrice) + "원", modifier = Modifier.align(Alignment.CenterEnd), style = totalStyle)
        }
    }
    // The button appears only while buying is not possible with the current balance; it goes back
    // to the coupon shop page, where money is collected.
    if (!expandedState.value) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .height(46.dp)
                .background(Color(0xFFFFED22), RoundedCornerShape(10.dp))
                .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 13.dp)
                .clickable(onClick = { navigator.sendEvent(PageEvent.PopBackStack(inclusive = false)) }),
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PretendardText(
                text = "부족한 머니 모으러 가기",
                style = TextStyle(color = dark, fontSize = 16.sp, fontWeight = FontWeight(700)),
            )
            Image(
                painter = painterResource(R.drawable.ic_arrowright_line_r),
                contentDescription = null,
                contentScale = ContentScale.Inside,
            )
        }
    }
    // A bottom divider closes each item, 20 below the content above.
    Divider(Modifier.padding(top = 20.dp), color = AppColors.dividerColor, thickness = 8.dp)
}
