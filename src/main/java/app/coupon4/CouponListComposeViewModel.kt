/*
 * Loads the user's coupons for one tab, available or expired, page by page into CouponPagerState.
 * loadData builds a query with limit 30, an offset equal to the number of coupons already held,
 * and a tab-type parameter taken from availability. When no list is held yet, it calls the
 * coupons-with-benefits request, which replaces the list and emits both tab counts through
 * effectFlow. Otherwise it calls the plain coupons request and appends the result. A success sets
 * hasNext from whether a full page came back, and an error clears hasNext and goes to
 * handleServerData.
 */
package app.coupon4

import couponlist.CouponType
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.tabs.TabViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import brandi.response.AlarmCountResponse
import brandi.response.CouponModels
import app.base.ui.state

class CouponListComposeViewModel(
    private val analyticsTracker: RequestFactory,
    private val couponRepository: ShopApi,
    private val benefitRepository: DeliveryApi,
) : TabViewModel() {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * The cast relies on state being the CouponPagerState returned by createInitialState.
     */
    val pagerState: CouponPagerState = state as CouponPagerState

    val couponFlow = effectFlow

    /**
     * Picks the "available" or "expiration" tab parameter in loadData, so it must be set before
     * loading; the screen assigns it on every composition.
     */
    var availability: CouponType = CouponType.AVAILABLE

    private val tabTypeKey = "tab-type"

    override fun onEvent(event: PagerScreenEvent) {
    }

    override fun createInitialState(): PagerScreenState {
        return CouponPagerState(
            couponCount = createValueState(null),
            couponList = createValueState(null),
        )
    }

    /**
     * Nulling the list makes the next loadData start again from offset 0 through the benefits
     * request, and flips the screen's LaunchedEffect key so the tab reloads.
     */
    override fun onClear() {
        updateState(pagerState.couponCount) { null }
        updateState(pagerState.couponList) { null }
    }

    override fun loadData() {
        val couponFilter = SearchQueryBuilder().also {
            it.setLimit(30)
            // The offset is the count already loaded: a null list gives 0, and after two full
            // pages of 30 the next request asks from offset 60.
            it.setOffset(pagerState.couponList(this)?.size ?: 0)

            it.putParam(
                tabTypeKey,
                if (availability == CouponType.AVAILABLE) "available" else "expiration"
            )
        }
        if (pagerState.couponCount(this) == null) {
            if (!isLoggedIn()) {
                getCouponCount()
            }
        }

        // A null list marks the first page, which comes with the benefit data and tab counts; a
        // held list means the next page is appended.
        if (pagerState.couponList(this) == null) {
            getCouponsWithBenefits(couponFilter)
        } else {
            getCoupons(couponFilter)
        }
    }

    private fun getCouponCount() {
        viewModelScope.launch(exceptionHandler) {
            catchFlow(filteredFlow(benefitRepository.getCouponCount())).collectLatest { result ->
                if (result is Result.Success<*>) {
                    val couponCount = result.data as AlarmCountResponse
                    updateState(pagerState.couponCount) { couponCount }
                }
            }
        }
    }

    /**
     * Unlike getCoupons, this replaces whatever list is held, so it is only used for the first
     * page.
     */
    private fun getCouponsWithBenefits(couponFilter: SearchQueryBuilder) {
        viewModelScope.launch(exceptionHandler) {
            val request = filteredFlow(couponRepository.getCouponsWithBenefits(couponFilter.params))

            catchFlow(request).collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        val benefitResponse = result.data as CouponModels

                        // A full page means more coupons may follow
                        setHasMore(benefitResponse.itemList.size >= 30)

                        updateState(pagerState.couponList) { benefitResponse.itemList }
                        // The first page counts both tabs; the screen hands the counts to the pager's tab titles.
                        benefitResponse.data?.let { sendEffect(CouponEffect.ParentTabCountEffect(it.availableCount, it.expirationCount)) }
                    }

                    is Result.Error -> {
                        setHasMore(false)
                        handleServerError(result, null)
                    }
                }
            }
        }
    }

    /**
     * Requests a later page and adds it after the held items; for example, 30 held plus 12
     * returned gives 42 coupons and sets hasNext to false because 12 is below 30.
     */
    private fun getCoupons(couponFilter: SearchQueryBuilder) {
        viewModelScope.launch(exceptionHandler) {
            val request = filteredFlow(couponRepository.getCoupons(couponFilter.params))

            catchFlow(request).collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        val couponResponse = result.data as CouponModels

                        setHasMore(couponResponse.itemList.size >= 30)

                        // orEmpty covers a list cleared to null while the request ran, so the page
                        // becomes the whole list.
                        updateState(pagerState.couponList) { it.orEmpty() + couponResponse.itemList }
                    }

                    is Result.Error -> {
                        setHasMore(false)
                        handleServerError(result, null)
                    }
                }
            }
        }
    }

    override fun isMainMyPage(): Boolean = true

    /**
     * Page index 0 counts as the first page.
     */
    override fun isFirstPageIndex(index: Int): Boolean = index == DEFAULT_PAGE

    /** Records in hasNext whether another page may follow. */
    private fun setHasMore(hasMore: Boolean) {
        hasNext.value = hasMore
    }

    /** A failed request shows its server message through the base view model. */
    private fun handleServerError(error: Result.Error, message: String?) {
        handleServerData(error, message)
    }

}
