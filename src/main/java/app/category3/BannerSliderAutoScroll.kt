package app.category3

import kotlinx.coroutines.delay

/**
 * Waits 2000 ms before the first step, then calls f(j() + 1) every 2000 ms until the coroutine is
 * cancelled.
 */
suspend fun app.category3.BannerSliderAutoScroll() {
    delay(2000)
    while (true) {
        f(j() + 1)
        delay(2000)
    }
}
