/*
 * Builds the Koin parameters for a category screen. It selects the given category in the filter
 * and resolves a parent category whose third-depth categories, with the parent first, form the tab
 * list. It returns the loaded category, that parent, the list and the filter, in that order.
 */
package app.category.ui

import app.data.DatabaseRepository
import app.filter.ProductFilter
import logging.AppLogger
import brandi.response.CategoryData
import app.data.mapper.toCategory
import brandi.response.DataType2
import org.koin.core.component.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class CategoryDataLoader(
    private val viewModel: CategoryListScreen,
    private val productFilter: ProductFilter,
    private val category: CategoryData
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        val repository by viewModel.inject<DatabaseRepository>()
        val typeFilter = productFilter.categoryFilter
        typeFilter
            .selectCategory(category)
        // Falls back to the passed category when the cache has no entry for its id.
        val loadedCategory = repository.cacheStore.getCategoryById(category.categoryId) ?: category
        val categoryHelper = repository.cacheStore
        var category: CategoryData? = this.category
        // A default-view category stays as its own parent. A category that is not a child gets a
        // null parent. A child looks up the depth-2 row whose id is its parentId.
        if (!this.category.isCategoryPageDefaultView) {
            category = if (!this.category.isChild) {
                null
            } else {
                try {
                    categoryHelper
                        .getDao()
                        .queryBuilder()
                        .run {
                            where()
                                .eq("depth", 2)
                                .and()
                                .eq("id", this@CategoryDataLoader.category.parentId)
                                .and()
                                .eq("data_type", DataType2.ALL)
                            toCategory(queryForFirst())
                        }
                } catch (e: Exception) {
                    // A failed query is logged and leaves the parent null, so the list is built
                    // for a null id.
                    AppLogger.e(e, e.message.orEmpty())
                    null
                }
            }
        }

        val categoryList = repository.cacheStore.getThirdDepthCategories(category?.categoryId)
        // When a parent was found, it is inserted at index 0 so it heads the tab list.
        category?.let { categoryList.add(0, it) }
        return parametersOf(loadedCategory, category, categoryList, productFilter)
    }
}
