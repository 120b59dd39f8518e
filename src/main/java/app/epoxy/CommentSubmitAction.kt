package app.epoxy

import app.databinding.SearchBarBinding

class CommentSubmitAction(
    val binding: SearchBarBinding,
    val owner: CommentsInputHolder,
) : Function0<Unit> {
    /**
     * Empty or null text sends nothing. The handler receives the EditText itself.
     */
    override fun invoke() {
        if (!binding.etComments.text.isNullOrEmpty()) {
            owner.onSendClick?.invoke(binding.etComments)
        }
    }
}
