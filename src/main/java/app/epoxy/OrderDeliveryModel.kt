package app.epoxy

import android.view.ViewParent
import androidx.core.view.isVisible
import app.base.ui.BindingEpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

/**
 * The order sheet's delivery row (OrderDeliveryEpoxyItem): the recipient, the address and the
 * delivery requests of the kinds of delivery the sheet holds. Its holder (DeliveryInfoModel) opens
 * the address list from the title's "변경", the request list or form from the request row (onClick),
 * and, with no address yet, the address form from the input row.
 */
abstract class OrderDeliveryModel : BindingEpoxyModel<DeliveryInfoModel>() {
    @JvmField
    var name: String? = null

    @JvmField
    var telephone: String? = null

    @JvmField
    var address1: String? = null

    @JvmField
    var address2: String? = null

    /** The sheet holds dawn or evening (Haru) delivery products, so their request shows. */
    @JvmField
    var isDawnOrEvening: Boolean = false

    /** The sheet holds normally delivered products, so their request shows. */
    @JvmField
    var isNormalProductExist: Boolean = false

    @JvmField
    var haruDeliveryRequest: String? = null

    @JvmField
    var normalDeliveryRequest: String? = null

    /** The sheet's delivery code, which the address list opens for. */
    @JvmField
    var deliveryBenefitId: String? = null

    /** The request row's tap. */
    @JvmField
    var onClick: (() -> Unit)? = null

    @JvmField
    var isInternationalShipping: Boolean = false

    override fun bind(holder: DeliveryInfoModel) {
        holder.requestText = deliveryBenefitId
        holder.requestVisible = isInternationalShipping
        holder.onRequestClick = onClick
        with(holder.binding) {
            // With no address yet only the input row shows.
            val hasAddress = !address1.isNullOrEmpty()
            tvSubTitle.isVisible = hasAddress
            llDeliveryInfo.isVisible = hasAddress
            clDeliveryRequest.isVisible = hasAddress
            clInputDeliveryInfo.isVisible = !hasAddress
            tvName.text = name
            tvTelephone.text = telephone
            tvAddress.text = listOfNotNull(address1, address2).joinToString(" ")
            tvNormalDeliveryRequest.isVisible = isNormalProductExist
            tvNormalDeliveryRequest.text = normalDeliveryRequest
            tvHaruDeliveryRequest.isVisible = isDawnOrEvening
            tvHaruDeliveryRequest.text = haruDeliveryRequest
        }
    }

    final override fun createNewHolder(parent: ViewParent): DeliveryInfoModel = DeliveryInfoModel()

    // Epoxy's calls reach the item under the short names it overrides: c and a the checks before
    // and after a bind, z unbind; w is Epoxy's debug validation.
    abstract fun c(position: Int, holder: DeliveryInfoModel)

    abstract fun a(position: Int, holder: DeliveryInfoModel)

    abstract fun z(holder: DeliveryInfoModel)

    protected fun w(position: Int, descriptionOfChange: String) {
        validateStateHasNotChangedSinceAdded(descriptionOfChange, position)
    }

    fun handlePreBind(holder_: EpoxyViewHolder, holder: DeliveryInfoModel, position: Int) {
        c(position, holder)
    }

    fun handlePostBind(holder: DeliveryInfoModel, position: Int) {
        a(position, holder)
    }
}
