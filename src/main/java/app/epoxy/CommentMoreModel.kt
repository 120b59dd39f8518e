/*
 * Wraps the more-comments row binding and forwards its action to onMoreClick.
 */
package app.epoxy

import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.EpoxyItemCommentMoreLoadBinding

/**
 * "Comment More" 모델
 */
class CommentMoreModel() :
    ViewBindingHolder<EpoxyItemCommentMoreLoadBinding>(EpoxyItemCommentMoreLoadBinding::bind) {

    var onMoreClick: (() -> Unit)? = null

    override fun initView() {
        binding.rlReplyMore.postDelayedAction(1000L) {
            // onMoreClick is read when the block runs, so setting it after initView still takes
            // effect.
            onMoreClick?.invoke()
        }
    }

}
