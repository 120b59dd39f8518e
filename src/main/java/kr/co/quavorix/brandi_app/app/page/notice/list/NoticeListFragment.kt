/*
 * Shows the notice list through a Compose screen hosted in the fragment_dummy layout, handing that
 * screen the injected tracker and the Koin-provided view model.
 */
package kr.co.quavorix.brandi_app.app.page.notice.list

import analytics.payback.PaybackComponent
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import app.notice3.NoticeListScreen
import app.notice3.NoticeListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoticeListFragment: BaseFragment<FragmentDummyBinding, NoticeListViewModel>(
    R.layout.fragment_dummy
) {

    override val bind = FragmentDummyBinding::bind
    override val viewModel: NoticeListViewModel by viewModel()

    override val trackerService: PaybackComponent by inject()

    /**
     * Builds a new NoticeListScreen on each call, but every one gets this fragment's same tracker
     * and view model.
     */
    override fun composeScreen(): BaseComposeScreen {
        return NoticeListScreen(trackerService, viewModel)
    }
}
