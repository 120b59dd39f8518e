/*
 * Loads review metadata for a product through catchFlow and filteredFlow. A success sets
 * callbackEvent, and an error goes to handleError tagged "requestMetaData".
 */
package app.page.inquiry

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.ReviewMetaData
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.PagerViewModel

suspend fun requestMetaData(viewModel: PagerViewModel, productId: String) {
        viewModel.filteredFlow(
            viewModel.catchFlow(
                viewModel.shopApi.requestMetaData(productId)
            )
        ).collectLatest {
            when (it) {
                is Result.Success<*> -> {
                    // A null value is stored as null; data of another type throws
                    // ClassCastException.
                    viewModel.callbackEvent.value = it.data as ReviewMetaData?
                }
                is Result.Error -> {
                    viewModel.handleError(it, "requestMetaData")
                }
            }
        }
    }
