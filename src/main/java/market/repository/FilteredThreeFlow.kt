package market.repository

import app.model.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * The bookmarks of one folder without paging: value is sent as folder-id, flag as
 * is-quickmenu-clicked and key as tab-type (an empty string when null), through BookmarksFetch.
 */
internal class FilteredThreeFlow(
    private val value: Int?,
    private val flag: Boolean?,
    private val key: String?,
    private val repository: ShopApi,
) : suspend (FlowCollector<Result<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        BookmarksFetch(value, null, null, flag, key.orEmpty(), repository)(collector)
    }
}
