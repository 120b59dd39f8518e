/*
 * Routes a coupon's apply-target action: code T020 opens the share popup for the coupon id, and
 * any other code hands the event link's type and value to cssApply when they are present.
 */
package app.category3

import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment
import kr.co.quavorix.design_system.domain.brandi.model.response.CouponListData

fun goToApplyTargetEvent(
    elBlock: CouponListData.DataBean,
    gte: Boolean,
    showSocialSharePopup: (String, Any?) -> Unit,
    cssApply: (String, Any?) -> Unit,
) {
    if (elBlock.applyTarget.code == "T020") {
        val propagateDiff = elBlock.couponId
        propagateDiff?.let {
            // The entry type is PRODUCT when gte is true and null otherwise; a null couponId skips
            // the call.
            showSocialSharePopup(it, if (gte) CouponAvailableProductFragment.EntryType.PRODUCT else null)
        }
    } else {
        val v = elBlock.eventInfo
        v?.let {
            val condition = v.link
            condition?.let {
                val toDisplayGroupByFilter = condition.linkType
                // Only linkType must be present; linkValue is passed even when null.
                toDisplayGroupByFilter?.let { notEqualsChecker ->
                    cssApply(notEqualsChecker, condition.linkValue)
                }
            }
        }
    }
}
