/*
 * Concrete Epoxy model for the category filter row. It supplies the layout and checks in debug
 * builds that the model was not changed between being added and being bound. Its equals and
 * hashCode cover only categoryList and onCategoryClick on top of the parent's, so Epoxy rebinds
 * only when one of these changes. toString reports categoryList alone.
 */
package app.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.brandicorp.brandi3.R

class DefaultFilterCategoryEpoxyItem_ : DefaultFilterCategoryEpoxyItem(), GeneratedModel<DefaultFilterCategoryEpoxyItem.Holder> {

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: DefaultFilterCategoryEpoxyItem.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: DefaultFilterCategoryEpoxyItem.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * addInternal registers the model first; the debug step then records its state, which both
     * bind hooks compare against.
     */
    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        addWithDebugValidation(controller)
    }

    override fun unbind(holder: DefaultFilterCategoryEpoxyItem.Holder) {
        super.unbind(holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: DefaultFilterCategoryEpoxyItem.Holder) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: DefaultFilterCategoryEpoxyItem.Holder
    ) {
    }

    override fun getDefaultLayout(): Int = R.layout.epoxy_item_default_category_flter

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DefaultFilterCategoryEpoxyItem_ || !super.equals(other)) return false
        // Both models must already be equal at the parent level before these two fields are
        // compared.
        return categoryList == other.categoryList && onCategoryClick == other.onCategoryClick
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        result = (result + (categoryList?.hashCode() ?: 0)) * 31
        return result + (onCategoryClick?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "DefaultFilterCategoryEpoxyItem_{categoryList=" + categoryList + "}" + super.toString()
    }
}
