/*
 * Hosts the search result Compose screen inside a fragment with a dummy layout, and sets
 * isVisibleGnb to false. The view model is built through Koin from the fragment arguments.
 * onCreate copies lastTrackerType and inputMethod from the arguments into the view model's flows.
 * It also registers SearchBundleHandler for the "request_product" fragment result and turns the
 * activity's GoToTop event into a ScrollToTop effect.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import analytics.payback.NavItem
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel

class SearchResultFragment : BaseFragment<FragmentDummyBinding, SearchResultViewModel>(R.layout.fragment_dummy) {

    /**
     * parametersOf(arguments) passes the fragment's Bundle to the view model definition, and the
     * Bundle may be null at this point.
     */
    override val viewModel by viewModel<SearchResultViewModel> { parametersOf(arguments) }

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val isVisibleGnb: Boolean
        get() = false
    override val pageTrackerType: NavItem
        get() = NavItem.SearchResult

    override fun composeScreen(): BaseComposeScreen =
        SearchResultScreen(trackerService, viewModel, this, activityViewModel)

    override fun printFirebaseTracker() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments. A missing key gives null, and
        // that null is stored as is.
        val lastTrackerType = requireArguments().getParcelable<NavItem>("lastTrackerType")
        val inputMethod = requireArguments().getString("inputMethod")
        val states = viewModel.flows
        viewModel.updateValue(states.lastTrackerType) { lastTrackerType }
        viewModel.updateValue(states.inputMethod) { inputMethod }

        setFragmentResultListener("request_product", SearchBundleHandler(this))
        // Observing with the fragment as owner ties the subscription to its lifecycle. Every event
        // other than GoToTop is ignored.
        activityViewModel.events.observe(this) {
            when (it) {
                is MainViewModel.Event.GoToTop -> {
                    viewModel.sendEffect(ResultEffect.ScrollToTop)
                }

                else -> {
                    // Do nothing.
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
