/*
 * Concrete Epoxy model for NoItemModel that adds chainable setters, content equality and debug
 * checks. Each setter calls onMutation before writing, so Epoxy can flag a change made after the
 * model was added. handlePreBind and handlePostBind then verify that the state still matches at
 * bind time. equals and hashCode cover banner, clickAction, textSize, textColor and
 * drawablePadding on top of the superclass, and Epoxy's diffing uses them to decide whether a row
 * must be rebound.
 */
package app.epoxy

import app.model.NoItemHolderData
import com.brandicorp.brandi3.R

class NoItemEpoxyItem : NoItemModel(), com.airbnb.epoxy.GeneratedModel<NoItemModel.NoItemHolder> {
    /**
     * Visibility callbacks take no action for this model.
     */
    public override fun onVisibilityStateChanged(visibilityState: Int, itemHolder: NoItemModel.NoItemHolder) {
        val holder = itemHolder
    }

    init {
        pendingReveal = true
    }

    public override fun unbind(holder: NoItemModel.NoItemHolder) {
        super.unbind(holder)
    }

    public override fun handlePostBind(itemHolder: NoItemModel.NoItemHolder, position: Int) {
        val holder = itemHolder
        // Runs once bind returns, with a message that differs from handlePreBind's, so a failure
        // shows which phase saw the change.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    public override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, itemHolder: NoItemModel.NoItemHolder, position: Int) {
        val holder = itemHolder
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    public override fun addTo(controller: com.airbnb.epoxy.EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Checks identity, type and superclass, then each field in order, and the first mismatch
     * returns false. clickAction is compared with the function object's own equals, so passing a
     * new lambda on every build makes the model unequal and forces a rebind.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is NoItemEpoxyItem) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (banner != other.banner) {
            return false
        }
        if (clickAction!= other.clickAction) {
            return false
        }
        if (this.textSize != other.textSize) {
            return false
        }
        if (this.textColor != other.textColor) {
            return false
        }
        if (this.drawablePadding != other.drawablePadding) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result: Int = super.hashCode()
        // Each null field adds 0, which keeps hashCode consistent with equals. The fixed zeros
        // before banner only multiply the super hash by 31 each time.
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        // heightDp is always null here
        result = 31 * result + 0
        result = 31 * result + (this.textSize?.hashCode() ?: 0)
        result = 31 * result + (this.textColor?.hashCode() ?: 0)
        result = 31 * result + (this.drawablePadding?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints banner under the label noItemHolderData and heightDp as a literal null. clickAction
     * is left out.
     */
    override fun toString(): String {
        return ("BrandiNoItemEpoxyItem_{"
                + "noItemHolderData=" + banner
                + ", heightDp=" + null
                + ", textSize=" + textSize
                + ", textColor=" + textColor
                + ", drawablePadding=" + drawablePadding
                + "}"
                + super.toString())
    }
    public override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, itemHolder: NoItemModel.NoItemHolder) {
        val `object` = itemHolder
    }

    /**
     * Every setter follows the same order: onMutation before the write, so a change made after
     * adding is caught, then return this for chaining.
     */
    fun banner(banner: NoItemHolderData?): NoItemEpoxyItem {
        onMutation()
        this.banner = banner
        return this
    }

    fun clickAction(clickAction: (() -> Unit)?): NoItemEpoxyItem {
        onMutation()
        this.clickAction = clickAction
        return this
    }

    fun textSize(textSize: Float?): NoItemEpoxyItem {
        onMutation()
        this.textSize = textSize
        return this
    }

    fun textColor(textColor: Int?): NoItemEpoxyItem {
        onMutation()
        this.textColor = textColor
        return this
    }

    fun drawablePadding(drawablePadding: Float?): NoItemEpoxyItem {
        onMutation()
        this.drawablePadding = drawablePadding
        return this
    }

    override fun getDefaultLayout(): Int {
        return R.layout.epoxy_item_brandi_no_item
    }

}
