/*
 * Reads and writes a category tree stored as CategoryDataTable rows through the inherited dao.
 * Each row has a depth (0 for the root, then 1 to 3), a parent_id, and a data_type that keeps the
 * ALL, STYLE and TODAY trees apart. Lookups build a where clause on those columns, sort every
 * returned list by the order column, and convert rows with the mapper functions. Each query
 * catches its own exceptions, logs them, and returns null, an empty list or a fallback category
 * instead of throwing. Four lazily built lists of depth-2 and depth-3 ALL categories back the word
 * search, which maps a search word to the best-matching category.
 */
package app.data

import app.data.mapper.toCategory
import app.data.mapper.toCategoryList
import app.data.mapper.toCategoryTable
import logging.AppLogger
import brandi.response.Categories
import brandi.response.CategoryData
import brandi.response.DataType2
import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper
import kr.co.quavorix.brandi_app.app.base.database.table.CategoryDataTable
import java.util.ArrayList
import java.util.Collections

class CategoryRepository(helper: DataBaseHelper) : BaseDao<CategoryDataTable>(helper) {
    /**
     * Depth-2 ALL categories under parent id 1. The list is queried once on first access and then
     * reused for the life of this repository, so later inserts do not refresh it.
     */
    @JvmField val mainItems = lazy { getSecondDepthCategories(1) }
    /**
     * Same as mainItems, but for parent id 217.
     */
    @JvmField val subItems = lazy { getSecondDepthCategories(217) }
    /**
     * Depth-3 children of every mainItems entry, flattened in mainItems order. Reading it also
     * forces mainItems and runs one query per depth-2 category.
     */
    private val todayItems = lazy { mainItems.value.flatMapTo(ArrayList()) { getThirdDepthCategories(it.categoryId) } }
    private val extraItems = lazy { subItems.value.flatMapTo(ArrayList()) { getThirdDepthCategories(it.categoryId) } }
    /**
     * These are filler labels that searchCategory drops and that CartItemHolder kind 0 tests
     * against. emptyString catches the blank pieces that split leaves between repeated spaces.
     */
    public val allLabel: String = "\uc804\uccb4"
    public val otherLabel: String = "\uae30\ud0c0"
    public val emptyString: String = ""
    override fun getEntityClass(): Class<CategoryDataTable> {
        return CategoryDataTable::class.java
    }

