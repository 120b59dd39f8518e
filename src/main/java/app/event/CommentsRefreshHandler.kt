/*
 * Handles a dialog's result Bundle for a comment deletion: only when isResult is true does it
 * launch DeleteCommentCoroutine in the view model's scope with the event id and comment.
 */
package app.event

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import brandi.response.CommentsEntity
import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsFragment
import coroutine.builders.launch

class CommentsRefreshHandler(
    private val fragment: CommentsFragment,
    private val eventId: String,
    private val commentsEntity: CommentsEntity,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Input that is not a Bundle throws ClassCastException.
        val bundle = input as Bundle
        if (bundle.getBoolean("isResult", false)) {
            val fragment = this.fragment
            // Cleared before the coroutine is launched, so it is already false when the delete
            // runs.
            fragment.viewModel.hasPendingLoad = false
            val viewModel = fragment.viewModel
            val scope = viewModel.viewModelScope
            scope.launch(null, DeleteCommentCoroutine(viewModel, eventId, commentsEntity, null), 3)
        }
        return Unit
    }
}
