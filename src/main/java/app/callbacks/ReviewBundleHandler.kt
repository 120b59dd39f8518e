/*
 * Applies a result to one of three fragments, chosen by kind. Kind 0 copies photo reviews, the
 * focus index and the dismiss flag from a Bundle into the photo-review view model's state. Kind 1
 * clears the comment input and loads comments newer than the last one shown. Any other kind shows
 * a snackbar and broadcasts a Reported review event.
 */
package app.callbacks

import android.os.Bundle
import app.base2.BaseFragment
import app.databinding.SearchBarBinding2
import app.listing.query.SearchQueryBuilder
import logging.AppLogger
import brandi.response.PhotoReviewBean
import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.ActivityViewModel
import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsFragment
import kr.co.quavorix.brandi_app.app.page.product_frag.product.ProductPhotoReviewImagesFragment
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListFragment
import app.base.ui.uiState

class ReviewBundleHandler(private val fragment: BaseFragment<*, *>, private val kind: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any = when (kind) {
        0 -> with(fragment as ProductPhotoReviewImagesFragment) {
            val bundle = it as Bundle
            val photoReviews = bundle.getParcelableArrayList<PhotoReviewBean>("PHOTO_REVIEWS")
            // Missing keys read as 0 and false, so a bundle without them focuses the first cell
            // and is not treated as a dismissal.
            val focusIndex = bundle.getInt("FOCUS_INDEX")
            val isDismiss = bundle.getBoolean("IS_DISMISS")

            AppLogger.d(">>> focusIndex $focusIndex, isDismiss $isDismiss")

            // The review list is replaced only when the bundle carried one, while the focus index
            // and dismiss flag are always written.
            val reviews = photoReviews?.toList()
            if (reviews != null) {
                viewModel.sendState(viewModel.uiState.productPhotoReviews) { reviews }
            }
            viewModel.sendState(viewModel.uiState.focusIndex) { focusIndex }
            viewModel.sendState(viewModel.uiState.isDismiss) { isDismiss }

            if (isDismiss) {
                trackerService.eventTracker.track(null, "포토리뷰모아보기")
            }
            Unit
        }

        1 -> with(fragment as CommentsFragment) {
            binding.etComments.setText("")

            // Ask only for comments newer than the last one already shown.
            val paramBuilder = SearchQueryBuilder()
            commentsController.commentDataList.lastOrNull()?.let { comment ->
                paramBuilder.putParam("gt", comment.id)
            }
            // The page size comes from the view model's pageLimit.
            paramBuilder.putIntParam(viewModel.pageLimit, "limit")
            val productId = eventId
            // Nothing is loaded when eventId is null.
            if (productId != null) {
                viewModel.loadCommentsWithProgress(productId, paramBuilder, true, false)
            }
            Unit
        }

        else -> with(fragment as ReviewListFragment) {
            showFragmentSnackbar("신고가 접수되었습니다.")
            // This is one of the events that ReviewActionHandler's kind 0 branch answers by
            // refreshing the photo-review list.
            activityViewModel.sendEvent(ActivityViewModel.Event.Review.Reported)
            Unit
        }
    }
}
