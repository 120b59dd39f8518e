package app.di

import api2.ShopApi
import app.category.ui.CategoryListViewModel
import brandi.response.CategoryData
import app.filter.ProductFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ShopApi comes from the scope. The caller passes the category, its parent, the category list and the
 * filter, in that order; the two categories share a type, so they are read by position.
 */
class CategoryListFactory : (Scope, ParametersHolder) -> CategoryListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoryListViewModel {
        val arg0 = scope.get<ShopApi>()
        val arg1 = parameters.get<CategoryData>(0)
        val arg2 = parameters.get<CategoryData>(1)
        val arg3 = parameters.get<List<CategoryData>>(2)
        val arg4 = parameters.get<ProductFilter?>(3)
        return CategoryListViewModel(arg0, arg1, arg2, arg3, arg4)
    }
}
