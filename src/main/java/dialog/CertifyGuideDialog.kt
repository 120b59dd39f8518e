package dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.consent2.PhoneAdviceDialogFragment
import app.util.createRequestKey

/**
 * The guide for a verification code that does not arrive (the number may block the sender): the
 * PhoneAdviceDialogFragment sheet, full height, with the general (not sign-up) guide image. The
 * sheet's result comes back under its own request key.
 */
object CertifyGuideDialog {

    fun show(fragment: Fragment, onResult: (String, Bundle) -> Unit) {
        val requestKey = createRequestKey(fragment)
        val dialog = PhoneAdviceDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("requestKey", requestKey)
            putBoolean("isSignUp", false)
            putBoolean("isFullHeight", true)
        }
        val fragmentManager = fragment.parentFragmentManager
        dialog.show(fragmentManager, requestKey)
        fragmentManager.setFragmentResultListener(requestKey, fragment) { key, bundle -> onResult(key, bundle) }
    }

}
