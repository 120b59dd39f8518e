/*
 * Receives an (error, request name) pair from the comments screen and hands the error to the
 * comments controller when the request was getEventsCommentsByDialogProgress or
 * deleteEventsComments; a null pair or any other name does nothing.
 */
package app.event

import app.model.Result
import kr.co.quavorix.brandi_app.app.page.event_frag.CommentsFragment

class CommentsErrorHandler(
    private val fragment: CommentsFragment,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val eventInfo = input as Pair<Result.Error, String>?
        if (eventInfo != null) {
            val (error, it) = eventInfo.component1() to eventInfo.component2()
            val fragment = this.fragment
            fragment.viewModel
            if ("getEventsCommentsByDialogProgress" != it) {
                fragment.viewModel
                if ("deleteEventsComments" == it) {
                    fragment.commentsController.errorData = error
                }
            } else {
                fragment.commentsController.errorData = error
            }
        }
        return Unit
    }
}
