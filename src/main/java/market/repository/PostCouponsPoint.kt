/*
 * Posts a coupon point request body to the user service and emits one Result holding
 * PointCallBackData to the flow collector. The response goes through parseApiResponse with the
 * PostCouponsJsonConfig settings.
 */
package market.repository

import kotlinx.serialization.json.Json
import brandi.response.PointCallBackData
import app.errors.ErrorMessages
import app.model.Result
import kotlin.reflect.typeOf
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<PointCallBackData>>.postCouponsPoint(
    repository: OrderRepositoryImpl,
    body: JsonObject
) {
    // This catch handles failures of the token lookup and the request itself; parseApiResponse
    // converts its own decoding failures.
    val result: Result<PointCallBackData> = try {
        val json = Json(builderAction = PostCouponsJsonConfig)
        json.parseApiResponse(
            response = repository.userService.postCouponPoint(
                repository.getAccessToken(),
                body
            ),
            type = typeOf<PointCallBackData>()
        )
    } catch (e: Exception) {
        e.printStackTrace()
        // Such errors have no code, so callers cannot tell them apart by code from other uncoded
        // errors.
        Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null)
        )
    }
    // hand the result to the collector
    emit(result)
}
