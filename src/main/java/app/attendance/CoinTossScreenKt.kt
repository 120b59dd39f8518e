/*
 * Draws the monthly attendance card. It has a header with the month and the last and next stamp
 * times, a coin Lottie animation, a swipeable pager of five-stamp pages and a check-in button, or
 * a waiting message when there are no benefits. CoinTossCard works out the page count and the
 * starting page from numberOfDays and stampAnimation. It then hands the pager state down through
 * StampPagerContent and StampPage to each StampItem. The card only reads the flags and values it
 * is given and reports back through its callbacks: check-in on button press, RewardType.NONE once
 * the coin finishes, clearing when the user swipes off the computed page, and stamp positions
 * through StampTooltipHandler.
 */
@file:JvmName("CoinTossScreenKt")

package app.attendance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brandicorp.brandi3.R
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import java.util.Calendar
import kotlin.math.ceil
import kotlinx.coroutines.launch
import app.theme.AccentColor
import app.theme.CardBackground
import app.theme.DayLabelColor
import app.theme.DescriptionColor
import app.theme.IndicatorActiveColor
import app.theme.IndicatorInactiveColor
import app.theme.PrimaryColor
import app.theme.appTypography
import app.ui.compose3.PretendardText
import app.ui.PriceFormatter.formatPrice
import app.attendance2.CheckAttendanceFunction
import app.attendance2.ClearStampDataFunction
import app.attendance2.PlayAnimationFunction
import app.attendance2.RewardType
import app.attendance2.SetStampDataFunction
import brandi.response.AttendanceData

/**
 * Shared horizontal inset used for the outer column and for the card's inner padding, and counted
 * four times in StampPage's stamp width, so changing it also resizes the stamps.
 */
private val padding = 20.dp

