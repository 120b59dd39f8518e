/*
 * Acts as a state updater that ignores the old value. Kind 0 yields the filter's all-groups entry;
 * any other kind casts the error's data to a maintenance response, and a wrong payload type
 * throws.
 */
package app.bookmark.ui

import app.filter.BookmarkFilter
import app.model.Result
import app.model.dto.MaintenanceResponse

class ResultMapper(
    private val kind: Int,
    private val payload: Any
) : (Any?) -> Any? {
    override operator fun invoke(old: Any?): Any? = when (kind) {
        0 -> {
            val categoryArgs = payload as BookmarkFilter
            categoryArgs.allCategoryGroupsBean
        }
        else -> (payload as Result.Error).data as MaintenanceResponse
    }
}
