/*
 * Shows one selectable cancel reason in an Epoxy list: a title and, when expanded, a detail text
 * box with a live character counter. The model's fields are set through chained setters, copied to
 * the holder on bind, and applied to the views there. Collapsing clears the reason's stored detail
 * text. The holder wires its flows in initView: each text change updates the counter under a
 * throttle, and after a pause in typing the text is written back into the reason while the row is
 * expanded. The edit box also stops its parent from intercepting touches while a gesture is inside
 * it.
 */
package app.epoxy

import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.PriceFormatter
import app.ui.extension.launchInLifecycle
import app.ui.extension.postDelayedAction
import app.ui.extension.throttleLatest
import reactivecircus.flowbinding.android.widget.textChanges
import brandi.response.OrderRequestCancelData
import com.brandicorp.brandi3.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.view.round.RoundLayout
import kr.co.quavorix.brandi_app.databinding.EpoxyItemReasonsBinding

/**
 * Holds the display state for one reason; views change only when bind applies these fields.
 */
abstract class ReasonsEpoxyItem :BindingEpoxyModel<ReasonsEpoxyItem.ItemHolder>() {
    /**
     * The same object is read and mutated in place by bind and by the holder's text flow through
     * its detailText.
     */
    @JvmField
    var reason: OrderRequestCancelData.DataBean.ReasonsBean? = null
    /**
     * Controls both the visibility of the detail box and whether typed text is saved into the
     * reason.
     */
    @JvmField
    var expanded: Boolean = false
    /**
     * Called with the holder's reason from the delayed action set up in initView.
     */
    @JvmField
    var listener: ((OrderRequestCancelData.DataBean.ReasonsBean?) -> Unit)? = null

    // Chained builder setters, as the order cancel list calls them.
    override fun id(id: CharSequence?): ReasonsEpoxyItem = apply { super.id(id) }

    /**
     * Each setter returns this model so calls can be chained; the values reach the views on the
     * next bind.
     */
    fun reason(reason: OrderRequestCancelData.DataBean.ReasonsBean?): ReasonsEpoxyItem = apply { this.reason = reason }

    fun expanded(expanded: Boolean): ReasonsEpoxyItem = apply { this.expanded = expanded }

    fun listener(listener: ((OrderRequestCancelData.DataBean.ReasonsBean?) -> Unit)?): ReasonsEpoxyItem = apply { this.listener = listener }

    /**
     * Starts with empty fields; bind fills in reason, expanded and listener before the views show
     * anything.
     */
    override fun createNewHolder(parent: ViewParent): ItemHolder = ItemHolder()


    /**
     * Leaves the views and holder fields as they are; the next bind overwrites them.
     */
    override fun unbind(holder: ItemHolder) {

    }

    override fun bind(holder: ItemHolder) {
        // The holder keeps its own references because its flow callbacks run later and read these
        // fields at that time.
        holder.reason = reason
        holder.expanded = expanded
        holder.listener = listener

        holder.binding.run {
            tvTitle.text = reason?.text
            tvTitle.isSelected = expanded
            clReasonDetail.visibility = if (expanded) View.VISIBLE else View.GONE

            if (expanded){
                // Restores detail text saved earlier by the holder's debounced flow.
                etReasonDetail.setText(reason?.detailText)
            } else {
                // Collapsing discards the saved text, so reopening starts from null, which setText
                // shows as an empty box.
                reason?.detailText = null
            }
        }

    }

    class ItemHolder: ViewBindingHolder<EpoxyItemReasonsBinding>(ReasonsBinder.binder){
        /**
         * Delay with no new text before saving; the counter throttle uses 10 ms less, 490 ms.
         */
        val debounceMillis = 500L
        /**
         * Enforced by the LengthFilter below and also the count at which the counter colour
         * changes.
         */
        val maxLength = 200
        var reason: OrderRequestCancelData.DataBean.ReasonsBean? = null
        var expanded: Boolean = false
        var listener: ((OrderRequestCancelData.DataBean.ReasonsBean?) -> Unit)? = null

