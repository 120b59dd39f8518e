/*
 * Three callbacks chosen by kind. Kind 0 reacts to a coupon registration or download on the event
 * page by marking the matching coupon as issued, pushing the event data back to the controller and
 * showing a snackbar; kind 1 shows a loaded recommend code on the invitation screen; other kinds
 * return the delivery info popup image of a nullable target.
 */
package app.event

import app.model.Result
import app.util.showFragmentSnackbar
import brandi.response.CouponCallBackData
import brandi.response.CouponModels
import brandi.response.RecommendData
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.InvitationFragment
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

class FragmentCallback(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as EventPageFragment
            val pair = input as Pair<*, *>
            val actionName = pair.first as String?
            fragment.viewModel
            // Only postCouponRegistration and postCouponDownload are handled; any other action
            // name leaves the page unchanged.
            val isCouponAction = if ("postCouponRegistration" != actionName) {
                fragment.viewModel
                "postCouponDownload" == actionName
            } else {
                true
            }
            if (isCouponAction) {
                val eventBodyData = fragment.viewModel.eventData.value
                if (eventBodyData != null) {
                    val coupon = eventBodyData.body.coupon
                    if (coupon != null) {
                        // The payload is the download response, stamped with the requested
                        // coupon id by PostCouponDownloadFetch.
                        val payload = (pair.second as CouponCallBackData).couponCode
                        // Only a matching id changes the status; e.g. coupon id 12 with code 12
                        // becomes ISSUE, with code 13 it stays as is, and the controller gets the
                        // event data either way.
                        if (coupon.couponId == payload) {
                            val couponStatus = CouponModels.Coupon.CouponStatus.ISSUE
                            // The downloaded coupon now reads as issued.
                            coupon.status = couponStatus
                        }
                        fragment.controller.eventBodyData = eventBodyData
                    }
                }
                // The snackbar shows even when the event data or its coupon is null.
                fragment.showFragmentSnackbar("\ucfe0\ud3f0\uc774 \ubc1c\uae09\ub418\uc5c8\uc2b5\ub2c8\ub2e4.")
            }
            Unit
        }
        1 -> {
            val fragment = target as InvitationFragment
            val recommendData = input as RecommendData?
            val recommendHolder = fragment.recommendHolder!!
            recommendHolder.holder.rootLayout.visibility = 8
            fragment.recommendData = recommendData
            fragment.showRecommend(recommendData!!)
            val trackerService = fragment.trackerService
            val name = fragment.recommendData!!.data.recommendCode
            Unit
        }
        else -> {
            val detail = target as TextsData.DataEntity.TodayDeliveryBean?
            detail?.delivery_info_popup_img
        }
    }
}
