/*
 * Loads special-price products for a tab screen. onLoad chooses between a first full request and a
 * next-page request by whether the product list is empty, and both use buildParams, which derives
 * the offset from the current list size. A full request replaces the time-sale banner list and the
 * product list from the response. onClear empties both lists so the next load starts over.
 */
package app.shop.discount

import androidx.lifecycle.viewModelScope
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.MainLuckListData2
import api2.RequestFactory
import api2.ShopApi
import app.tabs.DelegatingTabViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.HashMap

class SpecialPriceViewModel(
    internal val repository: ShopApi,
    private val specialPriceRequestFactory: RequestFactory,
) : DelegatingTabViewModel() {
    /**
     * The cast holds only if currentState() returns the object built by createInitialState; the
     * reference is taken once, at construction.
     */
    private val specialPriceState = currentState() as SpecialPriceState

    /** The screen's state, read by the screen and the time-sale callbacks. */
    val screenState: SpecialPriceState
        get() = specialPriceState
    val isPagingEnabled: Boolean = true

    init {
        initialize()
    }

    override fun onEvent(event: PagerScreenEvent) {
    }

    override fun createInitialState(): PagerScreenState {
        // Both lists start empty, so the first onLoad takes the full request path.
        return SpecialPriceState(listStateOf(emptyList()), listStateOf(emptyList()))
    }

    override fun onClear() {
        updateList(specialPriceState.timeSaleProductList) { emptyList() }
        updateList(specialPriceState.productList) { emptyList() }
    }

    override fun isFirstPageIndex(index: Int): Boolean {
        return index == 0
    }

    /**
     * 타임세일 상품 목록을 요청합니다.
     */
    override fun onLoad() {
        // A full request is made if the product list is empty. Otherwise the next page is loaded.
        if (specialPriceState.productList.get(this).isEmpty()) {
            // 목록이 없으면 요청합니다.
            requestGetTimeSaleProduct()
        } else {
            viewModelScope.launch(exceptionHandler) { requestGetTimeSaleProductMore() }
        }
    }

    private fun requestGetTimeSaleProduct() {
        viewModelScope.launch(exceptionHandler) {
            val flow = repository.fetchSpecialPrice(buildParams(this@SpecialPriceViewModel))
            // collectLatest cancels handling of an earlier emission when a newer one arrives.
            catchFlow(filteredFlow(flow)).collectLatest { result ->
                if (result is Result.Success<*>) {
                    val data = result.data as MainLuckListData2?
                    data?.data?.let { data ->
                        // banners
                        data.time_special_price?.let { banners ->
                            updateList(specialPriceState.timeSaleProductList) { banners }
                        }
                        // product list
                        updateList(specialPriceState.productList) { data.special_price }
                    }
                    // True only when a full page came back: 30 items gives true, while 12 items or
                    // a missing list gives false.
                    onVisibilityChanged((data?.data?.special_price?.size ?: 0) >= 30)
                } else if (result is Result.Error) {
                    handleFlowErrors(result, null)
                } else {
                    // Any other result throws inside the coroutine, where the exceptionHandler
                    // passed to launch receives it.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    private suspend fun requestGetTimeSaleProductMore() {
        RequestSpecialPriceProductJob(this).run()
    }

    /**
     * With 30 products already loaded the offset is 30, so the next request starts at position 30
     * with a limit of 30; on the first load the list is empty and the offset is 0.
     */
    internal fun buildParams(viewModel: SpecialPriceViewModel): HashMap<String, String> {
        return SearchQueryBuilder().apply {
            // 목록의 마지막 번호를 오프셋으로 지정합니다.
            offset = viewModel.specialPriceState.productList.get(viewModel).size
            // 타임세일 폭발컨은 30개 단위로 노출됩니다.
            setLimit(30)
        }.params
    }
}
