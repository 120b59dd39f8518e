/*
 * Fetches a personal home for the session's user and emits one Result to a flow collector. Each
 * invoke of this flow block makes one request.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import brandi.response.BrandiHomeData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Loads the logged-in user's home (brandi/home/personal) and emits exactly one Result.
 */
internal class MarketHomePersonalFlow(
    private val repository: ShopApi,
    private val params: HashMap<String, String>,
) : suspend (FlowCollector<Result<BrandiHomeData>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<BrandiHomeData>>) {
        val json = Json(builderAction = CheckoutJsonConfig.configure)
        val result: Result<BrandiHomeData> = try {
            // The session id, user id, the fixed "android" value and a read-only copy of params
            // all go into this one call.
            json.parseResponse(repository.productApi.getPersonalHome(repository.sessionId, repository.userId, "android", params.toMap()))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(code = null, message = ErrorMessages.describeError(0, null), exception = e)
        }
        collector.emit(result)
    }
}
