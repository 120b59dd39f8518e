/*
 * Sends a coupon download request with the given JSON body and emits one Result to a flow
 * collector. Each invoke of this flow block makes exactly one request.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import brandi.response.CouponCallBackData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Downloads one coupon (coupons/download, body {"id": ...}) and emits exactly one Result.
 */
class PostCouponDownloadFlow(
    private val repository: ShopApi,
    private val body: JsonObject
) : suspend (FlowCollector<Result<CouponCallBackData>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<CouponCallBackData>>) {
        val json = Json(builderAction = CheckoutJsonConfig.configure)
        val result: Result<CouponCallBackData> = try {
            // Only the session id and the body are sent. No user id or platform value is part of
            // this call.
            json.parseResponse(repository.productApi.downloadCoupons(repository.sessionId, body))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(code = null, message = ErrorMessages.describeError(0, null), exception = e)
        }
        // Because the emit comes after the try, an exception thrown by the collector propagates
        // instead of becoming an error Result.
        collector.emit(result)
    }
}
