package market.repository

import app.errors.ErrorMessages
import app.model.Result
import brandi.response.EventListWithTotalCountData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * The events' first page (is-first): the same call as getEventsSuspend, whose answer carries the
 * total count beside the list. Exactly one Result is emitted.
 */
internal suspend fun FlowCollector<Result<EventListWithTotalCountData>>.getEventsWithTotalCountSuspend(
    repository: ShopApi,
    queryParams: HashMap<String, String>
) {
    val json = Json(builderAction = CheckoutJsonConfig.configure)
    val result: Result<EventListWithTotalCountData> = try {
        json.parseResponse(repository.reviewApi.getEvents(repository.sessionId, queryParams.toMap()))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(exception = e, message = ErrorMessages.describeError(0, null))
    }
    emit(result)
}
