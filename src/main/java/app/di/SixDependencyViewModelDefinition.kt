/*
 * Builds TodayViewModel from two scope services and four caller parameters, like kind 0 of
 * ComplexStateModeDefinition except that the categories list is passed through without filtering.
 */
package app.di

import api2.RequestFactory
import api2.ShopApi
import app.filter.ProductFilter
import brandi.response.CategoryData
import app.product.tab.TodayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SixDependencyViewModelDefinition : Function2<Scope, ParametersHolder, TodayViewModel> {
    /**
     * Two CategoryData values are read, so callers must supply both, one for the categoryData slot
     * and one for currentCategoryData.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TodayViewModel =
        TodayViewModel(
            api = scope.get<ShopApi>(),
            requestFactory = scope.get<RequestFactory>(),
            categoryData = parameters.get<CategoryData>(),
            shopFilter = parameters.get<ProductFilter>(),
            currentCategoryData = parameters.get<CategoryData>(),
            categories = parameters.get<List<*>>(),
        )
}
