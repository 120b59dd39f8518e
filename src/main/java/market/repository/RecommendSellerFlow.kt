/*
 * Calls the personalized seller bookmark endpoint once and emits the outcome as a single Result
 * into the collecting flow. emitRecommendSellers is the public entry point and always emits what
 * loadRecommendSellers returns. On status 200 the body has empty brackets and braces replaced, is
 * probed as RootData for a maintenance code, then is decoded as BookmarkedSellersData. On other
 * statuses the error body's meta code is mapped to logout, maintenance, other-service-member or
 * generic errors. Coroutine cancellation is rethrown rather than converted into a Result.
 */
package market.repository

import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import brandi.response.BookmarkedSellersData

/**
 * 추천 셀러 Flow 핸들러
 */
internal class RecommendSellerFlow(
    private val repository: ShopApi,
    private val params: HashMap<String, String>
) {

    /**
     * This is an extension on the collector, so it must run inside a flow builder. It emits at
     * most one Result per call, and emits none if cancellation is rethrown.
     */
    suspend fun FlowCollector<Result<BookmarkedSellersData>>.emitRecommendSellers() {
        val result = loadRecommendSellers()
        emit(result)
    }

    private suspend fun loadRecommendSellers(): Result<BookmarkedSellersData> { return try {
        // ignoreUnknownKeys allows one body to decode as both RootData and the sellers data.
        val json = Json {
            isLenient = true; ignoreUnknownKeys = true; coerceInputValues = true; encodeDefaults = true; allowStructuredMapKeys = true
        }
        // params is non-null here, and toMap passes a read-only copy of it as the query map.
        val response = repository.bookmarkApi.getPersonalizedSellerBookmarks(
            repository.sessionId, params.toMap()
        )
        // Only 200 is treated as success. Any other status is read through errorBody.
        if (response.code() == 200) {
            try {
                // Empty arrays and objects are turned into null before decoding
                var safeString = response.body() ?: "null"
                if (safeString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // The contains check only decides whether replaceOutsideStrings is called at
                    // all.
                    safeString = replaceOutsideStrings(safeString, "[]")
                }
                if (safeString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    safeString = replaceOutsideStrings(safeString, "{}")
                }

                // Decoding only RootData first lets a meta code of 503 inside a 200 response
                // return MAINTENANCE before the full type is decoded.
                val errorResponse = json.decodeFromString<RootData>(safeString)
                val errorInfo = errorResponse.meta

                if (errorInfo?.code == 503) {
                    AppLogger.warn("서버 점검")
                    val maintenance = json.decodeFromString<MaintenanceResponse>(safeString)
                    return Result.Error(meta = errorInfo, data = maintenance.data, type = ErrorCode.MAINTENANCE)
                }

                val sellers = json.decodeFromString<BookmarkedSellersData>(safeString)
                Result.Success(sellers)
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                // The code -2 marks a body that was received but could not be decoded.
                Result.Error(exception = e, message = ErrorMessages.describeError(-2, null), code = (-2).toString())
            }
        } else {
            // An absent error body becomes an empty string, which fails to decode and gives the -2
            // error.
            val errorStr = response.errorBody()?.string() ?: ""
            try {
                val errorResponse = json.decodeFromString<RootData>(errorStr)
                val errorInfo = errorResponse.meta

                // Here the HTTP status decides, not meta.code, and the full MaintenanceResponse is
                // attached as data.
                if (response.code() == 521) {
                    val maintenance = json.decodeFromString<MaintenanceResponse>(errorStr)
                    return Result.Error(meta = errorInfo, code = "521", message = errorInfo?.message, data = maintenance)
                }

                // With no meta, the code falls back to 0 and only the generic message lookup
                // applies.
                val statusCode = errorInfo?.code ?: 0
                // If detail is present, the server message wins. Otherwise describeError builds
                // the text from the code plus the message or description.
                val errorMessage = if (errorInfo?.detail != null)
                    errorInfo.message ?: ErrorMessages.describeError(statusCode, errorInfo.description)
                else
                    ErrorMessages.describeError(statusCode, errorInfo?.message ?: errorInfo?.description)

                if (statusCode == 401) {
                    AppLogger.warn("키 만료")
                    return Result.Error(meta = errorInfo, type = ErrorCode.LOGOUT)
                } else if (statusCode == 4016 || statusCode == 4020) {
                    AppLogger.warn("다른 서비스 가입자")
                    // This second decode of the same error body reads the extra fields for the
                    // other-service response.
                    val otherAppErrorBody = json.decodeFromString<AnotherServiceMemberResponse>(errorStr)
                    return Result.Error(code = statusCode.toString(), message = errorMessage, data = otherAppErrorBody, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                }
                Result.Error(meta = errorInfo, code = statusCode.toString(), message = errorMessage)
            } catch (e: Exception) {
                Result.Error(exception = e, message = ErrorMessages.describeError(-2, null), code = (-2).toString())
            }
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps cancellation propagating, so a cancelled collector is not sent an error
        // Result.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        // This covers request and network failures with code 0 passed to describeError and no code
        // string set.
        Result.Error(message = ErrorMessages.describeError(0, null), exception = e)
    }
    }
}
