/*
 * Deletes the captured comment of an event once a fragment result bundle confirms it. The deletion
 * runs in the comment view model's scope, so it belongs to that view model's lifetime rather than
 * to this callback.
 */
package app.event

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.base.ui.handleFlowErrors
import brandi.response.CommentsEntity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageFragment

class CommentResultListener(
    private val fragment: EventPageFragment,
    private val eventId: String,
    private val commentsEntity: CommentsEntity
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // A bundle without the flag reads as false, so nothing is deleted.
        if (bundle.getBoolean("isResult", false)) {
            val commentViewModel = fragment.viewModel.commentViewModel
            commentViewModel.viewModelScope.launch {
                commentViewModel.commentRepository.deleteComment(eventId, commentsEntity)
                    .handleFlowErrors(commentViewModel)
                    .collect()
            }
        }
    }
}
