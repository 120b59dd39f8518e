/*
 * Epoxy model that passes its click callback to a CommentMoreModel holder on bind and sets the
 * holder's right pane to 48 dp in pixels; unbind is empty, so the holder keeps the last callback.
 */
package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.ui.ScreenMetrics
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class ActionItem : BindingEpoxyModel<CommentMoreModel>() {

    @EpoxyAttribute
    @JvmField
    var onClick: (() -> Unit)? = null

    /** Builder setter as the comment list calls it: the listener that loads the next comments. */
    fun onNextCommentsRequest(listener: (() -> Unit)?) {
        onClick = listener
    }

    override fun bind(holder: CommentMoreModel) {
        holder.onMoreClick = onClick

        // Changes the height on the pane's existing layout params object, so the pane must already
        // have layout params when bind runs.
        holder.binding.rightPane.layoutParams.height = ScreenMetrics.dpToPx(48f)
    }

    override fun unbind(holder: CommentMoreModel) {
    }

    override fun createNewHolder(parent: ViewParent) = CommentMoreModel()
}
