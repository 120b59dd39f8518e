/*
 * Runs one seller-product search and emits its outcome as a single
 * Result<ProductListDataWithTotalCount>. The request carries the session id as token and the user
 * id as sid, along with seller, query and queryParams. The response is sorted in two stages: HTTP
 * status first (200 or not), then the meta code in the decoded RootData, which picks a
 * maintenance, logout, other-service-member or generic error. Every path assigns result, and the
 * final emit sends it.
 */
package market.repository

import app.model.ErrorCode
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages.describeError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.RootData
import brandi.response.ProductListDataWithTotalCount
import retrofit2.Response

/**
 * Flow body of [ShopApi.getSearchSellerProductsWithCount]: calls the product API and
 * emits the parsed product list with its total count, or an error result built from the response.
 */
internal suspend fun FlowCollector<Result<ProductListDataWithTotalCount>>.emitSearchSellerProducts(
    repository: ShopApi,
    sellerId: String,
    query: String,
    queryParams: HashMap<String, String>,
) {
    val result: Result<ProductListDataWithTotalCount> = try {
        val json = Json {
            this.ignoreUnknownKeys = true
            this.isLenient = true
            this.allowStructuredMapKeys = true
            this.coerceInputValues = true
            this.encodeDefaults = true
        }
        val response: Response<String> = repository.productApi.searchSellerProducts(
            token = repository.sessionId,
            sid = repository.userId,
            seller_id = sellerId,
            query = query,
            options = queryParams.toMap(),
        )
        if (response.raw().code != 200) {
            val body = response.errorBody()?.string().orEmpty()
            try {
                val rootData = json.decodeFromString<RootData>(string = body)
                val code = response.raw().code
                // 521 is judged from the HTTP status, not from meta, but the RootData decode above
                // must still succeed first. An error body that is not RootData JSON yields "-2"
                // even on 521.
                if (code == 521) {
                    val maintenance = json.decodeFromString<MaintenanceResponse>(body)
                    Result.Error(null, rootData.meta, "521", rootData.meta?.message, maintenance, null)
                } else {
                    val meta = rootData.meta
                    // Example: {"meta":{"code":4020,"message":"m"}} gives metaCode 4020. With no
                    // detail, the message is describeError(4020, "m"), and the other-service
                    // branch then decodes the body again.
                    val metaCode = if (meta != null) meta.code else 0
                    val message = if (meta?.detail != null) {
                        meta.message ?: describeError(metaCode, meta.description)
                    } else {
                        describeError(metaCode, meta?.message ?: meta?.description)
                    }
                    // LOGOUT errors carry only meta and the error code; the message computed above
                    // goes unused here.
                    if (metaCode == 401) {
                        AppLogger.error("키 만료")
                        Result.Error(null, rootData.meta, null, null, null, ErrorCode.LOGOUT)
                    } else if (metaCode == 4016 || metaCode == 4020) {
                        AppLogger.error("다른 서비스 가입자")
                        val anotherService = json.decodeFromString<AnotherServiceMemberResponse>(body)
                        // Meta is dropped here; the code string, the message and the decoded
                        // member response carry the details.
                        Result.Error(null, null, metaCode.toString(), message, anotherService, ErrorCode.ANOTHER_SERVICE_MEMBER)
                    } else {
                        Result.Error(null, meta, metaCode.toString(), message, null, null)
                    }
                }
            } catch (serializationError: Exception) {
                Result.Error(serializationError, null, "-2", describeError(-2, null), null, null)
            }
        } else {
            try {
                var jsonString = response.body() ?: "null"
                // Example: {"data":{"products":[],"totalCount":0}} becomes
                // {"data":{"products":null,"totalCount":0}}, so an empty list reaches the decoder
                // as null.
                if (jsonString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    jsonString = jsonString.replace("[]", "null")
                }
                if (jsonString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    jsonString = jsonString.replace("{}", "null")
                }
                // RootData is read only for its meta. A body whose meta is null or holds any code
                // but 503 falls through to the success decode.
                val root = json.decodeFromString<RootData>(string = jsonString)
                if (root.meta?.code == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = json.decodeFromString<MaintenanceResponse>(jsonString)
                    Result.Error(null, root.meta, null, null, maintenance.data, ErrorCode.MAINTENANCE)
                } else {
                    Result.Success(json.decodeFromString<ProductListDataWithTotalCount>(jsonString))
                }
            } catch (serializationError: Exception) {
                // Unlike the error-body catch, decode failures on the success path are logged with
                // the exception before the "-2" result.
                AppLogger.exception(serializationError, "safeApiCallFlowSerialize JSON Error : ${serializationError.message}", serializationError)
                Result.Error(serializationError, null, "-2", describeError(-2, null), null, null)
            }
        }
    } catch (e: Exception) {
        val message = describeError(0, null)
        e.printStackTrace()
        Result.Error(e, null, null, message, null, null)
    }
    // emit sits outside the try, so an exception it throws is not turned into a Result.
    emit(result)
}
