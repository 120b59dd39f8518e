/*
 * Describes category navigation requests as a sealed set of data classes. Two of them pair a
 * ProductFilter with the chosen CategoryData, while GoToGnbTodayEvent may omit its category data,
 * which defaults to null.
 */
package app.navigation

import app.filter.ProductFilter
import app.navigation2.CategoryNavHandler
import brandi.response.CategoryData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

sealed class CategoryEvent: KoinComponent {

    private val categoryBusLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CategoryNavHandler>() }

    data class GoToCategoryListEvent(
        val productFilter: ProductFilter,
        val categoryData: CategoryData,
    ) : CategoryEvent()

    data class GoToOverseaCategoryListEvent(
        val productFilter: ProductFilter,
        val categoryData: CategoryData,
    ) : CategoryEvent()

    data class GoToGnbTodayEvent(
        val categoryData: CategoryData? = null,
    ) : CategoryEvent()
}
