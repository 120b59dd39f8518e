/*
 * Draws a nudge banner row: a Lottie animation that plays once after a trigger item scrolls into
 * view, or a static drawable after that run, beside a rounded pill holding the title, caption and
 * subtitle. Play state is split between two flags. The local isPlayingState keeps the animation
 * running once progress leaves 0. The caller-owned isFirstPlayNudgeLottie flips to true when
 * progress reaches 1, and from then on this composition and any later one sharing that state show
 * the static image.
 */
package app.nudge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.dialog.filter.FilterSectionType
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.theme.AppColors as palette
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import app.theme.AppTypography as typography
import app.ui.compose3.PretendardText

@Composable
fun showNudge(
    listState: LazyListState,
    triggerItemKey: String,
    title: String,
    subtitle: String,
    caption: String,
    resId: Int,
    isFirstPlayNudgeLottie: MutableState<Boolean>,
    nudgeType: FilterSectionType
) {
    // The Context is cast to ViewModelStoreOwner to scope MainViewModel to that owner; the cast
    // throws if the context is not one.
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner)
    // Loads the asset named nudgeType.lottieName plus .json; the composition stays null until
    // loading completes.
    val loadingLottie by rememberLottieComposition(LottieCompositionSpec.Asset("${nudgeType.lottieName}.json"))
    val isPlayingState = remember { mutableStateOf(false) }
    // derivedStateOf recomputes only when isPlayingState or the visible items change, so scrolling
    // recomposes readers only when the boolean actually flips.
    val shouldPlay = remember {
        derivedStateOf {
            // Keeps playing once started; otherwise starts when the trigger item is on screen
            isPlayingState.value || listState.layoutInfo.visibleItemsInfo.any { it.key == triggerItemKey }
        }
    }
    // Progress stays at 0 while shouldPlay is false and advances toward 1 while it is true.
    val progress by animateLottieCompositionAsState(composition = loadingLottie, isPlaying = shouldPlay.value)

    Row {
        if (!isFirstPlayNudgeLottie.value) {
            LottieAnimation(
                composition = loadingLottie,
                progress = { progress },
                modifier = Modifier
                    .width(70.dp)
                    .height(88.dp),
            )
            // State is written during composition to drive the cycle. At 0 the animation has not
            // started. Any value between 0 and 1 latches isPlayingState, so at 0.4 the trigger
            // item can scroll off screen and shouldPlay stays true. A value of 1 ends the run.
            when (progress) {
                0F -> {
                    isPlayingState.value = false
                }

                1F -> {
                    isPlayingState.value = false
                    // Once this is true, the else branch replaces the animation and this block no
                    // longer runs.
                    isFirstPlayNudgeLottie.value = true
                    JSONObject().put("넛지 구분", nudgeType.logName)
                }

                else -> {
                    isPlayingState.value = true
                }
            }
        } else {
            // Uses the same 70 by 88 dp size as the animation, so the row layout is unchanged
            // after the switch.
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier
                    .width(70.dp)
                    .height(88.dp),
            )
        }
        Row(
            modifier = Modifier
                .padding(end = 20.dp)
                .background(Color(0xFFFDF4F5), CircleShape)
                .padding(horizontal = 14.dp, vertical = 10.dp)
                .align(Alignment.CenterVertically),
        ) {
            PretendardText(
                text = title,
                maxLines = 1,
                style = typography.productTopicDefault.copy(color = palette.text)
            )
            // Only the caption has a non-filling weight, so a long caption shrinks and ends in an
            // ellipsis while the title and subtitle keep their full width.
            PretendardText(
                text = caption,
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.productTopicDefault.copy(color = palette.accent)
            )
            PretendardText(
                text = subtitle,
                maxLines = 1,
                style = typography.productTopicDefault.copy(color = palette.text)
            )
        }
    }
}
