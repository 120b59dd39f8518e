/*
 * Pairs the two sides of a result bundle: the question type sheet sends isResult together with the
 * chosen id, and the order screen refreshes both of its view models when a bundle has isResult
 * set.
 */
package app.consent

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

class FragmentResultCallback(
    private val fragment: QaTypeBottomSheet,
) : (String) -> Unit {
    override fun invoke(_selectedId: String) {
        val bundle =
            Bundle().apply {
                putBoolean("isResult", true)
                putString("qnaTypeId", _selectedId)
            }
        fragment.sendResult(bundle)
        fragment.dismiss()
    }
}

class OrderResultCallback(
    private val fragment: OrderFragment,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // A bundle without the flag defaults to false and is ignored.
        if (bundle.getBoolean("isResult", false)) {
            fragment.viewModel.refresh()
            fragment.sharedViewModel.refresh()
        }
    }
}
