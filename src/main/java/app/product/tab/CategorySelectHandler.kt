package app.product.tab

import brandi.response.CategoryData
import kr.co.quavorix.brandi_app.app.page.oversea_frag.PagerEvent

/**
 * Forwards the chosen category to the today page's view model as its first-category tab.
 */
class CategorySelectHandler(val screen: PagerTodayCategoryScreen) : Function1<CategoryData, Unit> {
    override fun invoke(category: CategoryData) {
        screen.navigator.sendEvent(PagerEvent.FirstCategoryTab(category))
        return Unit
    }
}
