package app.page.inquiry

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ReviewViewModel

/**
 * collectLatest cancels handling of an earlier result when a newer one arrives, so only the latest
 * emission is applied.
 */
suspend fun requestMetaData(viewModel: ReviewViewModel, productId: String) {
        viewModel.filteredFlow(
            viewModel.catchFlow(
                viewModel.shopApi.productMetaData(productId)
            )
        ).collectLatest {
            when (it) {
                is Result.Success -> {
                    viewModel.metaDataLiveData.value = it.data
                }
                is Result.Error -> {
                    viewModel.handleError(it, "requestMetaData")
                }
            }
        }
    }
