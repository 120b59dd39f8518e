package app.compose.filter

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import reviewfilter2.ReviewFilterBottomDialogFragment
import brandi.response.ReviewAdditionalInfoData.DataBean.AddBean

/**
 * Shared callback body; [start] selects the behaviour:
 * 0 stores the focus flag in [target], 1 updates the selected wearing sensations of the
 * review filter, anything else shows the sign-in popup when the result bundle reports success.
 */
class ResultBundleLambda(
    @JvmField val start: Int,
    @JvmField val target: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each branch casts target to a different type, so start must match the object passed; a
        // mismatch throws ClassCastException.
        when (start) {
            0 -> {
                val focused = target as MutableState<Boolean>
                focused.value = (arg as FocusState).isFocused
            }
            1 -> {
                val fragment = target as ReviewFilterBottomDialogFragment
                // Stored before updateSelectedState so the handler sees the new selection.
                fragment.getController().selectWearingSensationList = arg as MutableList<AddBean>?
                fragment.updateSelectedState()
            }
            else -> {
                val page = target as MainViewModel
                val bundle = arg as Bundle
                // A bundle without the "isResult" key counts as false and shows no popup.
                if (bundle.getBoolean("isResult", false)) {
                    page.showPopup(
                        MainViewModel.PopupType.SIGN_IN_POPUP,
                        scene = "\uc7a5\ubc14\uad6c\ub2c8\uc5d0\uc11c \uc7ac\uc785\uace0 \uc54c\ub9bc \ud074\ub9ad",
                    )
                }
            }
        }
        return Unit
    }
}
