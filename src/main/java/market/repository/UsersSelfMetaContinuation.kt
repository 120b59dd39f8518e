/*
 * Runs as a flow body: it requests the user's meta with the session id and params, parses the
 * answer with the checkout JSON settings, and emits one Result. Any exception becomes a
 * Result.Error without a code.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import brandi.response.UserMetaData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Fetches the signed-in user's meta (users/self/meta) once and emits exactly one Result.
 */
class UsersSelfMetaContinuation(
    private val repository: ShopApi,
    private val params: HashMap<String, String>
) : suspend (FlowCollector<Result<UserMetaData>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<UserMetaData>>) {
        val json = Json(builderAction = CheckoutJsonConfig.configure)
        val result: Result<UserMetaData> = try {
            json.parseResponse(repository.productApi.getUserMeta(repository.sessionId, params))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(code = null, message = ErrorMessages.describeError(0, null), exception = e)
        }
        // This is outside the try, so an exception thrown by the collector is not caught here.
        collector.emit(result)
    }
}
