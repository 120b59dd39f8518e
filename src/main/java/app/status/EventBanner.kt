/*
 * Composable that draws an event banner card sized as a fixed share of the screen width and fills
 * it through EventBannerContent.
 */
package app.status

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import brandi.response.EventListResponse
import app.theme.AppColors
import event.QuantityChangeHandler

/**
 * 이벤트 배너: 화면 너비의 490/1080 크기 카드 안에 이벤트 내용을 표시한다.
 */
object EventBanner {

    @Composable
    fun render(
        mode: Int,
        eventData: EventListResponse.Event,
        viewModel: QuantityChangeHandler
    ) {
        // Integer math truncates: a 360 dp screen gives 360 * 490 / 1080 = 163 dp. The padding
        // below sits inside that width.
        val parentWidth = LocalConfiguration.current.screenWidthDp * 490 / 1080

        // RoundedCornerShape(12) is a percent of the card size.
        Card(
            modifier = Modifier
                .width(parentWidth.dp)
                .padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
            shape = RoundedCornerShape(12),
            border = BorderStroke(0.dp, AppColors.borderLine)
        ) {
            EventBannerContent(mode, viewModel, eventData)
        }
    }
}
