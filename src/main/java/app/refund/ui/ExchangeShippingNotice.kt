/*
 * Renders a full-width notice explaining how one-way and round-trip shipping fees are charged for
 * returns, followed by a confirm button. Tapping the button invokes the supplied onRefresh
 * callback, which is the only way this notice reports back to its caller.
 */
package app.refund.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnRefreshFunction
import app.ui.extension.clickable as appClickable
import app.ui.compose3.PretendardText
import app.theme.AppTheme

@Composable
internal fun renderExchangeShippingNotice(onRefresh: OnRefreshFunction) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp))
    {
        PretendardText(
            text = "편도, 왕복 배송비 책정 기준",
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            style = AppTheme.typography.noticeTitle.copy(color = AppColors.primary)
        )

        // The explicit line breaks fix where the three body lines wrap, and a 25.sp lineHeight
        // with a 17.sp font sets the spacing between them.
        PretendardText(
            text = "동일 스토어에서 전체 상품을 반품하면\n왕복 배송비로, 부분 반품인 경우에는\n편도 배송비로 청구돼요.",
            modifier = Modifier.padding(bottom = 24.dp),
            lineHeight = 25.sp,
            style = AppTheme.typography.noticeBody.copy(color = AppColors.secondaryText, fontSize = 17.sp)
        )

        // This Box acts as the button. The 16dp bottom padding comes first, so it lies outside
        // both the 52dp rounded fill and the click area, and a tap only registers on the filled
        // shape.
        Box(modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .height(52.dp)
            .background(AppColors.primary, RoundedCornerShape(12.dp))
            .appClickable { onRefresh() },
            contentAlignment = Alignment.Center
        )
        {
            PretendardText(
                text = "확인",
                style = AppTheme.typography.buttonLabel.copy(color = AppColors.onPrimary, fontWeight = FontWeight.SemiBold)
            )
        }
    }
}
