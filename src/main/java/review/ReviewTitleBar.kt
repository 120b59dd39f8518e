/*
 * Shows a full-width rounded submit button that fades in over 300 ms once enabled becomes true.
 * Its label depends on the review type. A tap calls the picked-photos action only while visible is
 * true, so enabled decides whether the button shows and visible decides whether taps act.
 */
package review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.extension.clickable as noRippleClickable
import kr.co.quavorix.brandi_app.app.page.review_write_act.ConvertPickedPhotosAction
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteActivity
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText as AppText

@Composable
internal fun ReviewTitleBar(
    visible: Boolean,
    viewModel: ConvertPickedPhotosAction,
    reviewType: ReviewWriteActivity.ReviewType,
    enabled: Boolean
) {
    // Only the enter transition is set, so hiding uses AnimatedVisibility's default exit.
    AnimatedVisibility(
        visible = enabled,
        enter = fadeIn(animationSpec = tween(durationMillis = 300))
    ) {
        // The white background and padding come before the clip, so a white margin surrounds the
        // rounded 52 dp primary-colored area.
        Row(
            modifier = Modifier
                .background(AppColors.white)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .fillMaxWidth()
                .height(52.dp)
                .background(AppColors.primary)
                .noRippleClickable {
                    if (visible) {
                        // The action object is invoked directly as a function.
                        viewModel()
                    }
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text =
                if (reviewType == ReviewWriteActivity.ReviewType.WRITE) "리뷰 등록" else "수정 완료",
                style = AppTypography.button.copy(color = AppColors.white)
            )
        }
    }
}
