/*
 * Posts a JSON body of bookmarks for the session's user and emits one Result to a flow collector.
 * The class serves as a flow's suspend block, so each invoke sends exactly one request.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import brandi.response.BookMarkResponseData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Uploads the product bookmarks kept before login (POST bookmarks?type=product) and emits exactly one Result.
 */
internal class LoginJsonPostCoroutine(
    private val repository: ShopApi,
    private val body: JsonObject,
) : suspend (FlowCollector<Result<BookMarkResponseData>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<BookMarkResponseData>>) {
        val json = Json(builderAction = CheckoutJsonConfig.configure)
        val result: Result<BookMarkResponseData> = try {
            // The platform argument is fixed as "android". The session id and user id are read
            // from the repository when the block runs, not when it is built.
            json.parseResponse(repository.shopApi.addProductBookmarks(repository.sessionId, repository.userId, "android", body))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(code = null, message = ErrorMessages.describeError(0, null), exception = e)
        }
        collector.emit(result)
    }
}
