/*
 * Saves a searched keyword to the local recent-keyword table after a 100 ms pause, then clears the
 * view model's results. Null or empty keywords are skipped. If a row with the same keyword exists,
 * its search time is refreshed instead of a second row being added.
 */
package app.compose.actions

import kotlinx.coroutines.delay
import kr.co.quavorix.brandi_app.app.base.database.table.RecentKeywordDataTable
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchViewModel
import logging.AppLogger

class SaveRecentKeywordTask(
    private val keyword: String,
    private val viewModel: SearchViewModel
) {

    suspend operator fun invoke() {
        delay(100L)

        val data = RecentKeywordDataTable()
        data.keyword = keyword
        data.searchTm = System.currentTimeMillis()

        val dao = viewModel.getSession().database.recentKeywordDao
        val keyword = data.keyword
        if (keyword != null && !keyword.equals("", ignoreCase = true)) {
            try {
                // An existing keyword only gets its search time refreshed
                val dataList = dao.getDao().queryForEq("keyword", data.keyword)
                if (dataList != null && dataList.size > 0) {
                    val updateData = dataList[0]
                    updateData.searchTm = data.searchTm
                    dao.getDao().createOrUpdate(updateData)
                } else {
                    dao.getDao().createOrUpdate(data)
                }
            } catch (e: Exception) {
                // Database failures are logged and not rethrown, so the results below are still
                // cleared.
                AppLogger.error(e, e.message, e)
            }
        }

        viewModel.clearResults()
    }
}
