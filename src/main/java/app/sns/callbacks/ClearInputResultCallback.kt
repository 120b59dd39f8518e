/*
 * Clears and refocuses the certification code input when a confirmed result arrives while the
 * certify state is CERTIFY_FAIL. The state is fixed when the callback is built.
 */
package app.sns.callbacks

import android.os.Bundle
import app.databinding.ProfileBinding
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView

class ClearInputResultCallback(
    private val state: CertifyPhoneView.CertifyType,
    private val fragment: ProfileEditFragment
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        // Any state other than CERTIFY_FAIL ignores the bundle, and so does a false or missing
        // "isResult" flag. The input is then left untouched.
        when (state) {
            CertifyPhoneView.CertifyType.CERTIFY_FAIL -> {
                if (bundle.getBoolean("isResult", false)) {
                    val mobilePhoneView = (fragment.binding as ProfileBinding).certifyPhoneView.binding
                    mobilePhoneView.codeInput.setText("")
                    mobilePhoneView.codeInput.requestFocus()
                }
            }
            else -> {}
        }
    }
}
