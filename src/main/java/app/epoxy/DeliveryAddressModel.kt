/*
 * Defines an Epoxy model for one guest delivery address. It builds a DeliveryAddressHolder, copies
 * the model's address, flags and callbacks onto it, and fills the row's views from the address.
 * The holder wires the delete, modify and select views once in initView. Those blocks read the
 * holder's fields when they run, so values copied in each bind reach them.
 */
package app.epoxy

import android.graphics.Color
import android.view.View
import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.extension.toDisplayText
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.EpoxyItemDeliveryChangeBinding
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

abstract class DeliveryAddressModel : BindingEpoxyModel<ViewBindingHolder<*>>() {

    @JvmField
    var title: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var onDeleteClick: ((GuestDeliveryAddressesDataTable) -> Unit)? = null
    @JvmField
    var onSelectClick: (() -> Unit)? = null
    @JvmField
    var onModifyClick: ((GuestDeliveryAddressesDataTable) -> Unit)? = null
    @JvmField
    var isDefault : Boolean = false
    @JvmField
    var dimmed: Boolean = false
    @JvmField
    var address: GuestDeliveryAddressesDataTable? = null

    /**
     * 배송지 Holder 생성
     */
    override fun createNewHolder(parent: ViewParent): ViewBindingHolder<*> {
        // Each new holder starts with null callbacks and address and false flags, and bind fills
        // them.
        return DeliveryAddressHolder()
    }

    override fun bind(holder: ViewBindingHolder<*>) {
        holder as DeliveryAddressHolder
        // bind requires this model to be a DeliveryChangeEpoxyItem; any other subclass makes this
        // cast throw ClassCastException.
        holder.dimmed = (this as DeliveryChangeEpoxyItem).dimmed
        holder.address = address
        holder.onDeleteClick = onDeleteClick
        holder.onSelectClick = onSelectClick
        holder.onModifyClick = onModifyClick
        holder.isDefault = isDefault

        holder.binding.apply {
            // With a null address no view is touched, so the row keeps whatever a previous bind
            // wrote.
            address?.let { data ->
                val phone = data.telephone.toDisplayText()
                tvName.text = data.name
                tvAddress1.text = data.address1
                tvAddress2.text = data.address2
                tvTelephone.text = phone
                tvDefaultDelivery.visibility = if (data.is_default) View.VISIBLE else View.GONE
                // The badge and selection follow data.is_default, not the model's isDefault
                // field.
                clDeliveryAddress.isSelected = data.is_default

                // Both of these badges are hidden for every address.
                tvFastDelivery.visibility = View.GONE
                tvToday.visibility = View.GONE

                // The delete text colour switches on this model's dimmed field.
                btnDelete.setTextColor(Color.parseColor(if (dimmed) "#CFD2D7" else "#202429"))
            }
        }
    }

    override fun unbind(holder: ViewBindingHolder<*>) {
        // This only checks the holder type and clears nothing, so the callbacks stay until the
        // next bind overwrites them.
        holder as DeliveryAddressHolder
    }

    /**
     * 배송지에 대한 상세정보를 표시할 Holder
     */
    class DeliveryAddressHolder : ViewBindingHolder<EpoxyItemDeliveryChangeBinding>(EpoxyItemDeliveryChangeBinding::bind) {

        var onDeleteClick: ((GuestDeliveryAddressesDataTable) -> Unit)? = null
        var onSelectClick: (() -> Unit)? = null
        var onModifyClick: ((GuestDeliveryAddressesDataTable) -> Unit)? = null

        var dimmed = false
        var address: GuestDeliveryAddressesDataTable? = null
        var isDefault : Boolean = false

        override fun initView() {
            with(binding) {
                btnDelete.postDelayedAction(1000L) {
                        // The safe call skips evaluating address!! when no delete callback is set;
                        // when one is set, address must be non-null or this throws.
                        onDeleteClick?.invoke(
                            address!!
                        )
                }
                btnModify.postDelayedAction(1000L) {
                        onModifyClick?.invoke(
                            address!!
                        )
                }
                btnSelect.postDelayedAction(1000L) {
                        onSelectClick?.invoke()
                }
            }
        }

    }

}
