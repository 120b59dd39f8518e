package app.epoxy

import android.view.ViewParent
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import brandi.response.CheckOutCompleteData
import kr.co.quavorix.brandi_app.databinding.EpoxyItemPaymentCompleteExpandValueBinding

/**
 * Model of the opened price or point section of the order-complete list. The generated
 * PaymentCompleteExpandValueEpoxyItem compares checkOutCompleteData, isGuest, valueType and
 * description.
 */
abstract class PaymentCompleteExpandValueEpoxyItemBase : BindingEpoxyModel<PaymentCompleteExpandValueEpoxyItemBase.ExpandHolder>() {

    /**
     * How the section reads: NORMAL for a paid order, BANK for a bank deposit still to be made,
     * POINT for the point benefits.
     */
    enum class PaymentCompleteValueHolder {
        NORMAL,
        BANK,
        POINT
    }

    @JvmField
    var checkOutCompleteData: CheckOutCompleteData.DataEntity? = null

    @JvmField
    var isGuest: Boolean = false

    @JvmField
    var valueType: PaymentCompleteValueHolder? = null

    @JvmField
    var description: String? = null

    override fun createNewHolder(parent: ViewParent): ExpandHolder = ExpandHolder()

    class ExpandHolder : ViewBindingHolder<EpoxyItemPaymentCompleteExpandValueBinding>(PaymentCompleteExpandBinder.binder)
}
