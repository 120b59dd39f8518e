/*
 * Turns coupon pager events into state changes and one-off effects for the screen. State lives in
 * a CouponListState that createInitialState builds once and stateHolder exposes. onEvent routes
 * each event either to updateState on one of its four value states or to sendEffect. Coupon
 * registration is the only asynchronous path: the typed code goes to the shop API, and a success
 * raises or refetches the coupon count, reports tracking, emits an effect and reloads user meta.
 * An error is stored for the bottom sheet to show.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package kr.co.quavorix.brandi_app.app.page.point_frag.coupon

import analytics.payback.onCouponCallback
import app.model.Result
import analytics.payback.PaybackComponent
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.RootApplication
import androidx.compose.material.ModalBottomSheetValue
import app.coupon6.CouponDefaultProvider
import app.coupon6.CouponListState
import app.tabs.TabViewModel
import brandi.tracking.EventTracker
import app.base.ui.PagerController2
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.Tagged
import brandi.response.CouponCallBackData
import org.koin.core.component.get

class CouponPagerComposeViewModel(
    private val navigator: RequestFactory,
    private val couponRepository: ShopApi ,
    private val pageTracker: DeliveryApi
) : TabViewModel (),PagerController2 {

    /**
     * Read once at construction, and the cast throws if getState returns any other state type.
     */
    val stateHolder: CouponListState = getState() as CouponListState

    val effectsFlow = effect<CouponPagerComposeEffect>()

    /**
     * Both counts start at 0, with the sheet hidden and no error set.
     */
    override fun createInitialState(): PagerScreenState {
        return CouponListState(
            0.createValueState(),
            0.createValueState(),
            ModalBottomSheetValue.Hidden.createValueState(),
            null.createValueState()
        )
    }

    fun onEnter() {
    }

    fun onExit() {
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is CouponPagerComposeEvent.CouponRegisterEvent -> {

                val couponCode = event.couponCode.text
                // collectLatest cancels the handling of a result that is still running when the
                // next one arrives.
                viewModelScope.launch {
                    couponRepository.registerCoupon(couponCode)
                        .filteredFlow()
                        .handleFlowErrors(this@CouponPagerComposeViewModel)
                        .collectLatest { result ->
                            when (result) {
                                is Result.Success<*> -> {
                                    // A null payload skips the count change, the tracking and the
                                    // effect, but user meta is still reloaded below.
                                    val bean = result.data as CouponCallBackData?
                                    if (bean != null) {
                                        val couponCounts = bean.data

                                        // A logged-out user triggers a count request to the
                                        // delivery API instead of a local change.
                                        if (isLoggedIn().not()) {
                                            viewModelScope.launch {
                                                pageTracker.getCouponCount()
                                            }
                                        } else {
                                            // When logged in, the local available count rises by one
                                            // without a server call, e.g. 3 and 1 become 4 and 1.
                                            updateState(stateHolder.availableCouponCount) { it + 1 }
                                        }
                                        // The tracking call gets the server's coupon data and a
                                        // fixed event name.
                                        PaybackComponent.onCouponCallback(
                                            tracker = getTracker(),
                                            data = couponCounts,
                                            couponEventName = "쿠폰 등록"
                                        )
                                        // Skipped when no application instance is available, and
                                        // each coupon field is passed as null when it is missing.
                                        RootApplication.instance?.let {
                                            EventTracker.trackCouponIssued(
                                                context = it,
                                                couponNo = couponCounts?.coupon?.id,
                                                couponName = couponCounts?.coupon?.name,
                                                expirationDate = couponCounts?.coupon?.endTime?.toString()
                                            )
                                        }
                                        sendEffect(CouponDefaultProvider().invoke() as Tagged)
                                    }
                                    // Runs on every success, in its own coroutine, so it does not
                                    // hold up this collector.
                                    viewModelScope.launch {
                                        navigator.getUsersSelfMeta()
                                    }
                                }

                                is Result.Error -> {
                                    // The error object itself becomes the sheet's error state
                                    // until DismissErrorEvent or SetErrorEvent replaces it.
                                    updateState(stateHolder.bottomSheetErrorState) { result }
                                }
                            }
                        }
                }
            }

            is CouponPagerComposeEvent.CouponCountEvent -> {
                // Both counts are replaced outright, not added to.
                updateState(stateHolder.availableCouponCount) { event.availableCouponCount }

                updateState(stateHolder.expiredCouponCount) { event.expireCouponCount }
            }

            is CouponPagerComposeEvent.BottomSheetStateEvent -> {
                updateState(stateHolder.bottomSheetState) { event.sheetState }
            }

            is CouponPagerComposeEvent.ScrollToTabEvent -> {
                // Tab scrolling is sent as an effect rather than stored in stateHolder.
                sendEffect {
                    CouponPagerComposeEffect.ScrollToTab(event.tabIndex)
                }
            }

            is CouponPagerComposeEvent.DismissErrorEvent -> {
                updateState(stateHolder.bottomSheetErrorState) { null }
            }

            is CouponPagerComposeEvent.SetErrorEvent -> {
                updateState(stateHolder.bottomSheetErrorState) { event.error }
            }
        }
    }

    /**
     * Holds the last index passed to setCurrentPage, starting at 0.
     */
    var selectedTab = 0
    override fun setCurrentPage(index: Int) {
        selectedTab = index
    }

    /**
     * Reports true whatever tab is shown.
     */
    override fun isMainMyPage(): Boolean = true

    /** The app-wide tracker from Koin. */
    private fun getTracker(): PaybackComponent = get()
}
