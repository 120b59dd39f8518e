/*
 * Acts as a fragment-result listener for an IdentityVerificationFragment. When the result bundle
 * has isResult true and a non-null verificationResultId, it shows progress and launches
 * HomeComposeViewModel with that id in the view model's scope. The request key is never read, and
 * a false flag or a missing id does nothing.
 */
package app.identity.verification

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment

class RequestResultFunction2(val fragment: IdentityVerificationFragment) : (String, Bundle) -> Any? {
    override operator fun invoke(requestKey: String, bundle: Bundle): Any? {
        if (bundle.getBoolean("isResult", false)) {
            val string = bundle.getString("verificationResultId")
            if (string != null) {
                val verificationFragment = fragment
                verificationFragment.showProgress()
                val viewModel = verificationFragment.viewModel
                viewModel.viewModelScope.launch(block = HomeComposeViewModel(viewModel, string))
            }
        }
        return Unit
    }
}
