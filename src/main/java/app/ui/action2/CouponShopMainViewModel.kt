/*
 * Backs a paged list of coupon shop brands inside a tab. Each load fetches the next page, using
 * the current item count as the offset, appends the results to the shared list state and reports
 * whether that page had any items. Clearing passes the list to updateList with a CouponShopMapper
 * built from 0, and failed results go to the base error handler.
 */
package app.ui.action2

import androidx.lifecycle.viewModelScope
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.model.Result
import app.tabs.TabViewModel
import app.usecase.ApiListUseCase
import kotlinx.coroutines.launch
import brandi.response.CouponShopBrandsData

class CouponShopMainViewModel(val brandsUseCase: ApiListUseCase<CouponShopBrandsData>) :
    TabViewModel() {

    override fun isMainMyPage(): Boolean = true
    /**
     * Relies on getState returning the CouponShopState built by createInitialState; any other
     * state type makes construction throw.
     */
    val store = getState() as CouponShopState

    /**
     * Property initializers run before init, so store is already set when initialize() runs.
     */
    init {
        initialize()
    }

    override fun onEvent(event: PagerScreenEvent) {}

    override fun createInitialState(): PagerScreenState {
        return CouponShopState(createListState(listOf()))
    }

    override fun onClear() {
        updateList(store.couponShopList, CouponShopMapper(0))
    }

    override fun onLoad() {
        viewModelScope.launch {
            val flow =
                brandsUseCase.fetch(store.couponShopList.value(this@CouponShopMainViewModel).size)
            flow.catchFlow().filteredFlow().collect { result: Result<CouponShopBrandsData?> ->
                when (result) {
                    is Result.Success -> {
                        var couponListCnt = 0
                        result.data?.data?.let {
                            couponListCnt = it.size
                            store.couponShopList.addAllItems(it)
                        }
                        // A null payload or an empty page leaves the count at 0 and reports false,
                        // while a page of 15 brands reports true.
                        onVisibilityChanged(couponListCnt != 0)
                    }
                    is Result.Error -> {
                        handleError(result, null)
                    }
                }
            }
        }
    }

}
