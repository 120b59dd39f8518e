/*
 * Handles an event for one of two fragments, chosen by kind. With kind 0, a photo-review screen
 * refreshes after a review is updated or reported. With any other kind, a comments screen deletes
 * the given comment.
 */
package app.callbacks

import app.base2.BaseFragment
import brandi.response.CommentsEntity
import kr.co.quavorix.brandi_app.app.page.ActivityViewModel
import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsFragment
import kr.co.quavorix.brandi_app.app.page.product_frag.product.ProductPhotoReviewImagesFragment

class ReviewActionHandler(private val fragment: BaseFragment<*, *>, private val kind: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any = when (kind) {
        0 -> with(fragment as ProductPhotoReviewImagesFragment) {
            if (it is ActivityViewModel.Event.Review.Updated || it is ActivityViewModel.Event.Review.Reported) {
                // The refresh runs only when loading is known to be false; a null value also skips
                // it.
                if (viewModel.loadingState.value == false) {
                    onRefresh()
                }
            }
            Unit
        }

        else -> with(fragment as CommentsFragment) {
            val deleteComment = it as CommentsEntity
            commentsController.deleteCommentData(deleteComment)
            Unit
        }
    }
}
