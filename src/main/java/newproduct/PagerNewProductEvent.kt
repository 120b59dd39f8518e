/*
 * Events that change a new-product page's selected root or first category;
 * PagerNewProductViewModel.onEvent calls onLoadMore after each.
 */
package newproduct

import brandi.response.CategoryData
import app.base.ui.PagerScreenEvent

sealed class PagerNewProductEvent : PagerScreenEvent {
    sealed class ChangeCategoryEvent :  PagerNewProductEvent() {
        data class ChangeRootCategory(val selectedRootCategory: CategoryData) : ChangeCategoryEvent()
        data class ChangeFirstCategory(val selectedFirstCategory: CategoryData) : ChangeCategoryEvent()
    }
}
