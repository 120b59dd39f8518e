/*
 * Kind 0 starts certification for an IdentityVerificationFragment, and any other kind forwards to
 * an OrderDiscountHolder's maxCouponClickListener. For certification, a non-empty certNumber takes
 * precedence and launches a real-name request. Otherwise a non-empty phoneNumber launches a
 * telephone request with phoneCode, and with neither value a fixed snackbar is shown. Each request
 * shows progress first and runs LoginRepositoryImpl as a coroutine in the view model's
 * viewModelScope, so it is cancelled when that view model is cleared.
 */
package app.identity.verification

import androidx.lifecycle.viewModelScope
import app.epoxy.OrderDiscountHolder
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import util.showFragmentSnackbar

class CouponFunction0(val kind: Int, val target: Any) : () -> Any? {
    override operator fun invoke(): Any? {
        if (kind == 0) {
            val fragment = target as IdentityVerificationFragment
            // Real-name certification is used when present, phone certification otherwise
            val certNum = fragment.certNumber
            // Null and empty strings are treated alike, but a string of spaces counts as present
            // and takes this path no further.
            if (certNum == null || certNum.length == 0) {
                val phoneNum = fragment.phoneNumber
                if (phoneNum == null || phoneNum.length == 0) {
                    showFragmentSnackbar(fragment, "휴대폰 인증이 필요합니다.")
                } else {
                    fragment.showProgress()
                    val viewModel = fragment.viewModel
                    val type = ProfileEditFragment.CertificationType.TELEPHONE_CERTIFICATION
                    // This re-reads phoneNumber rather than reusing the checked value, so the
                    // launched block receives whatever the fragment holds at this moment.
                    val phoneNum = fragment.phoneNumber
                    val code = fragment.phoneCode
                    viewModel.viewModelScope.launch(block = LoginRepositoryImpl(viewModel, type, phoneNum, code))
                }
            } else {
                fragment.showProgress()
                val viewModel = fragment.viewModel
                val type = ProfileEditFragment.CertificationType.REAL_NAME_CERTIFICATION
                val certNum = fragment.certNumber
                // The real-name path passes null where the telephone path passes the phone code.
                viewModel.viewModelScope.launch(block = LoginRepositoryImpl(viewModel, type, certNum, null))
            }
            return Unit
        } else {
            val listener = (target as OrderDiscountHolder).maxCouponClickListener
            listener.invoke()
            return Unit
        }
    }
}
