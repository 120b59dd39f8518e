package market.repository

import app.errors.ErrorMessages
import app.model.Result
import brandi.response.BookmarksDeleteData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Deletes the product bookmarks with the given ids in one request and emits exactly one Result.
 * The body is {"item_ids": [...]}, numeric ids sent as numbers, as the single delete sends them.
 */
internal suspend fun FlowCollector<Result<BookmarksDeleteData>>.emitDeleteBookmarks(
    bookmarkIds: List<String>,
    repository: ShopApi,
) {
    val json = Json(builderAction = CheckoutJsonConfig.configure)
    val body = JsonObject().apply {
        val ids = JsonArray()
        bookmarkIds.forEach { id ->
            val number = id.toLongOrNull()
            if (number != null) ids.add(number) else ids.add(id)
        }
        add("item_ids", ids)
    }

    val result: Result<BookmarksDeleteData> = try {
        val response = repository.shopApi.deleteProductBookmarks(repository.sessionId, jsonObject = body)
        json.parseResponse(response)
    } catch (e: Exception) {
        // A request that threw gets code 0's message and no code.
        e.printStackTrace()
        Result.Error(exception = e, message = ErrorMessages.describeError(0, null))
    }
    emit(result)
}
