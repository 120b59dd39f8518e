/*
 * Concrete Epoxy model over DefaultFilterStyleAgeEpoxyItem that fills in Epoxy's GeneratedModel
 * hooks: adding to a controller, the pre- and post-bind state checks, equality, hashing and the
 * default layout. equals and hashCode use the same three fields plus the superclass, so changing
 * any of them makes Epoxy rebind. Both visibility callbacks do nothing.
 */
package app.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.brandicorp.brandi3.R

class DefaultFilterStyleAgeItem : DefaultFilterStyleAgeEpoxyItem(),
    GeneratedModel<DefaultFilterStyleAgeEpoxyItem.AgeFilterHolder> {

  override fun onVisibilityStateChanged(
      visibilityState: Int,
      holder: DefaultFilterStyleAgeEpoxyItem.AgeFilterHolder,
  ) {
  }

  override fun unbind(holder: DefaultFilterStyleAgeEpoxyItem.AgeFilterHolder) {
    super.unbind(holder)
  }

  override fun handlePostBind(objectToBind: DefaultFilterStyleAgeEpoxyItem.AgeFilterHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun handlePreBind(
      holder: EpoxyViewHolder,
      objectToBind: DefaultFilterStyleAgeEpoxyItem.AgeFilterHolder,
      position: Int,
  ) {
    // Together with handlePostBind, fails when the model's state changed after it was added to the
    // controller, checked once before and once after bind.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position
    )
  }

  override fun addTo(controller: EpoxyController) {
    controller.addInternal(this)
    // Called after addInternal; it records the state that the two bind checks compare against when
    // the controller validates.
    addWithDebugValidation(controller)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DefaultFilterStyleAgeItem || !super.equals(other)) return false
    // onFilterClick is a function value, so two separately created lambdas compare unequal even
    // with the same body, and the model then counts as changed.
    return filterList == other.filterList &&
        selectedFilterList == other.selectedFilterList &&
        onFilterClick == other.onFilterClick
  }

  override fun hashCode(): Int {
    // Worked case: with all three fields null, each adds 0, giving super.hashCode() * 28629151 *
    // 31 * 31 in wrapping Int arithmetic.
    var result = super.hashCode() * 28629151
    result = (result + (filterList?.hashCode() ?: 0)) * 31
    result = (result + (selectedFilterList?.hashCode() ?: 0)) * 31
    return result + (onFilterClick?.hashCode() ?: 0)
  }

  override fun getDefaultLayout(): Int = R.layout.epoxy_item_default_style_age_filter

  override fun onVisibilityChanged(
      percentVisibleHeight: Float,
      percentVisibleWidth: Float,
      visibleHeight: Int,
      visibleWidth: Int,
      holder: DefaultFilterStyleAgeEpoxyItem.AgeFilterHolder,
  ) {
  }

  /**
   * onFilterClick is left out of the text.
   */
  override fun toString(): String =
      "DefaultFilterStyleAgeEpoxyItem_{filterList=$filterList, selectedFilterList=$selectedFilterList}" +
          super.toString()
}
