/*
 * Drives the payback product web screen: it exposes countdown, visit, completion and discount
 * texts as LiveData built from HTML fragments, and turns screen events into repository requests.
 * When the mileage data enables a visit countdown, init seeds ten seconds and sends the first
 * CountdownTick, and the tick after zero requests the visit mileage. Request results update the
 * texts, send effects through sendEffect and track payback analytics events. Order completion and
 * landing events may each start one repository flow in viewModelScope, keyed by the seller number.
 */
package kr.co.quavorix.brandi_app.app.page.payback.products_web

import app.model.Result
import analytics.payback.PaybackEvent
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ListApi
import analytics.payback.PaybackComponent
import app.ui.PriceFormatter
import brandi.response.UsersMileageData
import org.koin.core.component.get
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import app.navigation.UiEvent
import brandi.response.PbSellerInfoData
import response.SizeDetailResponse.SizeDetail
import app.base.ui.PagerScreenEvent
import app.tabs.TabViewModel
import util.isNotEmptyOrNull
import app.payback.webview.ProductWebDefaultProvider
import app.payback.webview.ProductWebFactory
import app.model.message

class ProductWebViewModel(pbSellerInfoData: PbSellerInfoData.DataBean, usersMileageData: SizeDetail?, val repository: ListApi): TabViewModel() {

    /**
     * Alias of the inherited effectFlow, so observers can collect the screen's effects under this
     * name.
     */
    val eventScope = effectFlow
    override fun onRefresh() {
    }

    fun onInit() {
    }

    override fun isMainMyPage(): Boolean = false

    /**
     * Remaining seconds; null means no countdown is running, which makes CountdownTick do nothing.
     */
    private val visitCountdownSeconds = MutableLiveData<Int?>(null)
    /**
     * Public aliases like this one hand out the same MutableLiveData instance, not a read-only
     * view.
     */
    val visitCountdown = visitCountdownSeconds

    private val visitMessage = MutableLiveData<Spanned?>(null)
    val visitMessageLive = visitMessage

    private val pointMessage = MutableLiveData<Spanned?>(null)
    val pointMessageLive = pointMessage

    private val completionMessage = MutableLiveData<Spanned?>(null)
    val completionMessageLive = completionMessage

    val sellerInfo = MutableLiveData(pbSellerInfoData)
    /**
     * All LiveData holders are declared above init so they already exist when init calls onEvent
     * or showDiscountMessage; placed below init they would still be null at that point.
     */
    private val usersMileageData = MutableLiveData(usersMileageData)

    init {
        // Inside init the constructor parameter shadows the same-named property, so this reads the
        // raw argument while other methods read the LiveData.
        usersMileageData?.let {
            if (it.visitCountdownEnabled) {
                // Starting at ten, the ticks display 00:10 down to 00:00, and the twelfth tick
                // takes the completion branch.
                visitCountdownSeconds.value = 10
                // Only the first tick is sent from here. Every later tick has to come in through
                // onEvent.
                onEvent(ViewEvent.CountdownTick)
            } else {
                // Without a countdown the discount text appears at once; with null mileage data
                // neither branch runs.
                showDiscountMessage()
            }
        }
    }

