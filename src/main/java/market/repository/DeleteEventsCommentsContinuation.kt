package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ApiResult
import app.model.ErrorResponse
import app.model.ErrorType
import app.model.dto.AnotherServiceErrorBody
import app.model.dto.MaintenanceErrorBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import brandi.response.CommentsEntity

/**
 * Emits exactly one ApiResult per collection. Network, status and parse failures all become
 * ApiResultError values instead of being thrown to the collector.
 */
internal fun MarketRepositoryImpl.deleteEventsComments(
    eventId: String,
    request: CommentsEntity
): Flow<ApiResult<ErrorResponse>> {
    return flow {
        val safeApiResult = try {
            // Built on each call. ignoreUnknownKeys lets the same body text decode as
            // ErrorResponse, MaintenanceErrorBody or the result type.
            val json = Json {
                ignoreUnknownKeys = true
                explicitNulls = true
                coerceInputValues = true
                isLenient = true
                encodeDefaults = true
            }

            val response = shopApi.deleteEventComment(getSessionId(), eventId, request.id)
            // Only status 200 counts as success. Any other status, including other 2xx codes, goes
            // to the error branch.
            if (response.code() == 200) {
                // 성공
                try {
                    // A missing body becomes the text "null". If it fails to decode, the result is
                    // the -2 error below.
                    val s = response.body() ?: "null"
                    // JSON 문자열을 java 객체로 변환
                    var parsedResponse = s
                    // The replacement works on the whole text, so {"list":[],"meta":{}} becomes
                    // {"list":null,"meta":null} before decoding.
                    if (parsedResponse.contains("[]")) {
                        AppLogger.debug("[] replace")
                        parsedResponse = parsedResponse.replace("[]", "null")
                    }
                    if (parsedResponse.contains("{}")) {
                        AppLogger.debug("{} replace")
                        parsedResponse = parsedResponse.replace("{}", "null")
                    }
                    // Decoded first only to read meta, because a 200 reply can still carry
                    // meta.code 503 for maintenance.
                    val rawData = json.decodeFromString(ErrorResponse.serializer(), parsedResponse)

                    // 점검
                    val metaCode = rawData.meta?.code ?: 0
                    if (metaCode == 503) {
                        // 점검
                        AppLogger.warn("서버 점검")
                        // Here the maintenance payload is the body's data field. The 521 branch
                        // passes the whole decoded body instead.
                        ApiResult.ApiResultError(
                            null, rawData.meta, null, null,
                            json.decodeFromString(MaintenanceErrorBody.serializer(), parsedResponse).data,
                            ErrorType.MAINTENANCE
                        )
                    } else {
                        ApiResult.Success(json.decodeFromString<ErrorResponse>(parsedResponse))
                    }

                } catch (ex: Exception) {
                    AppLogger.error(ex, "safeApiCallFlowSerialize JSON Error : ${ex.message}", ex)
                    ApiResult.ApiResultError(
                        ex, null,
                        "-2", ErrorMessages.describeError(-2, null),
                        null, null
                    )
                }
            } else {
                // 에러
                val errorCode = response.code()
                // The error body is read once and the string is reused for every decode below. An
                // absent or empty body gives "", which fails to decode and yields -2.
                var errorBodyString = response.errorBody()?.string() ?: ""
                try {
                    val rawData = json.decodeFromString(ErrorResponse.serializer(), errorBodyString)
                    val meta = rawData.meta
                    val metaErrorCode = meta?.code ?: 0

                    // This tests the HTTP status, not meta.code, and sets no ErrorType.
                    if (errorCode == 521) {

                        // 점검
                        var maintenanceErrorBody =
                            json.decodeFromString(
                                MaintenanceErrorBody.serializer(),
                                errorBodyString
                            )
                        ApiResult.ApiResultError(
                            null,
                            meta,
                            "521", meta?.message, maintenanceErrorBody, null
                        )
                    } else {
                        // When meta.extra is present, meta.message is used as is. Otherwise
                        // message or description goes through describeError with the code. Missing
                        // meta gives code 0.
                        var errorMessage =
                            if (meta?.extra != null) {
                                meta.message ?: ErrorMessages.describeError(
                                    metaErrorCode,
                                    meta.description
                                )
                            } else {
                                ErrorMessages.describeError(
                                    metaErrorCode,
                                    meta?.message ?: meta?.description
                                )
                            }
                        // meta.code 401 maps to LOGOUT and carries meta but no code or message.
                        if (metaErrorCode == 401) {
                            AppLogger.warn("키 만료")
                            ApiResult.ApiResultError(
                                null, meta, null, null,
                                null, ErrorType.LOGOUT
                            )
                        } else if (metaErrorCode == 4016 || metaErrorCode == 4020) {
                            // 다른 서비스 가입자
                            AppLogger.warn("다른 서비스 가입자")
                            // For 4016 and 4020, meta is left null. The code and message are
                            // passed as strings with the decoded AnotherServiceErrorBody.
                            ApiResult.ApiResultError(
                                null, null, metaErrorCode.toString(), errorMessage,
                                json.decodeFromString(
                                    AnotherServiceErrorBody.serializer(),
                                    errorBodyString
                                ), ErrorType.ANOTHER_SERVICE_MEMBER
                            )
                        } else {
                            ApiResult.ApiResultError(
                                null, meta, metaErrorCode.toString(), errorMessage,
                                null, null
                            )
                        }
                    }

                } catch (ex: Exception) {
                    // JSON 객체로 변환 실패시
                    ApiResult.ApiResultError(
                        ex, null,
                        "-2", ErrorMessages.describeError(-2, null),
                        null, null
                    )
                }
            }
        } catch (ex: Exception) {
            // 예하치 못한 예외
            val exMessage = ErrorMessages.describeError(0, null)
            // Code 0 marks a failure outside response handling, such as the request call itself
            // throwing.
            ex.printStackTrace()
            ApiResult.ApiResultError(ex, null, null, exMessage, null, null)
        }
        emit(safeApiResult)
    }
}
