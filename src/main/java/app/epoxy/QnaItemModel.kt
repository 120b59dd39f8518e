/*
 * Epoxy model for a Q&A input row with a text area and a checkbox. bind() copies the listener and
 * the checked flag into the holder and sets the checkbox from selected. It also posts a
 * QnaCountUpdater on the root and shows or hides clQna by displayMode. The holder wires both
 * actions once in initView, and they go through whichever listener is bound when they fire.
 */
package app.epoxy

import android.view.ViewParent
import androidx.core.view.isVisible
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kr.co.quavorix.brandi_app.databinding.FItem1QaInputBinding

@EpoxyModelClass
abstract class QnaItemModel : BindingEpoxyModel<QnaItemModel.QnaItemHolder>() {

    @EpoxyAttribute @JvmField var listener: QnaItemListener? = null
    @EpoxyAttribute @JvmField var selected: Boolean = false
    /**
     * Copied to the holder's checked field, but the holder's actions read the checkbox view's
     * state instead.
     */
    @EpoxyAttribute @JvmField var checked: Boolean = false
    @EpoxyAttribute @JvmField var displayMode = QnaItemDefaults.DISPLAY_MODE_SHOW

    class QnaItemHolder : ViewBindingHolder<FItem1QaInputBinding>(FItem1QaInputBinding::bind) {
        var listener: QnaItemListener? = null
        var checked = false

        override fun initView() {
            binding.apply {
                // Both actions read listener when they fire, so with a null listener only the
                // checkbox flip below still happens.
                tvQna.postDelayedAction(
                    1000L,
                    action = {
                        listener?.onQnaClicked()
                    }
                )

                ivCheckbox.postDelayedAction(
                    1000L,
                    action = {
                        binding.ivCheckbox.isSelected = !binding.ivCheckbox.isSelected
                        listener?.onCheckChanged(binding.ivCheckbox.isSelected)
                    }
                )
            }
        }
    }

    interface QnaItemListener {
        fun onQnaClicked()
        fun onCheckChanged(value: Boolean)
    }

    object QnaItemDefaults {
        const val DISPLAY_MODE_SHOW = 0
    }

    override fun bind(holder: QnaItemHolder) {
        holder.checked = checked
        holder.listener = listener

        holder.binding.apply {
            ivCheckbox.isSelected = selected

            // Posted on every bind, so the updater runs later from the root view's message queue
            // rather than inside bind().
            root.post(QnaCountUpdater(this, this@QnaItemModel))

            // Hidden only when the mode is 0 and the item is not selected
            clQna.isVisible = (displayMode != QnaItemDefaults.DISPLAY_MODE_SHOW || selected)
        }
    }

    override fun unbind(holder: QnaItemHolder) {
    }

    override fun createNewHolder(parent: ViewParent): QnaItemHolder = QnaItemHolder()

}
