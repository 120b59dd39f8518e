/*
 * Shows a product's reviews, reading product name, id, filter and sort item from the arguments
 * into the view model in onCreate, then observing view-model LiveData to rebuild the Epoxy
 * controller, open photo reviews, show retry snackbars and drive the refresh spinner.
 * onViewCreated loads the first page only when no reviews are held, wires pull-to-refresh and
 * attaches the controller's adapter to a sticky-header list. Paging comes from the controller's
 * bind callback: binding the last row asks for the next page. Photo taps arrive as a one-shot
 * event and go through a private callback to ReviewEvents.show.
 */
package kr.co.quavorix.brandi_app.app.page.review_frag.review_list

import analytics.payback.NavItem
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import app.base2.BaseFragment
import app.compose.ReviewEvents
import kr.co.quavorix.brandi_app.databinding.ActivityReviewListBinding
import app.filter.ProductFilter
import app.ui.extension.postDelayedAction
import brandi.response.PhotoReviewBean
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.brandicorp.brandi3.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import reviewfilter.ReviewCategoryFilterTypeItem
import reviewlist.ReviewListItemViewModel
import brandi.response.ReviewMetaData
import app.dialog.filter.WebViewSetupLambda
import kr.co.quavorix.brandi_app.app.page.PageEvent.DeliveryEvent.ReviewChangeEvent
import app.util.showOneButtonSnackbar

