package market.repository

import app.errors.ErrorMessages
import app.model.Result
import brandi.response.ProductListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Requests the bookmarks of one tab (tab-type, for example "sold-out") and emits exactly one
 * Result: the products decoded as ProductListData, or the error.
 */
internal suspend fun FlowCollector<Result<ProductListData>>.emitBookmarksOfTab(
    tabType: String,
    repository: ShopApi,
) {
    val json = Json(builderAction = CheckoutJsonConfig.configure)
    val params = HashMap<String, String>()
    params["tab-type"] = tabType

    val result: Result<ProductListData> = try {
        val response = repository.bookmarkApi.getBookmarks(repository.sessionId, params)
        json.parseResponse(response)
    } catch (e: Exception) {
        // A request that threw gets code 0's message and no code, as the other bookmark fetches.
        e.printStackTrace()
        Result.Error(exception = e, message = ErrorMessages.describeError(0, null))
    }
    // Emitted outside the try, so a failure in the collector is not turned into a Result.Error.
    emit(result)
}
