/*
 * Handles a fragment-result Bundle for an IdentityVerificationFragment, branching on the ordinal
 * of the PhoneState captured at construction. Only the state with ordinal 1 reacts: when the
 * bundle carries isResult true, the certify view's code input is emptied and focused. Every other
 * ordinal, and a false or missing flag, leaves the view as it is.
 */
package app.identity.verification

import android.os.Bundle
import app.databinding.CertifyPhoneBinding2
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView

class BundleSwitchFunction1(val phase: CertifyPhoneView.PhoneState, val fragment: IdentityVerificationFragment) : (Any?) -> Any? {
    override operator fun invoke(obj: Any?): Any? {
        // A non-Bundle argument throws ClassCastException before any state is checked.
        val bundle = obj as Bundle
        val currentPhase = phase
        // Branching on the ordinal ties behaviour to the enum's declaration order, so reordering
        // PhoneState changes which state clears the input.
        when (currentPhase.ordinal) {
            0 -> Unit
            1 -> {
                val verificationFragment = fragment
                // Clears and refocuses the code input once the dialog reports a result
                if (bundle.getBoolean("isResult", false)) {
                    (verificationFragment.binding as CertifyPhoneBinding2).certifyPhoneView.inputBinding.codeInput.setText("")
                    (verificationFragment.binding as CertifyPhoneBinding2).certifyPhoneView.inputBinding.codeInput.requestFocus()
                }
            }
            2 -> Unit
            3 -> Unit
            4 -> Unit
            else -> Unit
        }
        return Unit
    }
}
