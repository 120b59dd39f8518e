/*
 * Epoxy's controller diffing uses equals and hashCode here to decide whether a title filter row
 * changed, so any new attribute has to be added to both. The debug validation registered in addTo
 * is checked before and after each bind. These checks catch attribute changes made after the model
 * was added to the controller. The visibility callbacks are empty, and the row inflates
 * epoxy_item_title_filter.
 */
package app.epoxy

import app.epoxy.TitleFilterEpoxyItem.TitleFilterHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Concrete model that adds Epoxy's debug checks and value equality over title, resetVisible and
 * onReset.
 */
class TitleFilterEpoxyItem_ : TitleFilterEpoxyItem(), GeneratedModel<TitleFilterHolder> {
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: TitleFilterHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(objectToBind: TitleFilterHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(modelBuilder: EpoxyController) {
        super.addTo(modelBuilder)
        // Runs after super.addTo has added the model, and registers it for the state checks that
        // handlePreBind and handlePostBind perform.
        addWithDebugValidation(modelBuilder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is TitleFilterEpoxyItem_) {
            if (!super.equals(other)) return false

            if (title != other.title) return false
            if (resetVisible != other.resetVisible) return false
            // Kotlin lambdas compare by reference, so a new onReset lambda created on every build
            // makes the model unequal and the row rebinds.
            if (onReset != other.onReset) return false

            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        // The title hash is added without a factor of 31; the super hash was already scaled. Later
        // Int multiplications wrap silently on overflow.
        result = result + (title?.hashCode() ?: 0)
        result = 31 * result + if (resetVisible) 1 else 0
        result = 31 * result + (onReset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints resetVisible under the label isActive, and leaves out onReset.
        return "TitleFilterEpoxyItem_{" +
                "title=" + title +
                ", isActive=" + resetVisible +
                "}" +
                super.toString()
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: TitleFilterHolder) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: TitleFilterHolder
    ) {
    }

    override fun unbind(holder: TitleFilterHolder) {
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int {
        return com.brandicorp.brandi3.R.layout.epoxy_item_title_filter
    }
}
