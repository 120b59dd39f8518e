package callback

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView

/**
 * The answer of a code error notice on the find-by-phone page (kind 2, the only kind): after a
 * timeout the code request starts over (timer stopped, number cleared); after a wrong code the
 * phone field takes the focus again.
 */
class CertifyErrorDialogCallback(
    private val type: CertifyPhoneView.CertifyError,
    private val kind: Int,
    private val fragment: FindUserByPhoneFragment,
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        when (type) {
            CertifyPhoneView.CertifyError.TIME_OUT -> fragment.binding.cvCertifyPhone.resetCertify(fragment.viewModel.certifyState)
            else -> fragment.binding.cvCertifyPhone.requestFocus()
        }
    }
}
