/*
 * Hosts the search page in a fragment whose content is a Compose screen built from the fragment's
 * view model, the activity view model and the tracker service. The SearchViewModel that Koin
 * provides is also returned as the base class's viewModel, so both names refer to the same
 * instance.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose

import analytics.payback.NavItem
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import app.base2.BaseFragment
import app.compose.actions.KeywordRestorer
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment :
    BaseFragment<FragmentDummyBinding, SearchViewModel>(R.layout.fragment_dummy) {
    private val searchViewModel by viewModel<SearchViewModel>()

    override val bind: (View) -> FragmentDummyBinding
        get() = FragmentDummyBinding::bind

    override val viewModel: SearchViewModel
        get() = searchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so that results set under the "search_result" key reach
        // KeywordRestorer; a sender must use exactly this key.
        setFragmentResultListener("search_result", KeywordRestorer(this))
    }

    /**
     * The screen receives the same searchViewModel instance as viewModel, so state it changes is
     * the state the base fragment sees.
     */
    override fun composeScreen(): BaseComposeScreen {
        return SearchScreen(
            trackerService,
            searchViewModel,
            activityViewModel,
            this
        )
    }

    override val pageTrackerType: NavItem
        get() = NavItem.Search
    override val isVisibleGnb: Boolean
        get() = false
}
