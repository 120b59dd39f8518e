/*
 * Wraps the push-agree dialog binding's inflate as a function object handed to the dialog's base
 * class to build its view.
 */
package app.dialog

import android.view.LayoutInflater
import kr.co.quavorix.brandi_app.databinding.DialogFragmentPushAgreeBinding

object DialogBindingInflater : (LayoutInflater) -> DialogFragmentPushAgreeBinding {
    override fun invoke(inflater: LayoutInflater): DialogFragmentPushAgreeBinding {
        return DialogFragmentPushAgreeBinding.inflate(inflater)
    }
}
