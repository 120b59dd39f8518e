/*
 * Holds a product filter's category and option choices and works out related categories from the
 * cached category tree. selectedCategoryData is the anchor. effectiveCategory, styleCategory and
 * displayCategory climb up from it through parent and grandparent lookups, and resetSelection
 * moves it back up the tree. categoryList merges the filter options for the anchor and the extra
 * selected categories. Each method that needs the repository resolves it from Koin itself, and the
 * Parcel constructor reads fields in the order writeToParcel writes them.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable
import app.data.DatabaseRepository
import app.data.mapper.toCategory
import brandi.response.CategoryData
import brandi.response.CategoryFilterData2.CategoryFilterBean
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue
import brandi.response.DataType2
import com.j256.ormlite.stmt.QueryBuilder
import logging.AppLogger
import kr.co.quavorix.brandi_app.app.base.database.table.CategoryDataTable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class CategoryFilter(
    val typeFilter: ProductFilter.FilterType,
    @JvmField var selectedCategoryData: CategoryData,
    @JvmField val selectedCategoryList: ArrayList<CategoryData>,
    @JvmField val selectedOptionList: ArrayList<FilterOptionValue>
): KoinComponent, Parcelable {

    /**
     * Appends without checking for duplicates, so adding the same option twice leaves it in the
     * list twice.
     */
    fun addSelectedOptions(filterList: List<FilterOptionValue>) {
        selectedOptionList.addAll(filterList)
    }

    /**
     * For CATEGORY, returns true only when the anchor's data type is ALL and no root sits above
     * it. For CATEGORY_STYLE, returns true when no parent-level category is found. Every other
     * type returns true.
     */
    fun isFilterApplied(): Boolean {
       return when (typeFilter) {
            ProductFilter.FilterType.CATEGORY -> {
                selectedCategoryData.dataType == DataType2.ALL && styleCategory == null
            }
            ProductFilter.FilterType.CATEGORY_STYLE -> {
                effectiveCategory == null
            }
            else -> true
        }
    }

    /**
     * TODAY and CATEGORY only lose their options; every other type climbs back up the tree and
     * empties the extra category list.
     */
    fun resetSelection(resetStyleToRootCategory: Boolean) {
        when (typeFilter) {
            ProductFilter.FilterType.TODAY, ProductFilter.FilterType.CATEGORY -> {
                // Nothing to do.
            }
            else -> {
                val repo: DatabaseRepository by inject()
                // CATEGORY_STYLE is excluded, so its anchor is never replaced by the root; the !!
                // throws if the cache holds no root category.
                if (resetStyleToRootCategory && typeFilter != ProductFilter.FilterType.CATEGORY_STYLE) {
                    selectedCategoryData = repo.cacheStore.getRootCategory()!!
                }
                val effectiveCategory = this.effectiveCategory
                if (effectiveCategory != null) {
                    val resetCategory = if (typeFilter == ProductFilter.FilterType.CATEGORY_STYLE) {
                        val categoryRepository = repo.cacheStore
                        try {
                            if (!effectiveCategory.isRoot) {
                                // Look up the top-level style category with the same style code.
                                val builder: QueryBuilder<CategoryDataTable, Int> =
                                    categoryRepository.getDao().queryBuilder()
                                builder.where().eq("depth", 1).and().eq("style_code", effectiveCategory.styleCode).and()
                                    .eq("data_type", DataType2.STYLE)
                                // If no row matches, the null result fails this non-null
                                // declaration, and the catch falls back to the first top style
                                // category.
                                val table: CategoryDataTable = builder.queryForFirst()
                                toCategory(table)
                            } else {
                                effectiveCategory
                            }
                        } catch (e: Exception) {
                            AppLogger.error(e, e.message ?: "", e)
                            categoryRepository.getStyleTopCategories().first()
                        }
                    } else {
                        // Other types step back to the grandparent; a null result leaves the
                        // anchor unchanged.
                        repo.cacheStore.getGrandParentCategory(effectiveCategory)
                    }
                    if (resetCategory != null) {
                        selectedCategoryData = resetCategory
                    }
                }
                selectedCategoryList.clear()
            }
        }
        clearOptions()

    }

    fun clearOptions() {
        selectedOptionList.clear()
    }

    /**
     * Replaces the anchor and empties both lists, so extra categories and options from the earlier
     * anchor never carry over.
     */
    fun selectCategory(selectedCategory: CategoryData) {
        selectedCategoryData = selectedCategory
        selectedCategoryList.clear()
        selectedOptionList.clear()
        clearOptions()
    }

    /**
     * The first extra category takes priority over the anchor; the result is never null, because
     * the anchor is non-null.
     */
    fun getSelectedCategory(): CategoryData? {
        return selectedCategoryList.firstOrNull() ?: selectedCategoryData
    }

    /**
     * Queried fresh on every read, with no caching, from the options DAO for the anchor and the
     * extra categories.
     */
    val categoryList: List<CategoryFilterBean>
        get() {
            val repo: DatabaseRepository by inject()
            return repo.databaseHelper.categoryOptionFilterDao.getMergedFilterOptions(selectedCategoryData, selectedCategoryList)
        }

    /**
     * A child steps up to its parent, and the result is returned only when it is parent-level, so
     * a root anchor yields null.
     */
    val effectiveCategory: CategoryData?
        get() {
            val repo: DatabaseRepository by inject()
            var category: CategoryData? = selectedCategoryData
            if (category?.isChild == true) {
                category = repo.cacheStore.getParentCategory(category)
            }
            if (category?.isParent == true) {
                return category
            }
            return null
        }

    /**
     * A child is swapped for its parent, and a parent for its grandparent from the cache; the
     * result is kept only if it is a root.
     */
    val styleCategory: CategoryData?
        get() {
            val repo: DatabaseRepository by inject()
            var category: CategoryData? = selectedCategoryData
            if (category?.isChild == true) {
                category = repo.cacheStore.getParentCategory(category)
            }
            if (category?.isParent == true) {
                category = repo.cacheStore.getGrandParentCategory(category)
            }
            return if (category?.isRoot == true) {
                category
            } else {
                null
            }
        }

    val displayCategory: CategoryData?
        get() {
            return styleCategory ?: selectedCategoryData
        }

    /**
     * A name that is not in FilterType makes valueOf throw, and each list is read as a count
     * followed by that many non-null items.
     */
    constructor(parcel: Parcel) : this(
        ProductFilter.FilterType.valueOf(parcel.readString()!!),
        parcel.readParcelable<CategoryData>(CategoryFilter::class.java.classLoader)!!,
        parcel.run {
            ArrayList<CategoryData>().apply {
                val nSize = readInt()
                repeat(nSize) {
                    add(readParcelable(CategoryFilter::class.java.classLoader)!!)
                }
            }
        },
        parcel.run {
            ArrayList<FilterOptionValue>().apply {
                val nSize = readInt()
                repeat(nSize) {
                    add(readParcelable(CategoryFilter::class.java.classLoader)!!)
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(typeFilter.name)
            writeParcelable(selectedCategoryData, flags)
            writeInt(selectedCategoryList.size)
            selectedCategoryList.forEach { writeParcelable(it, flags) }
            writeInt(selectedOptionList.size)
            selectedOptionList.forEach { writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<CategoryFilter> {
        override fun createFromParcel(parcel: Parcel): CategoryFilter {
            return CategoryFilter(parcel)
        }

        override fun newArray(size: Int): Array<CategoryFilter?> {
            return arrayOfNulls(size)
        }
    }
}
