/*
 * Builds the product page's review tab as an Epoxy list from four data properties, and each of
 * their setters requests a model rebuild. addModel emits the top area and filter bar when metadata
 * exists. When review data exists, it then emits one item per review or an empty-state message, a
 * more button when there are at least six reviews, and a bottom spacer. Clicks lead to the full
 * review list, the report sheet or guest listener, or a review reload through the view model. The
 * filter bar serves as the sticky header, and its bottom line is shown only while it is pinned.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager

import app.model.dto.ErrorHolderData
import app.model.NoItemHolderData
import android.os.Bundle
import android.view.View

import app.databinding.FilterBarBinding

import com.brandicorp.brandi3.R

import app.epoxy.ProductReviewFilterEpoxyItem
import app.epoxy.ReviewItem
import app.epoxy.noItemEpoxyItem
import app.epoxy.productReviewFilterEpoxyItem
import app.epoxy.reviewEpoxyItem
import app.epoxy.reviewTopAreaEpoxyItem
import app.epoxy.ReviewMoreEpoxyItem
import app.navigation.DialogEvent
import app.navigation.NavigationEvent2
import app.ui.items.pagingErrorRetryEpoxyItem

import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment
import kr.co.fenlerex.core.base.BasePagedEpoxyController

import brandi.response.BookMarkRoute
import brandi.response.PhotoReviewBean
import brandi.response.ReviewMetaData
import brandi.response.UsersReviewsIsFirstData

import factory.LineColorItemFactory

/**
 * The two Bundle listeners go straight to the filter bar's sort and category callbacks,
 * clickListener becomes the top area's callback, and activityViewModel is each review item's page
 * callback.
 */
