/*
 * Loads a product's inquiries together with their total count, using query parameters the caller
 * supplies, and replaces products with the result, whereas the paged fetch appends. The flow goes
 * through catchFlow and then filteredFlow. Errors go to handleServerData, and invoke ignores its
 * scope and runs fetch.
 */
package app.page.inquiry

import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import brandi.response.QnAListDataWithTotalCount
import brandi.response.QnAListData
import app.listing.query.SearchQueryBuilder

internal class QnaListCountFetchCoroutine(
    private val viewModel: ProductListViewModel,
    private val productNo: String,
    private val requestParams: SearchQueryBuilder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        // The request emits the inquiries with their total count.
        (viewModel.repository.getQnaListWithTotalCount(productNo, requestParams.params) as Flow<Result<QnAListDataWithTotalCount?>>)
            .let { viewModel.catchFlow(it) }
            .let { viewModel.filteredFlow(it) }
            .collectLatest { response ->
                when (response) {
                    is Result.Success -> {
                        val data = response.data
                        // pageCount changes only in the all view, while remainingCount is set in
                        // both views, and a null body sets both to null.
                        if (!viewModel.selfOnly) {
                            viewModel.pageCount.value = data?.data?.total_count
                        }
                        viewModel.remainingCount.value = data?.data?.total_count
                        // A null body leaves products unchanged, yet the size check below still
                        // runs on the old list.
                        data?.data?.let {
                            viewModel.products.value = QnAListData.markVisibility(it.inquiries)
                        }
                        // For example, 30 loaded inquiries give true and 29 give false.
                        viewModel.onVisibilityChanged(
                            (viewModel.products.value?.size ?: 0) >= 30
                        )
                    }

                    is Result.Error -> {
                        viewModel.handleServerData(response, "requestQnaListWithTotalCount")
                    }
                }
            }
    }
}