    /**
     * Writes the spec as one depth-1 row under the root id i, then every child row under the same
     * dataType.
     */
    fun insertCategoryRows(i: Int, dataType: DataType2, spec: Categories.FilterSpecItem, list: List<CategoryData>) {
        val category = CategoryData(
            categoryId = spec.id,
            name = spec.name,
            imageUrl = spec.imageUrl,
            depth = 1,
            parentId = i,
            productCount = spec.productCount,
            isColorFilter = spec.isColorFilter,
            isAgeFilter = spec.isAgeFilter,
            isStyleFilter = spec.isStyleFilter,
            isPriceRangeFilter = spec.isPriceRangeFilter,
            isDiscountRateFilter = spec.isDiscountRateFilter,
            isTodayDeliveryFilter = spec.isTodaydeliveryFilter,
            storeTypeParameter = spec.storeTypeParameter,
            isMainDefaultView = spec.isMainDefaultView,
            isCategoryPageDefaultView = spec.isCategoryPageDefaultView,
            isNewPageDefaultView = spec.isNewPageDefaultView,
            isStyleCategories = spec.isStyleCategories,
            iconOffImageUrl = spec.iconOffImageUrl,
            iconOnImageUrl = spec.iconOnImageUrl,
            colorCode = spec.colorCode,
            styleCode = spec.styleCode,
            isOverseas = spec.isOverseas,
            topName = spec.topName
        )
        category.appLinkName = spec.appLinkName
        category.dataType = dataType
        // The spec row is written before its children, and no catch is present, so a failed create
        // stops the loop with the remaining children unwritten. Children keep whatever parentId
        // they already carry.
        dao.create(toCategoryTable(category))
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val child = iterator.next()
            // Each child is changed in place to take the spec's dataType and styleCode,
            // overwriting its own values, so the caller's list objects reflect these changes after
            // the call.
            child.dataType = dataType
            child.styleCode = category.styleCode
            dao.create(toCategoryTable(child))
        }
    }

    // Returns the category whose "/"-separated name contains the word; on several matches the larger count wins.
    fun findCategoryInPath(word: String, list: ArrayList<CategoryData>): CategoryData? {
        var previousCategory: CategoryData? = null
        for (category in list) {
            val segments = category.name?.split("/")
            // Matches whole segments only. For the word Shoes, the name Bags/Shoes matches but
            // Shoes2 does not, and a null name never matches.
            if (segments?.firstOrNull { it == word } != null) {
                val previous = previousCategory
                if (previous != null) {
                    // A category flagged isParent is scored by its own productCount, and one
                    // flagged isChild by its parent's count, fetched with an extra query. Any
                    // other category scores 0. The previous match is rescored on every new match.
                    val previousItemCount = when {
                        previous.isParent -> previous.productCount
                        previous.isChild -> getParentCategory(previous)?.productCount ?: 0
                        else -> 0
                    }
                    val currentItemCount = when {
                        category.isParent -> category.productCount
                        category.isChild -> getParentCategory(category)?.productCount ?: 0
                        else -> 0
                    }
                    // Ties keep the earlier match. With counts 10, 10 and then 12, the second is
                    // skipped because 10 >= 10, and the third replaces the first.
                    if (previousItemCount >= currentItemCount) {
                        continue
                    }
                }
                previousCategory = category
            }
        }
        return previousCategory
    }

    /**
     * Matches any depth, but only in the ALL tree. A null id skips the query, and a failed query
     * is logged and gives null.
     */
    fun getCategoryById(id: Int?): CategoryData? {
        return if (id != null) {
            try {
                val queryBuilder = this.dao.queryBuilder()
                queryBuilder.where().eq("id", id).and().eq("data_type", DataType2.ALL)
                toCategory(queryBuilder.queryForFirst())
            } catch (e: Exception) {
                AppLogger.e(e, e.message ?: "", e)
                null
            }
        } else {
            null
        }
    }

    /**
     * A null id or a failed query gives an empty list rather than null, so callers can iterate the
     * result directly.
     */
    fun getThirdDepthCategories(id: Int?): ArrayList<CategoryData> {
        if (id != null) {
            try {
                val queryBuilder = dao.queryBuilder()
                queryBuilder.where().eq("depth", 3).and().eq("parent_id", id).and().eq("data_type", DataType2.ALL)
                queryBuilder.orderBy("order", true)
                return toCategoryList(queryBuilder.query())
            } catch (e: Exception) {
                AppLogger.e(e, e.message ?: "", e)
            }
        }
        return ArrayList<CategoryData>()
    }

    /**
     * Backs mainItems and subItems. If the query fails, the lazy values keep the empty list
     * returned here.
     */
    fun getSecondDepthCategories(parentId: Int): ArrayList<CategoryData> {
        try {
            val queryBuilder = dao.queryBuilder()
            val where = queryBuilder.where()
            where.eq("depth", 2)
            where.and().eq("parent_id", parentId)
            where.and().eq("data_type", DataType2.ALL)
            queryBuilder.orderBy("order", true)
            return toCategoryList(queryBuilder.query())
        } catch (e: Exception) {
            AppLogger.e(e, e.message ?: "")
            return ArrayList<CategoryData>()
        }
    }

    /**
     * Walks up the ALL tree one level per recursive call. A child is replaced by its depth-2
     * parent and a parent by its depth-1 parent, and the first category flagged as neither is
     * returned. If any step throws, the walk stops and the first top-level category is returned
     * instead.
     */
    fun resolveRootCategory(categoryData: CategoryData): CategoryData? {
        val parentId = categoryData.parentId
        try {
            if (categoryData.isChild) {
                val queryBuilder = dao.queryBuilder()
                queryBuilder.where().eq("depth", 2).and().eq("id", parentId).and().eq("data_type", DataType2.ALL)
                queryBuilder.orderBy("order", true)
                return resolveRootCategory(toCategory(queryBuilder.queryForFirst()))
            } else if (categoryData.isParent) {
                val queryBuilder = dao.queryBuilder()
                queryBuilder.where().eq("depth", 1).and().eq("id", parentId).and().eq("data_type", DataType2.ALL)
                queryBuilder.orderBy("order", true)
                return resolveRootCategory(toCategory(queryBuilder.queryForFirst()))
            } else {
                return categoryData
            }
        } catch (e: Exception) {
            AppLogger.e(e, e.message ?: "", e)
            return getTopCategories(false).firstOrNull()
        }
    }

    fun getCategoryByAppLink(appLinkName: String): CategoryData? {
        // The link name all maps to the depth-0 root rather than to a depth-1 match.
        if (appLinkName == "all") {
            return getRootCategory()
        }

        try {
            val queryBuilder = dao.queryBuilder()
            // Only depth-1 ALL rows can match by app link. If several share the name, the first in
            // display order wins.
            queryBuilder.where().eq("depth", 1).and().eq("appLinkName", appLinkName).and().eq("data_type", DataType2.ALL)
            queryBuilder.orderBy("order", true)
            return toCategory(queryBuilder.queryForFirst())
        } catch (e: Exception) {
            AppLogger.e(e, e.message ?: "", e)
            return null
        }
    }

    fun getTopCategories(excludeOverseas: Boolean): ArrayList<CategoryData> {
        try {
            val queryBuilder = dao.queryBuilder()
            val where = queryBuilder.where().eq("depth", 1).and().eq("data_type", DataType2.ALL)
            // When excludeOverseas is false, overseas rows stay in the list.
            if (excludeOverseas) {
                where.and().eq("isOverseas", false)
            }
            queryBuilder.orderBy("order", true)
            return toCategoryList(queryBuilder.query())
        } catch (e: Exception) {
            AppLogger.e(e, e.message ?: "", e)
            return ArrayList<CategoryData>()
        }
    }

    fun getRootCategory(): CategoryData? {
        return try {
            val queryBuilder = dao.queryBuilder()
            queryBuilder.where().eq("depth", 0).and().eq("data_type", DataType2.ALL)
            queryBuilder.orderBy("order", true)
            toCategory(queryBuilder.queryForFirst())
        } catch (e: Exception) {
            AppLogger.e(e, e.message ?: "", e)
            // A failed root query still yields a category unless the top-level list is empty too.
            getTopCategories(false).firstOrNull()
        }
    }

    // Drops filler words and tries the remaining words from last to first.
    fun searchCategory(searchWord: String): CategoryData? {
        // Example: with "a  b c", split gives a, a blank, b and c. The blank is removed as
        // emptyString, the list is reversed, and c is tried first.
        val categoryName = searchWord.split(" ").toMutableList()
        categoryName.removeAll { it == emptyString || it == allLabel || it == otherLabel }

        Collections.reverse(categoryName)

        // For each word, the four lists are tried in a fixed order and the first hit returns at
        // once. A match for the last word in any list therefore beats a match for an earlier word,
        // and the first search triggers the lazy queries.
        for (word in categoryName) {
            val mainCategory = findCategoryInPath(word, mainItems.value as ArrayList<CategoryData>)
            if (mainCategory != null) {
                return mainCategory
            }
            val subCategory = findCategoryInPath(word, subItems.value as ArrayList<CategoryData>)
            if (subCategory != null) {
                return subCategory
            }
            val todayCategory = findCategoryInPath(word, todayItems.value as ArrayList<CategoryData>)
            if (todayCategory != null) {
                return todayCategory
            }
            val extraCategory = findCategoryInPath(word, extraItems.value as ArrayList<CategoryData>)
            if (extraCategory != null) {
                return extraCategory
            }
        }
        return null
    }

    public fun getParentCategory(childCategoryData: CategoryData): CategoryData? {
        return try {
            val queryBuilder = dao.queryBuilder()
            // Unlike the ALL-only lookups, the parent is looked up among depth-2 rows in the
            // child's own data_type tree.
            queryBuilder.where().eq("id", childCategoryData.parentId).and().eq("depth", 2).and().eq("data_type", DataType2.valueOf(childCategoryData.dataType.name))
            queryBuilder.orderBy("order", true)
            toCategory(queryBuilder.queryForFirst())
        } catch (e: Exception) {
            AppLogger.e(e, e.message ?: "", e)
            null
        }
    }

    /**
     * Works like getParentCategory one level higher: it finds the depth-1 row with the given
     * category's parentId in that category's data_type tree.
     */
    fun getGrandParentCategory(parentCategoryData: CategoryData): CategoryData? {
        return try {
            val queryBuilder = this.dao.queryBuilder()
            queryBuilder.where().eq("id", parentCategoryData.parentId).and().eq("depth", 1).and().eq("data_type", DataType2.valueOf(parentCategoryData.dataType.name))
            queryBuilder.orderBy("order", true)
            toCategory(queryBuilder.queryForFirst())
        } catch (e: Exception) {
            AppLogger.e(e, e.message ?: "", e)
            null
        }
    }

    /**
     * Returns the depth-1 rows of the STYLE tree in display order, or an empty list on failure.
     */
    fun getStyleTopCategories(): ArrayList<CategoryData> {
        try {
            val queryBuilder = this.dao.queryBuilder()
            queryBuilder.where().eq("depth", 1).and().eq("data_type", DataType2.STYLE)
            queryBuilder.orderBy("order", true)
            return toCategoryList(queryBuilder.query())
        } catch (e: Exception) {
            AppLogger.e(e, e.message ?: "", e)
            return ArrayList()
        }
    }

    /**
     * Works like getCategoryById, but searches the TODAY tree.
     */
    fun getTodayCategoryById(id: Int?): CategoryData? {
        return if (id != null) {
            try {
                val queryBuilder = this.dao.queryBuilder()
                queryBuilder.where().eq("id", id).and().eq("data_type", DataType2.TODAY)
                toCategory(queryBuilder.queryForFirst())
            } catch (e: Exception) {
                AppLogger.e(e, e.message ?: "", e)
                null
            }
        } else {
            null
        }
    }

    fun getTodayCategories(): ArrayList<CategoryData> {
        try {
            val queryBuilder = this.dao.queryBuilder()
            queryBuilder.where().eq("depth", 2).and().eq("data_type", DataType2.TODAY)
            queryBuilder.orderBy("order", true)
            return toCategoryList(queryBuilder.query())
        } catch (e: Exception) {
            AppLogger.e(e, e.message ?: "")
            return ArrayList()
        }
    }

    /**
     * No order is set, so the result is whichever depth-1 TODAY row the query yields first. On
     * failure, the first depth-2 TODAY category is returned instead.
     */
    fun getTodayRootCategory(): CategoryData? {
        return try {
            val queryBuilder = this.dao.queryBuilder()
            queryBuilder.where().eq("depth", 1).and().eq("data_type", DataType2.TODAY)
            toCategory(queryBuilder.queryForFirst())
        } catch (e: Exception) {
            AppLogger.e(e, e.message ?: "", e)
            getTodayCategories().firstOrNull()
        }
    }

    fun hasNoCategories(): Boolean {
        // True only when all three lookups return empty lists. Because each returns an empty list
        // on failure, a database error also reads as no categories.
        return getTopCategories(false).size == 0 && getTodayCategories().size == 0 && getStyleTopCategories().size == 0
    }
}
