package payment

import app.tabs.DelegatingTabViewModel
import brandi.response.FastPayData

/**
 * Page show and hide do nothing; fastPayData throws if read before assignment.
 */
class PaymentBaseFragment: DelegatingTabViewModel() {
    lateinit var fastPayData: FastPayData

    override fun onShowPage() {
    }

    override fun onHidePage() {
    }
}
