/*
 * Fetches one event by id and gives it to a flow collector. Each invoke of this flow block makes
 * one request and emits one Result: either the decoded answer or an error.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import brandi.response.CouponItemModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Loads one event (events/{eventId}) with the caller's query, version 2102, and emits exactly one Result.
 */
internal class GetOverseasEventByIdCoroutine(
    private val repository: ShopApi,
    private val eventId: String,
    private val params: HashMap<String, String>?,
) : suspend (FlowCollector<Result<CouponItemModel>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<CouponItemModel>>) {
        val json = Json(builderAction = CheckoutJsonConfig.configure)
        val result: Result<CouponItemModel> = try {
            // A null params map becomes an empty map, so the event is requested with no extra
            // query entries.
            json.parseResponse(repository.productApi.getEvent(repository.sessionId, eventId, params?.toMap().orEmpty()))
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed request and a failed decode end the same way: the exception is printed and
            // wrapped in an error Result with no code.
            Result.Error(code = null, message = ErrorMessages.describeError(0, null), exception = e)
        }
        collector.emit(result)
    }
}
