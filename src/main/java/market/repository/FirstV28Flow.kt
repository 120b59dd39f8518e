/*
 * Fetches a seller's product list and gives it to a flow collector. The class serves as a flow's
 * suspend block, so each invoke makes one request with the session id, seller id and query,
 * decodes the answer and emits one Result, either success or error.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import brandi.response.SellerProductsWithCategoryData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Loads the first page of a seller's products (sellers/{seller_id}/products) and emits exactly one Result.
 */
internal class FirstV28Flow(
    private val repository: ShopApi,
    private val sellerId: String,
    private val params: HashMap<String, String>,
) : suspend (FlowCollector<Result<SellerProductsWithCategoryData>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<SellerProductsWithCategoryData>>) {
        val json = Json(builderAction = CheckoutJsonConfig.configure)
        val result: Result<SellerProductsWithCategoryData> = try {
            // toMap passes a read-only copy of the query, so later edits to the HashMap do not
            // reach this request.
            json.parseResponse(repository.productApi.getSellerProductList(repository.sessionId, sellerId, params.toMap()))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(code = null, message = ErrorMessages.describeError(0, null), exception = e)
        }
        collector.emit(result)
    }
}
