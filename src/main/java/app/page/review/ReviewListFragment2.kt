/*
 * Shows the user's written reviews as one tab inside a parent review pager. onCreate connects
 * LiveData from the activity view model and this fragment's TotalReviewViewModel to small handler
 * objects. onViewCreated attaches the adapter of a lazily built list controller to the recycler
 * view. The tab's title and printTracker both depend on reviewCount. The tab view model is not
 * owned here; it comes from the parent fragment through ReviewCallback(0) the first time it is
 * read.
 */
package app.page.review

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseFragment
import app.base2.TabItemFragment
import com.brandicorp.brandi3.R
import app.page.best.EventHandler
import app.page.best.OrderEventHandler2
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.Pager_MyReviewListItemController
import kr.co.quavorix.brandi_app.databinding.FragmentDefaultFAdapterBinding
import analytics.payback.NavItem
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import app.page.best.BestStateHandler
import app.tabs.TabViewModel

class ReviewListFragment2 : TabItemFragment<FragmentDefaultFAdapterBinding, TotalReviewViewModel>(R.layout.fragment_default_f_adapter) {

    private val bindFactory: (View) -> FragmentDefaultFAdapterBinding = FragmentDefaultFAdapterBinding::bind
    /**
     * Koin resolves the view model lazily, on the first viewModel read.
     */
    private val viewModelLazy: Lazy<TotalReviewViewModel> = koinViewModel()
    /**
     * This is resolved on first access and requires an attached parent MyReviewListFragment at
     * that moment.
     */
    private val trackerLazy: Lazy<Any?> = lazy(ReviewCallback(0, this))
    /**
     * The controller is created once. reviewListController, onResumeRequestModelBuild and
     * onViewCreated all share it, so the adapter that gets rebuilt is the one attached to the
     * list.
     */
    private val controllerLazy: Lazy<Any?> = lazy(ReviewControllerLambda(0, this))
    /**
     * While this is null, the title shows 0 and printTracker does nothing.
     */
    var reviewCount: Int? = null

    /** The review list's controller, built on first use. */
    val reviewListController: Pager_MyReviewListItemController
        get() = controllerLazy.value as Pager_MyReviewListItemController

    override val pageTrackerType: NavItem get() {
        return NavItem.ReviewHistory
    }

    override val viewModel: TotalReviewViewModel
        get() = viewModelLazy.value

    override val tabViewModel: TabViewModel
        get() = trackerLazy.value as TabViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val eventHandler = EventHandler(1, this)
        // These observers use the fragment as lifecycle owner, not the view, so they stay active
        // from onCreate until the fragment is destroyed.
        activityViewModel.events.observe(this) { eventHandler.invoke(it) }
        val countHandler = ReviewCountHandler(this)
        viewModel.totalCountLive.observe(this) { countHandler.invoke(it) }
        val listHandler = BestStateHandler(2, this)
        viewModel.listState.observe(this) { listHandler.invoke(it) }
        val stateHandler = OrderEventHandler2(1, this)
        viewModel.viewState.observe(this) { stateHandler.invoke(it) }
        val pageHandler = FilterStore(0, this)
        // distinctUntilChanged stops an equal page state from re-running the handler.
        activityViewModel.pageState.distinctUntilChanged().observe(this) { pageHandler.invoke(it) }

        val deleteHandler = OrderFormCallback(this, 0)
        // Each deleted review triggers the kind-0 OrderFormCallback: a snackbar and a DELETE
        // change event.
        viewModel.deletedReview.observe(this) { deleteHandler.invoke(it) }
    }

    override fun onResumeRequestModelBuild() {
        (controllerLazy.value as Pager_MyReviewListItemController).requestModelBuild()
    }

    override val title: String get() {
        val count = reviewCount ?: 0
        // For example, a reviewCount of 3 gives "리뷰내역 (3)".
        return "리뷰내역 ($count)"
    }

    override val bind: (View) -> FragmentDefaultFAdapterBinding
        get() = bindFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        val recyclerView = binding.recyclerView

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = (controllerLazy.value as Pager_MyReviewListItemController).adapter
        // The recycler view is stored in the base-class field after its layout manager and adapter
        // are set.
        this@ReviewListFragment2.recyclerView = recyclerView
    }

    override fun printTracker() {
        // Throws if there is no parent fragment or the parent is not a BaseFragment.
        val parent = parentFragment as BaseFragment<*, *>
        val absPosition = parent.currentTab()
        val position = fragmentPagerPosition

        // Acts only when this tab is the parent's current tab.
        if (absPosition == position) {
            reviewCount?.let { safeCount ->
                // Built only; not sent anywhere
                JSONObject().put("작성완료리뷰수", safeCount)
            }
        }
    }
}
