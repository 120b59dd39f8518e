package market.repository

import app.model.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * One page of bookmarks by limit and offset, without a folder: first is sent as limit, second as
 * offset, key as tab-type and flag as is-quickmenu-clicked, through BookmarksFetch.
 */
internal class ArgsFetchFlow(
    private val first: Int,
    private val second: Int,
    private val key: String,
    private val flag: Boolean,
    private val repository: ShopApi,
) : suspend (FlowCollector<Result<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        BookmarksFetch(null, first, second, flag, key, repository)(collector)
    }
}
