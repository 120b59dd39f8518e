/*
 * Shows an animated rating panel with a prompt, a star bar from RatingBarContent, and a caption
 * and icon that follow the chosen rating. The local rating state is updated through the bar's
 * callback, which also passes each value to change. An effect keyed on rating picks the caption
 * and icon and sets visible on the first rating of 1 or more. A second effect keyed on visible
 * then calls dismiss, unless starChange is true.
 */
package review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.theme.AppColors
import app.ui.compose3.PretendardText as AppText
import app.theme.AppTypography

@Composable
fun RatingStarView(
    show: Boolean,
    star: Int,
    starChange: Boolean,
    dismiss: () -> Unit,
    change: (rating: Int) -> Unit
) {

    // Seeded from star only on first composition; remember has no key, so a later star value is
    // ignored.
    var rating = remember { mutableStateOf(star) }
    var title = remember { mutableStateOf("별점을 선택해 주세요") }
    var icon = remember { mutableStateOf(0) }
    var visible = remember { mutableStateOf(false) }

    // The code here only ever sets visible from false to true, so dismiss runs at most once while
    // this composable stays in composition.
    LaunchedEffect(visible.value) { if (visible.value && !starChange) dismiss() }

    LaunchedEffect(rating.value) {
        // If star starts at 3, this runs on the first composition, sets visible, and dismiss fires
        // at once when starChange is false.
        if (rating.value >= 1 && !visible.value) visible.value = true

        // Values outside 1 to 5, such as 0, match no branch, so the default title and an icon of 0
        // are kept.
        when (rating.value) {
            1 -> { title.value = "별로예요"; icon.value = R.drawable.img_unicode1f641 }
            2 -> { title.value = "생각보다 별로예요"; icon.value = R.drawable.img_unicode1f972 }
            3 -> { title.value = "나쁘지 않아요"; icon.value = R.drawable.img_unicode1f642 }
            4 -> { title.value = "아주 좋아요"; icon.value = R.drawable.img_unicode2764 }
            5 -> { title.value = "최고예요!"; icon.value = R.drawable.img_unicode1f44d }
        }
    }

    // show only drives the entrance: the panel slides up from its full height and fades in over
    // 800 ms; the state above is kept either way.
    AnimatedVisibility(
        visible = show,
        enter = slideInVertically(animationSpec = tween(800), initialOffsetY = { it }) + fadeIn(animationSpec = tween(800)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppText(
                text = "상품은 만족하셨나요?",
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
                style = AppTypography.body.copy(color = AppColors.primary),
            )

            RatingBarContent(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                count = rating.value,
                onRatingChangeListener = {
                    rating.value = it
                    change(it)
                }
            )

            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 17.5.dp),
                horizontalArrangement = Arrangement.Start,
            ) {
                AppText(
                    text = title.value,
                    style = if (rating.value == 0) AppTypography.caption.copy(color = AppColors.textSecondary)
                    else AppTypography.caption.copy(color = AppColors.primary, fontWeight = FontWeight.Medium),
                )

                // No icon until a rating has been chosen
                if (icon.value != 0) {
                    // The caption text doubles as the image's accessibility description.
                    Image(
                        painterResource(id = icon.value),
                        contentDescription = title.value,
                        modifier = Modifier
                            .padding(start = 4.dp, top = 1.dp)
                            .size(14.dp),
                    )
                }
            }
        }
    }
}
