package app.event

import brandi.response.CommentsEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine CommentsRefreshHandler starts once the delete dialog is confirmed: it asks the
 * view model to delete [commentsEntity] under [commentId]. The continuation slot is unused.
 */
class DeleteCommentCoroutine(
    private val viewModel: CommentsViewModel,
    private val commentId: String,
    private val commentsEntity: CommentsEntity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteComment(commentId, commentsEntity)
    }
}
