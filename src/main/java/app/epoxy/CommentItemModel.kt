/*
 * Holds a comment row's binding; the delete button's postDelayedAction callback passes the stored
 * commentId and comment to onDeleteListener, so both lateinit fields must be set before it fires.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import brandi.response.CommentsEntity
import kr.co.quavorix.brandi_app.databinding.EpoxyItemCommentBinding

class CommentItemModel : ViewBindingHolder<EpoxyItemCommentBinding>(EpoxyItemCommentBinding::bind) {

    var onDeleteListener: ((String, CommentsEntity) -> Unit)? = null

    lateinit var comment: CommentsEntity

    lateinit var commentId: String

    override fun initView() {
        binding.ibtnDel.postDelayedAction(1000L) {
            onDeleteListener?.invoke(commentId, comment)
        }
    }

}
