package app.main.tracking

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.base.ui.BaseViewModel
import app.model.Result
import brandi.response.SellersMultipleBookmarksData
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * The requests NoScreenRequestActivity runs without a screen of its own: coupon downloads, store
 * bookmarks and point downloads. Each outcome comes back through a LiveData the activity observes;
 * a failed request comes back through apiError, tagged with the name of the call that failed.
 */
class NoScreenRequestViewModel(
    val productListRepository: ShopApi,
    val productDetailRepository: DeliveryApi,
    val timerHandler: RequestFactory,
    @get:JvmName("paybackComponent")
    val paybackComponent: PaybackComponent,
) : BaseViewModel() {

    fun getPaybackComponent(): PaybackComponent = paybackComponent

    /** The loading indicator: first is whether it shows. */
    val loading: LiveData<Pair<Boolean, String?>>
        get() = dialogLoadingState

    /** True once a single coupon was issued. */
    val isCouponDownloaded = MutableLiveData<Boolean>()

    /** The coupon count read again after a multiple download: true if it was read, false if not. */
    val errorState = MutableLiveData<Boolean>()

    val isCouponsDownloaded: LiveData<Boolean>
        get() = errorState

    /** The same count result for a refresh that is not after a multiple download. */
    val loadingState2 = MutableLiveData<Boolean>()

    /** The member's coupon count, as last read. */
    val countState = MutableLiveData<Int>()

    val updatedCount: LiveData<Int>
        get() = countState

    /** True once the point was saved. */
    val visibleState = MutableLiveData<Boolean>()

    val isPointSaved: LiveData<Boolean>
        get() = visibleState

    /** The stores' bookmark result. */
    val resultState: LiveData<SellersMultipleBookmarksData?> = MutableLiveData<SellersMultipleBookmarksData?>()

    val sellersBookmarked: LiveData<SellersMultipleBookmarksData?>
        get() = resultState

    /** A failed request and the name of the call that failed (see handleServerData). */
    val apiError: LiveData<Pair<Result.Error, String>>
        get() = errorEvent

    fun emitLoading(show: Boolean) {
        if (show) {
            showDialogLoading()
        } else {
            hideDialogLoading()
        }
    }

    fun emitFinish() {
        isCouponDownloaded.value = true
    }

    /** Several coupons in one request; referrer names where the link came from. */
    fun postCouponsMultipleDownload(body: JsonObject, referrer: String?) {
        viewModelScope.launch {
            PostCouponsMultipleDownload(this@NoScreenRequestViewModel, body, referrer.orEmpty())()
        }
    }

    fun postCouponDownload(couponCode: String?) {
        emitLoading(true)
        viewModelScope.launch {
            postNoScreenCouponDownloadCoroutine(couponCode.orEmpty())
        }
    }

    fun postSellersMultipleBookmarks(sellerIds: List<String>, trackerType: NavItem?, eventId: String?) {
        viewModelScope.launch {
            PostSellersMultipleBookmarks(sellerIds, this@NoScreenRequestViewModel, trackerType, eventId)()
        }
    }

    fun requestPointDownload(pointCode: String) {
        viewModelScope.launch {
            RequestPointDownload(this@NoScreenRequestViewModel, pointCode)()
        }
    }
}
