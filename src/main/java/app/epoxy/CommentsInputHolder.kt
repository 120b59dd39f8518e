/*
 * Epoxy view holder for a comment input row that builds its binding through CommentsInputBinder,
 * wires the send button to a CommentSubmitAction, and swaps the send icon as the text changes.
 * Collecting text changes needs the view's lifecycle owner. If the root is already attached,
 * collection starts at once. Otherwise CommentsAttachListener starts it on the first attach. Both
 * paths feed events into SendIconUpdater.
 */
package app.epoxy

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.ui.ViewBindingHolder
import app.ui.extension.launchInLifecycle
import app.ui.extension.postDelayedAction
import com.brandicorp.brandi3.R
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.TextChangeEvent
import reactivecircus.flowbinding.android.widget.textChangeEvents
import kr.co.quavorix.brandi_app.databinding.EpoxyItemCommentsInputBinding

class CommentsInputHolder : ViewBindingHolder<EpoxyItemCommentsInputBinding>(CommentsInputBinder) {

    /**
     * Callback that takes the comment EditText. It stays null until a caller assigns it, and this
     * holder's own code never invokes it.
     */
    var onSendClick: ((EditText) -> Unit)? = null
    override fun initView() {
        with(binding) {
            val editText = etComments

            ibtnSend.postDelayedAction(1000,
                CommentSubmitAction(this, this@CommentsInputHolder)
            )

            root.apply {
                // The lifecycle owner is looked up from the view tree, which only finds the
                // window's owner once the view is attached. Before that, the work is handed to an
                // attach listener.
                if (isAttachedToWindow) {
                    editText.textChangeEvents()
                        .onEach(SendIconUpdater(this@with)::update)
                        .launchInLifecycle(editText.findViewTreeLifecycleOwner()?.lifecycleScope)
                } else {
                    addOnAttachStateChangeListener(
                        CommentsAttachListener(
                            this, this@with
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps the inflated root to the binding by ID lookup. The edit text is checked first, then the
     * button, and the first one missing throws a NullPointerException naming its resource. Only
     * when both are found is the root cast to ConstraintLayout, which fails for any other root
     * type.
     */
    object CommentsInputBinder : (View) -> EpoxyItemCommentsInputBinding {
        override fun invoke(root: View): EpoxyItemCommentsInputBinding {
            val etCommentsId = R.id.etComments
            val ibtnSendId = R.id.ibtnSend
            val etComments = root.findViewById<EditText>(etCommentsId)

            val binding = if (etComments != null) {
                val ibtnSend = root.findViewById<ImageButton>(ibtnSendId)

                if (ibtnSend != null) {
                    EpoxyItemCommentsInputBinding(root as ConstraintLayout, etComments, ibtnSend)
                } else {
                    val name = root.resources.getResourceName(ibtnSendId)
                    throw NullPointerException("Missing required view with ID: $name")
                }
            } else {
                val name = root.resources.getResourceName(etCommentsId)
                val msg = "Missing required view with ID: $name"
                throw NullPointerException(msg)
            }
            return binding
        }
    }

    class CommentsAttachListener(
        private val rootLayout: ConstraintLayout,
        private val binding: EpoxyItemCommentsInputBinding
    ) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(view: View) {
            // The listener removes itself on the first attach, so a later detach and reattach does
            // not start a second collection from this listener.
            rootLayout.removeOnAttachStateChangeListener(this)
            with(binding) {
                val editText = etComments
                editText.textChangeEvents()
                    .onEach(SendIconUpdater(this@with)::update)
                    .launchInLifecycle(editText.findViewTreeLifecycleOwner()?.lifecycleScope)
            }
        }

        /**
         * Detaching does nothing, so a collection already started is not stopped here.
         */
        override fun onViewDetachedFromWindow(view: View) = Unit
    }

    class SendIconUpdater(private val binding: EpoxyItemCommentsInputBinding) {
        fun update(event: TextChangeEvent) {
            with(binding) {
                // Any character counts, spaces included. A text of a single space is not empty and
                // shows the black icon, and only a fully cleared field shows the gray one.
                if (event.text.toString().isNotEmpty()) {
                    ibtnSend.setImageResource(R.drawable.ic_icons_24_pt_ic_send_black_24_pt)
                } else {
                    ibtnSend.setImageResource(R.drawable.ic_icons_24_pt_ic_send_gray_24_pt)
                }
            }
        }
    }
}
