/*
 * Shows a product's reviews as a tab page. A Koin-resolved PagerViewModel feeds a ReviewController
 * whose Epoxy adapter fills the RecyclerView, while a parent ProductViewModel and the activity
 * view model supply coupon, bookmark and view-state data. onCreate reads the product id and
 * attaches observers to the fragment's lifecycle, onViewCreated loads data only when no coupon
 * state exists yet and wires up the list, and resume triggers a model rebuild. A scroll listener
 * toggles the scroll-to-top button and mirrors its state into ProductViewModel, and photo-review
 * taps reach ReviewEvents through an inner callback.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.page.inquiry

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.base2.TabItemFragment
import app.compose.ReviewEvents
import app.coupon6.CouponDataLambda
import app.coupon6.CouponStateLambda
import app.dialog.filter.ErrorDataSetter
import app.dialog.filter.ListStateReducer
import app.dialog.filter.ViewStateMapper
import app.event.CouponResultHandler
import app.event.LazyValueSupplier
import app.home3.MyPageCallbackDispatcher
import app.ui.ScreenMetrics
import anim.hideView
import anim.showView
import analytics.payback.NavItem
import brandi.response.PhotoReviewBean
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.PagerViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ReviewController
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment
import kr.co.quavorix.brandi_app.databinding.FragmentDefaultFAdapterBinding
import review.ReviewSwitchLambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import androidx.lifecycle.distinctUntilChanged

class ProductReviewFragment : TabItemFragment<FragmentDefaultFAdapterBinding, PagerViewModel>(R.layout.fragment_default_f_adapter) {

    // Page tracker type for the product review tab
    override val pageTrackerType: NavItem
        get() = NavItem.ProductReviewTab

    override val title: String
        get() {
            // The tab label puts the count in parentheses, capped at 999+: 42 gives 리뷰(42), 1500
            // gives 리뷰(999+), 0 takes the else branch, and a negative count is shown as is.
            val count = reviewCount
            return when {
                count != 0 -> if (count > 999) "리뷰(999+)" else "리뷰(${count})"
                else -> "리뷰(0)"
            }
        }

    /**
     * Starts at 0, so the title reads 리뷰(0) until something assigns this.
     */
    var reviewCount: Int = 0

    override val bind: (View) -> FragmentDefaultFAdapterBinding = ReviewFragmentBinder

    /**
     * Resolved on the first read of viewModel, with no locking, against this fragment's
     * viewModelStore and Koin scope.
     */
    private val viewModelHolder = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            PagerViewModel::class,
            viewModelStore, null,
            defaultViewModelCreationExtras,
            null,
            this.getKoinScope(),
            null,
        )
    }

    private val productViewModelLazy = lazy(ParentViewModelSupplier(this))

    override val isVisibleGnb: Boolean
        get() = false

    private val reviewListener = ReviewListener()

    /** The photo-review opener the review controller is built with (LazyValueSupplier). */
    val listType: ReviewListFragment.PhotoReviewCallback get() = reviewListener

    /**
     * Forwards a photo-review tap to ReviewEvents with this fragment as host, the list copied into
     * a new ArrayList, and a fixed true and null for the remaining arguments.
     */
    private inner class ReviewListener : ReviewListFragment.PhotoReviewCallback {
        override fun openPhotoReviews(
            index: Int,
            isPhoto: Boolean,
            positive: Int,
            name: String?,
            content: String?,
            brand: String?,
            photoReviews: List<PhotoReviewBean>,
        ) {
            ReviewEvents.show(
                this@ProductReviewFragment,
                index,
                isPhoto,
                positive,
                name,
                content,
                brand,
                true,
                ArrayList(photoReviews),
                null,
            )
        }
    }

    /**
     * Built on the first read of reviewController and then kept for the fragment's lifetime, so
     * one controller serves every view this fragment creates.
     */
    private val reviewControllerLazy = lazy { LazyValueSupplier(5, this).invoke() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, while a missing productId key
        // just leaves null. Every observer below uses the fragment, not its view, as lifecycle
        // owner, so each is registered once per fragment and stays across view recreation.
        viewModel.productId = requireArguments().getString("productId")
        viewModel.couponState.observe(this, ProductInfoFragment.ProductInfoObserverWrapper(CouponStateLambda(1, this)))
        viewModel.callbackEvent.observe(this, Observer(MyPageCallbackDispatcher(2, this)))
        viewModel.reviewSwitch.observe(this, ProductInfoFragment.ProductInfoObserverWrapper(ReviewSwitchLambda(1, this)))
        productViewModel.couponData.observe(this, ProductInfoFragment.ProductInfoObserverWrapper(CouponDataLambda(1, this)))
        // distinctUntilChanged passes a bookmark value on only when it differs from the previous
        // one, so repeated equal values never reach the handler.
        activityViewModel.bookMarkLiveData.distinctUntilChanged().observe(this, Observer(CouponResultHandler(this, 1)))
        activityViewModel.viewState.observe(this, ProductInfoFragment.ProductInfoObserverWrapper(ViewStateMapper(2, this)))
        viewModel.errorData.observe(this, ProductInfoFragment.ProductInfoObserverWrapper(ErrorDataSetter(1, this)))
        viewModel.selectedValue.observe(this, ProductInfoFragment.ProductInfoObserverWrapper(ListStateReducer(3, this)))
    }

    override fun onResumeRequestModelBuild() {
        // Asks the controller to rebuild its Epoxy models each time the base class signals a
        // resume.
        reviewController.requestModelBuild()
    }

    /**
     * @param view Fragment root [View].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The photos, summary and first reviews are asked for once the page is made; loaded reviews are kept.
        if (viewModel.couponState.value == null) viewModel.initialize()

        // Apply the page-specific RecyclerView layout manager and controller adapter.
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = StickyHeaderLinearLayoutManager(recyclerView.getContext())
        // The controller outlives the view, so its adapter is attached to each new RecyclerView
        // here, and a fresh visibility tracker is attached each time as well.
        recyclerView.adapter = reviewController.adapter
        this@ProductReviewFragment.recyclerView = recyclerView
        com.airbnb.epoxy.EpoxyVisibilityTracker().attach(recyclerView)
    }

    private object ReviewFragmentBinder : (View) -> FragmentDefaultFAdapterBinding {
        override fun invoke(view: View): FragmentDefaultFAdapterBinding = FragmentDefaultFAdapterBinding.bind(view)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Hide the scroll-to-top button at the top of the list, show it once scrolled away.
            ibScrollTop?.let { fab ->
                if (!recyclerView.canScrollVertically(-1)) {
                    // At the top, the button is hidden and the state set to false on every scroll
                    // event. Away from the top, show and true happen only while the button is not
                    // yet visible, so they fire once each time the list leaves the top.
                    fab.hideView()
                    productViewModel.setScrollTopState(false)
                } else if (fab.visibility != View.VISIBLE) {
                    fab.showView()
                    productViewModel.setScrollTopState(true)
                }
            }
        }
    }

    override val visibleTopButtonScrollerListener: RecyclerView.OnScrollListener
        get() = scrollListener

    /**
     * These casts hand out the lazily created instances, and the first read triggers their
     * creation.
     */
    override val viewModel: PagerViewModel
        get() = viewModelHolder.value as PagerViewModel

    val productViewModel: ProductViewModel
        get() = productViewModelLazy.value as ProductViewModel

    override val tabViewModel: ProductViewModel
        get() = productViewModel

    val reviewController: ReviewController
        get() = reviewControllerLazy.value as ReviewController

    /**
     * 84 dp is converted to pixels once, when the fragment is constructed.
     */
    override var snackBarBottomMarginPx: Int = ScreenMetrics.dpToPx(84.0f)

    override fun printTracker() {
    }
}
