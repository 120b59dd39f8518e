package app.ui.items

import android.view.ViewParent
import android.widget.EditText
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.epoxy.CommentsInputHolder
import com.brandicorp.brandi3.R
import kotlin.jvm.functions.Function1

// viewType 0 is the progress item, any other value the comment input item
abstract class MultiTypeItem(
    private val viewType: Int
) : BindingEpoxyModel<ViewBindingHolder<*>>() {

    /**
     * Its type depends on viewType: a () -> Unit for the progress row, or an (EditText) ->
     * Unit send callback for comment input.
     */
    @JvmField
    var loadingState: Any? = null

    /** Builder setter of the comment input: the send callback, given the input field. */
    fun onCommentsSend(listener: ((EditText) -> Unit)?) {
        loadingState = listener
    }


    /**
     * Both view types use this layout.
     */
    override fun getDefaultLayout(): Int =
        R.layout.item_progress_temp

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> = when (viewType) {
        0 -> ProgressViewHolder()
        else -> CommentsInputHolder()
    }

    override fun unbind(holder: ViewBindingHolder<*>) {
        when (viewType) {
            0 -> Unit
            else -> Unit
        }
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        when (viewType) {
            0 -> {
                // A nullable cast: null skips the call, but a value of another type throws.
                val m = loadingState as (() -> Unit)?
                m?.invoke()
            }
            else -> {
                val p = holder as CommentsInputHolder
                // A non-null cast, so a null loadingState throws here, unlike the progress branch.
                @Suppress("UNCHECKED_CAST")
                p.onSendClick = loadingState as (EditText) -> Unit
            }
        }
    }
}
