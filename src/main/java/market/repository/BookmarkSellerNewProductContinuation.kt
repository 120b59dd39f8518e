/*
 * Fetches the bookmarked sellers' new-product feed and emits exactly one Result to the given
 * collector. Invoking the instance calls the bookmark API with the stored session id and params.
 * Non-200 error bodies are decoded as RootData metadata and mapped to maintenance, logout,
 * another-service-member or generic errors. A 200 body is normalized, checked for an in-body
 * maintenance code and only then decoded as BookmarkedSellersData. Every failure, from the call to
 * JSON decoding, becomes a Result.Error instead of being thrown.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.BookmarkedSellersData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.ErrorCode
import app.model.RootData

class BookmarkSellerNewProductContinuation(
    private val repository: ShopApi,
    private val params: HashMap<String, String>
) { suspend operator fun invoke(collector: FlowCollector<Result<BookmarkedSellersData>>) {
    val result: Result<BookmarkedSellersData> = try {
        // ignoreUnknownKeys lets one string be read both as RootData and as the full payload, and
        // coerceInputValues lets a null or unknown enum value fall back to a property's default.
        val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true; allowSpecialFloatingPointValues = true; explicitNulls = true }
        val response = repository.bookmarkApi.getNewProductSellerBookmarks(authorization = repository.sessionId, options = params.toMap())  // 최근소식 신규등록 즐겨찾기 업체소식 view
        // Any status other than 200, including other 2xx codes, takes the error branch.
        if (response.raw().code != 200) {
            val jsonString = response.errorBody()?.string() ?: ""
            try {
                val errorResponse = json.decodeFromString(RootData.serializer(), jsonString)

                // Service Maintenance
                if (response.raw().code == 521) {
                    val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), jsonString)
                    Result.Error(meta = errorResponse.meta, code = "521", message = errorResponse.meta?.message, data = maintenanceResponse)
                } else {
                    val errorCode = errorResponse.meta?.code ?: 0
                    // With detail present the server message is preferred, falling back to
                    // describeError(code, description); without detail, describeError gets the
                    // message or else the description. For example, code 400 with detail null and
                    // message "bad" gives describeError(400, "bad").
                    val errorMessage: String = if (errorResponse.meta?.detail != null) errorResponse.meta?.message ?: ErrorMessages.describeError(
                        errorCode,
                        errorResponse.meta?.description
                    ) else ErrorMessages.describeError(errorCode, errorResponse.meta?.message ?: errorResponse.meta?.description)

                    if (errorCode == 401) {
                        AppLogger.error("키 만료")
                        Result.Error(meta = errorResponse.meta, type = ErrorCode.LOGOUT)  // 세션아웃, 키 만료
                    } else {
                        // Codes 4016 and 4020 re-read the same error body as
                        // AnotherServiceMemberResponse so the caller receives its fields as data.
                        val isAnotherService = (errorCode == 4016 || errorCode == 4020)
                        if (isAnotherService) {
                            AppLogger.error("다른 서비스 가입자")
                            val errorResponse = json.decodeFromString(AnotherServiceMemberResponse.serializer(), jsonString)
                            Result.Error(
                                code = errorCode.toString(),
                                message = errorMessage,
                                data = errorResponse,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        } else {
                            Result.Error(meta = errorResponse.meta, code = errorCode.toString(), message = errorMessage)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any decode failure of the error body, including an empty string from a missing
                // body or a mismatch in the 521 or 4016/4020 re-decodes, is reported as code -2.
                val errorMessage = ErrorMessages.describeError(-2, null)
                Result.Error(exception = e, code = "-2", message = errorMessage)
            }
        } else {
            try {
                var bodyString = response.body() ?: "null"
                // Every [] and {} substring, even inside string values, is swapped for null before
                // decoding, so {"items":[]} becomes {"items":null}.
                if (bodyString.contains("[]", ignoreCase = false)) {
                    AppLogger.debug("[] replace")
                    bodyString = bodyString.replace("[]", "null")
                }
                if (bodyString.contains("{}", ignoreCase = false)) {
                    AppLogger.debug("{} replace")
                    bodyString = bodyString.replace("{}", "null")
                }
                val errorResponse = json.decodeFromString(RootData.serializer(), bodyString)
                val errorCode = errorResponse.meta?.code ?: 0
                // A 200 response can still signal maintenance through meta code 503 in its body,
                // and this check runs before the payload decode so such a body is never parsed as
                // seller data.
                if (errorCode == 503) {
                    // 서버점검
                    AppLogger.error("서버 점검")
                    val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), bodyString)
                    Result.Error(
                        meta = errorResponse.meta,
                        type = ErrorCode.MAINTENANCE,
                        data = maintenanceResponse.data
                    )
                } else {
                    val body = json.decodeFromString<BookmarkedSellersData>(bodyString)
                    Result.Success(data = body)
                }
            } catch (e: Exception) {
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                val errorMessage = ErrorMessages.describeError(-2, null)
                Result.Error(exception = e, code = "-2", message = errorMessage)
            }
        }
    } catch (e: Exception) {
        // Reached when the API call itself throws; no code is attached, only the message for code
        // 0.
        val errorMessage = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(exception = e, message = errorMessage)
    }
    // The emit sits outside the try, so an exception from the collector propagates to the caller
    // instead of becoming an Error.
    collector.emit(result)
}
}
