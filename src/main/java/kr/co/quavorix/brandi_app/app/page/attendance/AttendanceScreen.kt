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
import androidx.compose.ui.zIndex
import appbar.AppTopBar
import appbar.AttendanceTitle
import appbar.BackButton
import app.attendance2.RewardType
import attendance.StampBoard
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import component.AppText
import dialog.DialogData
import app.navigation.DialogEvent
import event.NavigationEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import model.ForecastInfo
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import mvi.ScreenLazyColumn
import stamp.StampItem
import stamp.stampBoardItems
import app.theme.AppColors
import tracking.ProductTracker
import ui.maxWidth

class AttendanceScreen(
    private val tracker: PaybackComponent,
    private val viewModel: AttendanceViewModel,
    activityViewModel: MainViewModel,
) : BaseComposeScreen() {

    override val navigator: BaseMviViewModel
        get() = viewModel
    override val events: ProductTracker
        get() = NavItem.AttendanceCheck

    @Composable
    fun Effect() {
        // Keyed on the flow instance, so collection restarts only if effectFlow is replaced. It is
        // cancelled when Effect leaves composition.
        LaunchedEffect(viewModel.effectFlow) {
            // Effects not matched here are ignored. Idle closes the screen, and Completed shows a
            // sign-up confirm dialog.
            viewModel.effectFlow.onEach { effect ->
                when (effect) {
                    is AttendanceState.Pending.Idle -> NavigationEvent.Close.send()
                    is AttendanceState.Finished.Completed -> DialogEvent.ShowDialog(
                        DialogData.Confirm(
                            message = "회원이 되면 원하는 지역으로\n변경 할 수 있어요.\n지금 가입하고 혜택을 받아보세요!",
                            confirmText = "가입하기",
                            cancelText = "괜찮아요",
                        ),
                        onConfirm = { NavigationEvent.SignUp.send() },
                    ).send()
                }
            }.collect()
        }
    }

    @Composable
    override fun composeContent() {
        Effect()
        val state = viewModel.stampState
        // Read during composition and captured by the effects below, so new location or board data
        // is copied only while no reward plays. A change that arrives during playback is not
        // applied afterwards unless the value changes again.
        val isIdle = state.playType.get(this) == RewardType.NONE
        val locationInfo = remember { mutableStateOf<ForecastInfo?>(null) }
        LaunchedEffect(state.location.get(this)) {
            if (isIdle) {
                locationInfo.value = state.location.get(this@AttendanceScreen)
            }
        }
        val stampBoard = remember { mutableStateOf<StampBoard?>(null) }
        LaunchedEffect(state.stampBoard.get(this)) {
            if (isIdle) {
                stampBoard.value = state.stampBoard.get(this@AttendanceScreen)
            }
        }
        ScreenLazyColumn(
            modifier = Modifier.fillMaxSize().background(AppColors.background),
        ) {
            // Starts as null, so the header item appears only after the first idle location
            // update.
            locationInfo.value?.let { info ->
                item(content = AttendanceItemContent(info, this@AttendanceScreen))
            }
            stampBoardItems(state, stampBoard.value)
        }
    }

    @Composable
    override fun EmptyContent() {
        Box {
            AppTopBar(
                title = { AttendanceTitle() },
                navigationIcon = { BackButton() },
            )
        }
    }

    /**
     * The Scaffold padding is not applied to composeContent.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    override fun MainContent() {
        Box {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { EmptyContent() },
            ) {
                composeContent()
            }
            val state = viewModel.stampState
            val todayStamp = state.todayStamp.get(this@AttendanceScreen)
            // The stamp size is in pixels, so it is converted to dp with the current density.
            val stampWidth = with(LocalDensity.current) { todayStamp.size.width.toDp() }
            // The animation box is 167% of the stamp width and 130% of it in height, centered on the stamp.
            val boxWidth = 167 * stampWidth / 100
            // Example: a 60dp stamp gives a 100.2dp by 78dp box, with offsets of 50.1dp and 39dp.
            // Half-size offsets center the box on the stamp position.
            val offsetX = boxWidth / 2
            val boxHeight = stampWidth * 13 / 10
            val offsetY = boxHeight / 2
            // Today's stamp is drawn above the previous one (zIndex 2 over 1).
            StampItem(Modifier.zIndex(2f), true, todayStamp, offsetX, offsetY, boxWidth, boxHeight)
            val prevStamp = state.prevStamp.get(this@AttendanceScreen)
            StampItem(Modifier.zIndex(1f), false, prevStamp, offsetX, offsetY, boxWidth, boxHeight)
            // Shows only for a STAMP reward once today's stamp has a non-zero position. A zero
            // position keeps the animation hidden. It fades in over 500 ms.
            AnimatedVisibility(
                visible = state.playType.get(this@AttendanceScreen) == RewardType.STAMP &&
                    todayStamp.position != IntOffset.Zero,
                enter = fadeIn(animationSpec = tween(durationMillis = 500)),
                exit = fadeOut(),
            ) {
                Box(
                    modifier = Modifier
                        .offset { todayStamp.position }
                        .offset(-offsetX, -offsetY)
                        .width(boxWidth)
                        .height(boxHeight),
                ) {
                    // The asset name must match a file in the app's assets.
                    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("stamp_motion.json"))
                    val progress = animateLottieCompositionAsState(composition, isPlaying = true)
                    // Keyed on progress, so this runs on each change. The confirm event is sent
                    // when playback reaches 1f, which animateLottieCompositionAsState reaches once
                    // with its default single iteration.
                    LaunchedEffect(progress.progress) {
                        if (progress.progress == 1f) {
                            viewModel.onEvent(AttendanceEvent.StampEvent.StampConfirmEvent)
                        }
                    }
                    LottieAnimation(
                        composition,
                        progress = { progress.progress },
                        modifier = Modifier.fillMaxSize(),
                    )
                    AppText(
                        text = todayStamp.text,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .maxWidth(345.dp)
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
