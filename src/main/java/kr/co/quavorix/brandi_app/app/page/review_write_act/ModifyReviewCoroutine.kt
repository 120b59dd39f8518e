/*
 * Submits an edit of an existing review and reacts to the server's answer. invoke reads the
 * product, height, sizes, star score, size rating and deleted photos from the view model's
 * uiState. It passes them, with the given images, to photoSource.modifyReview. The response goes
 * through filteredFlow and then handleFlow before ModifyReviewResult collects it. A success saves
 * the height, calls refreshState, stores the returned review data and shows the done effect; an
 * error sends a toast.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act

import app.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import java.util.ArrayList
import response.ReviewResponse

internal class ModifyReviewCoroutine(
    private val viewModel: ReviewWriteViewModel,
    private val reviewImages: ArrayList<Any>,
) {

    /**
     * Height falls back to 0 when there is no additional info or no chosen height. Empty
     * deleted-photo or image lists are sent as null, and non-empty ones as new ArrayList copies.
     * isPhotoChanges is true only in MODIFY_PHOTO mode.
     */
    suspend operator fun invoke() {
        val state = viewModel.uiState
        val response = state.let {
            viewModel.photoSource.modifyReview(
                reviewId = viewModel.reviewItem.id,
                productId = it.reviewProductTmpData.get(viewModel).productId,
                height = it.reviewAdditionalInfoData.get(viewModel)?.selectedHeight?.toInt()
                    ?: 0,
                shirtSize = it.reviewAdditionalInfoData.get(viewModel)?.selectedShirtSize,
                pantsSize = it.reviewAdditionalInfoData.get(viewModel)?.selectedPantsSize,
                footwearSize = it.reviewAdditionalInfoData.get(viewModel)?.selectedShoesSize,
                satisfaction = it.starRatingScore.get(viewModel),
                wearingSensationCode = it.selectedSizeRating.get(viewModel)?.code,
                deletedPhotoList = it.deletedImageList.get(viewModel).takeIf { t -> t.isNotEmpty() }
                    ?.let { s -> ArrayList(s) },
                photoList = reviewImages.takeIf { t -> t.isNotEmpty() }
                    ?.let { s -> ArrayList(s) },
                isPhotoChanges = (viewModel.mode == ReviewWriteActivity.ReviewType.MODIFY_PHOTO)
            )
        }
        ModifyReviewResult(viewModel).collect(viewModel.handleFlow(viewModel.filteredFlow(response)))
    }

    class ModifyReviewResult(private val viewModel: ReviewWriteViewModel) {

        suspend fun collect(flow: Flow<Result<*>>) {
            // collectLatest cancels a block that is still suspended when a newer result arrives.
            flow.collectLatest { result ->
                val state = viewModel.uiState
                when (result) {
                    is Result.Success -> {
                        // 기록된 키를 자동 기입
                        val height = state.reviewAdditionalInfoData.get(viewModel)?.selectedHeight?.toInt() ?: 0
                        // commit writes the value synchronously; with no selected height the
                        // stored value is 0.
                        viewModel.getSession().preferences.edit().putInt("height", height).commit()

                        viewModel.refreshState()

                        // The returned review data is stored after refreshState is called, and a
                        // null payload or null data stores null.
                        viewModel.updateState(state.modifyReviewData) { (result.data as ReviewResponse?)?.data }

                        viewModel.setEffect { ReviewWriteEffect.ShowPostDone() }
                    }
                    is Result.Error -> {
                        // Only the code "403" is replaced by a fixed message saying the photo size
                        // is too large; every other error shows getMessage().
                        val message = if (result.code == "403") "사진 용량이 너무 큽니다. 다시 확인해 주세요." else result.getMessage()
                        viewModel.sendEffect(ReviewWriteEffect.ShowToastMsgEffect(message))
                    }
                }
            }
        }
    }
}
