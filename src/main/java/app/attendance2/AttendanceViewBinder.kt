/*
 * Acts as one Function1 whose behaviour is picked by kind: kind 0 computes the next attendance
 * count, and any other kind binds the product's today-delivery or normal-delivery info into
 * MainScreenBinding views. Because receiver and extra are untyped and cast per branch, the
 * constructor arguments must match the kind, or the first cast throws ClassCastException. The
 * delivery branch writes isTodayDeliveryMode on the fragment's view model before deriving the
 * notice's visibility from it. Every path except kind 0 returns Unit.
 */
package app.attendance2

import android.view.View
import app.ui.PriceFormatter
import app.databinding.MainScreenBinding
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import brandi.response.TodayDeliveryData
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.arrivalText
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.deliveryIcon
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.deliveryInfoLayout
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.fastArrivalIcon
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.fastArrivalLayout
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.fastDeliveryBadge
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.fastDeliveryLayout
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.normalDeliveryLayout
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.shippingDateDivider
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.shippingDateView
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.shippingFeeDivider
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.shippingFeeView
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.shippingNoticeView
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.todayArrivalText
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.todayDeliveryClosedView
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.todayDeliveryEmptyView
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.todayDeliveryInfoLayout
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.todayDeliveryLayout
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.todayDeliveryNotice
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.todayDeliveryTimeLayout

class AttendanceViewBinder(private val receiver: Any?, private val kind: Int, private val extra: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Int
                // Returns the stored attendance count plus one, so 4 recorded attendances give 5;
                // the Int argument is only type-checked by the cast.
                return (receiver as AttendanceViewModel).readState((extra as AttendanceState).numberOfAttendance) + 1
            }
            else -> {
                // All three casts run first, so a wrong receiver, binding or argument type throws
                // before any view changes; if productState holds no value, nothing is bound.
                receiver as ProductFragment2
                extra as MainScreenBinding
                p1 as TodayDeliveryData?
                receiver.viewModel.productState.value?.apply {
                    val isFastDelivery = this.hasFastDelivery
                    extra.deliveryInfoLayout.visibility = View.VISIBLE
                    // Today-delivery products hide every normal shipping row and the fast badge
                    // and layout, then show the arrival-time block only when delivery data was
                    // passed in.
                    if (this.isTodayDelivery) {
                        extra.deliveryIcon.setImageResource(R.drawable.ic_gnb_haru_s)
                        extra.todayDeliveryLayout.visibility = View.VISIBLE
                        extra.normalDeliveryLayout.visibility = View.GONE
                        extra.shippingFeeView.visibility = View.GONE
                        extra.shippingFeeDivider.visibility = View.GONE
                        extra.shippingDateView.visibility = View.GONE
                        extra.shippingDateDivider.visibility = View.GONE
                        extra.shippingNoticeView.visibility = View.GONE
                        extra.fastDeliveryBadge.visibility = View.GONE
                        extra.fastDeliveryLayout.visibility = View.GONE
                        // The mode is set before the notice check reads it, so in this branch the
                        // notice depends only on hasTodayDeliveryNotice.
                        receiver.viewModel.isTodayDeliveryMode = true
                        extra.todayDeliveryNotice.visibility = if (receiver.viewModel.hasTodayDeliveryNotice && receiver.viewModel.isTodayDeliveryMode) View.VISIBLE else  View.GONE
                        if (p1 != null) {
                            extra.todayDeliveryInfoLayout.visibility = View.VISIBLE
                            extra.todayDeliveryTimeLayout.visibility = View.VISIBLE
                            extra.todayDeliveryEmptyView.visibility = View.GONE
                            extra.todayDeliveryClosedView.visibility = View.GONE
                            // An open fast delivery wins: its arrival text goes into arrivalText,
                            // and todayArrivalText is filled alongside it only when a today
                            // delivery also exists.
                            if (p1.currentFastDelivery() != null && !p1.currentFastDelivery()!!.isClosed) {
                                extra.fastArrivalLayout.visibility = View.VISIBLE
                                extra.fastArrivalIcon.visibility = View.VISIBLE
                                extra.arrivalText.text = PriceFormatter.fromHtml(p1.currentFastDelivery()!!.arrivalExpectedText + " 예정")
                                if (p1.currentTodayDelivery() != null)
                                    extra.todayArrivalText.text = p1.currentTodayDelivery()!!.arrivalExpectedText + " 예정"
                            } else if (p1.currentTodayDelivery() != null) {
                                extra.fastArrivalLayout.visibility = View.GONE
                                extra.fastArrivalIcon.visibility = View.GONE
                                extra.arrivalText.text = PriceFormatter.fromHtml("<font color=\"#000000\">지금 주문하면 </font>" + p1.currentTodayDelivery()!!.arrivalExpectedText + " 예정")
                            }
                        } else {
                            // Without delivery data the whole info block is hidden, but the empty
                            // and closed views are left as they were.
                            extra.todayDeliveryInfoLayout.visibility = View.GONE
                        }
                    } else {
                        extra.deliveryIcon.setImageResource(R.drawable.ic_delivery_line_r_left)
                        extra.todayDeliveryLayout.visibility = View.GONE
                        extra.normalDeliveryLayout.visibility = View.VISIBLE
                        extra.todayDeliveryInfoLayout.visibility = View.GONE
                        // The fast badge and layout follow hasFastDelivery only in the normal
                        // branch; the today branch always hides them.
                        extra.fastDeliveryBadge.visibility = if (isFastDelivery) View.VISIBLE else View.GONE
                        extra.fastDeliveryLayout.visibility = if (isFastDelivery) View.VISIBLE else View.GONE
                        // Setting the mode to false before the check means the notice always ends
                        // up GONE for normal delivery.
                        receiver.viewModel.isTodayDeliveryMode = false
                        extra.todayDeliveryNotice.visibility = if (receiver.viewModel.hasTodayDeliveryNotice && receiver.viewModel.isTodayDeliveryMode) View.VISIBLE else  View.GONE
                    }
                }
            }
        }

        return Unit
    }
}
