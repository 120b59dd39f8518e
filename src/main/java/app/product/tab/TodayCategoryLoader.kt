/*
 * Builds the Koin parameters for a today-category screen. It selects the given category in the
 * filter and finds its depth-2 parent in the cached table. It then loads that parent's depth-3
 * children and returns default category, filter, parent and list. A query error is logged and
 * leaves a null parent or an empty list.
 */
package app.product.tab

import app.base.ui.ScreenHost
import app.data.DatabaseRepository
import app.data.mapper.toCategory
import app.data.mapper.toCategoryList
import org.koin.core.parameter.ParametersHolder
import org.koin.mp.KoinPlatform
import app.filter.ProductFilter
import logging.AppLogger
import brandi.response.CategoryData
import brandi.response.DataType2
import kr.co.quavorix.brandi_app.app.base.database.table.CategoryDataTable

internal class TodayCategoryLoader(
        private val host: ScreenHost,
        private val filter: ProductFilter,
        private val category: CategoryData,
        private val defaultCategory: CategoryData,
) : () -> ParametersHolder {
    /**
     * Each call resolves the repository and queries again; nothing is kept between calls.
     */
    override fun invoke(): ParametersHolder {
        // The repository is resolved once, on first use, and then shared by both queries.
        // It comes from Koin, not host.navigator: that is the view model these parameters build.
        val repo = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinPlatform.getKoin().get<DatabaseRepository>() }
        val productFilter = filter
        // selectCategory runs on the caller's filter object itself, and that same object is passed
        // on as the second parameter.
        productFilter.categoryFilter.selectCategory(category)
        val helper = repo.value.cacheStore
        // A parent category is used as is; a child one looks up its parent among the depth-2 today categories
        val parentCategory = if (category.isParent) category else if (category.isChild) {
            try {
                val builder = helper.getDao().queryBuilder()
                builder.where().eq("depth", 2).and().eq("id", category.parentId).and().eq("data_type", DataType2.TODAY)
                // When no row matches, queryForFirst gives null and this cast fails inside the
                // try, so the parent ends up null.
                toCategory(builder.queryForFirst() as CategoryDataTable)
            } catch (ex: Exception) {
                val message = ex.message ?: ""
                AppLogger.error(ex, message)
                null
            }
        } else null
        val store = repo.value.cacheStore
        val parentId = parentCategory?.categoryId
        // Without a parent the child query is skipped and the list stays empty.
        val categories = if (parentId != null) try {
            val builder = store.getDao().queryBuilder()
            builder.where().eq("depth", 3).and().eq("parent_id", parentId).and().eq("data_type", DataType2.TODAY)
            // Ascending by the order column, so children come back sorted by their stored order
            // value.
            builder.orderBy("order", true)
            toCategoryList(builder.query())
        } catch (ex: Exception) {
            val message = ex.message ?: ""
            AppLogger.error(ex, message, ex)
            ArrayList<CategoryData>()
        } else ArrayList<CategoryData>()
        if (parentCategory != null) {
            // The parent goes first, so parent P with children A and B gives [P, A, B].
            categories.add(0, parentCategory)
        }
        // Parameters are positional: consumers must read them in this order, and the third may be
        // null.
        return ParametersHolder(arrayOf(
            defaultCategory,
            productFilter,
            parentCategory,
            categories
        ).toMutableList())
    }
}
