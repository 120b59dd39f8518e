/*
 * Loads the next page of a product's inquiries and appends it to products. Paging is keyed on the
 * id of the last loaded inquiry. With no list or an empty one the request starts at offset 0, and
 * otherwise it asks for ids less than that id. Each request asks for 30 entries, and selfOnly
 * picks the "self" or "all" type. invoke ignores its scope and just runs fetch.
 */
package app.page.inquiry

import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import brandi.response.QnAListData
import app.listing.query.SearchQueryBuilder

internal class ProductInquiriesFetchCoroutine(
    private val viewModel: ProductListViewModel,
    private val productNo: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val requestParams = SearchQueryBuilder().apply {
            when (viewModel.products.value?.let { it.lastOrNull() }?.id) {
                null -> setOffset(0)
                else -> setLessThan(viewModel.products.value?.let { it.lastOrNull() }?.id)
            }
            setLimit(30)
            when (viewModel.selfOnly) {
                true -> putParam("type", "self")
                false -> putParam("type", "all")
            }
        }
        (viewModel.repository
            .getProductsInquiries(productNo, requestParams.params) as Flow<Result<QnAListData?>>).let { viewModel.filteredFlow(it) }.let {
                viewModel.catchFlow(it)
            }.collectLatest { response ->
                when (response) {
                    is Result.Success -> {
                        // markVisibility runs on the new page only; entries already in products
                        // are kept as they are.
                        val requestList = response.data?.let { QnAListData.markVisibility(it.data) }
                        val currentList = viewModel.products.value
                        // The new page is appended only when both lists are present
                        if (!arrayOf<Any?>(requestList, currentList).contains(null)) {
                            viewModel.products.value = currentList!! + requestList!!
                        }
                        // onVisibilityChanged gets true only for a full page, so a page of 30
                        // passes true, while 12 entries or a null body pass false.
                        viewModel.onVisibilityChanged((requestList?.size ?: 0) >= 30)
                    }

                    is Result.Error -> {
                        viewModel.handleServerData(response, "requestGetProductsInquiries")
                    }
                }
            }
    }
}
