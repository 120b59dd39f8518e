package app.store.coupon

import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.main.tracking.CouponEvent
import app.model.Result
import app.tabs.TabViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import brandi.response.CouponModels
import brandi.response.TextBean.CommonBean.EnvironmentBean.StoreHomeCouponBean

/**
 * ViewModel for the Coupon Tab.
 * Manages state transitions for the coupon guide and coupon issuance requests and responses.
 */
class StoreCouponViewModel(
    val sellerId: String,
    val couponRepository: ShopApi
) : TabViewModel() {

    override fun isMainMyPage() = true
    val uiState = currentState() as CouponScreenState
    val eventFlow = createEffectFlow()

    /**
     * Read once when the ViewModel is built, so later writes to "store_home_coupon" are not picked
     * up. With nothing stored, the parser gets "{}".
     */
    val homeCouponId = session.appPreferences.let { table ->
        table.gson.fromJson(
            table.prefs.getString("store_home_coupon", "{}"),
            StoreHomeCouponBean::class.java
        )
    }.title
    /**
     * Parses the same preference a second time, independently of homeCouponId.
     */
    val homeCouponName = session.appPreferences.let { table ->
        table.gson.fromJson(
            table.prefs.getString("store_home_coupon", "{}"),
            StoreHomeCouponBean::class.java
        )
    }.text

    /**
     * The guide stays visible until NavigateBack stores false under
     * "is_store_coupon_guide_visible".
     */
    override fun createInitialState() = CouponScreenState(
        isCouponGuideVisible = createValueState(
            session.prefs.getBoolean(
                "is_store_coupon_guide_visible", true
            )
        ),
        isAllCouponDownloadEnabled = createValueState(true),
        couponList = createValueState(emptyList())
    )

    override fun onEvent(event: PagerScreenEvent) {

        val uiState = uiState

        when (event) {
            is CouponSideEffect.CouponNavigation.NavigateBack -> {
                // Dismiss coupon guide UI
                session.prefs.edit()
                    .putBoolean("is_store_coupon_guide_visible", false)
                    .apply()

                // The preference is written first so the guide stays hidden for later instances.
                // This update hides it on the current screen.
                updateState(uiState.isCouponGuideVisible) { false }

            }
            is CouponSideEffect.CouponNavigation.ShowCouponList -> {

                // A guest is only asked to sign up, leaving the coupon state untouched.
                if (session.isGuest()) {
                    sendEffect(CouponSideEffect.ShowSignUpPopup)
                    return
                } else {
                    // Only NORMAL coupons are sent in the bulk download request.
                    val coupons: List<CouponModels.Coupon> =
                        uiState.couponList.resolveValue(
                            this@StoreCouponViewModel
                        ).filter {
                        it.status == CouponModels.Coupon.CouponStatus.NORMAL
                        }

                    val otherCouponsIds = coupons.map { it.id }

                    // With no NORMAL coupon, no request is sent and the button state is unchanged.
                    if (otherCouponsIds.isNotEmpty()) {
                            // Request download of all NORMAL coupons
                            val couponJsonObject = JsonObject().apply {
                                // Example payload for ids a and b:
                                // {"type":"event","ids":["a","b"]}.
                                addProperty("type", "event")
                                val idsAsJsonArray = JsonArray()
                                otherCouponsIds.forEach { id ->
                                    idsAsJsonArray.add(id)
                                }
                                add("ids", idsAsJsonArray)
                            }

                            sendEffect(CouponDownloadUiState.CouponDownloadState.AllCouponDownload(couponJsonObject))

                            //Keep the Coupons Id in pendingSellerIds
                            uiState.couponList.resolveValue(this@StoreCouponViewModel).forEach {
                                if (it.status == CouponModels.Coupon.CouponStatus.NORMAL) {
                                    // Ids are appended, never reset here. The list is only cleared
                                    // by a non-refresh AllCouponDownloadEvent.
                                    pendingSellerIds.add(it.id)
                                }
                            }

                            // Update the couponStatusToPending to show pending on UI
                            // Every coupon in the list becomes ISSUE, not only NORMAL ones.
                            val couponStatusToPending = uiState.couponList.resolveValue(this@StoreCouponViewModel)
                                .map { it.copy(status = CouponModels.Coupon.CouponStatus.ISSUE) }

                        updateState(uiState.couponList) { couponStatusToPending }

                        // Stays disabled until an AllCouponDownloadEvent or a CouponDownloadEvent
                        // resets it.
                        updateState(uiState.isAllCouponDownloadEnabled) { false }

                    }

                }

            }

            is CouponSideEffect.CouponNavigation.CouponDownload -> {

                if (session.isGuest()) {
                    sendEffect(CouponSideEffect.ShowSignUpPopup)
                } else{

                    val couponId = event.couponId

                    sendEffect(CouponDownloadUiState.CouponDownloadState.CouponDownload(couponId))

                    // Marked ISSUE at once. A non-refresh CouponDownloadEvent sets it back to
                    // NORMAL.
                    updateCouponStatus(couponId, CouponModels.Coupon.CouponStatus.ISSUE)
                }
            }

            is CouponEvent.AllCouponDownloadEvent -> {
                // A refresh reloads from the server and leaves pendingSellerIds as they are.
                if (event.isRefresh) {
                    onLoad()
                } else {
                    // Update the Coupons status based on pendingSellerIds
                    if (pendingSellerIds.isNotEmpty()) {
                        // Coupons whose id is pending become NORMAL again.
                        val updatedList =
                            uiState.couponList.resolveValue(this@StoreCouponViewModel).map { coupon ->
                                if (pendingSellerIds.contains(coupon.id)) coupon.copy(status = CouponModels.Coupon.CouponStatus.NORMAL) else coupon
                            }
                        updateState(uiState.couponList) { updatedList }
                    }

                    // Update the AllCouponDownload status
                    updateState(uiState.isAllCouponDownloadEnabled) { true }

                    // Clear the pending IDs
                    pendingSellerIds = mutableListOf()
                }
            }

            is CouponEvent.CouponDownloadEvent -> {
                if (event.isRefresh) {
                    onLoad()
                } else {
                    // Mark the downloaded coupon as NORMAL again
                    updateCouponStatus(event.couponId, CouponModels.Coupon.CouponStatus.NORMAL)

                    // Recomputed from the list after the status change, so the bulk button turns
                    // off once no NORMAL coupon is left.
                    updateState(uiState.isAllCouponDownloadEnabled) {
                        uiState.couponList.resolveValue(this@StoreCouponViewModel).any {
                            it.status==CouponModels.Coupon.CouponStatus.NORMAL
                        }
                    }
                }
            }
        }
    }

    override fun onClear() {
        updateState(uiState.couponList) { emptyList() }

        // Re-enabled even though the list is now empty.
        updateState(uiState.isAllCouponDownloadEnabled) { true }
    }


    /**
     * Loads the seller's coupons and updates the coupon list state.
     */

    override fun onLoad() {
        // collectLatest cancels handling of an emission when a newer one
        // arrives.
        viewModelScope.launch(exceptionHandler) {
            filteredFlow(catchFlow(couponRepository.getSellersCoupons(sellerId))).collectLatest {
                when (it) {

                    is Result.Success<*> -> {
                        // Null data is treated as no coupons, which also disables the bulk button
                        // below.
                        val coupons = (it.data as CouponModels?)?.data?.coupons ?: emptyList()

                        updateState(uiState.couponList) {
                            // Sorted ascending by status, using CouponStatusComparator.
                            coupons.sortedWith(CouponStatusComparator())
                        }

                        // Enable the AllCouponDownload if at least one coupon is NORMAL
                        updateState(uiState.isAllCouponDownloadEnabled) {
                            coupons.any {
                                it.status==CouponModels.Coupon.CouponStatus.NORMAL
                            }
                        }
                        // Hide loader
                        setLoading(false)
                    }

                    is Result.Error -> {
                        // Delegate error handling to the base class
                        handleServerData(it,null)
                    }
                }
            }
        }
    }


    // Store the IDs where the download is initiated (allCouponDownload).
    var pendingSellerIds = mutableListOf<String>()

    // Updates the status of the coupon with the given ID.
    fun updateCouponStatus(couponId: String, status: CouponModels.Coupon.CouponStatus) {
        // Update coupon status
        val updatedList =
            uiState.couponList.resolveValue(this@StoreCouponViewModel).map {
                // An unknown id leaves every element unchanged. The match is replaced by a copy
                // with the given status.
                if (couponId == it.id) {
                    it.copy(status = status)
                } else {
                    it
                }
            }.toList()
        updateState(uiState.couponList) { updatedList }
    }

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }
}
