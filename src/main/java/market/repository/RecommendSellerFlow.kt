package market.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import market.repository.body.AnotherServiceErrorBody
import market.repository.body.MaintenanceErrorBody
import logging.AppLogger
import market.repository.message.ErrorMessages
import market.repository.model.ApiResult
import market.repository.model.ErrorResponse
import market.repository.model.ErrorType
import brandi.response.BookmarkedSellersData

/**
 * 추천 셀러 Flow 핸들러
 */
internal class RecommendSellerFlow(
    private val repository: MarketRepositoryImpl,
    private val params: HashMap<String, String>
) {

    /**
     * Emits a single result per call. Failures arrive as ApiResultError values, not as exceptions.
     */
    suspend fun FlowCollector<ApiResult<BookmarkedSellersData>>.emitRecommendSellers() {
        val result = loadRecommendSellers()
        emit(result)
    }

    private suspend fun loadRecommendSellers(): ApiResult<BookmarkedSellersData> = try {
        // ignoreUnknownKeys allows one body to decode as both ErrorResponse and the sellers data.
        val json = Json {
            isLenient = true; ignoreUnknownKeys = true; coerceInputValues = true; encodeDefaults = true; allowStructuredMapKeys = true
        }
        // params is copied into a new read-only map before it is sent.
        val response = repository.sellerApi.getPersonalizedSellerBookmarks(
            repository.getSessionId(), params.toMap()
        )
        if (response.code() == 200) {
            try {
                // Empty arrays and objects are turned into null before decoding
                var safeString = response.body() ?: "null"
                // Both replacements apply to the whole body, so the decoded types must take null
                // where an empty array or object was sent.
                if (safeString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    safeString = safeString.replace("[]", "null")
                }
                if (safeString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    safeString = safeString.replace("{}", "null")
                }

                // A 200 body is first checked for an error object. A null body becomes "null",
                // fails here and gives -2.
                val errorResponse = json.decodeFromString<ErrorResponse>(safeString)
                val errorInfo = errorResponse.error

                // A 503 code inside a 200 body means maintenance and returns before the sellers
                // data is decoded.
                if (errorInfo?.code == 503) {
                    AppLogger.warn("서버 점검")
                    val maintenance = json.decodeFromString<MaintenanceErrorBody>(safeString)
                    return ApiResult.ApiResultError(error = errorInfo, maintenance = maintenance.maintenance, errorType = ErrorType.MAINTENANCE)
                }

                val sellers = json.decodeFromString<BookmarkedSellersData>(safeString)
                ApiResult.ApiResultSuccess(sellers)
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                // -2 marks an unparseable body.
                ApiResult.ApiResultError(e = e, errorMessage = ErrorMessages.describeError(-2, null), errorCode = (-2).toString())
            }
        } else {
            // A missing error body becomes "", which fails to decode and gives -2.
            val errorStr = response.errorBody()?.string() ?: ""
            try {
                val errorResponse = json.decodeFromString<ErrorResponse>(errorStr)
                val errorInfo = errorResponse.error

                // This uses the HTTP status, not the body code, and passes the whole maintenance
                // body.
                if (response.code() == 521) {
                    val maintenance = json.decodeFromString<MaintenanceErrorBody>(errorStr)
                    return ApiResult.ApiResultError(error = errorInfo, errorCode = "521", errorMessage = errorInfo?.message, maintenance = maintenance)
                }

                // 0 is used when the body has no error object.
                val statusCode = errorInfo?.statusCode() ?: 0
                // When detail is set, the server message takes priority. Otherwise describeError
                // supplies the text.
                val errorMessage = if (errorInfo?.detail != null)
                    errorInfo.message ?: ErrorMessages.describeError(statusCode, errorInfo.description)
                else
                    ErrorMessages.describeError(statusCode, errorInfo?.message ?: errorInfo?.description)

                if (statusCode == 401) {
                    AppLogger.warn("키 만료")
                    return ApiResult.ApiResultError(error = errorInfo, errorType = ErrorType.LOGOUT)
                } else if (statusCode == 4016 || statusCode == 4020) {
                    AppLogger.warn("다른 서비스 가입자")
                    // The same body is decoded again to get the other service's details.
                    val otherAppErrorBody = json.decodeFromString<AnotherServiceErrorBody>(errorStr)
                    return ApiResult.ApiResultError(errorCode = statusCode.toString(), errorMessage = errorMessage, maintenance = otherAppErrorBody, errorType = ErrorType.ANOTHER_SERVICE_MEMBER)
                }
                ApiResult.ApiResultError(error = errorInfo, errorCode = statusCode.toString(), errorMessage = errorMessage)
            } catch (e: Exception) {
                ApiResult.ApiResultError(e = e, errorMessage = ErrorMessages.describeError(-2, null), errorCode = (-2).toString())
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Reached when the request throws, with code 0 and no errorCode.
        ApiResult.ApiResultError(errorMessage = ErrorMessages.describeError(0, null), e = e)
    }
}
