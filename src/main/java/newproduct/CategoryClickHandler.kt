/*
 * Turns a tapped category into a ChangeFirstCategory event sent to the screen's view model.
 */
package newproduct

import brandi.response.CategoryData

class CategoryClickHandler(
    private val model: NewProductScreen,
) : (CategoryData) -> Unit {
    override fun invoke(p1: CategoryData) {
        model.viewModelBase.sendEvent(event = PagerNewProductEvent.ChangeCategoryEvent.ChangeFirstCategory(p1))
    }
}