class ReviewListFragment :
    BaseFragment<ActivityReviewListBinding, ReviewListItemViewModel>(R.layout.activity_review_list) {
    override val bind get() = ActivityReviewListBinding::bind

    override val pageTrackerType: NavItem get() = NavItem.ReviewList

    override val isVisibleGnb get() = false

    private val reviewListViewModel: ReviewListItemViewModel by viewModel()

    override val viewModel: ReviewListItemViewModel get() = reviewListViewModel

    var productName = ""

    var productId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing name becomes an empty string, while a missing id stays null and is passed on
        // as productNo.
        productName = requireArguments().getString("productName") ?: ""
        productId = requireArguments().getString("productId")

        viewModel.apply {
            val productFilter = arguments?.getParcelable<ProductFilter>("productFilter")
            // The filter is only applied when one was passed in
            if (!arrayOf(productFilter).contains(null)) {
                filterLive.value = productFilter!!
            }
            productNo = productId
        }
        viewModel.apply {
            val bundle = requireArguments()
            // From API 33 the typed getParcelable overload is used and older versions fall back to
            // the untyped one, which is why the deprecation warning is suppressed.
            @Suppress("DEPRECATION")
            val reviewCategoryFilterTypeItem: ReviewCategoryFilterTypeItem? =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        "reviewCategoryFilterTypeItem",
                        ReviewCategoryFilterTypeItem::class.java
                    )
                } else {
                    bundle.getParcelable("reviewCategoryFilterTypeItem")
                }
            // With no sort item in the arguments, sortFilterLive keeps whatever value it already
            // had.
            if (!arrayOf(reviewCategoryFilterTypeItem).contains(null)) {
                sortFilterLive.value = reviewCategoryFilterTypeItem!!
            }
        }
        // Only ReviewChangeEvent states from the activity's view model reach WebViewSetupLambda,
        // which is built with this fragment; other states are dropped by the safe cast.
        activityViewModel.viewState.observe(this@ReviewListFragment) {
            (it as? ReviewChangeEvent)?.let(WebViewSetupLambda(1, this@ReviewListFragment))
        }

        // setItem runs only when the metadata carries a total review count, so null metadata or a
        // null count skips the rebuild.
        viewModel.metaDataLive.observe(this) {
            it.totalItemCount?.let {
                viewModel.setItem()
            }
        }
        // Each new review list triggers setData, so the controller rebuilds its models from the
        // view model's current items.
        viewModel.reviewItemsLive.observe(this@ReviewListFragment) {
            controller.setData()
        }
        viewModel.isClothLive.observe(this@ReviewListFragment) {
        }
        // An activity event scrolls the list back to the first row, but only once items exist, so
        // an empty list is never scrolled.
        activityViewModel.events.observe(this@ReviewListFragment) {
            it.onEvent {
                if (viewModel.items.isNotEmpty()) binding.includeRecyclerView.recyclerView.scrollToPosition(0)
            }
        }
        // The event packs the photo index, the cloth flag, the sort type and the photo list as
        // first to fourth; the count is the product's photo count, as the photo row gives it.
        viewModel.photoReviewsLive.observe(this) {
            it.onEvent { images ->
                photoReviewCallback.openPhotoReviews(
                    images.first,
                    images.second,
                    count = viewModel.metaDataLive.value?.data?.photo_count ?: 0,
                    productNo = productId,
                    productName = productName,
                    sortType = images.third,
                    photoReviews = images.fourth,
                )
            }
        }
        viewModel.errorLive.observe(this) {
            // getContentIfNotHandled hands out each error once, so re-observing after a
            // configuration change does not show the same snackbar again.
            it.getContentIfNotHandled()?.let { (message, action) ->
                showSnackbar(message, action)
            }
        }
        viewModel.isRefreshing.observe(this) {
            // A null value counts as not refreshing.
            binding.includeRecyclerView.swipeRefresh.isRefreshing = it == true
        }
    }

    override fun onResumeRequestModelBuild() {
        // Returning to the page rebuilds the models from the view model's current state.
        controller.requestModelBuild()
    }

    /**
     * Built on first use and kept for the fragment's life. Binding the last row requests the next
     * page: with 20 items, binding position 19 calls nextPage. The same row binding again calls it
     * again.
     */
    val controller by lazy {
        ReviewListItemController(this).apply {
            onBind { model, view, position ->
                if (position == viewModel.items.size - 1) viewModel.nextPage()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The photos, summary and first reviews are asked for once the page is made; loaded reviews are kept.
        if (viewModel.reviewItemsLive.value == null) viewModel.initialize()

        appBarLayout = binding.appBar
        // The top-scroll button is wired to jump the list to position 0, with a 1000 ms delay
        // passed to postDelayedAction.
        binding.ibtnTopScroll.postDelayedAction(1000L) {
            binding.includeRecyclerView.recyclerView.scrollToPosition(0)
        }
        binding.apply {
            includeRecyclerView.swipeRefresh.setOnRefreshListener {
                // Pulling down calls setRefresh, and isRefreshing then drives the spinner's state.
                viewModel.setRefresh()
            }
            includeRecyclerView.recyclerView.apply {
                // StickyHeaderLinearLayoutManager keeps the models that the controller marks as
                // sticky headers pinned at the top while scrolling.
                layoutManager = StickyHeaderLinearLayoutManager(context)

                adapter = controller.adapter
                recyclerView = this
                // The tracker reports visibility changes of the list's rows to their Epoxy models.
                EpoxyVisibilityTracker().attach(this)
            }
        }
    }

    /**
     * Carries everything the photo review screen needs, with count holding the product's total
     * number of photos.
     */
    interface PhotoReviewCallback {
        fun openPhotoReviews(
            index: Int,
            isCloth: Boolean,
            count: Int,
            productNo: String?,
            productName: String?,
            sortType: String?,
            photoReviews: List<PhotoReviewBean>,
        )
    }

    private val photoReviewCallback = object : PhotoReviewCallback {
        override fun openPhotoReviews(
            index: Int,
            isCloth: Boolean,
            count: Int,
            productNo: String?,
            productName: String?,
            sortType: String?,
            photoReviews: List<PhotoReviewBean>,
        ) {
            // The photo list is copied into an ArrayList, the sort type is passed on as storeType,
            // and more photos are always allowed to load.
            ReviewEvents.show(
                this@ReviewListFragment,
                index = index,
                isCloth = isCloth,
                totalPhotoCount = count,
                productId = productNo,
                productName = productName,
                storeType = sortType,
                enableMoreToLoad = true,
                photoReviews = ArrayList(photoReviews),
                null
            )
        }
    }

    override fun printTracker() {
    }

    /** A snackbar with message and a retry button that runs action. */
    fun showSnackbar(message: String, action: () -> Unit) {
        // The button label comes from error_paging_retry, and tapping it runs action, typically a
        // retry of the failed request.
        requireActivity().showOneButtonSnackbar(message, getString(R.string.error_paging_retry), action)
    }


}

/**
 * The product's number of reviews, or null while there is no metadata (before it loads, and after
 * a refresh drops it).
 */
private val ReviewMetaData?.totalItemCount: Int?
    get() = this?.data?.total_review_count
