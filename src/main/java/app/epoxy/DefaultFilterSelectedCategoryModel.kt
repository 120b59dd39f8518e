/*
 * Adds to DefaultFilterSelectedCategoryEpoxyItem the Epoxy GeneratedModel hooks, value equality
 * and the row layout epoxy_item_default_filter_selected_category. The checks run in order: addTo
 * registers the model with the controller and turns on debug validation, then handlePreBind and
 * handlePostBind check that the model's state has not changed since it was added or while it was
 * bound. equals and hashCode both use rootCategory, parentCategory and onCategoryClick on top of
 * the superclass, so models that are equal also hash alike.
 */
package app.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.brandicorp.brandi3.R

class DefaultFilterSelectedCategoryEpoxyItem_ : DefaultFilterSelectedCategoryEpoxyItem(), GeneratedModel<DefaultFilterSelectedCategoryEpoxyItem.DefaultFilterCategoryHolder> {

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: DefaultFilterSelectedCategoryEpoxyItem.DefaultFilterCategoryHolder, position: Int) {
        // Runs before binding, so it catches attribute edits made between adding the model to the
        // controller and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: DefaultFilterSelectedCategoryEpoxyItem.DefaultFilterCategoryHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the model's state with the controller, which gives the later validate calls
        // something to compare against.
        addWithDebugValidation(controller)
    }

    override fun unbind(`object`: DefaultFilterSelectedCategoryEpoxyItem.DefaultFilterCategoryHolder) {
        super.unbind(`object`)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: DefaultFilterSelectedCategoryEpoxyItem.DefaultFilterCategoryHolder) {
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: DefaultFilterSelectedCategoryEpoxyItem.DefaultFilterCategoryHolder) {
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DefaultFilterSelectedCategoryEpoxyItem_ || !super.equals(other)) return false
        return rootCategory == other.rootCategory &&
                parentCategory == other.parentCategory &&
                onCategoryClick == other.onCategoryClick
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        val base = super.hashCode() * 28629151
        // With super hash h and root, parent and click hashes r, p and c, the result is ((h·31^5 +
        // r)·31 + p)·31 + c, and a null field adds 0.
        val withRoot = (base + (rootCategory?.hashCode() ?: 0)) * 31
        val withParent = (withRoot + (parentCategory?.hashCode() ?: 0)) * 31
        return withParent + (onCategoryClick?.hashCode() ?: 0)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.epoxy_item_default_filter_selected_category
    }

    /**
     * Prints only the two categories. onCategoryClick is left out of the text, although equals
     * compares it.
     */
    override fun toString(): String {
        return "DefaultFilterSelectedCategoryEpoxyItem_{rootCategory=$rootCategory, parentCategory=$parentCategory}" + super.toString()
    }
}
