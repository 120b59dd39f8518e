package payment

import app.tabs.TabViewModel
import brandi.response.FastPayData

/**
 * Page show and hide do nothing; viewModel throws if read before assignment.
 */
class PaymentBaseFragment: TabViewModel() {
    lateinit var viewModel: FastPayData

    override fun onShowPage() {
    }

    override fun onHidePage() {
    }
}
