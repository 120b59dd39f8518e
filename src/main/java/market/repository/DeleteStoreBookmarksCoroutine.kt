package market.repository

import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Deletes store (seller) bookmarks, the counterpart of PostStoreBookmarksContinuation, and emits
 * exactly one Result. Every element of itemIds must be an Int, or the cast throws.
 */
internal class DeleteStoreBookmarksCoroutine(
    private val itemIds: List<*>,
    private val repository: ShopApi,
) : suspend (FlowCollector<Result<Unit>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Unit>>) {
        val items = JsonArray()
        for (item in itemIds) {
            items.add(item as Int)
        }
        // For itemIds [3, 7] the body is {"item_ids":[3,7]}, as for the save request.
        val requestBody = JsonObject()
        requestBody.add("item_ids", items)

        val result: Result<Unit> = try {
            val json = Json(builderAction = CheckoutJsonConfig.configure)
            when (val root = json.parseResponse<RootData>(repository.shopApi.deleteSellerBookmarks(repository.sessionId, requestBody))) {
                is Result.Success -> Result.Success(Unit)
                is Result.Error -> root
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(code = null, message = ErrorMessages.describeError(0, null), exception = e)
        }
        collector.emit(result)
    }
}
