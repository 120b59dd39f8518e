/*
 * Shows the user's reviews in a view pager with a custom tab strip, and passes review changes to
 * the activity view model as page events. onCreate reads the start position from the arguments and
 * sets up three observers: shared tab events move or pop the pager, a DeliveryStartEvent redraws
 * the tab strip, and PointDiffViewModel diff results become DELETE or empty change events. Results
 * from other screens (codes 6261 and 6262) become the same kind of events. While a later tab is
 * showing, the back key posts ResetTab instead of leaving.
 */
package kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base2.BaseFragment
import app.base2.NavigationAction
import com.brandicorp.brandi3.R
import app.consent2.DialogBuilder
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.databinding.ActivityMyReviewListBinding
import app.page.review.IgnoreBundleFunction
import app.page.review.MyReviewPagerAdapter
import myreview.PointDiffResult
import app.page.review.PointDiffViewModel
import app.bundle.BundleWriter
import org.koin.androidx.viewmodel.ext.android.viewModel
import brandi.response.UsersReviewsIsFirstData
import app.main.tracking.ReviewState
import tabs.ClickTab
import tabs.CurrentTab
import tabs.ResetTab
import app.tabs.SwitchTab
import app.ui.TabViewFactory
import analytics.payback.NavItem

class MyReviewListFragment : BaseFragment<ActivityMyReviewListBinding, PointDiffViewModel>(R.layout.activity_my_review_list) {
    companion object NavigationActions {
        /**
         * Builds the global action into this page; onCreate uses position as the pager's start
         * page, and isTabSelectWhenEnter is always false from here.
         */
        fun myReviewListAction(position: Int): NavigationAction {
            val args = BundleWriter()
            val bundle = args.bundle
            bundle.putInt("position", position)
            bundle.putBoolean("isTabSelectWhenEnter", false)
            return NavigationAction(R.id.action_global_myReviewListFragment, args)
        }
    }

    override val pageTrackerType: NavItem
        get() = NavItem.ReviewRoot


    override val bind: (View) -> ActivityMyReviewListBinding = ActivityMyReviewListBinding::bind

    /**
     * Only RESULT_OK is handled: code 6261 reports an empty review change, and 6262 reports a
     * modified review and then shows a confirmation dialog; any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6261) {
                activityViewModel.sendEvent(PageEvent.DeliveryEvent.ReviewChangeEvent.ReviewChangeEmpty)
            } else if (requestCode == 6262) {
                // Null when no intent came back or it has no modifyReviewData extra; the MODIFY
                // event is still sent with that null.
                val result = data?.let { IntentCompat.getParcelableExtra(it,
                    "modifyReviewData",
                    UsersReviewsIsFirstData.DataBean.ReviewsBean::class.java
                ) }
                activityViewModel.sendEvent(
                    PageEvent.DeliveryEvent.ReviewChangeEvent.ChangeReview(
                        ReviewState.MODIFY,
                        result
                    )
                )

                DialogBuilder.show(
                    this,
                    DialogBuilder.ConfirmDialogParams(
                        title = "리뷰 수정 완료",
                        message = "수정한 리뷰는\n마이페이지에서 확인할 수 있어요.",
                        confirmText = "확인",
                        isCancel = true,
                    ),
                    IgnoreBundleFunction()
                )
            }
        }
    }


    override val viewModel: PointDiffViewModel by viewModel()

    /**
     * Lazy, so it is created on first use in onCreate with this fragment as owner, and that same
     * instance is later attached to the pager.
     */
    private val tabAdapter by lazy { MyReviewPagerAdapter(this) }

    internal var selectTabWhenEnter = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when there are no arguments; getInt also gives 0 when the key is
        // missing.
        val position = arguments?.getInt("position") ?: 0
        // With no arguments this becomes false, so the initial true only holds until onCreate
        // runs.
        selectTabWhenEnter = arguments?.getBoolean("isTabSelectWhenEnter") ?: false
        tabAdapter.startPosition = position

        // These observers are tied to the fragment, not its view. SwitchTab moves the pager to its
        // value, ResetTab and ClickTab both pop through the view model, and CurrentTab does
        // nothing.
        activityViewModel.tabEvents.observe(this) {
            when (it) {
                is SwitchTab -> tabAdapter.viewPager?.currentItem = it.value
                is ResetTab -> viewModel.eventPop()
                is ClickTab -> viewModel.eventPop()
                is CurrentTab -> {

                }
            }
        }

        // Either tab sends a DeliveryStartEvent when its count (its title) changes: the tab strip is
        // laid again from the adapter's titles once the view is there.
        activityViewModel.pageEventSubject.observe(this) {
            // The view check is needed because this observer follows the fragment lifecycle, so
            // the event can arrive before the view is created or after it is destroyed.
            if (it is PageEvent.DeliveryEvent.DeliveryStartEvent && view != null) {
                (binding as ActivityMyReviewListBinding).smtLayout.let { tabs -> tabs.setViewPager(tabs.viewPager) }
            }
        }

        viewModel.resultState.observe(this) {
            when (it) {
                is PointDiffResult.DiffEvent -> {
                    // A DELETE change is sent only when the diff index is one past the tab count,
                    // e.g. 2 tabs and index 3; every other index sends ReviewChangeEmpty.
                    if (tabAdapter.tabs.size + 1 == it.index) {
                        activityViewModel.sendEvent(
                            PageEvent.DeliveryEvent.ReviewChangeEvent.ChangeReview(
                                ReviewState.DELETE,
                                it.diffModel
                            )
                        )
                    } else {
                        activityViewModel.sendEvent(
                            PageEvent.DeliveryEvent.ReviewChangeEvent.ReviewChangeEmpty
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding as ActivityMyReviewListBinding
        appBarLayout = binding.appBar


        tabAdapter.scrollTopButton = binding.ibtnTopScroll
        binding.fragmentViewPager.adapter = tabAdapter
        // The strip is bound here and again after setCustomTabView below, so the final tabs are
        // laid out with the custom tab view factory in place.
        binding.smtLayout.setViewPager(binding.fragmentViewPager)
        binding.smtLayout.setSelectedIndicatorColors(Color.parseColor("#202429"))

        val viewpager = binding.smtLayout.viewPager
        binding.smtLayout.apply {
            setSelectedIndicatorColors(Color.parseColor("#202429"))
            setCustomTabView(
                TabViewFactory(
                    inflater = LayoutInflater.from(this@MyReviewListFragment.context),
                    textSize = 16.0f,
                    viewPager = viewpager,
                    selectedTextSize = 16.0f,
                    textColorResource = ContextCompat.getColorStateList(requireContext(), R.color.text_color_tab)
                )
            )
            setViewPager(viewpager)
            setIndicatorPadding(0.0f)
        }
    }


    /**
     * From any tab after the first, ResetTab is posted and false is returned without calling
     * super; only the first tab gets the base handling.
     */
    override fun onBackPressed(): Boolean {
        if (currentTab() > 0) {
            viewModel.tabEvents.value = ResetTab()
            return false
        }
        return super.onBackPressed()
    }

    override val isVisibleGnb: Boolean
        get() = false


    /**
     * Uses the pager's current page once the adapter holds a view pager, otherwise the base class
     * value.
     */
    override fun currentTab(): Int {
        return tabAdapter.viewPager?.currentItem ?: super.currentTab()
    }
}
