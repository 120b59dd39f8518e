package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager

import app.model.dto.ErrorHolderData
import app.model.NoItemHolderData
import android.os.Bundle
import android.view.View

import kr.co.quavorix.brandi_app.databinding.FilterBinding

import com.brandicorp.brandi3.R

import dz.RetryErrorModel

import jm.ModelUtils

import jt.BrandiNoItemModel
import jt.DividerModel
import jt.ReviewCache
import jt.ReviewFilterModel
import app.epoxy.ReviewHeaderModel
import jt.ReviewItemModel
import app.epoxy.ReviewMoreModel
import jt.ReviewTopAreaModel

import kr.co.quavorix.brandi_app.app.page.ActivityViewModel
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment
import kr.co.fenlerex.core.base.BasePagedEpoxyController

import lt.ReviewMoreDialog
import lt.ReviewReportDialog
import lt.ReviewSortDialog

import py.ProductData
import py.ProductReviewData
import py.ReviewImage
import py.ReviewMeta


import xz.ErrorHolder

import a2.SpaceModels

import nx.DisplayUtil

class ReviewController(
    private val viewModel: ReviewViewModel,
    private val orderFilterListener: ((Bundle) -> Unit),
    private val reviewFilterListener: ((Bundle) -> Unit),
    private val clickListener: ReviewListFragment.ClickListener,
    private val clickGuestReviewReportListener: (() -> Unit),
    private val activityViewModel: ActivityViewModel
) : BasePagedEpoxyController(viewModel) {
    /**
     * Count of models built before the review items, returned by getDefaultEpoxyModelSize.
     */
    private var _defaultEpoxyModelSize = 0

    var productData: ProductData? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var productReviewData: ProductReviewData? = null
        set(value) {
            field = value
            // Pads the cache so addModel can index it for every review: with 20 entries and 30
            // reviews, indices 20 to 29 get new -1 entries. Existing entries are kept, and the
            // list never shrinks while d is non-null.
            if (value?.d != null) {
                if (itemCacheList.size < value.d!!.size) {
                    for (i in itemCacheList.size until value.d!!.size) {
                        itemCacheList.add(ReviewCache.Item(-1))
                    }
                }
            } else {
                // Null data or a null d drops all cached item state.
                itemCacheList = ArrayList()
            }

            requestModelBuild()
        }

    var reviewImagesData: List<ReviewImage>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var reviewMetaData: ReviewMeta? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override var noItemHolderData: NoItemHolderData =
        NoItemHolderData("아직 등록된 리뷰가 없어요.", btnResId = R.drawable.ic_qnada_line_r_gray50)
    override val spanSize: Int = 1

    private var itemCacheList = ArrayList<ReviewCache.Item>()

    private val reviewMoreClickListener: (() -> Unit) = {
        moreClick()
    }

    private fun addBrandiNoItem(
        noItemTitle: String,
        noItemImage: Int,
        itemId: String,
        isAddBottomLine: Boolean = true
    ) {
        BrandiNoItemModel().apply {
            id(itemId)
            holderData(
                NoItemHolderData(
                    noItemTitle = noItemTitle,
                    btnResId = noItemImage,
                    imageHeight = DisplayUtil.dp(289f),
                    imageWidth = 100
                )
            )
            onButtonClick(this@ReviewController::onClickNoItemButton)
            spanSizeOverride { _, _, _ ->
                spanSize
            }
        }.also { add(it) }

        // Uses the same a >= 6 threshold as the more-reviews button, so the divider and that
        // button appear together.
        if (isAddBottomLine && reviewMetaData != null && reviewMetaData!!.a >= 6) {
            DividerModel().apply {
                id("noFilterReviewItemExistLine${itemId}")
                height(8)
                backgroundColor("#FAFAFB")
            }.also { add(it) }
        }
    }

    private fun goToReviewReportBottomDialog(reviewData: String) {
        // b0() is the value passed as isGuest to review items; when it is true, the guest listener
        // runs instead of the report dialog.
        if (!viewModel.b0()) {
            ReviewReportDialog.Builder(
                reviewData,
                { bundle ->
                    if (bundle.getBoolean(
                            "isSuccess",
                            false
                        )
                    ) {
                        // Acts only when the result carries isSuccess true; a missing key counts
                        // as false.
                        viewModel.W.j(true)
                    }
                }).a()
        } else {
            clickGuestReviewReportListener()
        }

    }

    companion object {
        /** The review item's report callback: opens the report sheet for the review, or the guest prompt. */
        fun onTextSelected(controller: ReviewController, reviewData: String) {
            controller.goToReviewReportBottomDialog(reviewData)
        }
    }

    private fun moreClick() {
        ReviewMoreDialog.Builder(
            productData = productData,
            productId = productReviewData?.a.toString(),
            meta = reviewMetaData
        ).a()

        // The sort dialog is built only when product data exists; the more dialog is always built
        // first.
        productData?.let {
            ReviewSortDialog.Builder(
                productData = it,
                sortOption = viewModel.V.d(),
                itemFilterOption = viewModel.b0.d(),
            ).a()
        }
    }

    internal fun onPhotoOnlyClick(isSelected: Boolean) {
        viewModel.apply {
            // X is derived from H, so H must be assigned first, and w() runs only after both are
            // set.
            H = isSelected
            X = if (H) ReviewViewModel.FilterType.PHOTO else ReviewViewModel.FilterType.ALL
        }
        viewModel.w()
    }

    override fun addErrorModel(errorHolderData: ErrorHolder) {
        RetryErrorModel().apply {
            id("ReviewErrorRetryEpoxyHolder")
            errorData(ErrorHolderData(title = getErrorData()?.a()))
            spanSizeOverride { _, _, _ ->
                spanSize
            }
            onRetry {
                onClickRetryButton()
            }
        }.also { add(it) }
    }

    override fun addModel() {
        // Top Area
        if (!ModelUtils.isEmpty(null, reviewMetaData)) {
            ReviewTopAreaModel().apply {
                id("reviewTopAreaEpoxyItem")
                productName(productData?.m0)
                brandName(productData?.b0?.G?.b)
                images(reviewImagesData)
                meta(reviewMetaData!!)
                clickListener(clickListener)
            }.also {
                add(it)
                // The filter bar is left out when a is 0.
                if (reviewMetaData!!.a != 0) {
                    ReviewFilterModel().apply {
                        id("productReviewFilterEpoxyItem")
                        isPhotoOnly(viewModel.H)
                        productName(productData?.m0)
                        searchKeyword(viewModel.Y)
                        brandName(productData?.b0?.G?.b)
                        title("상품정보 상세")
                        filterOption(viewModel.b0.d())
                        isChecked(viewModel.Z)
                        onPhotoOnlyClick(this@ReviewController::onPhotoOnlyClick)
                        sortOption(viewModel.V.d())
                        onOrderFilterClick(orderFilterListener)
                        onReviewFilterClick(reviewFilterListener)
                        tabTitle("리뷰탭")
                    }.also { add(it) }
                }
            }

            // Only refreshed when the top area is built; otherwise the previous count is kept.
            _defaultEpoxyModelSize = getModelCountBuiltSoFar()

        }

        if (productReviewData != null) {
            // Review
            if (productReviewData!!.d!!.isNotEmpty()) {
                productReviewData!!.d!!.forEachIndexed { index, review ->
                    val isLast = index == (productReviewData!!.d!!.size - 1)

                    ReviewItemModel().apply {
                        // Ids come from list position, so a model keeps its id only while its
                        // review stays at the same index.
                        id("_review$index")
                        review(review)
                        keyword(viewModel.Y)
                        productName(productData?.m0)
                        brandName(productData?.b0?.G?.b)
                        tabTitle("상품정보 - 리뷰 탭")
                        isChecked(viewModel.Z)
                        isPhotoReview(review.c())
                        showDivider(true)
                        isGuest(viewModel.b0())
                        // Relies on the productReviewData setter having padded itemCacheList to at
                        // least d.size.
                        itemCache(itemCacheList[index])
                        callback { reviewData: String ->
                            goToReviewReportBottomDialog(reviewData)
                        }
                        isMine(viewModel.Y().h().a() == review.g?.a)
                        isLast(isLast)
                        activityViewModel(activityViewModel)
                    }.also { add(it) }
                }
            } else {
                when {
                    (viewModel.b0.d()?.c() ?: 0) != 0 -> {
                        addBrandiNoItem(
                            "선택한 필터와 일치하는 리뷰가 없어요.",
                            R.drawable.ic_qnada_line_r_gray50,
                            "brandiNoFilterItemExist",
                        )
                    }

                    viewModel.X == ReviewViewModel.FilterType.PHOTO -> {
                        addBrandiNoItem(
                            "아직 등록된 포토리뷰가 없어요.",
                            R.drawable.ic_no_phto,
                            "brandiNoPhotoItemExist"
                        )
                    }

                    else -> {
                        // The plain empty state never adds the bottom divider.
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
            if (reviewMetaData != null && reviewMetaData!!.a >= 6) {
                ReviewMoreModel().apply {
                    id("reviewMoreDataEpoxyItem")
                    onMoreClick(reviewMoreClickListener)
                }.also { add(it) }
            }

            // The bottom spacer is added only when productReviewData is non-null, including when
            // the list is empty.
            add(SpaceModels.divider("bottomSpace").apply {
                height(100)
                backgroundColor("#FFFFFF")
            })
        }
    }

    override fun getDefaultEpoxyModelSize(): Int {
        return _defaultEpoxyModelSize
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Reads the adapter's current model list, so position must be within it.
        return adapter.g.f[position] is ReviewHeaderModel
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        super.setupStickyHeaderView(stickyHeader)

        if (stickyHeader.id == R.id.cl_product_review_filter) {
            // The filter's bottom line is shown only while it is stuck as a header and is hidden
            // again at 381.
            FilterBinding.bind(stickyHeader).viewFilterBottomLine.visibility = View.VISIBLE
        }
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        super.teardownStickyHeaderView(stickyHeader)

        if (stickyHeader.id == R.id.cl_product_review_filter) {
            FilterBinding.bind(stickyHeader).viewFilterBottomLine.visibility = View.GONE
        }
    }

}
