package kr.co.quavorix.brandi_app.app.page.identity_verification_frag

import android.os.Bundle

/**
 * The already-joined notice's answer: the notice only closes, and the phone field takes the focus
 * again so that another number can be entered.
 */
class Dismiss(private val fragment: IdentityVerificationFragment) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        fragment.binding.cvCertifyPhone.requestFocus()
    }
}
