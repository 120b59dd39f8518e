package app.compose.callbacks

import android.widget.Button
import kr.co.quavorix.brandi_app.databinding.CertifyPhoneBinding
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView

class FilterListLambda(
    private val target: Any?,
    private val kind: Int,
    private val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * kind 0 returns _sellerListByFilter, filtered by bookmark when that filter is on. Any other
     * kind resets timerState to 0 and re-enables the request button.
     */
    override fun invoke(p1: Any?): Any? = when (this.kind) {
        0 -> {
            val viewModel = target as PayBackMainStoreListViewModel
            val state = extra as State
            // While the bookmark filter is on, only bookmarked sellers are kept.
            viewModel
                .readList(state._sellerListByFilter)
                .filter { entity ->
                    !viewModel.readState(viewModel.bindings.isSelectedBookmark) || entity.sellerBookmarkYn
                }
        }

        else -> {
            (target as CertifyPhoneView).timerState = 0
            (extra as CertifyPhoneBinding).requestButton.isEnabled = true
            // Updates the button's appearance after it is enabled.
            (target as CertifyPhoneView).setButtonStyle((extra as CertifyPhoneBinding).requestButton as Button, true)
            Unit
        }
    }
}
