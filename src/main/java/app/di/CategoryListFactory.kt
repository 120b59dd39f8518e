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
        val shopApi = scope.get<ShopApi>()
        val category = parameters.get<CategoryData>(0)
        val parentCategory = parameters.get<CategoryData>(1)
        val categories = parameters.get<List<CategoryData>>(2)
        val filter = parameters.get<ProductFilter?>(3)
        return CategoryListViewModel(shopApi, category, parentCategory, categories, filter)
    }
}
