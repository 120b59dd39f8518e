package app.di

import api2.RequestFactory
import api2.ShopApi
import app.filter.ProductFilter
import brandi.response.CategoryData
import app.product.tab.TodayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two dependencies come from the scope and four from the caller. categoryData and
 * currentCategoryData both use the same type lookup, so which value each gets depends on how the
 * holder resolves repeated types.
 */
class SixDependencyViewModelDefinition : Function2<Scope, ParametersHolder, TodayViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TodayViewModel =
        TodayViewModel(
            api = p1.get<ShopApi>(),
            requestFactory = p1.get<RequestFactory>(),
            categoryData = p2.get<CategoryData>(),
            shopFilter = p2.get<ProductFilter>(),
            currentCategoryData = p2.get<CategoryData>(),
            categories = p2.get<List<*>>(),
        )
}
