/*
 * Wraps the bottom-sheet push-agree binding's inflate as a function object that a base sheet class
 * takes to build its view.
 */
package app.dialog

import android.view.LayoutInflater
import kr.co.quavorix.brandi_app.databinding.BottomDialogFragmentPushAgreeBinding

object BottomDialogBindingInflater : (LayoutInflater) -> BottomDialogFragmentPushAgreeBinding {
    override fun invoke(inflater: LayoutInflater): BottomDialogFragmentPushAgreeBinding {
        return BottomDialogFragmentPushAgreeBinding.inflate(inflater)
    }
}
