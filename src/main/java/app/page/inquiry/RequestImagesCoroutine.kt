/*
 * Loads photo-review data for a product, sending the API flow through catchFlow and then
 * filteredFlow. A success stores the data in reviewSwitch, and an error goes to handleError tagged
 * "requestImages".
 */
package app.page.inquiry

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.PhotoReviewData
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.PagerViewModel

suspend fun requestImages(viewModel: PagerViewModel, productId: String) {
        viewModel.filteredFlow(
            viewModel.catchFlow(
                viewModel.shopApi.requestImages(productId)
            )
        ).collectLatest {
            when (it) {
                is Result.Success<*> -> {
                    // A null value is stored as null; data of another type throws
                    // ClassCastException.
                    viewModel.reviewSwitch.value = it.data as PhotoReviewData?
                }
                is Result.Error -> {
                    viewModel.handleError(it, "requestImages")
                }
            }
        }
    }
