/*
 * Sizes five rating cells to the screen width and shows them under a heading inside a
 * slide-and-fade enter animation. Loops probe how much room is left at growing gap sizes, and when
 * the default 62dp width or 34dp height overflows, that dimension is shrunk so five cells fit. The
 * width, gap, height and a centering padding are passed to RatingSizeRateView with the list, the
 * flag and the listener.
 */
package review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import listener.SizeRateSelectListener
import brandi.response.ReviewAdditionalInfoData.DataBean.AddBean
import app.theme.AppTypography

/**
 * 화면 너비에 맞춰 사이즈 평가 항목의 너비, 간격, 높이를 계산하고
 * "사이즈는 어땠나요?" 제목과 함께 사이즈 평가 영역을 애니메이션으로 표시합니다.
 *
 * @param sizeRateList      사이즈 평가 항목 목록
 * @param showSizeRate      영역을 표시할지 여부
 * @param visibleBarGraph   RatingSizeRateView 에 그대로 전달되는 표시 여부
 * @param onSelect          항목 선택을 처리하는 리스너
 *
 * @see RatingSizeRateView
 */
@Composable
fun SizeRateGrid(
    sizeRateList: List<AddBean>,
    showSizeRate: Boolean,
    visibleBarGraph: Boolean,
    onSelect: SizeRateSelectListener,
) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    var widthDp: Int = 62
    var heightDp: Int = 34
    var spacingDp: Int = 4

    // 간격을 4dp부터 늘려 가다가 화면 너비를 넘거나 10dp가 되면 멈춥니다.
    var width62 = 0
    var spacing = 4
    while (true) {
        // Room left after five 62dp cells, four gaps and 16dp margins on both sides; on a 360dp
        // screen, gap 4 leaves 2dp and gap 5 leaves -2dp, so the loop stops at 5.
        width62 = screenWidthDp - ((62 * 5) + (spacing * 4) + (16 * 2))
        // Stored before the check, so the kept gap is the one that made the row overflow, or 10 on
        // wide screens.
        spacingDp = spacing
        if (width62 < 0 || spacing == 10) {
            break
        }
        spacing++
    }

    var width34 = 0
    var heightSpacing = 4
    while (true) {
        width34 = screenWidthDp - ((34 * 5) + (heightSpacing * 4) + (16 * 2))
        if (width62 < 0 || heightSpacing == 10) {
            break
        }
        heightSpacing++
    }

    // Shrinks each cell so five fit the space left; for 360dp, (310 - 2) / 5 = 61dp, used with 5dp
    // gaps.
    if (width62 < 0) widthDp = (310 + width62) / 5
    if (width34 < 0) heightDp = (170 + width34) / 5

    val width = (widthDp * 5)
    // Half the unused width, applied on both sides to center the row; 360dp gives (360 - (20 +
    // 305)) / 2 = 17dp, while 412dp keeps 62dp cells with 10dp gaps and gives 31dp.
    val contentPadding = (screenWidthDp - ((spacingDp * 4) + width)) / 2

    AnimatedVisibility(
        visible = showSizeRate,
        enter = slideInVertically(
            animationSpec = tween(600),
            initialOffsetY = { fullHeight -> -fullHeight }
        ) + fadeIn(animationSpec = tween(600)),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PretendardText(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 14.dp
                ),
                text = "사이즈는 어땠나요?",
                style = AppTypography.subtitle.copy(
                    color = AppColors.textPrimary
                )
            )
            RatingSizeRateView(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = contentPadding.dp),
                sizeRates = sizeRateList,
                selected = visibleBarGraph,
                onSelect = onSelect,
                widthDp = widthDp.dp,
                spacingDp = spacingDp.dp,
                heightDp = heightDp.dp,
            )
        }
    }
}
