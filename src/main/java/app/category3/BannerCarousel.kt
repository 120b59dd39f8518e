/*
 * Shows banners as a carousel that appears endless: the pager gets Int.MAX_VALUE pages, and the
 * shown-banner report, the page content and the index label each reduce the page number modulo the
 * banner count to pick a banner. With more than one banner, a timer advances one page every two
 * seconds, each page change reports the visible banner to navItem, and a label shows the position.
 * With a single banner, the pager has one page with swiping disabled, and the timer, report and
 * label do not run.
 */
package app.category3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import brandi.response.BannerData
import analytics.payback.NavItem
import app.ui.compose3.PretendardText
import app.theme.AppTheme

/**
 * Renders the position as "index / count"; for example, index 2 and count 5 give "2 / 5". The
 * caller passes the index already 1-based.
 */
@Composable
fun IndexLabel(
    modifier: Modifier,
    textStyle: TextStyle,
    index: Int,
    count: Int,
) {
    PretendardText(
        "$index / $count",
        modifier = modifier,
        style = textStyle
    )
}

/**
 * 배너 목록을 automatic scroll banner 로 출력한다. (1개 초과 일 경우, 인디케이터 표시)
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun BannerCarousel(
    modifier: Modifier,
    banners: ReadOnlyList<BannerData>,
    navItem: NavItem,
) {
    // 양방향으로 넘길 수 있도록 첫 배너에 해당하는 중간 페이지에서 시작한다.
    val pagerState = rememberPagerState(
        initialPage = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % banners.size
    )
    val doIndicate = banners.size > 1
    // This counter is handed to BannerScrollConnection and is the key of the auto-advance effect,
    // so any change to it cancels the running loop and starts a fresh two-second wait.
    val userScrollCount = remember { mutableStateOf(0) }
    val currentPage = remember { derivedStateOf { pagerState.currentPage } }

    if (doIndicate) {
        // 사용자가 스크롤하면 자동 넘김을 다시 시작한다.
        LaunchedEffect(userScrollCount.value) {
            // The loop runs until its effect is cancelled by a new key or by leaving composition,
            // and each turn animates exactly one page forward.
            while (true) {
                delay(2000L)
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
        LaunchedEffect(currentPage.value) {
            // This runs on first composition and again on each page change, so the banner reported
            // always matches the page in view.
            navItem.onBannerShown(banners[currentPage.value % banners.size])
        }
    }

    Box(
        modifier = modifier
    ) {
        // As a start page example, Int.MAX_VALUE / 2 is 1073741823, and with 4 banners the
        // remainder is 3. The pager therefore opens at 1073741820, whose index modulo 4 is 0, the
        // first banner, with about a billion pages on either side.
        HorizontalPager(
            count = if (doIndicate) Int.MAX_VALUE else 1,
            modifier = Modifier.fillMaxSize().nestedScroll(BannerScrollConnection(userScrollCount)),
            state = pagerState,
            userScrollEnabled = doIndicate,
        ) { page ->
            BannerPagerContent(
                banners = banners,
                onBannerClick = navItem,
            ).Content(
                page = page
            )
        }
        if (doIndicate) {
            val horizontalSpacing = 14.dp
            val verticalSpacing = 6.dp
            // Page 1073741821 with 4 banners gives 1073741821 % 4 + 1 = 2, shown as "2 / 4".
            IndexLabel(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp)
                    .clip(RoundedCornerShape(horizontalSpacing))
                    .background(Color(0x66000000))
                    .padding(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing),
                textStyle = AppTheme.typography.indicatorLabel.copy(color = Color.White),
                index = pagerState.currentPage % banners.size + 1,
                count = banners.size,
            )
        }
    }
}
