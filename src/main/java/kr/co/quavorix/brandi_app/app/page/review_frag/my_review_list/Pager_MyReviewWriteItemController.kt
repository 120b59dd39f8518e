/*
 * Builds the list models for the page of reviews still to be written. When reviewWriteDataList has
 * items, a fixed header with the 30-day notice comes first, then one MyReviewWriteEpoxyItem per
 * entry, all sharing one click listener. Setting the list triggers a model rebuild. A click builds
 * a query with the entry's reviewId as order-detail-no, then runs a ProductsReviewsAvailableFetch
 * keyed by the product id in the view model's scope.
 */
package kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list

import androidx.lifecycle.viewModelScope
import com.brandicorp.brandi3.R
import app.epoxy.MyReviewHeaderEpoxyItem
import app.epoxy.MyReviewWriteEpoxyItem
import kotlinx.coroutines.launch
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.page.review.WritableReviewViewModel
import app.page.review.ProductsReviewsAvailableFetch
import app.model.NoItemHolderData
import app.listing.query.SearchQueryBuilder
import brandi.response.ReviewWriteData

class Pager_MyReviewWriteItemController(
    val viewModel: WritableReviewViewModel,
) : BasePagedEpoxyController(
    viewModel
) {

    override val spanSize: Int = 1

    override var noItemHolderData: NoItemHolderData =
        NoItemHolderData(
            title = "작성할 수 있는 리뷰가 없어요.",
            image = R.drawable.ic_qnada_line_r_gray50,
        )

    var reviewWriteDataList: List<ReviewWriteData>? = null
        set(value) {
            field = value
            // Every assignment rebuilds, including assigning the same list again or null.
            requestModelBuild()
        }

    override fun addModel() {
        // A null or empty list adds nothing, not even the header.
        if (!reviewWriteDataList.isNullOrEmpty()) {
            val header = MyReviewHeaderEpoxyItem()
            header.id("myReviewHeaderEpoxyItem")
            header.title("후기 작성은 구매확정일로부터 30일까지 작성 가능합니다.")
            add(header)
            reviewWriteDataList?.forEachIndexed { index, item ->
                val writeItem = MyReviewWriteEpoxyItem()
                // Ids follow the position, so a reordered list reuses the same ids for different
                // entries.
                writeItem.id("myReviewWriteEpoxyItem$index")
                writeItem.reviewWriteData(item)
                writeItem.reviewClickListener(reviewClickListener)
                add(writeItem)
            }
        }
    }


    // Requests review availability only when the item carries a product id
    private val reviewClickListener: (ReviewWriteData) -> Unit = { _reviewWriteData ->
        val params = SearchQueryBuilder()
        params.putParam(
            "order-detail-no",
            _reviewWriteData.reviewId
        )
        val no = _reviewWriteData.product?.id
        if (no != null) {
            // Launched in viewModelScope, so the fetch is tied to the view model's lifetime rather
            // than the view's.
            viewModel.viewModelScope.launch {
                ProductsReviewsAvailableFetch(
                    viewModel = viewModel,
                    requestKey = no,
                    requestParams = params,
                    writeItem = _reviewWriteData
                ).fetch()
            }
        }
    }
}
