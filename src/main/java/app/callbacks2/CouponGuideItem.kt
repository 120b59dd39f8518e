package app.callbacks2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.PretendardText
import brandi.response.CouponShopProductsDetailData

/**
 * The coupon detail's usage guide: the fixed title "쿠폰 및 이용 안내" over the product's guide text
 * (its text field), in one column.
 */
@Composable
fun LazyItemScope.CouponGuideItem(itemData: CouponShopProductsDetailData.DataBean) {
    // The title and the guide text use the same colour and the same 16dp side padding.
    val color = Color(0xFF5B6166)
    val padding = 16.dp
    Column(modifier = Modifier.fillMaxWidth()) {
        // Weight 700 sets the title apart from the guide text below, which uses 400.
        PretendardText(
            text = "쿠폰 및 이용 안내",
            modifier = Modifier.fillMaxWidth().padding(horizontal = padding, vertical = 20.dp),
            style = TextStyle(color = color, fontSize = 18.sp, fontWeight = FontWeight(700), letterSpacing = 0.sp),
        )
        // Line height is 1.4 times the 14 font size: 14 × 1.4 = 19.6.
        PretendardText(
            text = itemData.text,
            modifier = Modifier.padding(horizontal = padding),
            style = TextStyle(color = color, fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 19.6.sp),
        )
    }
}
