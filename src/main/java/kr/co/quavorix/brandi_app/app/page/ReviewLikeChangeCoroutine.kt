/*
 * Adds or removes a like on a review through shopApi and reports the resulting liked state with
 * ChangeReviewLikes events. isLike is the state before the tap: false adds the like and is
 * collected by ReviewLikeChangeInvertedCollector, true deletes it and is collected by
 * ReviewLikeChangeCollector. The two collectors are mirror images: success reports the requested
 * state, error code 1003 is handled the same as success, and any other error reports the state
 * from before the request.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import kotlinx.coroutines.flow.FlowCollector
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean
import app.mapper.toCacheEntry

class ReviewLikeChangeCoroutine(
    private val isLike: Boolean,
    private val viewModel: MainViewModel,
    private val reviewId: String,
    private val reviewLikes: ReviewsBean?,
    private val productId: String?,
    private val brandId: String?
){
    private val shopApi =viewModel.shopApi

    suspend fun invokeSuspend(){
        if (!isLike) {
            shopApi.addReviewLike(reviewId).collect(
                ReviewLikeChangeInvertedCollector(viewModel, reviewId, reviewLikes)
            )
        } else {
            shopApi.deleteReviewLike(reviewId).collect(
                ReviewLikeChangeCollector(viewModel, reviewId, reviewLikes)
            )
        }
    }


    class ReviewLikeChangeCollector(
        private val viewModel: MainViewModel,
        private val reviewId: String,
        private val reviewLikes: ReviewsBean?,
    ): FlowCollector<Result<*>> {
        /**
         * For a delete, success or code 1003 sends false and any other error sends true, e.g. a
         * failed unlike leaves the review shown as liked.
         */
        override suspend fun emit(value: Result<*>) {
            when (value) {
                is Result.Success -> {
                    viewModel.sendEvent(PageEvent.BookmarkEvent.ChangeReviewLikes(reviewId, false))
                    if (reviewLikes?.images?.isNullOrEmpty() == false) {

                    }
                }
                is Result.Error -> {
                    // The error is mapped with toCacheEntry and only its code is compared.
                    if (value.toCacheEntry().code == 1003) {
                        viewModel.sendEvent(
                            PageEvent.BookmarkEvent.ChangeReviewLikes(reviewId, false)
                        )
                    } else {
                        viewModel.sendEvent(
                            PageEvent.BookmarkEvent.ChangeReviewLikes(reviewId, true)
                        )
                    }
                }
            }
        }
    }


    class ReviewLikeChangeInvertedCollector(
        private val viewModel: MainViewModel,
        private val reviewId: String,
        private val reviewLikes: ReviewsBean?,
    ): FlowCollector<Result<*>> {
        /**
         * For an add, success or code 1003 sends true and any other error sends false.
         */
        override suspend fun emit(value: Result<*>) {
            when (value) {
                is Result.Success -> {
                    viewModel.sendEvent(PageEvent.BookmarkEvent.ChangeReviewLikes(reviewId, true))
                    if (reviewLikes?.images?.isNullOrEmpty() == false) {
                    }
                }
                is Result.Error -> {
                    if (value.toCacheEntry().code == 1003) {
                        viewModel.sendEvent(
                            PageEvent.BookmarkEvent.ChangeReviewLikes(reviewId, true)
                        )
                    } else {
                        viewModel.sendEvent(
                            PageEvent.BookmarkEvent.ChangeReviewLikes(reviewId, false)
                        )
                    }
                }
            }
        }
    }
}
