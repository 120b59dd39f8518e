/*
 * Shows the order delivery detail as a compose screen, building its view model from the "orderId"
 * and "g_auth_key" arguments. The order is loaded once the view exists, and a refresh is flagged
 * each time the page pauses.
 */
package kr.co.quavorix.brandi_app.app.page.delivery_frag.detail

import android.os.Bundle
import android.view.View
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import app.delivery.ui.DeliveryDetailScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel

class DeliveryDetailFragment : BaseFragment<ActivityDummyBinding, DeliveryDetailViewModel>(
    R.layout.fragment_dummy
) {

    override fun composeScreen(): BaseComposeScreen =
        DeliveryDetailScreen(trackerService, viewModel, activityViewModel)

    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind

    /**
     * With no arguments, both fields of OrderData are null and the view model is still created.
     */
    override val viewModel: DeliveryDetailViewModel by viewModel {
        parametersOf(
            DeliveryDetailViewModel.OrderData(
                arguments?.getString("orderId"),
                arguments?.getString("g_auth_key")
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order's detail is asked for once the page is made.
        viewModel.loadData()
    }

    override fun onPause() {
        // Marked on every pause; the view model also starts with this flag true.
        viewModel.needsRefresh = true
        super.onPause()
    }
}
