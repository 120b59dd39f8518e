/*
 * Hosts a two-page pager screen in a fragment with the global navigation bar hidden. The pager
 * view model is shared by both pages and the pager screen, and it receives the tab-selection event
 * sent on back press. The other two view models each back one page. The screen also gets an index
 * taken from the "type" argument's ordinal, so that argument must be set before composeScreen
 * runs.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store

import android.view.View
import androidx.compose.runtime.mutableStateListOf
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import app.base.ui.PagerHost
import app.base2.BaseFragment
import app.bookmark.ui2.ZenvaTraProvider
import app.zenvatra.ZenvaTraScreen
import app.zenvatra.ZenvaTraTab
import app.zenvatra.ZenvaTraViewModel
import app.zenvatra.EditorViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ZenvaTraPagerFragment :
    BaseFragment<FragmentDummyBinding, ZenvaTraPagerViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    private val pagerViewModel by viewModel<ZenvaTraPagerViewModel>()
    private val zenvaTraViewModel by viewModel<ZenvaTraViewModel>(
        parameters = ZenvaTraProvider(),
    )
    private val editorViewModel by viewModel<EditorViewModel>()

    override val isVisibleGnb: Boolean get() = false
    override val viewModel: ZenvaTraPagerViewModel get() = pagerViewModel

    override fun onBackPressed(): Boolean {
        // Go back to the first tab before leaving the screen.
        return if (currentTab() > 0) {
            // Back on any later tab selects tab 0 and returns false rather than deferring to the
            // base handling.
            pagerViewModel.setEvent(ZenvaTraPagerEvent.SelectTab(0))
            false
        } else {
            super.onBackPressed()
        }
    }

    override fun composeScreen(): BaseComposeScreen {
        // Throws if the fragment has no arguments, or if "type" is missing or of another type.
        val type = requireArguments().getSerializable("type") as ZenvaTraPagerContract.TYPE

        val pages = mutableStateListOf<PagerHost>().apply {
            // Insertion order fixes page indices, so this page is 0 and the tab page is 1.
            add(ZenvaTraScreen(trackerService, zenvaTraViewModel, pagerViewModel))
            add(ZenvaTraTab(trackerService, editorViewModel, pagerViewModel))
        }

        return ZenvaTraPagerScreen(
            trackerService,
            pagerViewModel,
            pages,
            zenvaTraViewModel,
            type.ordinal,
        )
    }
}
