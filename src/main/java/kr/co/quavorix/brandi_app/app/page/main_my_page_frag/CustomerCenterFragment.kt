/*
 * Hosts the customer-center Compose screen in a fragment built on a dummy layout binding. The view
 * model comes from Koin. Page tracking reports the fragment as the inquiry item.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

import android.view.View
import analytics.payback.NavItem
import app.base2.BaseFragment
import app.base.ui.BaseComposeScreen
import app.home3.CustomerCenterScreen
import app.home3.CustomerCenterViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerCenterFragment : BaseFragment<FragmentDummyBinding, CustomerCenterViewModel>(R.layout.fragment_dummy) {
    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val viewModel by viewModel<CustomerCenterViewModel>()
    /**
     * Each call builds a new screen from the tracker service, the view model and this fragment.
     */
    override fun composeScreen(): BaseComposeScreen {
        val value = this.viewModel
        return CustomerCenterScreen(tracker = trackerService, value, this)
    }

    override val pageTrackerType: NavItem
        get() = NavItem.Inquiry


}
