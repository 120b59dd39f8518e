/*
 * Renders one sub-option of a delivery request as a radio row with an optional text field. bind
 * copies the model attributes onto ItemHolder and then draws the selection, the title and the
 * input box. The tap action and the text watcher are set up once in initView and read those holder
 * fields when they run. Tapping the row makes this option the address's selected one, clears the
 * text and reports an empty value. Typed text is debounced, updates the warning and the border,
 * and is stored on the address only when the address still points at this row's request and
 * option.
 */
package app.epoxy

import android.graphics.Color
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewParent
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDeliveryRequestSubBinding
import app.ui.ControlCharFilter
import app.ui.MaxLengthFilter
import brandi.response.AccessInfo
import brandi.response.DeliveryBeans
import app.ui.extension.launchInLifecycle
import app.ui.extension.postDelayedAction
import reactivecircus.flowbinding.android.widget.textChanges
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach

@EpoxyModelClass
internal abstract class DeliveryRequestSubEpoxyItem : BindingEpoxyModel<DeliveryRequestSubEpoxyItem.ItemHolder>() {
    @JvmField
    @EpoxyAttribute public var selectedOption: AccessInfo.OptionItem? = null
    @JvmField
    @EpoxyAttribute public var required: Boolean = false
    @JvmField
    @EpoxyAttribute public var inputItem: DeliveryBeans.DataEntity.ShipAddressBean? = null
    @JvmField
    @EpoxyAttribute public var detailItem: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean? = null
    @JvmField
    @EpoxyAttribute public var onRequiredChanged: ((Boolean) -> Unit)? = null
    @JvmField
    @EpoxyAttribute public var onValueChanged: ((String) -> Unit)? = null

    /**
     * Chained builder setters, as the request form calls them: the request this sub-option belongs
     * to, the sub-option, the callback told the typed value, whether input is required and its
     * callback, and the address being edited.
     */
    fun detailItem(item: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean?): DeliveryRequestSubEpoxyItem = apply { detailItem = item }

    fun selectedOption(option: AccessInfo.OptionItem?): DeliveryRequestSubEpoxyItem = apply { selectedOption = option }

    fun onValueChanged(listener: (String) -> Unit): DeliveryRequestSubEpoxyItem = apply { onValueChanged = listener }

    fun required(required: Boolean): DeliveryRequestSubEpoxyItem = apply { this.required = required }

    fun onRequiredChanged(listener: (Boolean) -> Unit): DeliveryRequestSubEpoxyItem = apply { onRequiredChanged = listener }

    fun inputItem(item: DeliveryBeans.DataEntity.ShipAddressBean?): DeliveryRequestSubEpoxyItem = apply { inputItem = item }

