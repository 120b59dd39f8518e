/*
 * Loads the extra review info (size ratings, user name, clothing flag) for the request's params
 * and writes it into the view model's state. The API result is filtered, wrapped by catchFlow and
 * collected by RequestReviewsAdditionalInfoResult. On success the state fields are set, and
 * outside WRITE mode an earlier wearing sensation and score are restored. The rating bar is then
 * shown. In both outcomes onVisibilityChanged(false) is called.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act

import app.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.listing.query.SearchQueryBuilder
import brandi.response.ReviewAdditionalInfoData
import app.page.handlers.OnClickSizeRatingEvent

internal class RequestReviewsAdditionalInfoCoroutine(
    private val viewModel: ReviewWriteViewModel,
    private val request: SearchQueryBuilder,
) {

    suspend operator fun invoke() {
        val response = viewModel.api.getReviewsAdditionalInfo(request.params) as Flow<Result<ReviewAdditionalInfoData>>
        RequestReviewsAdditionalInfoResult(viewModel)
            .collect(viewModel.catchFlow(viewModel.filteredFlow(response)))
    }

    class RequestReviewsAdditionalInfoResult(private val viewModel: ReviewWriteViewModel) {

        suspend fun collect(flow: Flow<Result<ReviewAdditionalInfoData>>) {
            flow.collectLatest { result ->
                val state = viewModel.uiState
                when (result) {
                    is Result.Success -> {
                        // The whole payload is stored first. The size rating list is then taken
                        // from the same data's wearing sensations.
                        viewModel.updateState(state.reviewAdditionalInfoData) { result.data?.data }
                        val data = result.data?.data
                        // A missing payload leaves an empty rating list and isCloth false rather
                        // than null.
                        viewModel.updateState(state.sizeRatingList) { data?.wearing_sensations.orEmpty() }
                        viewModel.updateState(state.userName) { result.data?.userName }
                        viewModel.updateState(state.isCloth) { data?.is_cloth ?: false }

                        //기존에 작성한 사이즈관련 리뷰가 있다면 데이터 세팅.
                        if (viewModel.reviewItem.evaluation?.wearingSensationCode != null &&
                            viewModel.mode !== ReviewWriteActivity.ReviewType.WRITE) {
                            // The previously saved rating is re-selected by sending
                            // OnClickSizeRatingEvent with the matching entry. Nothing is sent if
                            // the saved code is not in the returned list.
                            result.data?.data?.wearing_sensations?.find { e -> e.code == viewModel.reviewItem.evaluation?.wearingSensationCode }?.apply {
                                viewModel.sendEvent(OnClickSizeRatingEvent(this))
                            }

                            // The saved score from the reviews entry with id 2 replaces the
                            // current score; without such an entry the current score is kept.
                            viewModel.updateState(state.starRatingScore) { score ->
                                viewModel.reviewItem.evaluation?.reviews?.find { s -> s.id == 2 }?.score ?: score
                            }
                        }

                        // The rating bar is shown only after the lists and any restored values are
                        // in state.
                        viewModel.updateState(state.showRatingBar) { true }
                        viewModel.onVisibilityChanged(false)
                    }
                    is Result.Error -> {
                        viewModel.onVisibilityChanged(false)
                        // onVisibilityChanged(false) is called before the error is handed to
                        // handleServerData.
                        viewModel.handleServerData(result, null)
                    }
                }
            }
        }
    }
}
