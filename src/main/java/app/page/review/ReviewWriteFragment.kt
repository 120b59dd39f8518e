/*
 * A pager tab listing the reviews the user can still write. It binds a RecyclerView to a lazily
 * built write controller and, in onCreate, subscribes its view-model streams to small callback
 * objects. The trackerPending flag is re-armed on pause and by tab events for other pages. It is
 * cleared only when printTracker finds this tab current and the writable count known. The tab
 * title shows the writable count, or 0 until it arrives.
 */
package app.page.review

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brandicorp.brandi3.R
import kotlin.jvm.functions.Function1
import app.base2.BaseFragment
import app.base2.TabItemFragment
import app.compose.DeferredAction
import app.compose.ReviewStateHandler
import app.compose.ReviewStateTransform
import app.compose.SelectionHandler
import app.tabs.TabViewModel
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.Pager_MyReviewWriteItemController
import analytics.payback.NavItem
import kr.co.quavorix.brandi_app.databinding.FragmentDefaultFAdapterBinding
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewWriteFragment : TabItemFragment<FragmentDefaultFAdapterBinding, WritableReviewViewModel>(
    R.layout.fragment_default_f_adapter,
) {
    /**
     * One shared stateless binding function serves every instance.
     */
    private val bindFunction: (View) -> FragmentDefaultFAdapterBinding = ViewBindingFunction.instance::invoke

    private val viewModelLazy: Lazy<WritableReviewViewModel> = viewModel()

    /**
     * Created on first use through DeferredAction. tabViewModel and reviewWriteViewModel both cast
     * its value to PointDiffViewModel, which throws if it is anything else.
     */
    private val activityViewModelLazy = lazy(DeferredAction(2, this))

    /**
     * Starts true so the first qualifying printTracker call can run.
     */
    var trackerPending = true
    @JvmField
    val writeControllerLazy = lazy(WriteControllerLambda(0, this))
    var writableReviewCount: Int? = null

    /** Set once the writable review count has changed since the tab was created. */
    var countChanged = false

    /**
     * The review pager's view model (MyReviewListFragment's), which holds the writable count as
     * its pending count.
     */
    val reviewWriteViewModel: PointDiffViewModel
        get() = activityViewModelLazy.value as PointDiffViewModel

    override val bind: (View) -> FragmentDefaultFAdapterBinding get() = bindFunction

    override val tabViewModel: TabViewModel get() = activityViewModelLazy.value as PointDiffViewModel

    override val pageTrackerType: NavItem get() = NavItem.ReviewWrite

    override val title: String get() {
        val count = writableReviewCount ?: 0
        return "리뷰작성 ($count)"
    }

    /**
     * Tab events go to FragmentCallback kind 0, which prints the tracker or re-arms the flag.
     */
    override fun initScreenTracker() {
        (activityViewModelLazy.value as PointDiffViewModel).tabEvents
            .observe(this, LambdaObserver(FragmentCallback(this, 0)))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Every observer here uses this fragment as its lifecycle owner, so each stops when the
        // fragment is destroyed.
        activityViewModel.pageEventSubject.observe(
            this,
            LambdaObserver(FragmentRefreshCallback(this, 0)),
        )
        // The writable review count.
        viewModel.writableCount.observe(
            this,
            LambdaObserver(SelectionHandler(1, this)),
        )
        viewModel.writableReviews.observe(
            this,
            LambdaObserver(FragmentCallbackLambda(0, this)),
        )
        // The availability answer for the review picked to write.
        viewModel.selectedReview.observe(
            this,
            LambdaObserver(OrderCouponLambda(0, this)),
        )
        // Server errors with the request's tag, and the blocking loading state.
        viewModel.errorEvent.observe(
            this,
            LambdaObserver(ReviewStateHandler(2, this)),
        )
        viewModel.dialogLoadingState.observe(
            this,
            LambdaObserver(ReviewStateTransform(3, this)),
        )
    }

    override fun onPause() {
        // Re-armed before super so the tracker can print again when the tab is shown after a
        // pause.
        trackerPending = true
        super.onPause()
    }

    override fun onResumeRequestModelBuild() {
        (writeControllerLazy.value as Pager_MyReviewWriteItemController).requestModelBuild()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The RecyclerView uses the controller's adapter, and the view is also kept in the
        // inherited recyclerView field.
        recyclerView.adapter = (writeControllerLazy.value as Pager_MyReviewWriteItemController).adapter
        this@ReviewWriteFragment.recyclerView = recyclerView
    }

    override fun printTracker() {
        if (trackerPending) {
            // The parent must be a BaseFragment; any other parent throws ClassCastException.
            val fragment = parentFragment as BaseFragment<*, *>
            // If another tab is current or the count is still null, the flag stays set for a later
            // call.
            if (fragment.currentTab() == fragmentPagerPosition) {
                val count = writableReviewCount
                if (count != null) {
                    // Cleared only here, so later calls do nothing until onPause or a tab event
                    // sets it again.
                    trackerPending = false
                    val props = JSONObject()
                    props.put("작성가능리뷰수", count)
                }
            }
        }
    }

    override val viewModel: WritableReviewViewModel get() = viewModelLazy.value
}