    override fun onEvent(event: PagerScreenEvent) {
        // Events other than these three, such as BannerClick and PurchaseClick, match no branch
        // and are ignored.
        when (event) {
            is ViewEvent.CountdownTick -> {
                visitCountdownSeconds.value?.let {
                    // Zero is still displayed; only the following tick, which finds -1, completes
                    // the mission.
                    if (0 <= it) {
                        visitMessage.value = Html.fromHtml("<font color=\"#202429\">방문 미션</font> <font color=\"#FC6D51\">${String.format("00:%02d", visitCountdownSeconds.value)}</font>")
                        // The completion text is rebuilt on every tick and shows 0 when mileage
                        // data is missing.
                        completionMessage.value  = Html.fromHtml("<font color=\"#FF5939\">10초</font> <font color=\"#202429\">구경하면</font> <font color=\"#FF5939\">${PriceFormatter.format(usersMileageData.value?.mileage ?: 0)}머니</font> <font color=\"#202429\">받아요.</font>")

                        // Example: at 3 this tick shows 00:03 and stores 2 for the next tick.
                        visitCountdownSeconds.value = it - 1
                    } else {
                        // Countdown finished: report the visit mission as completed
                        visitCountdownSeconds.value = null

                        // The values are copied into locals so the coroutine below works on one
                        // snapshot even if the LiveData changes later.
                        val currentSizeDetail = usersMileageData.value
                        val sellerInfoValue = sellerInfo.value
                        if (!isNotEmptyOrNull(null, sellerInfoValue, currentSizeDetail)) {
                            // These bare !! statements smart-cast both locals to non-null for the
                            // coroutine and throw if either is null.
                            sellerInfoValue!!
                            currentSizeDetail!!
                            viewModelScope.launch(exceptionHandler) {
                                // The visit-mileage request: mileage, biz money, store number, store name.
                                repository.requestPagedList(
                                    currentSizeDetail.mileage,
                                    currentSizeDetail.mileageUnit,
                                    currentSizeDetail.sellerNo,
                                    sellerInfoValue.sellerName
                                ).filteredFlow().collect {
                                    // Every result that passes filteredFlow is handled; Result
                                    // types other than Success and Error fall through untouched.
                                    when (it) {
                                        is Result.Success<*> -> {
                                            // Success replaces the countdown with the completed
                                            // visit text and an accrual message built from the
                                            // current mileage.
                                            visitMessage.value = Html.fromHtml("<font color=\"#202429\">방문 미션</font> <font color=\"#FC6D51\">완료</font>")
                                            completionMessage.value  = Html.fromHtml("\uD83E\uDD73  <font color=\"#FC6D51\">${PriceFormatter.format(usersMileageData.value?.mileage ?: 0)}머니</font> <font color=\"#202429\">적립되었어요.</font>")

                                            (it.data as UsersMileageData?)?.let { usersMileage ->
                                                usersMileage.data?.let { usersMileageData ->
                                                    sendEffect(MissionEvent.CpvMissionComplete(currentSizeDetail.sellerNo, usersMileageData))
                                                }
                                            }
                                            // The completed texts stay for three seconds, are
                                            // cleared, and one more second passes before the
                                            // discount text appears.
                                            delay(3000)
                                            visitMessage.value = null
                                            completionMessage.value = null
                                            delay(1000L)
                                            showDiscountMessage()

                                            // Tracked only after both delays; if viewModelScope is
                                            // cancelled during them, this event is not sent.
                                            getAnalytics().eventTracker.track(PaybackEvent.CpvCompleted(sellerInfoValue.sellerId))
                                        }
                                        is Result.Error -> {
                                            // Error code 4045 navigates with the current size
                                            // detail instead of showing a toast; either way the
                                            // visit texts are cleared afterwards.
                                            if (it.code == "4045") {
                                                navigate(ProductWebFactory(currentSizeDetail))
                                            } else {
                                                // A missing message gives an empty toast text rather
                                                // than null.
                                                UiEvent.ShowToastEvent(it.message.orEmpty()).postEvent()
                                            }

                                            visitMessage.value = null
                                            completionMessage.value = null
                                            delay(1000L)
                                            // After an error the discount text follows after one
                                            // second, without the three-second pause of the
                                            // success path.
                                            showDiscountMessage()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is ViewEvent.OrderComplete -> {
                // Pending mileage is posted only for members.
                if (isLoggedIn()) {
                    // Same snapshot and non-null assertion pattern as the visit completion.
                    val currentSizeDetail = usersMileageData.value
                    val sellerInfoValue = sellerInfo.value

                    if (!isNotEmptyOrNull(null, sellerInfoValue, currentSizeDetail)) {
                        sellerInfoValue!!
                        currentSizeDetail!!
                        viewModelScope.launch {
                            // Posts pending mileage for this seller; success navigates to the
                            // default provider and then tracks CpsCompleted with the seller id,
                            // and an error shows a toast.
                            repository.postPendingMileage(currentSizeDetail.sellerNo, sellerInfoValue.sellerName)
                                .filteredFlow()
                                .collect {
                                    when (it) {
                                        is Result.Success<*> -> {
                                            navigate(ProductWebDefaultProvider())
                                            getAnalytics().eventTracker.track(PaybackEvent.CpsCompleted(sellerInfoValue.sellerId))
                                        }
                                        is Result.Error -> {
                                            UiEvent.ShowToastEvent(it.message.orEmpty()).postEvent()
                                        }
                                    }
                                }
                        }
                    }
                }
            }

            is ViewEvent.PageLanding -> {
                val landingPage = event.landingPage
                val currentSizeDetail = usersMileageData.value
                // Landing requests need a landing page and mileage data; the result is only logged
                // and no screen state changes.
                if (!isNotEmptyOrNull(null, landingPage, currentSizeDetail)) {
                    currentSizeDetail!!
                    viewModelScope.launch {
                        repository.loadLandingPage(currentSizeDetail.sellerNo, landingPage)
                            .filteredFlow()
                            .collect {
                                AppLogger.debug("result > $it")
                            }
                    }
                }
            }
        }
    }

    /** The screen's mission effects: each factory builds the MissionEvent to send. */
    private fun navigate(effect: Function0<*>) = sendEffect(effect)

    /**
     * Resolves PaybackComponent from Koin on every call instead of keeping it in a field.
     */
    private fun getAnalytics(): PaybackComponent = get()

    private fun showDiscountMessage() {
        usersMileageData.value?.let {
            // Only positive rates produce text, so 15 renders as 15%; at zero or below
            // pointMessage keeps its previous value.
            if (0 < it.discountRate) {
                pointMessage.value = Html.fromHtml("<font color=\"#202429\">구매하면</font> <font color=\"#FC6D51\">${it.discountRate}%</font> <font color=\"#202429\">페이백</font>")
            }
        }
    }
}
