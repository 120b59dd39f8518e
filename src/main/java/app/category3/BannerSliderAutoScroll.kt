package app.category3

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.delay

/**
 * Waits 2000 ms before the first step, then scrolls to the next page every 2000 ms until the
 * coroutine is cancelled.
 */
suspend fun PagerState.BannerSliderAutoScroll() {
    delay(2000)
    while (true) {
        animateScrollToPage(currentPage + 1)
        delay(2000)
    }
}
