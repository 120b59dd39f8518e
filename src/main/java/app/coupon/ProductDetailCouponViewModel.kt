/*
 * Holds the product-detail coupon list and two flags, and turns UI intents into download commands
 * sent as effects. Refresh sends the ids of NORMAL coupons as a JSON body, remembers those ids,
 * marks every coupon ISSUE and disables the bulk button. The later AllCouponDownloadEvent sets the
 * remembered coupons back to NORMAL and re-enables the button. A single download sends its id and
 * marks that coupon ISSUE until CouponDownloadEvent sets it NORMAL. Every list change goes through
 * updateCoupons, so items matches the state.
 */
package app.coupon

import androidx.core.content.edit
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel
import app.main.tracking.CouponEvent
import kotlinx.coroutines.flow.SharedFlow
import app.base.ui.Tagged
import brandi.response.CouponModels.Coupon
import brandi.response.CouponModels.Coupon.CouponStatus
import brandi.response.TextBean.CommonBean.EnvironmentBean.ProductDetailCouponBean
import api2.ShopApi
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ProductDetailCouponViewModel(
    private val coupons: List<Coupon>,
    private val eventSink: ShopApi
) : TabViewModel() {
    override fun isMainMyPage(): Boolean = true

    /**
     * The cast holds because createInitialState returns a CouponState.
     */
    val state: CouponState = currentState as CouponState

    private val repository: SharedFlow<Tagged> = effectFlow()
    /**
     * Parsed once at construction from the stored JSON, with "{}" used when the key is missing;
     * later preference changes are not picked up.
     */
    val couponGuideTitle: String =
        with(session.appPreferences) {
            gson.fromJson(
                prefs.getString("product_detail_coupon", "{}"),
                ProductDetailCouponBean::class.java
            ).title
        }

    val couponGuideDescription: String =
        with(session.appPreferences) {
            gson.fromJson(
                prefs.getString("product_detail_coupon", "{}"),
                ProductDetailCouponBean::class.java
            ).text
        }

    /**
     * Kept equal to state.couponList by updateCoupons after each list write.
     */
    private var visibleCoupons: List<Coupon> = coupons

    /** The coupons as the screen shows them now. */
    val items: List<Coupon>
        get() = visibleCoupons
    /**
     * Ids sent in the last bulk request; AllCouponDownloadEvent replaces it with an empty list.
     */
    private var selectedCouponIds: MutableList<String> = mutableListOf()

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is CouponUiEvent.CouponIntent.GuideDismissed -> {
                // Persisting the flag makes createInitialState start with the guide hidden next
                // time, and the state update hides it now.
                session.prefs.edit {
                    putBoolean("is_product_coupon_guide_visible", false)
                }
                updateState(state.isCouponGuideVisible) { false }
            }
            is CouponUiEvent.CouponIntent.Refresh -> {
                // Guests get only CouponIdle, and the list and flags stay as they are.
                if (session.isGuest()) {
                    sendEffect(CouponCommand.CouponIdle)
                } else {
                    // 쿠폰 다운로드
                    val couponListState = state.couponList
                    val onConditionState = state.couponList
                    // Example: coupons A NORMAL, B ISSUE, C NORMAL give [A, C] and the body
                    // {"type":"event","ids":["A","C"]}.
                    val onJson = onConditionState.resolveValue(this).filter { it.status == CouponStatus.NORMAL }.map { it.id }
                    // If no coupon is NORMAL, nothing is sent and no state changes.
                    if (onJson.isNotEmpty()) {
                        val jsonCouponList = JsonObject()
                        jsonCouponList.addProperty("type", "event")
                        val jsonArray = JsonArray()
                        onJson.forEach {
                            jsonArray.add(it)
                        }
                        jsonCouponList.add("ids", jsonArray)
                        sendEffect(CouponCommand.CouponDownloadCommand.AllCouponDownload(jsonCouponList))

                        // 쿠폰 로컬에 저장해 둔다.
                        couponListState.resolveValue(this).forEach {
                            // Stores the same ids as onJson, read again from the state, which has
                            // not changed yet.
                            if (it.status == CouponStatus.NORMAL) {
                                selectedCouponIds.add(it.id)
                            }
                        }

                        // 전체 쿠폰 상태 변경
                        // Every coupon in the list becomes ISSUE here, whatever its status was.
                        val couponListNew = couponListState.resolveValue(this).map { it.copy(status = CouponStatus.ISSUE) }
                        updateCoupons(couponListNew)
                        // The bulk button stays off until AllCouponDownloadEvent arrives.
                        updateState(state.isAllCouponDownloadEnabled) { false }
                    }
                }
            }
            is CouponUiEvent.CouponIntent.CouponDownload -> {
                if (session.isGuest()) {
                    sendEffect(CouponCommand.CouponIdle)
                } else { // 쿠폰 다운
                    val couponId = event.couponId
                    // 커맨드 - 쿠폰 다운로드
                    sendEffect(CouponCommand.CouponDownloadCommand.CouponDownload(couponId))
                    // The coupon is marked at once, before any reply arrives.
                    updateCouponStatus(couponId, CouponStatus.ISSUE)
                }
            }
            is CouponEvent.AllCouponDownloadEvent -> {
                // 로컬에 저장한 아이디의 쿠폰 상태를 갱신한다
                if (selectedCouponIds.isNotEmpty()) {
                    val selectedCouponIdsNew = selectedCouponIds
                    val couponListState = state.couponList
                    // Only coupons whose id was stored before the bulk download become NORMAL.
                    val couponListNew = couponListState.resolveValue(this).map { coupon ->
                        if (selectedCouponIdsNew.contains(coupon.id)) coupon.copy(status = CouponStatus.NORMAL) else coupon
                    }
                    updateCoupons(couponListNew)
                }

                // This runs even when no ids were stored, so the button is turned back on either
                // way, and the stored ids are then cleared.
                updateState(state.isAllCouponDownloadEnabled) { true }
                selectedCouponIds = mutableListOf()
            }
            is CouponEvent.CouponDownloadEvent -> {
                // This also enables the bulk button, although a single download never turned it
                // off.
                updateCouponStatus(event.couponId, CouponStatus.NORMAL)
                updateState(state.isAllCouponDownloadEnabled) { true }
            }
            else -> {

            }
        }
    }

    /**
     * Guide visibility starts from the stored preference, which defaults to true; the list starts
     * from the constructor's coupons, and the bulk button starts enabled.
     */
    override fun createInitialState(): PagerScreenState {
        val prefs = session.prefs
        return CouponState(
            isCouponGuideVisible = createValueState(prefs.getBoolean("is_product_coupon_guide_visible", true)),
            isAllCouponDownloadEnabled = createValueState(true),
            couponList = createValueState(coupons)
        )
    }

    // 쿠폰의 상태를 받는다.
    private fun updateCouponStatus(id: String, status: CouponStatus) {
        val couponList = state.couponList
        // Only coupons with a matching id change; an unknown id yields a list with the same
        // content.
        val updatedCouponList = couponList.resolveValue(this).map {
            if (id == it.id) {
                it.copy(status = status)
            } else {
                it
            }
        }
        updateCoupons(updatedCouponList.toList())
    }

    private fun updateCoupons(coupons: List<Coupon>) {
        updateState(state.couponList) { coupons }
        // Reads the value back from the state after the write, rather than using the argument.
        visibleCoupons = state.couponList.resolveValue(this)
    }

    override fun onClear() {
        // The current value is written back unchanged, so it is emitted again.
        updateState(state.couponList) { it }
    }

    /**
     * Writes both values back unchanged, then calls onVisibilityChanged(false).
     */
    override fun onLoad() {
        updateState(state.couponList) { it }
        updateState(state.isAllCouponDownloadEnabled) { it }
        onVisibilityChanged(false)
    }
}
