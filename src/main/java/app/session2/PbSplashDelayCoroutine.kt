/*
 * Waits until the splash has shown for at least the view model's refresh interval, then fires
 * PbProductWebEvent with the seller info and activation data.
 */
package app.session2

import brandi.response.PayBackSellersResponse
import brandi.response.PbSellerInfoData
import response.SizeDetailResponse.SizeDetail
import app.navigation.PbNavigationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PbSplashDelayCoroutine(
    val startTimeMillis: Long,
    val viewModel: PbSplashViewModel,
    val sellerInfo: PbSellerInfoData.DataBean,
    val activationData: SizeDetail?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val interval = viewModel.refreshIntervalMs
        // Keep the splash visible for at least the configured interval
        if (startTimeMillis + interval > System.currentTimeMillis()) {
            // Remaining wait, e.g. start 1000, interval 1000, now 1400 gives 600 ms; if the
            // interval has already passed, it navigates at once.
            val delayTime = startTimeMillis + interval - System.currentTimeMillis()
            delay(delayTime)
        }
        PbNavigationEvent.PbProductWebEvent(sellerInfo, activationData).navigate()
    }
}
