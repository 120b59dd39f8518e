package app.page.inquiry

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ReviewViewModel

suspend fun requestImages(viewModel: ReviewViewModel, productId: String) {
        // collectLatest cancels handling of an earlier result when a newer one arrives, so only
        // the latest emission is applied.
        viewModel.filteredFlow(
            viewModel.catchFlow(
                viewModel.shopApi.productImages(productId)
            )
        ).collectLatest {
            when (it) {
                is Result.Success -> {
                    viewModel.imagesLiveData.value = it.data
                }
                is Result.Error -> {
                    viewModel.handleError(it, "requestImages")
                }
            }
        }
    }
