package kr.co.quavorix.brandi_app.app.page.identity_verification_frag

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel

/**
 * The answer of the joined-account dialog (CertifyAccountDialog): "log in" (a true result) opens
 * the sign-in popup for the account found; otherwise the member goes on to the identity
 * certification page.
 */
class AccountCreateListener(private val fragment: IdentityVerificationFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("isResult", false)) {
            fragment.activityViewModel.showPopup(MainViewModel.PopupType.SIGN_IN_POPUP)
        } else {
            fragment.pushFragment(NavigationAction(R.id.action_global_certificationFragment, BundleWriter()))
        }
    }
}
