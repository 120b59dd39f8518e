/*
 * Screen events; RequestSms carries the order detail whose SMS the user asked to resend.
 */
package app.orderhistory

import app.base.ui.PagerScreenEvent
import brandi.response.CouponShopOrdersData

sealed class SmsRequest : PagerScreenEvent {
    data class RequestSms(
        val data: CouponShopOrdersData.OrderDetailsBean
    ): SmsRequest()
}
