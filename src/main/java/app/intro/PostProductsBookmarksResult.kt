/*
 * Reacts to the bookmark post. On success it collects the posted product ids and starts a separate
 * coroutine in the view model scope to update the local bookmarks. On error it cancels the view
 * model's pending job and shows the error.
 */
package app.intro

import androidx.lifecycle.viewModelScope
import brandi.response.BookMarkRoute.OrderModelGroup
import kotlinx.coroutines.launch

class PostProductsBookmarksResult(private val bookmarks: ArrayList<OrderModelGroup>, private val viewModel: IntroViewModel) {
    suspend fun emit(result: app.model.Result<*>) {
        when (result) {
            is app.model.Result.Success -> {
                val productIds = ArrayList<String>()
                for (i in 0 until bookmarks.size) {
                    val productId = bookmarks[i].productId
                    // Groups without a product id are skipped, so productIds can be shorter than
                    // bookmarks.
                    productId?.let {
                        productIds.add(it)
                    }
                }
                // The job is not joined, so emit returns without waiting for the local
                // bookmark update.
                viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                    UpdateProductBookMarksCoroutine(viewModel, productIds).run()
                }
            }
            is app.model.Result.Error -> {
                viewModel.pendingJob?.cancel()
                viewModel.showError(result)
            }
        }
    }
}
