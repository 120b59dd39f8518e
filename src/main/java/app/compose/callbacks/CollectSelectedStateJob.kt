/*
 * Keeps one seller's selected flag in sync with bookmark events: invoke collects the view model's
 * bookMarkState flow into a collector bound to that seller and its MutableState.
 */
package app.compose.callbacks

import androidx.compose.runtime.MutableState
import app.main.tracking.BookMarkState
import brandi.response.PbSellerInfoMainData
import kotlinx.coroutines.flow.FlowCollector
import kr.co.quavorix.brandi_app.app.page.MainViewModel

/**
 * 특정 판매자의 북마크 상태 변화를 수집하는 작업
 */
class CollectSelectedStateJob(
    private val viewModel: MainViewModel,
    private val seller: PbSellerInfoMainData.SellerBean,
    private val selectedState: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        // collect suspends until the flow completes or the coroutine is cancelled, so this call
        // should run in its own coroutine.
        return viewModel.bookMarkState.collect(SelectedStateCollector(seller, selectedState))
    }

    class SelectedStateCollector(
        private val seller: PbSellerInfoMainData.SellerBean,
        private val selectedState: MutableState<Boolean>,
    ): FlowCollector<BookMarkState> {

        override suspend fun emit(value: BookMarkState) {
            // Events for other sellers are skipped and leave the state as it was.
            if (value.payBackSellerId == seller.sellerNo) {
                selectedState.value = value.isPayBackSellerBookMark
            }
        }
    }
}
