/*
 * Adapts four unrelated actions to one no-argument function chosen by kind. Kind 0 triggers the
 * activity's back press for an IdentityVerificationFragment, 1 fires a navigation event to the
 * delivery write screen carrying the model's requestVisible flag, 2 confirms the photo picker
 * selection, and any other kind returns the ProductViewModel of a QaFragment's parent. The target
 * is cast to the type each kind expects, so a mismatched kind and target throws
 * ClassCastException.
 */
package app.identity.verification

import app.epoxy.DeliveryInfoModel
import app.page.inquiry.QaFragment
import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import app.navigation.NavigationEvent2
import photopicker.PhotoPickerBottomSheet

class ActionFunction0(val kind: Int, val target: Any) : () -> Any? {
    override operator fun invoke(): Any? {
        if (kind == 0) {
            val fragment = target as IdentityVerificationFragment
            val activity = fragment.activity
            // The activity is null once the fragment is detached, and the back press is then
            // skipped without error.
            activity?.onBackPressed()
            return Unit
        } else if (kind == 1) {
            val model = target as DeliveryInfoModel
            NavigationEvent2.GoToDeliveryWriteFragmentEvent("입력하기 클릭", model.requestVisible).navigate()
            return Unit
        } else if (kind == 2) {
            (target as PhotoPickerBottomSheet.PhotoListListener).onSelectionConfirmed()
            return Unit
        } else {
            val qaFragment = target as QaFragment
            // Kinds 0 to 2 return Unit, and only this branch yields a value. It requires the
            // parent fragment to be a BaseFragment whose viewModel is a ProductViewModel.
            return (qaFragment.requireParentFragment() as BaseFragment<*, *>).viewModel as ProductViewModel
        }
    }
}
