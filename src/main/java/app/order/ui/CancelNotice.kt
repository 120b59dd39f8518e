/*
 * Draws a full-width notice strip with an icon and a semibold line of text telling the buyer that
 * cancelling a custom-made product has to go through the seller.
 */
package app.order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import app.theme.AppTheme

/**
 * 맞춤 제작 상품의 주문취소 안내 박스
 */
@Composable
fun CancelNotice() {
    // Modifier order sets the layout. The first 16dp padding sits outside the white band. The
    // second 16dp padding, plus 8dp at the bottom, sits inside that band. The clip then rounds
    // only the inner notice box, which gets its own background and 12dp by 11dp inner padding.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .background(Color.White)
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .background(AppColors.noticeBackground)
            .padding(start = 12.dp, top = 11.dp, end = 12.dp, bottom = 11.dp)
    ) {
        // The empty content description leaves the icon unlabelled for accessibility. The 4dp end
        // padding spaces it from the text.
        Image(
            painter = painterResource(id = R.drawable.ic_default_line_r),
            contentDescription = "",
            modifier = Modifier.padding(end = 4.dp)
        )

        PretendardText(
            text = "맞춤 제작 상품의 주문취소는 판매자에게 문의해 주세요.",
            style = AppTheme.Palette.noticeStyle.copy(
                color = AppColors.noticeText,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
