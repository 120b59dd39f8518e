package app.data

import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper

/**
 * Whether the locally stored meta sections (categories, filters) are usable. A section is stale
 * when its table holds no rows, so its stored version must be cleared to fetch it again.
 */
class MetaCacheState(private val helper: DataBaseHelper) {

    /** One cached section; isStale() asks the database each time. */
    class Section(private val staleCheck: () -> Boolean) {
        fun isStale(): Boolean = staleCheck()
    }

    val categoryCache: Section = Section { helper.categoryDao.hasNoCategories() }

    val filterCache: Section = Section { helper.filtersItemDao.hasMissingFilters() }
}
