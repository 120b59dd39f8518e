/*
 * Four callbacks are selected by kind. Kind 0 reacts to the account dialog result of an
 * IdentityVerificationFragment, 1 returns a delivery bean's delay compensation image, 2 unwraps a
 * Ref.ObjectRef as a list, and any other kind passes the selected text to
 * ReviewController.onTextSelected.
 */
package app.identity.verification

import android.os.Bundle
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kotlin.jvm.internal.Ref
import app.base2.NavigationAction
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ReviewController
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

class ListFunction1(val kind: Int, val target: Any) : (Any?) -> Any? {
    override operator fun invoke(obj: Any?): Any? {
        if (kind == 0) {
            val fragment = target as IdentityVerificationFragment
            val bundle = obj as Bundle
            // When isResult is true, the sign-in popup opens through the activity view model. When
            // it is false or missing, the certification screen is pushed with an empty
            // BundleWriter.
            if (bundle.getBoolean("isResult", false)) {
                fragment.activityViewModel.showPopup(MainViewModel.PopupType.SIGN_IN_POPUP)
            } else {
                fragment.pushFragment(NavigationAction(R.id.action_global_certificationFragment, BundleWriter()))
            }
            return Unit
        } else if (kind == 1) {
            val deliveryBean = target as TextsData.DataEntity.TodayDeliveryBean
            // The string argument is ignored, and the result depends only on the bean.
            val text = obj as String?
            return deliveryBean.delay_compensation_popup_img
        } else if (kind == 2) {
            val ref = target as Ref.ObjectRef<*>
            // The element is read at call time, so each call sees the latest value written to the
            // ref.
            return ref.element as List<*>?
        } else {
            return ReviewController.onTextSelected(target as ReviewController, obj as String)
        }
    }
}
