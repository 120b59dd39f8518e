/*
 * Shows the delivery-request memo field and keeps the typed memo in the address bean being edited.
 * bind copies the model's attributes onto the holder and fills the field from request.memo.
 * initView starts a debounced text flow once the view is attached. That flow first refreshes the
 * required-field warning and border, then writes the text into request.memo when the shown memo
 * matches the option's text. The flow reads the holder's fields on every value, so it always uses
 * what the latest bind set.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import app.ui.extension.launchInLifecycle
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDeliveryRequestMemoBinding
import reactivecircus.flowbinding.android.widget.textChanges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment
import brandi.response.DeliveryBeans
import app.ui.ControlCharFilter
import app.ui.MaxLengthFilter

@EpoxyModelClass(layout = R.layout.epoxy_item_delivery_request_memo)
abstract class DeliveryRequestMemoEpoxyItem :
    BindingEpoxyModel<DeliveryRequestMemoEpoxyItem.ItemHolder>() {

    @EpoxyAttribute
    @JvmField
    var mode: RequestModifyFragment.DeliveryRequestType? = null

    @EpoxyAttribute
    @JvmField
    var request: DeliveryBeans.DataEntity.ShipAddressBean? = null

    @EpoxyAttribute
    @JvmField
    var memoOption: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean? = null

    /**
     * The holder's text flow calls this with false when a non-empty memo arrives while
     * filterEnabled is set.
     */
    @EpoxyAttribute
    @JvmField
    var onMemoChanged: ((Boolean) -> Unit)? = null

    /**
     * When set, an empty memo always gets the red border and a non-empty one reports false to
     * onMemoChanged; when clear, the empty-memo border follows the field's focus.
     */
    @EpoxyAttribute
    @JvmField
    var filterEnabled: Boolean = false

    /**
     * Chained builder setters, as the request form calls them: the request option whose memo this
     * is, whether the memo is required, the callback told when it turns required or not, the
     * address being edited and the form's delivery type.
     */
    fun memoOption(option: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean?): DeliveryRequestMemoEpoxyItem = apply { memoOption = option }

    fun filterEnabled(enabled: Boolean): DeliveryRequestMemoEpoxyItem = apply { filterEnabled = enabled }

    fun onMemoChanged(listener: (Boolean) -> Unit): DeliveryRequestMemoEpoxyItem = apply { onMemoChanged = listener }

    fun request(request: DeliveryBeans.DataEntity.ShipAddressBean?): DeliveryRequestMemoEpoxyItem = apply { this.request = request }

    fun mode(mode: RequestModifyFragment.DeliveryRequestType?): DeliveryRequestMemoEpoxyItem = apply { this.mode = mode }


    override fun createNewHolder(parent: ViewParent) = ItemHolder()

    /**
     * Copies the model's attributes onto the holder because the text flow started in initView
     * reads them from the holder, and a reused holder must see the current model's values.
     */
    override fun bind(holder: ItemHolder) {
        holder.apply {

            this.filterEnabled = this@DeliveryRequestMemoEpoxyItem.filterEnabled
            this.request = this@DeliveryRequestMemoEpoxyItem.request
            this.memoOption = this@DeliveryRequestMemoEpoxyItem.memoOption
            this.onMemoChanged = this@DeliveryRequestMemoEpoxyItem.onMemoChanged

            // NORMAL compares against the typed detail (sInDetail); any other mode, including a null
            // mode, uses the Haru request message.
            memoText = when (this@DeliveryRequestMemoEpoxyItem.mode) {
                RequestModifyFragment.DeliveryRequestType.NORMAL -> this@DeliveryRequestMemoEpoxyItem.request?.sInDetail
                else -> this@DeliveryRequestMemoEpoxyItem.request?.haruRequestInfo?.requestMessage
            }
            // Setting the saved memo also feeds the text flow, so the warning is re-checked and,
            // after the debounce, the memo may be written back to request.memo.
            binding.etEtc.setText(this@DeliveryRequestMemoEpoxyItem.request?.memo)
        }
    }

    override fun unbind(holder: ItemHolder) {

    }

    /**
     * Holds the binding plus copies of the model attributes, which the long-lived text flow reads
     * at each emission.
     */
    class ItemHolder : ViewBindingHolder<EpoxyItemDeliveryRequestMemoBinding>(ItemHolderBinder) {

        var request: DeliveryBeans.DataEntity.ShipAddressBean? = null
        var filterEnabled: Boolean = false

        var memoText: String? = null
        var memoOption: DeliveryBeans.DataEntity.InfoBean.DeliveryRequestsBean? = null
        var onMemoChanged: ((Boolean) -> Unit)? = null

        /**
         * Given to the base holder to turn the item view into its binding.
         */
        object ItemHolderBinder : (View) -> EpoxyItemDeliveryRequestMemoBinding {
            override fun invoke(view: View) = EpoxyItemDeliveryRequestMemoBinding.bind(view)
        }

        override fun initView() = binding.run {
            // Input filters run in array order on each edit, so the control-char filter acts
            // before the max-length one.
            val filter = ControlCharFilter()
            etEtc.filters = arrayOf(filter, MaxLengthFilter(etEtc.context))
            // Stores the typed memo only while the selected memo option is the one being shown
            fun addFlow() {
                // debounce(100) emits only after the text has stood still for 100 ms, so quickly
                // typing "abc" yields one value, "abc".
                etEtc.textChanges().debounce(100).filterTextFlow().onEach { text ->
                    val newText = text.toString()
                    // With no option, oldText is the empty string, so the memo is stored only when
                    // memoText is also empty; a null memoText never matches.
                    val oldText = memoOption?.text ?: ""
                    if (memoText == oldText) {
                        request?.memo = newText
                    }
                }.launchInLifecycle(etEtc.findViewTreeLifecycleOwner()?.lifecycleScope)
            }
            // The lifecycle owner is found through the view tree, so the flow starts now if the
            // view is attached, otherwise on its first attach.
            if (root.isAttachedToWindow)
                addFlow()
            else root.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removing the listener first keeps a later re-attach from starting a second
                    // collection.
                    root.removeOnAttachStateChangeListener(this)
                    addFlow()
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }

        private fun showWarning(message: String) = binding.run {
            // An empty message hides the warning, which is how the non-empty branch clears it.
            tvWarning.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
            tvWarning.text = message
        }

        private fun updateBorder(holder: ViewBindingHolder<EpoxyItemDeliveryRequestMemoBinding>, isWarning: Boolean) =
            holder.run {
                binding.etEtc.run {
                    if (isWarning) {
                        setBackgroundResource(R.drawable.round_rectangle_stroke_ff2c2c)
                    } else
                        setBackgroundResource(R.drawable.round_rectangle_stroke_f2f4f7_8_1_5)
                }
            }


        // Updates the warning text and border for every value, then passes the value on unchanged
        fun Flow<CharSequence>.filterTextFlow() = object : Flow<CharSequence> {
            override suspend fun collect(collector: FlowCollector<CharSequence>) {
                val coll = collector
                val fl = this@filterTextFlow
                fl.collect(
                    object : FlowCollector<CharSequence> {
                        override suspend fun emit(value: CharSequence) {
                            val newText = value.toString()
                            when {
                                // With filterEnabled off, an empty field gets the red border only
                                // while it has focus, so an untouched empty field stays neutral.
                                newText.isEmpty() -> {
                                    showWarning("필수로 입력해주세요")
                                    when (filterEnabled) {
                                        true -> updateBorder(this@ItemHolder, true)
                                        else -> updateBorder(
                                            this@ItemHolder,
                                            binding.etEtc.isFocused
                                        )
                                    }
                                }
                                else -> {
                                    showWarning("")
                                    updateBorder(this@ItemHolder, false)
                                    if (filterEnabled) {
                                        onMemoChanged?.invoke(false)
                                    }
                                }
                            }

                            // The unchanged value must be forwarded, or onEach downstream would
                            // never run and request.memo would not update.
                            coll.emit(value)
                        }
                    })
            }

        }
    }

}
