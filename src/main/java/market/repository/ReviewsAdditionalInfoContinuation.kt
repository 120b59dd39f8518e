/*
 * Fetches the additional review info and emits one Result to a flow collector. Each invoke of this
 * flow block makes one request with the session id and a read-only copy of params.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import brandi.response.ReviewAdditionalInfoData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Loads reviews/additional-info (size lists and wearing sensations) and emits exactly one Result.
 */
internal class ReviewsAdditionalInfoContinuation(
    private val repository: ShopApi,
    private val params: HashMap<String, String>,
) : suspend (FlowCollector<Result<ReviewAdditionalInfoData>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<ReviewAdditionalInfoData>>) {
        val json = Json(builderAction = CheckoutJsonConfig.configure)
        val result: Result<ReviewAdditionalInfoData> = try {
            // Goes through reviewApi, not productApi, and sends no user id.
            json.parseResponse(repository.reviewApi.getReviewAdditionalInfo(repository.sessionId, params.toMap()))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the call or the decode is printed and turned into an error Result
            // without a code.
            Result.Error(code = null, message = ErrorMessages.describeError(0, null), exception = e)
        }
        collector.emit(result)
    }
}
