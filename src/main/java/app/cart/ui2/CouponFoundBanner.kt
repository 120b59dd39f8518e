/*
 * Returns content for an AnimatedVisibility block that shows a bold 20 sp coupon headline, padded
 * 20 dp at the sides and 6 dp at the top.
 */
package app.cart.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.PretendardText

/**
 * The headline is drawn only when visible is false; passing true gives empty content. The flag is
 * captured when this function is called, so a changed value needs a newly built lambda.
 */
fun CouponFoundBanner(
    visible: Boolean,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    if (!visible) {
        PretendardText(
            text = "최대 할인 쿠폰을 찾았어요!",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 20.dp, top = 6.dp, end = 20.dp),
            style = TextStyle(
                color = Color(0xFF202429),
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
            ),
        )
    }
}
