/*
 * Handles a click by posting an event that switches the super-home tab to position 1 with a
 * HOME_BEST filter on the page's selected root category.
 */
package newproduct

import app.filter.ProductFilter
import app.navigation.UiEvent

internal class BestCategoryClickAction(
    private val page: NewProductScreen,
    private val state: PagerNewProductState
): () -> Unit {
    override fun invoke() {
        // Nothing is posted while no root category is selected.
        state.currentSelectedRootCategory.get(page).let { rootCategory ->
            if (rootCategory != null) {
                UiEvent.SelectSuperHomeTabAtPositionEvent(
                    tabPosition = 1,
                    productFilter = ProductFilter.create(
                        deliveryOption = ProductFilter.DeliveryOption.HOME_BEST,
                        category = rootCategory
                    )
                ).postEvent()
            }
        }
    }
}
