package kr.co.quavorix.brandi_app.app.page.identity_verification_frag

import android.os.Bundle

/**
 * The withdrawn-account notice's answer: the verification page closes, since this number cannot
 * be verified for another 30 days.
 */
class BackClickAction(private val fragment: IdentityVerificationFragment) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        fragment.activity?.onBackPressed()
    }
}
