package app.dialog

import android.view.LayoutInflater
import kr.co.quavorix.brandi_app.databinding.BottomDialogFragmentPushAgreeBinding

/**
 * Inflates the push-agree bottom sheet layout with no parent view.
 */
object BottomDialogBindingInflater : (LayoutInflater) -> BottomDialogFragmentPushAgreeBinding {
    override fun invoke(p1: LayoutInflater): BottomDialogFragmentPushAgreeBinding {
        return BottomDialogFragmentPushAgreeBinding.inflate(p1)
    }
}
