/*
 * Fetches the next page of a product's photo reviews and appends it to the review list in the view
 * model's UI state. Each Result from the wrapped flow goes to PhotoReviewResultHandler, which
 * extends the list on success and updates the loading flag.
 */
package app.callbacks

import brandi.response.PhotoReviewBean
import brandi.response.PhotoReviewData
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewImagesViewModel

suspend fun PhotoReviewImagesViewModel.loadPhotoReviews(productId: String) {
    val currentList = uiState.reviews.get(this)

    // The offset is the number of reviews already held, so with 30 shown the request starts at 30.
    val reviewsFlow = productService.getPhotoReviews(currentList.size, productId)
    filteredFlow(catchFlow(reviewsFlow)).collectLatest { result ->
        PhotoReviewResultHandler.handle(this, currentList, result)
    }
}

private object PhotoReviewResultHandler {
    fun handle(
        viewModel: PhotoReviewImagesViewModel,
        currentList: List<PhotoReviewBean>,
        result: Result,
    ) {
        when (result) {
            is Result.Success -> {
                val response = result.data as PhotoReviewData?
                val list = response?.data
                // Only a non-null list is appended; a null payload leaves the state unchanged.
                if (!arrayOf<Any?>(list).contains(null)) {
                    val newReviews = list!!
                    // Appends to the list captured before the request, not to the state at the
                    // time the result arrives.
                    viewModel.sendState(viewModel.uiState.reviews) { currentList + newReviews }
                }

                // A full page of 30 means more reviews may follow.
                viewModel.setLoading(list?.size ?: 0 >= 30)
            }

            is Result.Error -> {
                viewModel.setLoading(false)
                viewModel.handleServerData(result, null)
            }
        }
    }
}