/**
 * Lays out the header, pager and button for one attendance card; the caller owns every flag and
 * value passed in, and this composable only calls back to change them.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
@Composable
fun CoinTossCard(
    attendanceData: AttendanceData.DataBean,
    animating: Boolean,
    badgeFullType: Boolean,
    stampAnimation: Int,
    lastStampDateTime: Int?,
    nextStampDateTime: Int?,
    onClickCheckAttendance: CheckAttendanceFunction,
    onComplete: SetStampDataFunction,
    onAnimationComplete: ClearStampDataFunction,
    setAnimatingState: PlayAnimationFunction,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("coin_motion.json"))
    // The coin plays only while badgeFullType is true; progress runs from 0 to 1 over the
    // composition and drives both the drawn frame and the effect below.
    val progress = animateLottieCompositionAsState(composition, isPlaying = badgeFullType)
    // Once the coin has played through, the page goes back to no animation.
    LaunchedEffect(progress.value) {
        if (progress.value >= 1f) setAnimatingState(RewardType.NONE)
    }

    // With no benefits, the waiting image and text replace the coin, the pager and the button.
    val isEmptyAttendanceData = attendanceData.benefits.isEmpty()
    // Attached to the outer column so the button handler can scroll the whole card back into view
    // after check-in.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = padding, end = padding)
            .bringIntoViewRequester(bringIntoViewRequester)
    ) {
        Row(modifier = Modifier.padding(start = 2.dp, end = 18.dp)) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.Bottom)
                    .padding(top = 51.dp, bottom = 18.dp)
            ) {
                // Calendar.MONTH is zero-based, hence the +1; the month comes from the device
                // clock at composition time, not from attendanceData.
                val subtitle = "${Calendar.getInstance().get(Calendar.MONTH) + 1}월 출석체크"
                PretendardText(
                    text = subtitle,
                    modifier = Modifier.padding(bottom = 3.dp),
                    style = appTypography.title.copy(color = PrimaryColor),
                )
                // Each time value is shown as its raw number and only when non-null; FlowRow wraps
                // them if the row is too narrow.
                FlowRow {
                    lastStampDateTime?.let { PretendardText(text = "$it") }
                    nextStampDateTime?.let { PretendardText(text = "$it") }
                }
            }
            if (!isEmptyAttendanceData) {
                LottieAnimation(
                    composition = composition,
                    progress = { progress.value },
                    modifier = Modifier
                        .width(72.dp)
                        .height(125.dp)
                        .align(Alignment.Bottom),
                )
            }
        }

        // five stamps per page
        val totalPages = ceil(attendanceData.numberOfDays / 5.0).toInt()
        // Picks the page holding day stampAnimation + 1, the next stamp to earn. For example,
        // stampAnimation 4 gives ceil(5 / 5) - 1 = 0, while 5 gives ceil(6 / 5) - 1 = 1.
        val animatingPage = ceil((stampAnimation + 1) / 5.0).toInt() - 1
        // Clamps to the last page once every day is stamped: numberOfDays 10 gives 2 pages, and
        // stampAnimation 10 would give page 2, so page 1 is used.
        val currentPage = minOf(animatingPage, maxOf(totalPages - 1, 0))
        // initialPage is read only when the state is first remembered; later changes to
        // currentPage move the pager only through the button's animateScrollToPage.
        val pagerState = rememberPagerState(initialPage = currentPage)
        // Reruns whenever the visible page changes. On the first run the pager already sits on
        // currentPage, so nothing fires, but swiping to another page calls onAnimationComplete.
        LaunchedEffect(pagerState.currentPage) {
            if (pagerState.currentPage != currentPage) {
                onAnimationComplete()
            }
        }
        val coroutineScope = rememberCoroutineScope()

        // The 416dp minimum height applies only to the waiting state; with stamps the card sizes
        // to its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = if (!isEmptyAttendanceData) 0.dp else 416.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(CardBackground)
                .padding(start = padding, top = 28.dp, end = padding, bottom = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (!isEmptyAttendanceData) {
                StampPagerContent(
                    pagerState = pagerState,
                    totalPages = totalPages,
                    attendanceData = attendanceData,
                    stampAnimation = stampAnimation,
                    animating = animating,
                    onComplete = onComplete,
                )
                // A dedicated interaction source lets the container color switch to AccentColor
                // while pressed, the same color used when disabled.
                val interactionSource = remember { MutableInteractionSource() }
                val isPressed by interactionSource.collectIsPressedAsState()
                // Presses are ignored while animating, both through enabled and through the guard
                // in onClick. After the check-in callback, one coroutine first scrolls the pager
                // to currentPage as computed in this composition, then brings the card into view.
                Button(
                    onClick = {
                        if (!animating) {
                            onClickCheckAttendance()
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(currentPage)
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    enabled = !animating,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isPressed) AccentColor else PrimaryColor,
                        disabledContainerColor = AccentColor,
                    ),
                    interactionSource = interactionSource,
                ) {
                    // The label shows the completed text for as long as animating is true.
                    PretendardText(text = if (animating) "출석 완료" else "출석체크 하기")
                }
            } else {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        painter = painterResource(R.drawable.img_cointoss_wait),
                        contentDescription = "coin wait image",
                    )
                    PretendardText(
                        text = "앗.. 아직 출석체크 준비중이예요!\n조금만 기다려주세요.",
                        modifier = Modifier.padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                        style = appTypography.body.copy(color = DescriptionColor, fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
    }
}

/**
 * 도장 항목 컴포저블
 */
