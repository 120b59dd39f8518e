/*
 * Kind 0 logs a fixed click event through the IdentityVerificationFragment's tracker, kind 1
 * returns the captured ProductFilter, and any other kind records an inquiry count on a QaFragment.
 */
package app.identity.verification

import android.os.Bundle
import app.filter.ProductFilter
import app.page.inquiry.QaFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel

class TrackerFunction1(val kind: Int, val target: Any) : (Any?) -> Any? {
    override operator fun invoke(obj: Any?): Any? {
        if (kind == 0) {
            val fragment = target as IdentityVerificationFragment
            // The bundle is only cast, and the event is tracked whatever the bundle contains.
            val bundle = obj as Bundle
            fragment.trackerService.eventTracker.track(null as String?, "공통I_확인_click")
            return Unit
        } else if (kind == 1) {
            val filter = target as ProductFilter
            // The argument is only type-checked, and the captured filter is returned.
            obj as ProductFilter
            return filter
        } else {
            val qaFragment = target as QaFragment
            // A non-Int argument throws before anything changes. The count is stored on the
            // fragment, copied into the product view model's qaCount, and then a
            // DeliveryStartEvent page event is sent.
            qaFragment.inquiryCount = obj as Int
            (qaFragment.tabViewModel as ProductViewModel).qaCount.value = qaFragment.inquiryCount
            qaFragment.activityViewModel.sendPageEvent(PageEvent.DeliveryEvent.DeliveryStartEvent)
            return Unit
        }
    }
}
