package app.epoxy

import app.base.ui.ViewBindingHolder
import com.brandicorp.brandi3.R

/**
 * This model is written by hand. Its equals and hashCode decide when Epoxy rebinds the empty-state
 * view.
 */
class NoItemEpoxyItem : NoItemModel(), com.airbnb.epoxy.GeneratedModel<NoItemModel.NoItemHolder> {
    public override fun u(i: Int, p: com.airbnb.epoxy.EpoxyHolder) {
        val holder = p as NoItemModel.NoItemHolder
    }

    init {
        // This is set at construction, so every instance starts with pendingReveal true.
        pendingReveal = true
    }

    public override fun v(holder: ViewBindingHolder<*>) {
        super.v(holder as NoItemModel.NoItemHolder)
    }

    public override fun a(i: Int, o1: Any?) {
        val holder = o1 as NoItemModel.NoItemHolder
        w(i, "The model was changed during the bind call.")
    }

    public override fun c(i: Int, o1: Any?) {
        val holder = o1 as NoItemModel.NoItemHolder
        w(i, "The model was changed between being added to the controller and being bound.")
    }

    public override fun d(controller: com.airbnb.epoxy.EpoxyController) {
        controller.addInternal(this)
        e(controller)
    }

    public override fun z(p: com.airbnb.epoxy.EpoxyHolder) {
        val holder = (p as NoItemHolder)

    }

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
        // equals compares noItemHolderData, clickAction, textSize, textColor and drawablePadding.
        // heightDp is not compared, which matches its fixed 0 in hashCode and the literal null in
        // toString.
        if (noItemHolderData!= other.noItemHolderData) {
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
        // Like the heightDp slot below, these four zeros only multiply the running result by 31.
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (noItemHolderData?.hashCode() ?: 0)
        // clickAction counts toward equality through its own equals and hashCode.
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        // heightDp is always null here
        result = 31 * result + 0
        result = 31 * result + (this.textSize?.hashCode() ?: 0)
        result = 31 * result + (this.textColor?.hashCode() ?: 0)
        result = 31 * result + (this.drawablePadding?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("BrandiNoItemEpoxyItem_{"
                + "noItemHolderData=" + noItemHolderData
                + ", heightDp=" + null
                + ", textSize=" + textSize
                + ", textColor=" + textColor
                + ", drawablePadding=" + drawablePadding
                + "}"
                + super.toString())
    }
    public override fun t(x: Float, y: Float, width: Int, height: Int, o1: Any?) {
        val `object` = o1 as NoItemModel.NoItemHolder
    }

    override fun k(): Int {
        return R.layout.epoxy_item_brandi_no_item
    }

}
