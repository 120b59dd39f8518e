/*
 * Shows the overseas delivery guide. The fragment binds the fragment_dummy layout and gets
 * OverseasDeliveryViewModel through Koin. Its composeScreen returns an OverseasDeliveryScreen
 * built from trackerService, that view model and activityViewModel.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.overseas

import android.view.View
import app.base.ui.BaseComposeScreen
import com.brandicorp.brandi3.R
import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import overseasdelivery.OverseasDeliveryScreen
import overseasdelivery.OverseasDeliveryViewModel

class OverseasDeliveryGuideFragment : BaseFragment<FragmentDummyBinding, OverseasDeliveryViewModel>(
    R.layout.fragment_dummy
) {

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    /**
     * Koin's viewModel delegate resolves this lazily, scoped to this fragment.
     */
    override val viewModel: OverseasDeliveryViewModel by viewModel()

    override fun composeScreen(): BaseComposeScreen = OverseasDeliveryScreen(trackerService, viewModel, activityViewModel)
}
