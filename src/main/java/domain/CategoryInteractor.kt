package domain

import app.data.CategoryRepository
import app.data.DatabaseRepository
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences

/**
 * What the category tab reads: the category table and the preferences that hold the recently
 * opened category ids.
 */
class CategoryInteractor(private val repository: DatabaseRepository) {

    val categoryRepository: CategoryRepository
        get() = repository.cacheStore

    val preferences: AppPreferences
        get() = repository.appPreferences

    /**
     * The ids stored under "recent_category_id_list" as a JSON array, most recent first. A missing
     * entry gives an empty list.
     */
    fun recentCategoryIds(): List<Int> {
        val json = preferences.prefs.getString("recent_category_id_list", "[]")
        return preferences.gson.fromJson(json, Array<Int>::class.java)?.toList() ?: emptyList()
    }
}
