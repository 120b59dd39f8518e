/*
 * Callback for a chosen root category: it wraps the category in a ChangeRootCategory event and
 * sends it through the screen's view model.
 */
package newproduct

import brandi.response.CategoryData

class ChangeRootCategoryReference(
    private val model: NewProductScreen,
) : (CategoryData) -> Unit {
    override fun invoke(p1: CategoryData) {
        model.viewModelBase.sendEvent(
            PagerNewProductEvent.ChangeCategoryEvent.ChangeRootCategory(
                selectedRootCategory = p1,
            )
        )
    }
}
