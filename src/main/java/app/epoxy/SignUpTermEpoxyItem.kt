package app.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GeneratedModel
import com.brandicorp.brandi3.R

class SignUpTermEpoxyItem
    : TermsAndConditionsEpoxyItem(), GeneratedModel<TermsAndConditionsEpoxyItem.ItemHolder> {

    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        addWithDebugValidation(controller)
    }

    override fun k(): Int {
        return R.layout.epoxy_item_sign_up_term
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        if (termsAndConditionsDataModel != null) throw NullPointerException()
        result = 887503681 * result + index
        result = 31 * result + (dialogController?.hashCode() ?: 0)
        result = 31 * result + (onTermsChanged?.hashCode() ?: 0)
        result = 31 * result + marketingDrawableMargin
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is SignUpTermEpoxyItem) return false
        if (!super.equals(o)) return false
        if (termsAndConditionsDataModel != o.termsAndConditionsDataModel) return false
        if (index != o.index) return false
        // Both listeners are compared by equality, so a new lambda passed on each build counts as
        // a change to the model.
        if (dialogController != o.dialogController) return false
        if (onTermsChanged != o.onTermsChanged) return false
        if (marketingDrawableMargin != o.marketingDrawableMargin) return false
        return true
    }

    // Only data fields are printed here. dialogController and onTermsChanged are left out of the
    // text.
    override fun toString(): String {
        return ("SignUpTermEpoxyItem_{"
                + "termsAndConditionsDataModel=" + termsAndConditionsDataModel
                + ", index=" + index
                + ", marketingDrawableMargin=" + marketingDrawableMargin
                + "}"
                + super.toString())
    }

    override fun t(
        heightFraction: Float,
        widthFraction: Float,
        height: Int,
        width: Int,
        holder: TermsAndConditionsEpoxyItem.ItemHolder
    ) {}


    override fun a(position: Int, holder: TermsAndConditionsEpoxyItem.ItemHolder): Unit =
        w(position, "The model was changed during the bind call.")

    override fun c(position: Int, holder: TermsAndConditionsEpoxyItem.ItemHolder): Unit =
        w(
            position,
            "The model was changed between being added to the controller and being bound."
        )


    override fun u(state: Int, holder: TermsAndConditionsEpoxyItem.ItemHolder) {}

    override fun z(holder: TermsAndConditionsEpoxyItem.ItemHolder) = Unit

    override fun v(holder: TermsAndConditionsEpoxyItem.ItemHolder) {
        super.v(holder)
    }
}
