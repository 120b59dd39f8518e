/*
 * Forwards a tapped category to the screen's navigator as a SelectCategory action and returns
 * nothing.
 */
package app.product.tab

import brandi.response.CategoryData

class CategorySelectHandler(val screen: PagerTodayCategoryScreen) : Function1<CategoryData, Unit> {
    override fun invoke(category: CategoryData) {
        screen.navigator.sendEvent(TodayCategoryEvent.Action.SelectCategory(category))
        return Unit
    }
}
