/*
 * Draws the attendance page in Compose and ties it to AttendanceViewModel. MainContent lays out a
 * Scaffold with EmptyContent as its top bar and composeContent as its body, then stacks today's
 * and the next day's stamp bubbles and a fade-in Lottie stamp overlay above it. composeContent
 * starts Effect, which turns the view model's effect flow into navigation or dialog events, and
 * runs two keyed coroutines that share remembered holders with the lazy column. When the overlay
 * animation ends, StampConfirmEvent goes back to the view model.
 */
package kr.co.quavorix.brandi_app.app.page.attendance

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import appbar.AppTopBar
import app.compose.lambda.TitleText
import app.compose.lambda.BackButton
import app.attendance2.RewardType
import app.attendance2.AttendanceLazyColumnContent
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.compose3.PretendardText as AppText
import app.dialog.TitlePopupImageDialog
import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import model.ForecastInfo
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.showRefreshableContent
import app.attendance.renderStampBubble as StampItem
import app.attendance2.PointAnimationCoroutine
import app.attendance2.StampAnimationCoroutine
import app.theme.AppColors
import tracking.BreadcrumbSource
import storedetail.BundleResultHandler

class AttendanceScreen(
    private val tracker: PaybackComponent,
    val viewModel: AttendanceViewModel,
    activityViewModel: MainViewModel,
) : BaseComposeScreen() {

    /**
     * The view model serves as this screen's navigator, and NavItem.AttendanceCheck is the
     * breadcrumb source for its events.
     */
    override fun getNavigator(): BaseMviViewModel = viewModel
    override fun getEvents(): BreadcrumbSource = NavItem.AttendanceCheck

    @Composable
    fun Effect() {
        // Keyed on the flow object, so collection starts once and restarts only if the view model
        // exposes a different flow instance; leaving composition cancels it.
        LaunchedEffect(viewModel.attendanceEffectFlow) {
            // Pending.Idle navigates back; Completed opens a title popup with an empty title,
            // fixed sub-title and button texts and isCancel false, routing its result into
            // BundleResultHandler(1); any other effect matches no branch and is ignored.
            viewModel.attendanceEffectFlow.onEach { effect ->
                when (effect) {
                    is AttendanceState.Pending.Idle -> NavigationEvent.BackEvent.navigate()
                    is AttendanceState.Finished.Completed -> DialogEvent.GoToTitlePopupImageDialogEvent(
                        TitlePopupImageDialog.TitlePopupImageData("", null,
                            subTitleText = "회원이 되면 원하는 지역으로\n변경 할 수 있어요.\n지금 가입하고 혜택을 받아보세요!",
                            confirmText = "가입하기",
                            cancelText = "괜찮아요",
                            isCancel = false,
                        ),
                        { BundleResultHandler(1)(it) },
                    ).dispatch()
                }
            }.collect()
        }
    }

    @Composable
    override fun composeContent() {
        Effect()
        val state = viewModel.state
        // Read during composition and captured by the effects below, so a count that changes while
        // a reward plays is shown only after the animation's wait.
        val isIdle = state.playAnimationType.resolveValue(this) == RewardType.NONE
        // remember without a key keeps this holder across recompositions, so it survives each
        // relaunch of the effect below.
        val attendanceCount = remember { mutableStateOf(0) }
        // Keyed on the current attendance count: each change cancels the running coroutine and
        // starts a new one with the newest isIdle.
        LaunchedEffect(state.numberOfAttendance.resolveValue(this)) {
            PointAnimationCoroutine(this@AttendanceScreen, state, isIdle, attendanceCount)()
        }
        val receivedPoint = remember { mutableStateOf(0) }
        // Same pattern for the received point, with its own remembered holder.
        LaunchedEffect(state.receivedPoint.resolveValue(this)) {
            StampAnimationCoroutine(this@AttendanceScreen, state, isIdle, receivedPoint)()
        }
        // The same holder objects given to the coroutines are passed to the lazy column content.
        showRefreshableContent(
            modifier = Modifier.fillMaxSize().background(AppColors.background),
            content = AttendanceLazyColumnContent(this@AttendanceScreen, state, attendanceCount, receivedPoint),
        )
    }

    @Composable
    override fun EmptyContent() {
        Box {
            // Only the top bar: the title comes from NavItem.AttendanceCheck and falls back to an
            // empty string when it is null. MainContent reuses this as the Scaffold's top bar.
            AppTopBar(
                title = { TitleText(titleText = NavItem.AttendanceCheck.title ?: "") },
                navigationIcon = { BackButton() },
            )
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    override fun MainContent() {
        Box {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { EmptyContent() },
            ) {
                // The Scaffold's inner padding is not applied, so the body is not inset by the top
                // bar's height.
                composeContent()
            }
            val state = viewModel.state
            val todayStamp = state.todayStampData.resolveValue(this@AttendanceScreen)
            // The stamp size is in pixels; converting with the current density gives dp, e.g. 180
            // px at density 3 is 60 dp.
            val stampWidth = with(LocalDensity.current) { todayStamp.size.width.toDp() }
            // The animation box is 167% of the stamp width and 130% of it in height, centered on the stamp.
            val boxWidth = 167 * stampWidth / 100
            // For a 60 dp stamp: box 167 × 60 / 100 = 100.2 dp wide, offsetX 50.1 dp, box height
            // 78 dp, offsetY 39 dp.
            val offsetX = boxWidth / 2
            val boxHeight = stampWidth * 13 / 10
            val offsetY = boxHeight / 2
            // zIndex 2 keeps today's bubble above the next-day bubble at zIndex 1; both use the
            // box size derived from today's stamp width.
            StampItem(Modifier.zIndex(2f), true, todayStamp, offsetX, offsetY, boxWidth, boxHeight)
            val prevStamp = state.tomorrowStampData.resolveValue(this@AttendanceScreen)
            StampItem(Modifier.zIndex(1f), false, prevStamp, offsetX, offsetY, boxWidth, boxHeight)
            // Shown only while the play type is STAMP and today's stamp has a non-zero center
            // offset, so the overlay is not placed at the origin before a position is known; fades
            // in over 500 ms.
            AnimatedVisibility(
                visible = state.playAnimationType.resolveValue(this@AttendanceScreen) == RewardType.STAMP &&
                    todayStamp.centerOffset != IntOffset.Zero,
                enter = fadeIn(animationSpec = tween(durationMillis = 500)),
                exit = fadeOut(),
            ) {
                // First moves to the stamp's center in pixels, then back by half the box, so the
                // box is centered on the stamp.
                Box(
                    modifier = Modifier
                        .offset { todayStamp.centerOffset }
                        .offset(-offsetX, -offsetY)
                        .width(boxWidth)
                        .height(boxHeight),
                ) {
                    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("stamp_motion.json"))
                    val progress = animateLottieCompositionAsState(composition, isPlaying = true)
                    // Keyed on progress, so the block reruns for each new value and sends
                    // StampConfirmEvent only when progress reaches 1f, the end of the animation.
                    LaunchedEffect(progress.progress) {
                        if (progress.progress == 1f) {
                            viewModel.onEvent(AttendanceEvent.StampEvent.StampConfirmEvent)
                        }
                    }
                    // Progress is passed as a lambda so the frame value is read when drawing.
                    LottieAnimation(
                        composition,
                        progress = { progress.progress },
                        modifier = Modifier.fillMaxSize(),
                    )
                    // Today's point text sits centered over the animation, capped at 345 dp wide,
                    // in a five-stop horizontal gradient at 19 sp.
                    AppText(
                        text = todayStamp.pointText,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .widthIn(max = 345.dp)
                            .align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFD79519),
                                    Color(0xFFD79519),
                                    Color(0xFFD79519),
                                    Color(0xFFE2A737),
                                    Color(0xFFF9C643),
                                )
                            ),
                            fontSize = 19.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
            }
        }
    }
}
