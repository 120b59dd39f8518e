/*
 * Builds the Epoxy rows of a paged review list: a summary header and a sticky filter bar, one row
 * per review, an empty-state row picked by filter and tab, and a bottom spacer. Callers push data
 * through setData or the three data properties. Each setter stores its value and requests a model
 * build, and addModel then reads these together with the view model's live values. Filter, sort,
 * photo-only and report actions leave through the constructor's listeners or the view model, which
 * reloads and feeds new data back in. The filter row acts as a sticky header whose bottom line
 * shows only while it is stuck.
 */
package kr.co.quavorix.brandi_app.app.page.review_frag.review_list

import app.model.NoItemHolderData
import android.os.Bundle
import android.view.View
import analytics.payback.NavItem
import androidx.annotation.DrawableRes
import app.model.dto.ErrorHolderData
import com.brandicorp.brandi3.R
import app.databinding.FilterBarBinding
import factory.LineColorItemFactory
import app.ui.items.pagingErrorRetryEpoxyItem
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ReviewTab
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import reviewlist.ReviewListItemViewModel
import app.epoxy.ProductReviewFilterEpoxyItem
import app.epoxy.ReviewEpoxyItem
import app.epoxy.ReviewItem
import app.epoxy.noItemEpoxyItem
import app.epoxy.productReviewFilterEpoxyItem
import app.epoxy.reviewEpoxyItem
import app.epoxy.reviewTopAreaEpoxyItem
import app.navigation.DialogEvent
import brandi.response.PhotoReviewBean
import brandi.response.ReviewMetaData
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean
import app.model.message
import app.dialog.filter.FilterEventHandler
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import reviewlist.ReviewActionCallback

