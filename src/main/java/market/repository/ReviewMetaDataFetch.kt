/*
 * Fetches review metadata for one product and emits one Result into the collector. The request
 * goes to reviewApi with the session id and product id. A 200 body has empty arrays and objects
 * replaced, is checked as RootData for maintenance code 503, and is otherwise decoded as
 * ReviewMetaData. Other statuses use HTTP 521 for maintenance, meta code 401 for logout and 4016
 * or 4020 for other-service members. Any other code becomes a described error.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import brandi.response.ReviewMetaData

internal suspend fun reviewMetaDataFetch(
    collector: FlowCollector<Result<*>>,
    repo: ShopApi,
    productId: String
) {
    // Every path, including the outer catch, produces a Result, so wrapped always holds one for
    // the emit at the end.
    val wrapped = try {
        // ignoreUnknownKeys allows reading only the meta part as RootData while the rest of the
        // body is skipped.
        val json = Json {
            encodeDefaults = true
            allowStructuredMapKeys = true
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
        // Unlike the main-page fetch, no user id, device OS or query options are sent.
        val response = repo.reviewApi.getProductReviewMeta(repo.sessionId, productId)
        if (response.code() == 200) {
            try {
                // A null body becomes the text "null", which fails the RootData decode and yields
                // code -2.
                val errorBody = response.body() ?: "null"
                // Empty JSON arrays and objects are decoded as null
                val responseBody = if (errorBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    errorBody.replace("[]", "null")
                } else {
                    errorBody
                }
                // Worked example: {"summary":{},"photos":[]} becomes {"summary":{},"photos":null}
                // after the first pass and {"summary":null,"photos":null} after this one.
                val finalResponse = if (responseBody.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseBody.replace("{}", "null")
                } else {
                    responseBody
                }
                val data = json.decodeFromString<RootData>(finalResponse)
                // An absent meta or code counts as 0, which means the payload is decoded as
                // ReviewMetaData.
                val code = data.meta?.code ?: 0
                // Meta code 503 inside a 200 reply marks maintenance, and only
                // MaintenanceResponse.data is attached.
                if (code == 503) {
                    AppLogger.warn("서버 점검")
                    val maintenance = json.decodeFromString<MaintenanceResponse>(finalResponse)
                    Result.Error(
                        meta = data.meta,
                        type = ErrorCode.MAINTENANCE,
                        data = maintenance.data
                    )
                } else {
                    val result = json.decodeFromString<ReviewMetaData>(finalResponse)
                    Result.Success(result)
                }
            } catch (e: Exception) {
                // Decode failures on a 200 reply are logged with their exception before becoming
                // -2; the non-200 catch below maps them without logging.
                AppLogger.logError(
                    e,
                    "safeApiCallFlowSerialize JSON Error : ${e.message}",
                    e
                )
                val errorCode = -2
                Result.Error(
                    code = errorCode.toString(),
                    exception = e,
                    message = ErrorMessages.describeError(errorCode, null)
                )
            }
        } else {
            val errorBody = response.errorBody()?.string() ?: ""
            try {
                val errorData = json.decodeFromString<RootData>(errorBody)
                val errorCode = response.code()
                // The HTTP status is checked here, and the full MaintenanceResponse is attached
                // together with meta's message.
                if (errorCode == 521) {
                    val maintenance = json.decodeFromString<MaintenanceResponse>(errorBody)
                    Result.Error(
                        code = errorCode.toString(),
                        message = errorData.meta?.message,
                        meta = errorData.meta,
                        data = maintenance
                    )
                } else {
                    val code = errorData.meta?.code ?: 0
                    // Example: detail present with no message gives describeError(code,
                    // description); detail absent passes message, or description if message is
                    // null, to describeError.
                    val description = if (errorData.meta?.detail != null) {
                        errorData.meta?.message ?: ErrorMessages.describeError(
                            code,
                            errorData.meta?.description
                        )
                    } else {
                        ErrorMessages.describeError(
                            code,
                            errorData.meta?.message ?: errorData.meta?.description
                        )
                    }
                    // These cases match the meta code from the body, not the HTTP status.
                    when (code) {
                        401 -> {
                            AppLogger.warn("키 만료")
                            Result.Error(
                                meta = errorData.meta,
                                type = ErrorCode.LOGOUT
                            )
                        }
                        4016, 4020 -> {
                            AppLogger.warn("다른 서비스 가입자")
                            // A body that does not fit AnotherServiceMemberResponse falls to the
                            // catch below as -2.
                            val anotherService = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                            Result.Error(
                                code = code.toString(),
                                message = description,
                                data = anotherService,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }
                        else -> {
                            Result.Error(
                                meta = errorData.meta,
                                code = code.toString(),
                                message = description
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                val errorCode = -2
                Result.Error(
                    code = errorCode.toString(),
                    exception = e,
                    message = ErrorMessages.describeError(errorCode, null)
                )
            }
        }
    } catch (e: Exception) {
        // Reached when the request itself throws, and gives only the describeError text for code 0
        // and the exception.
        val errorMessage = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(
            exception = e,
            message = errorMessage
        )
    }
    collector.emit(wrapped)
}
