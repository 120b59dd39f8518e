/*
 * Three callbacks are keyed by kind. Kind 0 resets the certify phone view of an
 * IdentityVerificationFragment when a dialog result is true, 1 assigns a review list to a
 * ReviewListFragment's controller, and any other kind returns today-tag data from the target.
 */
package app.identity.verification

import android.os.Bundle
import brandi.response.CategoryData
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean
import app.base.ui.PagerScreenEvent
import app.databinding.CertifyPhoneBinding2
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment
import app.product.tab.ProductPagerItem

class ResultFunction1(val kind: Int, val target: Any) : (Any?) -> Any? {
    override operator fun invoke(obj: Any?): Any? {
        if (kind == 0) {
            val fragment = target as IdentityVerificationFragment
            val bundle = obj as Bundle
            // A bundle without "isResult" reads as false, so the view is reset only on an
            // explicit true result.
            if (bundle.getBoolean("isResult", false)) {
                (fragment.binding as CertifyPhoneBinding2).certifyPhoneView.resetCertify(fragment.viewModel.certifyState)
            }
            return Unit
        } else if (kind == 1) {
            val fragment = target as ReviewListFragment
            // The element cast is unchecked, so a list of another element type passes here. A null
            // argument sets the controller's data to null.
            val list = obj as List<*>?
            @Suppress("UNCHECKED_CAST")
            fragment.controller.productReviewData = list as List<ReviewsBean>?
            return Unit
        } else {
            // The target is cast both to PagerScreenEvent and to
            // ProductPagerItem.TodayTagItem.TodayProductTag, so it must be both. The category
            // argument is cast but not used.
            val event = target as PagerScreenEvent
            val category = obj as CategoryData?
            return ((target as ProductPagerItem.TodayTagItem.TodayProductTag).todayProductTagData)
        }
    }
}
