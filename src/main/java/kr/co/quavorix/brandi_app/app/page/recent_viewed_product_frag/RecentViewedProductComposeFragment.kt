/*
 * Hosts the recently viewed product screen in a fragment with a placeholder layout. It gives the
 * screen the tracker, this fragment's own injected view model, the activity view model, itself and
 * a NavItem from its arguments.
 */
package kr.co.quavorix.brandi_app.app.page.recent_viewed_product_frag

import android.view.View
import analytics.payback.NavItem
import app.base.ui.BaseComposeScreen
import app.base2.BaseFragment
import app.product2.RecentProductScreen
import app.product2.RecentProductViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecentViewedProductComposeFragment : BaseFragment<FragmentDummyBinding, RecentProductViewModel>(R.layout.fragment_dummy) {
    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind
    private val recentViewModel: RecentProductViewModel by viewModel()

    override val viewModel: RecentProductViewModel
        get() = recentViewModel
    override val isVisibleGnb: Boolean
        get() = false

    override fun composeScreen(): BaseComposeScreen = RecentProductScreen(
        trackerService, recentViewModel, activityViewModel, this, navItem = requireArguments().getParcelable<NavItem>("beforeTrackerType")
    )
}
