/*
 * Posts a new review and reacts to the server's answer. invoke combines the text fields of the
 * view model's reviewDraft with the product, height, sizes, star score and size rating held in
 * uiState. It sends them, with the chosen photos, through photoSource.postReviews. The response is
 * wrapped by filteredFlow and then handleFlow and handed to PostReviewsResult. Unlike the edit
 * path, success stores no returned data: it saves the height, calls refreshState and shows the
 * done effect.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act

import app.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import java.util.ArrayList

internal class PostReviewsCoroutine(
    private val viewModel: ReviewWriteViewModel,
    private val photos: ArrayList<Any>,
) {

    suspend operator fun invoke() {
        val reviewDraft = viewModel.reviewDraft

        val state = viewModel.uiState
        val response = state.let {
            // An empty photo list is sent as null, and a non-empty one as a new ArrayList copy. A
            // missing height is sent as 0.
            viewModel.photoSource.postReviews(
                productId = it.reviewProductTmpData.get(viewModel).productId,
                code = reviewDraft.code,
                title = reviewDraft.title,
                content = reviewDraft.content,
                optionText = reviewDraft.optionText,
                height = it.reviewAdditionalInfoData.get(viewModel)?.selectedHeight?.toInt() ?: 0,
                shirtSize = it.reviewAdditionalInfoData.get(viewModel)?.selectedShirtSize,
                pantsSize = it.reviewAdditionalInfoData.get(viewModel)?.selectedPantsSize,
                footwearSize = it.reviewAdditionalInfoData.get(viewModel)?.selectedShoesSize,
                fitScore = it.starRatingScore.get(viewModel),
                sensationCode = it.selectedSizeRating.get(viewModel)?.code,
                photos = photos.takeIf { t -> t.isNotEmpty() }?.let { s -> ArrayList(s) },
                orderDetailNo = reviewDraft.orderDetailNo
            )
        }
        PostReviewsResult(viewModel).collect(viewModel.handleFlow(viewModel.filteredFlow(response)))
    }

    class PostReviewsResult(private val viewModel: ReviewWriteViewModel) {

        suspend fun collect(flow: Flow<Result<*>>) {
            // collectLatest cancels a still-running block when a newer result arrives.
            flow.collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // 기록된 키를 자동 기입
                        val height = viewModel.uiState.reviewAdditionalInfoData.get(viewModel)?.selectedHeight?.toInt() ?: 0
                        // commit writes synchronously, so the height is saved before refreshState
                        // runs.
                        viewModel.getSession().preferences.edit().putInt("height", height).commit()

                        viewModel.refreshState()

                        viewModel.setEffect { ReviewWriteEffect.ShowPostDone() }
                    }
                    is Result.Error -> {
                        // Code "403" maps to a fixed photo-size message, and anything else to
                        // getMessage().
                        val message = if (result.code == "403") "사진 용량이 너무 큽니다. 다시 확인해 주세요." else result.getMessage()
                        viewModel.sendEffect(ReviewWriteEffect.ShowToastMsgEffect(message))
                    }
                }
            }
        }
    }
}
