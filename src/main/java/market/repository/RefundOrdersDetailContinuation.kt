/*
 * Submits a refund request with image parts for one order detail and emits the parsed outcome on a
 * flow. It reuses parseResponse from the checkout code for status and body handling.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import brandi.response.RefundResponseData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend inline fun FlowCollector<Result<RefundResponseData>>.refundOrdersDetail(
    repository: OrderRepositoryImpl,
    orderId: String,
    detailId: String,
    refundRequest: RequestBody,
    items: List<MultipartBody.Part>

) {
    // RefundOrdersJsonConfig has the same settings as CheckoutJsonConfig. The Json instance is
    // rebuilt on every call.
    val json = Json(builderAction = RefundOrdersJsonConfig.configure)

    val response: Result<RefundResponseData> = try {
        val result = repository.shopApi.postRefundWithImages(
            repository.getAccessToken(),
            orderId, detailId,
            refundRequest,
            items
        )
        json.parseResponse(result)
    } catch (e: Exception) {
        val message = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(code = null, message = message, exception = e)
    }
    emit(response)
}

internal object RefundOrdersJsonConfig {
    val configure: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        allowSpecialFloatingPointValues = true
    }
}
