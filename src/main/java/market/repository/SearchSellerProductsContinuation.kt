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
    requestPath: String,
    filter: String,
    queryParams: HashMap<String, String>,
) {
    // Every failure becomes an Error value, so the flow emits exactly one result per collection
    // and this body never throws.
    val result: Result<ProductListDataWithTotalCount> = try {
        val json = Json {
            this.ignoreUnknownKeys = true
            this.isLenient = true
            this.allowStructuredMapKeys = true
            this.coerceInputValues = true
            this.encodeDefaults = true
        }
        // The session id goes in as bearer and the user id as token. toMap() passes a snapshot, so
        // later edits to the caller's HashMap don't reach the request.
        val response: Response<String> = repository.orderApi.searchSellerProducts(
            token = repository.sessionId,
            sid = repository.userId,
            seller_id = requestPath,
            query = filter,
            options = queryParams.toMap(),
        )
        // Any status other than 200, including other 2xx codes, is treated as an error.
        if (response.raw().code != 200) {
            val body = response.errorBody()?.string().orEmpty()
            try {
                val dataVar = json.decodeFromString<RootData>(string = body)
                val code = response.raw().code
                // Maintenance here is HTTP 521 with the whole payload attached. For a 200 body it
                // is meta code 503, and only its data is attached.
                if (code == 521) {
                    val maintenance = json.decodeFromString<MaintenanceResponse>(body)
                    Result.Error(null, dataVar.meta, "521", dataVar.meta?.message, maintenance, null)
                } else {
                    val errorMsg = dataVar.meta
                    // This defaults to 0 without meta. The checks below compare this meta-derived
                    // code, not the HTTP status.
                    val code2 = if (errorMsg != null) errorMsg.code else 0
                    // When meta carries data, its own message wins. Otherwise describeError builds
                    // one from the code and text.
                    val message = if (errorMsg?.detail != null) {
                        errorMsg.message ?: describeError(code2, errorMsg.description)
                    } else {
                        describeError(code2, errorMsg?.message ?: errorMsg?.description)
                    }
                    if (code2 == 401) {
                        AppLogger.error("키 만료")
                        Result.Error(null, dataVar.meta, null, null, null, ErrorCode.LOGOUT)
                    } else if (code2 == 4016 || code2 == 4020) {
                        AppLogger.error("다른 서비스 가입자")
                        // Decoding this payload can throw, and that lands in the "-2" branch.
                        val anotherService = json.decodeFromString<AnotherServiceMemberResponse>(body)
                        Result.Error(null, null, code2.toString(), message, anotherService, ErrorCode.ANOTHER_SERVICE_MEMBER)
                    } else {
                        Result.Error(null, errorMsg, code2.toString(), message, null, null)
                    }
                }
            } catch (e2: Exception) {
                Result.Error(e2, null, "-2", describeError(-2, null), null, null)
            }
        } else {
            try {
                // A missing body becomes the JSON literal null. Every "[]" and "{}" in the text,
                // even inside strings, becomes null.
                var jsonString = response.body() ?: "null"
                if (jsonString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    jsonString = jsonString.replace("[]", "null")
                }
                if (jsonString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    jsonString = jsonString.replace("{}", "null")
                }
                val root = json.decodeFromString<RootData>(string = jsonString)
                if (root.meta?.code == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = json.decodeFromString<MaintenanceResponse>(jsonString)
                    Result.Error(null, root.meta, null, null, maintenance.data, ErrorCode.MAINTENANCE)
                } else {
                    Result.Success(json.decodeFromString<ProductListDataWithTotalCount>(jsonString))
                }
            } catch (e3: Exception) {
                AppLogger.exception(e3, "safeApiCallFlowSerialize JSON Error : ${e3.message}", e3)
                Result.Error(e3, null, "-2", describeError(-2, null), null, null)
            }
        }
    } catch (e: Exception) {
        // Network or call failures get the code 0 message.
        val message = describeError(0, null)
        e.printStackTrace()
        Result.Error(e, null, null, message, null, null)
    }
    emit(result)
}
