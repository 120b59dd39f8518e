package app.epoxy

import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.ui.TimeFormatter
import brandi.response.CommentsEntity

/**
 * Model for one comment row, drawn with a CommentItemModel holder.
 */
abstract class OptionItem : BindingEpoxyModel<CommentItemModel>() {
    @JvmField
    var item: CommentsEntity? = null
    @JvmField
    var title: String? = null
    @JvmField
    var selectedValue: String? = null
    @JvmField
    var onSelect: ((String, CommentsEntity) -> Unit)? = null
    /** The event the comment belongs to; part of the model's identity only. */
    @JvmField
    var eventId: String? = null

    /**
     * Builder setters as the comment list calls them: the comment (whose id the delete listener
     * receives), its event, the signed-in member's id (the delete button shows on that member's
     * comments) and the delete listener.
     */
    fun commentsEntity(comment: CommentsEntity?) {
        item = comment
        title = comment?.id
    }

    fun eventId(id: String?) {
        eventId = id
    }

    fun userId(id: String?) {
        selectedValue = id
    }

    fun deleteCommentListener(listener: ((String, CommentsEntity) -> Unit)?) {
        onSelect = listener
    }

    override fun unbind(holder: CommentItemModel) {
    }

    final override fun createNewHolder(parent: ViewParent): CommentItemModel = CommentItemModel()

    final override fun bind(holder: CommentItemModel) {
        item?.let { holder.comment = it }
        title?.let { holder.commentId = it }
        holder.onDeleteListener = onSelect
        val binding = holder.binding
        val entity = item
        if (entity != null) {
            val user = entity.user
            binding.subtitleText.text = TimeFormatter.formatRelativeTime(binding.subtitleText.context, entity.createdTime)
            binding.countText.text = user?.name
            binding.titleText.text = entity.text
            // The close button shows only when selectedValue equals the author's id. A null
            // selectedValue never counts as a match.
            binding.ibtnDel.visibility = if (selectedValue != null && selectedValue == user?.id) View.VISIBLE else View.GONE
        }
    }
}
