/*
 * Adds Epoxy's generated-model plumbing to TermsAndConditionsEpoxyItem for the sign-up terms row:
 * chainable setters for the term, its index and two callbacks, equality and hashing, and the same
 * add-time debug checks. Each setter calls onMutation before writing, so handlePreBind and
 * handlePostBind can detect a change made after addTo.
 */
package app.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.brandicorp.brandi3.R
import signin.TermsAndConditionsDataModel

class SignUpTermEpoxyItem
    : TermsAndConditionsEpoxyItem(), GeneratedModel<TermsAndConditionsEpoxyItem.ItemHolder> {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    fun item(item: TermsAndConditionsDataModel?): SignUpTermEpoxyItem {
        onMutation()
        this.item = item
        return this
    }

    fun position(position: Int): SignUpTermEpoxyItem {
        onMutation()
        this.position = position
        return this
    }

    fun dialogController(dialogController: ((TermsAndConditionsDataModel, Int) -> Unit)?): SignUpTermEpoxyItem {
        onMutation()
        this.dialogController = dialogController
        return this
    }

    // Named differently from the field it writes, onTermsChanged.
    fun onOpenTermLinkModelListener(onTermsChanged: ((String, String) -> Unit)?): SignUpTermEpoxyItem {
        onMutation()
        this.onTermsChanged = onTermsChanged
        return this
    }

    override fun getDefaultLayout(): Int {
        return R.layout.epoxy_item_sign_up_term
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (item?.hashCode() ?: 0)
        // Int fields join the hash directly; margin has no setter here yet still counts in both
        // hash and equals, so a changed margin makes models differ.
        result = 887503681 * result + position
        result = 31 * result + (dialogController?.hashCode() ?: 0)
        result = 31 * result + (onTermsChanged?.hashCode() ?: 0)
        result = 31 * result + margin
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is SignUpTermEpoxyItem) return false
        if (!super.equals(o)) return false
        if (item != o.item) return false
        if (position != o.position) return false
        // Callbacks compare with !=, normally identity for lambdas, so building with a new lambda
        // each time makes the models unequal.
        if (dialogController != o.dialogController) return false
        if (onTermsChanged != o.onTermsChanged) return false
        if (margin != o.margin) return false
        return true
    }

    // Labels item and position as termsAndConditionsDataModel and index, and leaves out both
    // callbacks.
    override fun toString(): String {
        return ("SignUpTermEpoxyItem_{"
                + "termsAndConditionsDataModel=" + item
                + ", index=" + position
                + ", marketingDrawableMargin=" + margin
                + "}"
                + super.toString())
    }

    // Visibility events are ignored.
    override fun onVisibilityChanged(
        heightFraction: Float,
        widthFraction: Float,
        height: Int,
        width: Int,
        holder: TermsAndConditionsEpoxyItem.ItemHolder
    ) {}


    override fun handlePostBind(holder: TermsAndConditionsEpoxyItem.ItemHolder, position: Int): Unit =
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

    // Fails with this message if a setter ran between addTo and this bind; handlePostBind repeats
    // the check for changes made during bind.
    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: TermsAndConditionsEpoxyItem.ItemHolder, position: Int): Unit =
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )


    override fun onVisibilityStateChanged(state: Int, holder: TermsAndConditionsEpoxyItem.ItemHolder) {}

    // Only delegates to the base unbind.
    override fun unbind(holder: TermsAndConditionsEpoxyItem.ItemHolder) {
        super.unbind(holder)
    }
}