        override fun initView() {
            binding.run {

                etReasonDetail.filters = arrayOf(InputFilter.LengthFilter(maxLength))

                root.apply {
                    // The lifecycle owner is found through the view tree, so when the root is not
                    // yet attached the same setup waits for the first attach.
                    if (isAttachedToWindow){
                        etReasonDetail.textChanges().throttleLatest(debounceMillis - 10)
                            .onEach {
                                val text = it.toString()
                                // The darker colour is used only at exactly 200 characters, the
                                // filter's cap; at 199 the lighter one is used.
                                val textColor = if (text.length == maxLength) "#202429" else "#989CA1"
                                // Renders, for example, a coloured 37 followed by /200.
                                tvCount.text = PriceFormatter.fromHtml("<font color=\"$textColor\">${text.length}</font>/$maxLength")
                            }
                            .debounce(debounceMillis)
                            .onEach {
                                // Runs once 500 ms pass with no new value and checks the current
                                // expanded flag, so a collapsed row saves nothing.
                                if (expanded){
                                    reason?.detailText = binding.etReasonDetail.text.toString()
                                }
                            }
                            .launchInLifecycle(etReasonDetail.findViewTreeLifecycleOwner()?.lifecycleScope)
                    } else {
                        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewDetachedFromWindow(v: View) {
                            }

                            override fun onViewAttachedToWindow(v: View) {
                                // Removes itself first so the flows start on the first attach only
                                // and not again on each later attach.
                                root.removeOnAttachStateChangeListener(this)

                                // Same pipeline as the attached branch above.
                                etReasonDetail.textChanges().throttleLatest(debounceMillis - 10)
                                    .onEach {
                                        val text = it.toString()
                                        val textColor =
                                            if (text.length == maxLength) "#202429" else "#989CA1"
                                        tvCount.text =
                                            PriceFormatter.fromHtml("<font color=\"$textColor\">${text.length}</font>/$maxLength")
                                    }
                                    .debounce(debounceMillis)
                                    .onEach {
                                        if (expanded) {
                                            reason?.detailText = binding.etReasonDetail.text.toString()
                                        }
                                    }
                                    .launchInLifecycle(etReasonDetail.findViewTreeLifecycleOwner()?.lifecycleScope)
                            }
                        })
                    }
                }

                tvTitle.postDelayedAction(1000L) {
                    // The reason is read when the action runs, so it is whichever reason the
                    // latest bind stored, not the one present during setup.
                    listener?.invoke(reason)
                }

                etReasonDetail.setOnTouchListener(object: View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        // Set on every event, starting with the first touch, so the parent cannot
                        // take over the gesture partway through.
                        v.parent.requestDisallowInterceptTouchEvent(true)

                        // Masking strips the pointer index bits so the action itself is compared.
                        when(event.action and MotionEvent.ACTION_MASK){
                            MotionEvent.ACTION_UP -> {
                                // Hands interception back to the parent once the finger lifts.
                                v.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }

                        // Returning false leaves the event to the EditText's own handling, so
                        // cursor placement, selection and scrolling keep working.
                        return false
                    }
                })

            }
        }

        /**
         * Builds the item binding from its root. Any missing ID throws a NullPointerException that
         * names the resource, and the root must be a ConstraintLayout for the cast to succeed.
         */
        object ReasonsBinder {
            val binder: (View) -> EpoxyItemReasonsBinding = { view ->
                // 필수 뷰를 찾고, 없으면 해당 ID 이름과 함께 예외를 던진다
                fun required(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                val cl_reason_detail = required(R.id.cl_reason_detail) as RoundLayout
                val et_reason_detail = required(R.id.et_reason_detail) as EditText
                val tv_count = required(R.id.tv_count) as TextView
                val tv_title = required(R.id.tv_title) as TextView

                EpoxyItemReasonsBinding(
                    view as ConstraintLayout,
                    cl_reason_detail,
                    et_reason_detail,
                    tv_count,
                    tv_title,
                )
            }
        }
    }
}
