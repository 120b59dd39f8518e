/*
 * When invoked, passes the comment EditText to the owner holder's onSendClick callback, but only
 * if the field holds some text.
 */
package app.epoxy

import kr.co.quavorix.brandi_app.databinding.EpoxyItemCommentsInputBinding

class CommentSubmitAction(
    val binding: EpoxyItemCommentsInputBinding,
    val owner: CommentsInputHolder,
) : Function0<Unit> {
    override fun invoke() {
        if (!binding.etComments.text.isNullOrEmpty()) {
            owner.onSendClick?.invoke(binding.etComments)
        }
    }
}
