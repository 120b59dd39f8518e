/*
 * Loads the product's inquiry types from the repository into the write view model's state. The
 * repository flow for the product id and query params is wrapped by catchFlow and then
 * filteredFlow before it is collected. A success updates the type list and calls
 * onVisibilityChanged(false). An error goes to handleServerData, tagged with the request name.
 */
package app.consent

import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.order.actions.OrderCancelOptionLambda
import brandi.response.QnAListDataWithTotalCount
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

class RequestProductsInquiriesCoroutine(
    private val viewModel: QAWriteViewModel,
    anyClass: SearchQueryBuilder,
) : suspend (CoroutineScope) -> Unit {
    private val source: SearchQueryBuilder = anyClass

    override suspend fun invoke(p1: CoroutineScope) {
        val results = viewModel.filteredFlow(viewModel.catchFlow(viewModel.repository.getQnaListWithTotalCount(viewModel.args.id, this.source.params)))
        // collectLatest cancels the handling of an older result when a newer one arrives.
        results.collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    (result.data as QnAListDataWithTotalCount?)?.data?.inquiry_types?.let {
                        viewModel.updateState(viewModel.uiState.qnaTypeList, OrderCancelOptionLambda(1, it) as (ArrayList<QnAListDataWithTotalCount.DataBean.InquiryTypesData>?) -> ArrayList<QnAListDataWithTotalCount.DataBean.InquiryTypesData>?)
                    }
                    viewModel.onVisibilityChanged(false)
                }
                is Result.Error -> viewModel.handleServerData(result, "requestGetProductsInquiries")
            }
        }
    }
}
