package kr.co.quavorix.brandi_app.app.page.main_search_frag.stores

import android.os.Bundle
import android.view.View
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.base2.BaseFragment
import app.storelist.StoreListScreen
import app.storelist.StoreListViewModel
import analytics.payback.NavItem
import app.storelist.PaybackSellerPvcComplete
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.databinding.FragmentSearchStoreListBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class StoreListFragment :
    BaseFragment<FragmentSearchStoreListBinding, StoreListViewModel>(R.layout.fragment_search_store_list) {


    override val bind: (View) -> FragmentSearchStoreListBinding = FragmentSearchStoreListBinding::bind

    /**
     * Koin passes the fragment's "query" argument to the view model as a construction parameter.
     * Without it the view model gets null and loads nothing.
     */
    override val viewModel: StoreListViewModel by inject { parametersOf(arguments?.getString("query")) }

    override val pageTrackerType: NavItem
        get() = NavItem.SearchStore

    override val isVisibleGnb: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This observer is tied to the fragment's lifecycle, not the view's. It is registered once
        // per fragment instance and survives view recreation.
        activityViewModel.uiEvent.observe(this, this@StoreListFragment::listState)
    }

    /** A store's payback completed (PageEvent from the payback web page): the list marks that store. */
    private fun listState(event: PageEvent) {
        if (event is PageEvent.DeliveryEvent.PaybackSellerEvent.PaybackSellerPvcComplete) {
            viewModel.sendEvent(PaybackSellerPvcComplete(event.pbSellerId))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun composeScreen(): BaseComposeScreen {
        return StoreListScreen(trackerService = trackerService, viewModel = viewModel)
    }
}