    override fun bind(holder: ItemHolder) {
        holder.let {
            it.option = selectedOption
            it.required = required
            it.inputItem = inputItem
            it.detailItem = detailItem
            it.valueCallback = onValueChanged
            it.requiredCallback = onRequiredChanged
        }

        (holder.binding).let {
            it.apply {
                // clSub is hidden on every bind so a recycled view does not keep an input box from
                // another option. Only a selected option that has a hint shows it again.
                clSub.isVisible = false
                val option = selectedOption
                if (option != null) {
                    val hint = option.hint
                    // The row counts as selected when the address's current option equals this
                    // one, so at most the matching row is marked.
                    val selected = inputItem?.accessInfo?.option() == option
                    // Only a selected option with a hint gets the text box, prefilled with the
                    // stored inputValue.
                    if (selected && hint != null) {
                        val finishInputItem = inputItem?.inputValue
                        clSub.isVisible = true
                        etEtc.hint = hint
                        etEtc.setText(finishInputItem)
                        // The starting border follows required: a required field starts with the
                        // error outline before any typing, and the debounced watcher may change it
                        // later.
                        holder.setErrorState(required )
                    }
                    clRadio.isSelected = selected
                    val label = option.label
                    // A hint marks an option that takes input, so its title gets a trailing
                    // asterisk. For example, "Door code" (9 chars) becomes "Door code*" (10
                    // chars), and the span [9, 10) colors only the asterisk.
                    if (hint != null) {
                        val text = SpannableString("$label*")
                        text.setSpan(
                            ForegroundColorSpan(Color.parseColor("#ff2c2c")),
                            label.length,
                            text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvTitle.text = text
                    } else {
                        tvTitle.text = label
                    }
                }
            }
        }
    }

    override fun unbind(holder: ItemHolder) {
    }

    override fun createNewHolder(parent: ViewParent) =
        ItemHolder()

    /**
     * Keeps the values of the latest bind, because the listeners created once in initView read
     * these fields when an event happens, not when they are set up.
     */
    internal class ItemHolder : ViewBindingHolder<EpoxyItemDeliveryRequestSubBinding>(EpoxyItemDeliveryRequestSubBinding::bind) {
        var option: AccessInfo.OptionItem? = null
        var required: Boolean = false
        var inputItem: DeliveryBeans.DataEntity.ShipAddressBean? = null
        var detailItem: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean? = null
        var requiredCallback: ((Boolean) -> Unit)? = null
        var valueCallback: ((String) -> Unit)? = null
        override fun initView() {
            val input = binding.etEtc
            // The filters are installed once per holder rather than in bind, so every rebind keeps
            // them.
            input.filters = arrayOf<InputFilter>(ControlCharFilter(), MaxLengthFilter(binding.etEtc.context))
            binding.clRadio.run {
                postDelayedAction(1000L) {
                    SingleToast.make(
                        this,
                        binding.root,
                        context,
                        adapterPosition = adapterPosition
                    )
                    // Order of the row action: report not-required, clear the text, make this
                    // option the address's selected one, then report an empty value. Clearing the
                    // text also sends an empty value through the watcher below.
                    requiredCallback?.invoke(false)
                    input.text.clear()
                    // The tapped sub-option becomes the address's picked one before the value is reported.
                    inputItem?.accessInfo?.selectedOption = option
                    valueCallback?.invoke("")
                }
            }
            val root = binding.root
            // findViewTreeLifecycleOwner can only find an owner once the view is in a window, so
            // observing waits for attachment. The listener removes itself, so observeText starts
            // at most once per holder.
            if (root.isAttachedToWindow) {
                observeText(
                    input
                )
            } else {
                root.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        root.removeOnAttachStateChangeListener(this)
                        observeText(
                            input
                        )
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                })
            }
        }

        @FlowPreview
        @ExperimentalCoroutinesApi
        private fun observeText(
            input: EditText
        ) {
            // debounce(100L) passes a value only after the text has stayed unchanged for 100 ms,
            // so fast typing runs the checks once per pause.
            val textChangeFlow = input.textChanges(
            )
                .debounce(100L)
                .onEach {
                    val length = it.length
                    when {
                        // Empty text shows the required-input warning; the border choice depends
                        // on required and on the focus at that moment.
                        length == 0 -> {
                            showError("필수로 입력해주세요")
                            if (required) {
                                setErrorState(isError = true)
                            }else{
                                setErrorState(isError = input.isFocused)
                            }
                        }
                        else -> {
                            // Any text hides the warning and restores the normal border; a
                            // required row also reports false through requiredCallback.
                            showError("")
                            setErrorState(isError = false)
                            if(required) requiredCallback?.invoke(false)
                        }
                    }
                }
            // This is chained onto textChangeFlow, so the error handling above runs within this same single
            // collection.
            textChangeFlow.onEach { text ->
                val deliveryRequest = inputItem?.accessInfo?.deliveryRequest?.value ?: ""
                // The text is written to inputValue only when the address's current request
                // matches this row's request and its current option is this row's option. Rows
                // that are not selected therefore never overwrite the stored value.
                if (deliveryRequest == detailItem?.value) {
                    if (inputItem?.accessInfo?.option() == option) {
                        inputItem?.inputValue = text.toString()
                    }
                }
            }
                .launchInLifecycle(input.findViewTreeLifecycleOwner()?.lifecycleScope)
        }

        // An empty message hides tvWarning and any other message shows it, so showError("") is how
        // the warning is cleared.
        fun showError(error: String) {
            with(binding.tvWarning) {
                visibility = if (error.isNotEmpty()) View.VISIBLE else View.GONE
                text = error
            }
        }

        // Only the field's background drawable changes: the error outline when isError is true,
        // the normal outline otherwise.
        fun setErrorState(isError: Boolean) {
            binding.etEtc.let {
                if (isError) it.setBackgroundResource(R.drawable.round_rectangle_stroke_ff2c2c)
                else it.setBackgroundResource(R.drawable.round_rectangle_stroke_f2f4f7_8_1_5)
            }
        }
    }
}
