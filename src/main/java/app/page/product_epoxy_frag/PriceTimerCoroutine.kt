/*
 * Once-a-second loop that drives the new-product discount countdown on the product screen. While
 * `timerInfo` reports its timer running, it shows `sectionNine` with the seconds left until
 * `timerEnd`. Otherwise it hides the section and re-renders the price. The loop ends only after
 * the timer has stopped and `endTime` has passed; it then cleans up and clears the fragment's
 * `updateJob`.
 */
package app.page.product_epoxy_frag

import android.view.View
import app.ui.TimeFormatter
import app.ui.PriceFormatter
import brandi.response.BookMarkRoute
import kotlinx.coroutines.delay
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2

class PriceTimerCoroutine(
    private val timerInfo: BookMarkRoute.OrderModelGroup,
    private val fragment: ProductFragment2,
    private val endTime: Long,
) {

    suspend fun run() {
        while (true) {
            if (timerInfo.isTimerRunning()) {
                // Both values are in epoch seconds. Example: `timerEnd` 90 seconds ahead passes 90
                // to the formatter.
                val timeLeft = timerInfo.timerEnd - System.currentTimeMillis() / 1000
                val currentTime = System.currentTimeMillis() / 1000

                val saleText = "신상 5% 할인 <font color=\"#ff204b\">${TimeFormatter.formatDurationKorean(timeLeft)}</font> 남았어요!"

                fragment.binding.sectionNine.visibility = View.VISIBLE
                fragment.binding.saleLabel.text = (PriceFormatter.toHtml(saleText))
            } else {
                fragment.binding.sectionNine.visibility = View.GONE
                fragment.renderPriceInfo()
            }

            // If the coroutine is cancelled here, `delay` throws, and the cleanup after the loop
            // never runs.
            delay(1000)

            val currentTime = System.currentTimeMillis() / 1000
            val isTimeExpired = (endTime - currentTime) <= 0

            // A running timer keeps the loop alive even after `endTime`. A stopped timer keeps it
            // alive until `endTime` passes.
            if (timerInfo.isTimerRunning().not() && isTimeExpired) {
                break
            }

        }
        fragment.binding.sectionNine.visibility = View.GONE
        fragment.renderPriceInfo()
        fragment.updateJob = null
    }

}