class ReviewController(
    private val viewModel: PagerViewModel,
    private val orderFilterListener: ((Bundle) -> Unit),
    private val reviewFilterListener: ((Bundle) -> Unit),
    private val clickListener: ReviewListFragment.PhotoReviewCallback,
    private val clickGuestReviewReportListener: (() -> Unit),
    private val activityViewModel: MainViewModel
) : BasePagedEpoxyController(viewModel) {
    /**
     * Model count after the top area and filter bar, reported as defaultEpoxyModelSize. For
     * metadata with 3 reviews it is 2, and with 0 reviews it is only 1. When metadata is null, it
     * keeps the value from the last build that had metadata.
     */
    private var _defaultEpoxyModelSize = 0

    /**
     * Supplies names, IDs and store labels to several items, and moreClick does nothing while it
     * is null.
     */
    var productData: BookMarkRoute.OrderModelGroup? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var productReviewData: UsersReviewsIsFirstData.DataBean? = null
        set(value) {
            field = value
            // Pads the cache so addModel can index it for every review: with 20 entries and 30
            // reviews, indices 20 to 29 get new -1 entries. Existing entries are kept, and the
            // list never shrinks while the data is non-null.
            if (value?.reviews != null) {
                if (itemCacheList.size < value.reviews.size) {
                    for (i in itemCacheList.size until value.reviews.size) {
                        itemCacheList.add(ReviewItem.ItemCache(-1))
                    }
                }
            } else {
                // Null data drops all cached item state.
                itemCacheList = ArrayList()
            }

            requestModelBuild()
        }

    var reviewImagesData: List<PhotoReviewBean>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var reviewMetaData: ReviewMetaData.DataBean? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override var noItemHolderData: NoItemHolderData =
        NoItemHolderData("아직 등록된 리뷰가 없어요.", image = R.drawable.ic_qnada_line_r_gray50)
    /**
     * Every item here overrides its span size with this value, so each takes one span.
     */
    override val spanSize: Int = 1

    /**
     * Holds one ItemCache per review position. Because the list survives rebuilds, the review at a
     * given index gets the same entry object every time.
     */
    private var itemCacheList = ArrayList<ReviewItem.ItemCache>()

    /**
     * Kept as a single instance, so each rebuild hands the more button the same listener.
     */
    private val reviewMoreClickListener: (() -> Unit) = {
        moreClick()
    }

    /**
     * Adds an empty-state item whose button runs onClickNoItemButton, then an 8 dp divider if
     * requested and the product has at least six reviews. For itemId brandiNoPhotoItemExist, the
     * divider's id becomes noFilterReviewItemExistLinebrandiNoPhotoItemExist.
     */
    private fun addBrandiNoItem(
        noItemTitle: String,
        noItemImage: Int,
        itemId: String,
        isAddBottomLine: Boolean = true
    ) {
        noItemEpoxyItem {
            id(itemId)
            banner(NoItemHolderData(title = noItemTitle, image = noItemImage))
            clickAction(this@ReviewController::onClickNoItemButton)
            spanSizeOverride { _, _, _ ->
                spanSize
            }
        }

        // The six-review threshold matches the one for the more button, so this divider only
        // appears directly before that button.
        if (isAddBottomLine && reviewMetaData != null && reviewMetaData!!.total_review_count >= 6) {
            LineColorItemFactory.create("noFilterReviewItemExistLine${itemId}").apply {
                setHeightDp(8)
                setColor("#FAFAFB")
            }.also { add(it) }
        }
    }

    private fun goToReviewReportBottomDialog(reviewData: String) {
        // Guests (not logged in) get the guest listener instead of the report dialog.
        if (viewModel.isLoggedIn()) {
            DialogEvent.GoToReviewReportBottomSheetDialogEvent(
                reviewData,
                { bundle -> onBundleResult(bundle) }).dispatch()
        } else {
            clickGuestReviewReportListener()
        }

    }

    /** The report sheet's result: a report sent (isSuccess true) reloads the reviews; a missing key counts as false. */
    fun onBundleResult(bundle: Bundle) {
        if (bundle.getBoolean("isSuccess", false)) {
            viewModel.requestReviewData()
        }
    }

    companion object {
        /** The more-reviews button's click (ReviewCallback's controller kind). */
        fun handleReviewClick(controller: ReviewController) {
            controller.moreClick()
        }

        /** The review item's report callback: opens the report sheet for the review, or the guest prompt. */
        fun onTextSelected(controller: ReviewController, reviewData: String) {
            controller.goToReviewReportBottomDialog(reviewData)
        }
    }

    private fun moreClick() {
        // The full review list opens with the tab's sort and category filters, and only when
        // product data exists.
        productData?.let {
            NavigationEvent2.GoToReviewListEvent(
                productData = it,
                productFilter = viewModel.filterState.value,
                reviewCategoryFilterTypeItem = viewModel.filter.value,
            ).navigate()
        }
    }

    /**
     * Passed to the filter bar as its photo-only switch handler.
     */
    internal fun onPhotoOnlyClick(isSelected: Boolean) {
        viewModel.apply {
            // The tab type follows the photo-only switch, and the reviews are requested again
            // with it.
            tabType = if (isSelected) ReviewTab.TabType.PHOTO else ReviewTab.TabType.ALL
        }
        viewModel.requestReviewData()
    }

    /**
     * The retry item uses a fixed id, and tapping retry calls the base class's onClickRetryButton.
     */
    override fun addErrorModel(errorHolderData: ErrorHolderData?) {
        pagingErrorRetryEpoxyItem {
            id("ReviewErrorRetryEpoxyHolder")
            errorData(errorData)
            spanSizeOverride { _, _, _ ->
                spanSize
            }
            onRetry {
                onClickRetryButton()
            }
        }
    }

    /**
     * Each block depends only on its own data: the top section needs reviewMetaData and the review
     * section needs productReviewData, so either can appear without the other.
     */
    override fun addModel() {
        // Top Area
        if (reviewMetaData != null) {
            reviewTopAreaEpoxyItem {
                id("reviewTopAreaEpoxyItem")
                productName = productData?.productName
                storeType = productData?.seller?.detail?.label
                photoReviews = reviewImagesData
                reviewData = reviewMetaData
                callback = clickListener
            }
            // The filter bar is left out when there are no reviews.
            if (reviewMetaData!!.total_review_count != 0) {
                // isStickyHeader recognises this item by its class, which makes it the item that
                // pins.
                productReviewFilterEpoxyItem {
                    id("productReviewFilterEpoxyItem")
                    isPhotoOnlySelected(viewModel.tabType == ReviewTab.TabType.PHOTO)
                    productName(productData?.productName)
                    productId(productData?.productId)
                    storeType(productData?.seller?.detail?.label)
                    enterPageName("상품정보 상세")
                    productFilter(viewModel.filterState.value)
                    isCloth(viewModel.isCloth)
                    onPhotoOnlyClick(this@ReviewController::onPhotoOnlyClick)
                    reviewCategoryFilterTypeItem(viewModel.filter.value)
                    onFilterChanged(orderFilterListener)
                    onCategoryClick(reviewFilterListener)
                    beforePageName("리뷰탭")
                }
            }

            // Read after the filter bar, so the count includes the bar whenever it was added.
            _defaultEpoxyModelSize = modelCountBuiltSoFar

        }

        if (productReviewData != null) {
            // Review
            if (productReviewData!!.reviews.isNotEmpty()) {
                productReviewData!!.reviews.forEachIndexed { index, review ->
                    val isLast = index == (productReviewData!!.reviews.size - 1)

                    // Ids are keyed by position, so each index always pairs with the same cache
                    // entry. With three reviews, only index 2 has isLast true and is passed to
                    // isHidden.
                    reviewEpoxyItem {
                        id("_review$index")
                        review(review)
                        userName(productData?.productId)
                        orderId = productData?.productName
                        productCode = productData?.seller?.detail?.label
                        showBodyInfo = viewModel.isCloth
                        isLiked(review.isLiked)
                        isExpanded(true)
                        isHighlighted(!viewModel.isLoggedIn())
                        // Relies on the productReviewData setter having padded itemCacheList to at
                        // least the review count.
                        itemCache(itemCacheList[index])
                        // Review text clicks go through the same login check as the companion's
                        // onTextSelected.
                        onTextClick { reviewData: String ->
                            goToReviewReportBottomDialog(reviewData)
                        }
                        isCompact(review.isOwnReview)
                        isHidden(isLast)
                        pageCallback(activityViewModel)
                    }
                }
            } else {
                // Branches are tried in order, so a non-zero filter total wins even on the photo
                // tab: an empty page with a filter totalCount of 4 shows the filter message. A
                // null filter counts as 0, and only the last case skips the divider.
                when {
                    (viewModel.filter.value?.totalCount ?: 0) != 0 -> {
                        addBrandiNoItem(
                            "선택한 필터와 일치하는 리뷰가 없어요.",
                            R.drawable.ic_qnada_line_r_gray50,
                            "brandiNoFilterItemExist",
                        )
                    }

                    viewModel.tabType == ReviewTab.TabType.PHOTO -> {
                        addBrandiNoItem(
                            "아직 등록된 포토리뷰가 없어요.",
                            R.drawable.ic_no_phto,
                            "brandiNoPhotoItemExist"
                        )
                    }

                    else -> {
                        addBrandiNoItem(
                            "아직 등록된 리뷰가 없어요.",
                            R.drawable.ic_qnada_line_r_gray50,
                            "brandiNoItemExist",
                            false
                        )
                    }
                }
            }
            // Review More
            if (reviewMetaData != null && reviewMetaData!!.total_review_count >= 6) {
                // Built directly rather than through the DSL and then added; its click opens the
                // full list through moreClick.
                ReviewMoreEpoxyItem().apply {
                    id("reviewMoreDataEpoxyItem")
                    onMoreClick = reviewMoreClickListener
                }.also { add(it) }
            }

            // The 100 dp white spacer is added whenever review data exists, even when the review
            // list is empty.
            add(LineColorItemFactory.create("bottomSpace").apply {
                setHeightDp(100)
                setColor("#FFFFFF")
            })
        }
    }

    override val defaultEpoxyModelSize: Int
        get() = _defaultEpoxyModelSize

    override fun isStickyHeader(position: Int): Boolean {
        // Reads the adapter's current model list, so position must be within it. The filter bar
        // pins to the top.
        return adapter.getModelAtPosition(position) is ProductReviewFilterEpoxyItem
    }

    /**
     * While the filter bar is pinned, its bottom line is made visible; other sticky views only get
     * the base class handling.
     */
    override fun setupStickyHeaderView(stickyHeader: View) {
        super.setupStickyHeaderView(stickyHeader)

        if (stickyHeader.id == R.id.cl_product_review_filter) {
            FilterBarBinding.bind(stickyHeader).bottomLine.visibility = View.VISIBLE
        }
    }

    /**
     * Undoes setupStickyHeaderView by hiding the bottom line again once the filter bar is no
     * longer pinned.
     */
    override fun teardownStickyHeaderView(stickyHeader: View) {
        super.teardownStickyHeaderView(stickyHeader)

        if (stickyHeader.id == R.id.cl_product_review_filter) {
            FilterBarBinding.bind(stickyHeader).bottomLine.visibility = View.GONE
        }
    }

}
