/*
 * Defines the events the coupon pager screen sends to its view model, whose onEvent handles each
 * kind: a code to register, new counts, a sheet position, a tab to scroll to, and setting or
 * clearing an error.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package kr.co.quavorix.brandi_app.app.page.point_frag.coupon

import app.model.Result
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.material.ModalBottomSheetValue
import app.base.ui.PagerScreenEvent

sealed class CouponPagerComposeEvent : PagerScreenEvent {
    data class CouponRegisterEvent(
        val couponCode: TextFieldValue
    ) : CouponPagerComposeEvent()

    data class CouponCountEvent(
        val availableCouponCount: Int,
        val expireCouponCount: Int
    ) : CouponPagerComposeEvent()

    data class BottomSheetStateEvent(
        val sheetState: ModalBottomSheetValue
    ) : CouponPagerComposeEvent()

    data class ScrollToTabEvent(val tabIndex: Int = 0) : CouponPagerComposeEvent()

    object DismissErrorEvent : CouponPagerComposeEvent()
    /**
     * A null error clears the error, just as DismissErrorEvent does.
     */
    data class SetErrorEvent(val error: Result.Error?) : CouponPagerComposeEvent()

}