@Composable
fun StampItem(
    day: Int,
    point: Int,
    size: Dp,
    stampedCount: Int,
    numberOfDays: Int,
    animating: Boolean,
    onComplete: SetStampDataFunction,
) {
    // Days are 1-based: with stampedCount 3, days 1 to 3 are stamped.
    val isStamped = day <= stampedCount
    // while animating, the stamp just received is already counted
    val isToday = if (animating) day == stampedCount else day == stampedCount + 1
    // When not animating, stampedCount 3 makes day 4 today and day 5 next; animating moves both
    // back one, to days 3 and 4.
    val isNext = if (animating) day == stampedCount + 1 else day == stampedCount + 2
    // Days past numberOfDays still fill the last page's five slots but get the empty image and
    // alternate text.
    val isOutOfRange = day > numberOfDays
    Column {
        Box(contentAlignment = Alignment.Center) {
            // A point of 0, which is also the fallback when no benefit matches the day, shows the
            // generic check-in text; otherwise the formatted point shows, with a second line added
            // once stamped.
            val label = if (point == 0) "출석\n체크" else "${formatPrice(point)}${if (isStamped) "\n획득" else ""}"
            // The image choice checks stamped first, so a stamped day never shows as empty or
            // pending.
            Image(
                painter = painterResource(
                    if (isStamped) R.drawable.img_stamp_af
                    else if (isOutOfRange) R.drawable.img_stamp_empty
                    else R.drawable.img_stamp_bf
                ),
                contentDescription = "stamp",
                modifier = Modifier
                    .size(size)
                    .onGloballyPositioned { coordinates ->
                        if (isToday || isNext) {
                            // Runs on every positioning pass, handing the stamp's coordinates, its
                            // today and next flags, its point and onComplete to
                            // StampTooltipHandler; other days skip it.
                            StampTooltipHandler(isToday, isNext, point, onComplete)(coordinates)
                        }
                    },
            )
            // Stamped labels use a five-stop gradient, out-of-range ones a flat translucent color,
            // and pending ones plain AccentColor; two equal stops make the brush a solid color.
            val gradientColors = if (isStamped) {
                listOf(
                    Color(0xFFD79519),
                    Color(0xFFD79519),
                    Color(0xFFD79519),
                    Color(0xFFE2A737),
                    Color(0xFFF9C643),
                )
            } else if (isOutOfRange) {
                listOf(Color(0x4DCFD2D7), Color(0x4DCFD2D7))
            } else {
                listOf(AccentColor, AccentColor)
            }
            // Rotated 345 degrees so the stamp text sits tilted; out-of-range labels drop the 2dp
            // top offset.
            PretendardText(
                text = if (isOutOfRange) "또\n만나요" else label,
                modifier = Modifier
                    .padding(top = if (isOutOfRange) 0.dp else 2.dp)
                    .rotate(345f),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    brush = Brush.linearGradient(gradientColors),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
        // Out-of-range day numbers are drawn in CardBackground, the card's own color, so they
        // blend in.
        PretendardText(
            text = "${day}회",
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.CenterHorizontally),
            style = appTypography.body.copy(
                color = if (isOutOfRange) CardBackground else DayLabelColor,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

/**
 * Shows one page of five stamps, days page * 5 + 1 through page * 5 + 5, looking up each day's
 * point from benefits.
 */
@Composable
fun StampPage(
    benefits: List<AttendanceData.Benefit>,
    page: Int,
    stampedCount: Int,
    numberOfDays: Int,
    animating: Boolean,
    onComplete: SetStampDataFunction,
) {
    // two stamps in the first row, three in the second
    val startDay = page * 5
    val spacing = 12.dp
    // Three stamps and two gaps fill the width left after four paddings, the outer and card insets
    // on both sides. On a 360dp screen: (360 - 80 - 24) / 3 ≈ 85.3dp. The two-stamp row uses the
    // same size and is centered.
    val itemSize = (LocalConfiguration.current.screenWidthDp.dp - padding * 4 - spacing - spacing) / 3
    Column {
        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            (1..2).forEachIndexed { index, number ->
                if (index != 0) {
                    // A spacer goes before every stamp except the first in the row.
                    Spacer(modifier = Modifier.width(spacing))
                }
                val day = startDay + number
                // The first benefit whose day matches wins; a missing day falls back to point 0.
                StampItem(
                    day,
                    benefits.firstOrNull { it.day == day }?.point ?: 0,
                    itemSize,
                    stampedCount,
                    numberOfDays,
                    animating,
                    onComplete,
                )
            }
        }
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = spacing)
        ) {
            (3..5).forEachIndexed { index, number ->
                if (index != 0) {
                    Spacer(modifier = Modifier.width(spacing))
                }
                val day = startDay + number
                StampItem(
                    day,
                    benefits.firstOrNull { it.day == day }?.point ?: 0,
                    itemSize,
                    stampedCount,
                    numberOfDays,
                    animating,
                    onComplete,
                )
            }
        }
    }
}

/**
 * Pairs the horizontal pager of StampPage items with a dot indicator driven by the same
 * PagerState; stampAnimation is passed as each page's stampedCount.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun StampPagerContent(
    pagerState: PagerState,
    totalPages: Int,
    attendanceData: AttendanceData.DataBean,
    stampAnimation: Int,
    animating: Boolean,
    onComplete: SetStampDataFunction,
) {
    Column {
        // The page count is totalPages, so with numberOfDays 0 the pager has no pages.
        HorizontalPager(
            count = totalPages,
            state = pagerState,
            itemSpacing = 20.dp,
        ) { page ->
            StampPage(
                attendanceData.benefits,
                page,
                stampAnimation,
                attendanceData.numberOfDays,
                animating,
                onComplete,
            )
        }
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .padding(top = 22.dp, bottom = 24.dp)
                .align(Alignment.CenterHorizontally),
            activeColor = IndicatorActiveColor,
            inactiveColor = IndicatorInactiveColor,
            indicatorWidth = 6.dp,
            spacing = 8.dp,
        )
    }
}