class ReviewListItemController(
    val viewModel: ReviewListItemViewModel,
    private val productName: String?,
    private val storeType: String?,
    private val orderFilterListener: (Bundle) -> Unit,
    private val reviewFilterListener: (Bundle) -> Unit,
    private val trackerTypeEventName: String?,
    private val clickListener: ReviewListFragment.PhotoReviewCallback,
    private val clickGuestReviewReportListener: () -> Unit,
    private val activityViewModel: MainViewModel
) : BasePagedEpoxyController(viewModel) {
    /**
     * Number of header models built before the first review row. It stays 0 until metadata first
     * arrives and otherwise keeps the value from the last build that had metadata.
     */
    private var defaultModelSize: Int = 0

    /**
     * The review list of ReviewListFragment: the sort result goes to ReviewActionCallback, the
     * review category result to FilterEventHandler, a guest's report tap to the sign-up popup (as
     * ReviewReportAction does), and a photo row's tap to the view model, which hands it back to
     * the fragment as photoReviewsLive.
     */
    constructor(fragment: ReviewListFragment) : this(
        viewModel = fragment.viewModel,
        productName = fragment.productName,
        storeType = null,
        orderFilterListener = ReviewActionCallback(fragment, 0),
        reviewFilterListener = { bundle -> FilterEventHandler(2, fragment).invoke(bundle) },
        trackerTypeEventName = NavItem.ReviewList.title,
        clickListener = object : ReviewListFragment.PhotoReviewCallback {
            // Only index, isCloth, sortType and photoReviews reach the view model; count,
            // productNo and productName are dropped here.
            override fun openPhotoReviews(
                index: Int,
                isCloth: Boolean,
                count: Int,
                productNo: String?,
                productName: String?,
                sortType: String?,
                photoReviews: List<PhotoReviewBean>,
            ) {
                fragment.viewModel.openPhotoReviews(index, isCloth, sortType, photoReviews)
            }
        },
        clickGuestReviewReportListener = {
            fragment.activityViewModel.showPopup(MainViewModel.PopupType.SIGN_UP_POPUP, null, "리뷰 리스트에서 신고하기 클릭")
        },
        activityViewModel = fragment.activityViewModel,
    )

    /**
     * Stays null until onBind is called, so onModelBound notifies no one before that.
     */
    private var bindListener: ((EpoxyModel<*>, View, Int) -> Unit)? = null

    /** listener hears of every model bound to a row, with the row's view and its position. */
    fun onBind(listener: (model: EpoxyModel<*>, view: View, position: Int) -> Unit) {
        bindListener = listener
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?,
    ) {
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)
        // Runs after the base class has bound the model, so the listener sees the row's view in
        // its bound state.
        bindListener?.invoke(boundModel, holder.itemView, position)
    }

    /** Takes the images, the metadata and the reviews the view model holds now. */
    fun setData() {
        // Each assignment below requests its own model build, so one call to setData requests
        // three builds.
        reviewImagesData = viewModel.imagesLive.value?.data
        reviewMetaData = viewModel.metaDataLive.value?.data
        productReviewData = viewModel.reviewItemsLive.value
    }

    /**
     * Setting this to null also clears the per-row caches, so a later list starts with fresh cache
     * entries.
     */
    var productReviewData: List<ReviewsBean>? = null
        set(value) {
            field = value
            value?.let { array ->
                // Keep one view state cache entry per review position
                if (itemCacheList.size < array.size) {
                    for (i in itemCacheList.size until array.size) {
                        itemCacheList.add(ReviewItem.ItemCache(-1))
                    }
                }
            } ?: run {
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
            // Null metadata leaves the previous total in place.
            value?.let {
                reviewTotalCount = it.total_review_count
            }
            requestModelBuild()
        }

    private var reviewTotalCount = 0

    override var noItemHolderData: NoItemHolderData = NoItemHolderData(
        title = "아직 등록된 리뷰가 없어요.",
        image = R.drawable.ic_qnada_line_r_gray50
    )

    /**
     * The list has a single column, and the error and empty rows use this value to span it.
     */
    override val spanSize: Int
        get() = 1

    private var itemCacheList: ArrayList<ReviewItem.ItemCache> = ArrayList()

    /**
     * Adds one retry row with a fixed id. Its button calls the base class's onClickRetryButton.
     */
    override fun addErrorModel(errorHolderData: ErrorHolderData?) {
        pagingErrorRetryEpoxyItem {
            id("ReviewListErrorRetryEpoxyHolder")
            errorData(errorData)
            spanSizeOverride { _, _, _ ->
                spanSize
            }
            onRetry(::onClickRetryButton)
        }
    }

    override fun addModel() {
        // This is false until isClothLive has a value.
        val showDetails = viewModel.isClothLive.value ?: false
        val reviewMetaData = this.reviewMetaData
        // The whole header, meaning the summary and the filter bar, is skipped while metadata is
        // null, so defaultModelSize is not updated in that build.
        if (!arrayOf<Any?>(reviewMetaData).contains(null)) {
            reviewMetaData!!
            reviewTopAreaEpoxyItem {
                id("reviewTopAreaEpoxyItem")
                productName = this@ReviewListItemController.productName
                storeType = this@ReviewListItemController.storeType
                photoReviews = reviewImagesData
                reviewData = reviewMetaData
                callback = clickListener
            }

            productReviewFilterEpoxyItem {
                id("productReviewFilterEpoxyItem")
                // The photo-only state is stored in the view model's hasNextPage, which
                // onPhotoOnlyClick sets.
                isPhotoOnlySelected(viewModel.hasNextPage)
                productName(this@ReviewListItemController.productName)
                productId(viewModel.productNo)
                storeType(this@ReviewListItemController.storeType)
                enterPageName(trackerTypeEventName)
                onPhotoOnlyClick(this@ReviewListItemController::onPhotoOnlyClick)
                productFilter(viewModel.filterLive.value)
                isCloth(showDetails)
                reviewCategoryFilterTypeItem(viewModel.sortFilterLive.value)
                onFilterChanged(orderFilterListener)
                onCategoryClick(reviewFilterListener)
                beforePageName("전체리뷰")
            }
            // modelCountBuiltSoFar counts every model added so far in this build, so the top area
            // and the filter bar are included.
            defaultModelSize = modelCountBuiltSoFar
        }

        // Takes a local copy so the null check and the loop use the same list even if the property
        // is reassigned during the build.
        val reviewDataItem = productReviewData

        if (reviewDataItem != null) {
            if (reviewDataItem.isNotEmpty()) {
                reviewDataItem.forEachIndexed { index, it ->
                    reviewEpoxyItem {
                        // Ids come from the position, so a review that moves to another index is
                        // treated as a different model.
                        id("_review$index")
                        review(it)
                        userName(viewModel.productNo)
                        orderId = productName
                        productCode = storeType
                        showBodyInfo = showDetails
                        isLiked(it.isLiked)
                        isExpanded(true)
                        isHighlighted(viewModel.isLoggedIn())
                        // Safe to index because the productReviewData setter keeps the cache at
                        // least as long as the list.
                        itemCache(itemCacheList[index])
                        onTextClick(::goToReviewReportBottomDialog)
                        isCompact(it.isOwnReview)
                        // Only the last review row gets true here.
                        isHidden(index == reviewDataItem.size - 1)
                        pageCallback(activityViewModel)
                    }
                }
            } else {
                // An empty list picks its message in this order. A non-zero filter total means the
                // active filter excluded every review; otherwise the photo tab and then the
                // general case apply. For example, a total of 5 on the photo tab still shows the
                // filter message, and a null sortFilterLive counts as 0.
                when {
                    (viewModel.sortFilterLive.value?.totalCount ?: 0) != 0 -> {
                        addBrandiNoItem(
                            "선택한 필터와 일치하는 리뷰가 없어요.",
                            R.drawable.ic_qnada_line_r_gray50,
                            "brandiNoFilterItemExist"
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
                            "brandiNoItemExist"
                        )
                    }
                }
            }

            // The white 100dp spacer follows the rows or the empty message, but it is left out
            // while the list itself is null.
            val bottomSpace = LineColorItemFactory.create("bottomSpace")
            bottomSpace.setHeightDp(100)
            bottomSpace.setColor("#FFFFFF")
            add(bottomSpace)
        }
    }

    private fun addBrandiNoItem(
        noItemTitle: String,
        @DrawableRes noItemImage: Int,
        itemId: String
    ) {
        noItemEpoxyItem {
            // Each empty-state case passes its own id, so Epoxy treats a change between cases as a
            // new model rather than an update.
            id(itemId)
            banner(NoItemHolderData(title = noItemTitle, image = noItemImage))
            clickAction(::onClickNoItemButton)
            spanSizeOverride { _, _, _ ->
                spanSize
            }
        }
    }

    override val defaultEpoxyModelSize: Int
        get() = defaultModelSize

    private fun goToReviewReportBottomDialog(reviewData: String) {
        // Logged-in users get the report sheet. Its callback sets isRefreshing only when the
        // result bundle holds isSuccess set to true, and a missing key counts as false. Guests go
        // to clickGuestReviewReportListener instead.
        if (viewModel.isLoggedIn()) {
            DialogEvent.GoToReviewReportBottomSheetDialogEvent(reviewData) { resultBundle ->
                if (resultBundle.getBoolean("isSuccess", false)) {
                    viewModel.isRefreshing.value = true
                }
            }.dispatch()
            return
        }
        clickGuestReviewReportListener()
    }

    companion object {
        /** The report sheet's result: a successful report reloads the list. */
        fun reviewReportResultHandler(controller: ReviewListItemController, resultBundle: Bundle) {
            // Applies the same check as the callback in goToReviewReportBottomDialog, for callers
            // that receive the result bundle directly.
            if (resultBundle.getBoolean("isSuccess", false)) {
                controller.viewModel.isRefreshing.value = true
            }
        }
    }

    private fun onPhotoOnlyClick(selected: Boolean) {
        viewModel.apply {
            // hasNextPage has to be set first, because tabType is read from it. For example,
            // selected = true gives PHOTO and false gives ALL. refresh then reloads the list with
            // the new tab.
            hasNextPage = selected
            tabType = if (hasNextPage) {
                ReviewTab.TabType.PHOTO
            } else {
                ReviewTab.TabType.ALL
            }
            refresh()
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Whichever row holds the filter model sticks to the top.
        return adapter.getModelAtPosition(position) is ProductReviewFilterEpoxyItem
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        super.setupStickyHeaderView(stickyHeader)
        // The id check confines the binding to the filter bar's layout. The bottom line is shown
        // while that bar is stuck here and hidden again in teardownStickyHeaderView.
        if (stickyHeader.id == R.id.cl_product_review_filter) {
            FilterBarBinding.bind(stickyHeader).bottomLine.visibility = View.VISIBLE
        }
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        super.teardownStickyHeaderView(stickyHeader)
        if (stickyHeader.id == R.id.cl_product_review_filter) {
            FilterBarBinding.bind(stickyHeader).bottomLine.visibility = View.GONE
        }
    }
}
