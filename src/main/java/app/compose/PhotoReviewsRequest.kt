/*
 * Loads the next page of photo reviews for a query and appends it to the view model's review list.
 * The offset is the count already loaded, so each request continues where the last one ended.
 * Success and error both clear pendingJob, and errors go to the view model's handler.
 */
package app.compose

import app.model.Result
import brandi.response.PhotoReviewData
import kotlinx.coroutines.flow.collectLatest

public final class PhotoReviewsRequest {
  private val viewModel: PhotoReviewDetailViewModel

  private val query: String

  public constructor(viewModel: PhotoReviewDetailViewModel, query: String) {
    this.viewModel = viewModel
    this.query = query
  }

  public suspend operator fun invoke(): Unit {
    val m = this@PhotoReviewsRequest.viewModel
    // With 60 reviews loaded, the request asks for the page starting at offset 60.
    val reviewsFlow = m.repository.fetchPageOffset(m.stateHolder.photoReviews.get(m).size,
        this@PhotoReviewsRequest.query)
    m.filteredFlow(m.catchFlow(reviewsFlow)).collectLatest { response ->
      when (response) {
        is Result.Success<*> -> {
          m.pendingJob = null
          val stateHolder = m.stateHolder
          val newReviews = (response.data as PhotoReviewData?)?.data
          val loadedReviews = stateHolder.photoReviews.get(m)
          // The new page is appended only if the response carried a list.
          if (!arrayOf<Any?>(loadedReviews, newReviews).contains(null)) {
            val currentList = loadedReviews!!
            val nextList = newReviews!!
            m.sendState(stateHolder.photoReviews) { currentList + nextList }
          }
          // another page is expected while the last page came back full
          m.hasNextPage = ((newReviews?.size ?: 0) >= 30)
        }
        is Result.Error -> {
          m.pendingJob = null
          m.handleError(response, null)
        }
      }
    }
  }
}
