package identity

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView

/**
 * The answer of a verification-code error notice: after a timeout the code request starts over
 * (timer stopped, number cleared); after a wrong code the phone field takes the focus again.
 */
class ClickAction(
    private val fragment: IdentityVerificationFragment,
    private val error: CertifyPhoneView.CertifyError,
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        when (error) {
            CertifyPhoneView.CertifyError.TIME_OUT -> fragment.binding.cvCertifyPhone.resetCertify(fragment.viewModel.certifyState)
            else -> fragment.binding.cvCertifyPhone.requestFocus()
        }
    }
}
