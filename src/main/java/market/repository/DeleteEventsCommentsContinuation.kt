/*
 * Deletes one event comment by sending the session, the event id and the comment's id, and emits a
 * single Result for the call. A 200 body is rewritten, checked for meta.code 503 and decoded as
 * RootData for success. Other statuses decode the error body and branch on HTTP 521 and on meta
 * codes 401, 4016 and 4020. Parse failures in either branch become code -2, and exceptions outside
 * them become a describeError(0, null) error.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import brandi.response.CommentsEntity

/**
 * Emits exactly one Result per collection. Network, status and parse failures all become
 * ApiResultError values instead of being thrown to the collector.
 */
internal fun ShopApi.deleteEventsComments(
    eventId: String,
    request: CommentsEntity
): Flow<Result<RootData>> {
    return flow {
        val safeApiResult = try {
            // Built on each call. ignoreUnknownKeys lets the same body text decode as
            // RootData, MaintenanceResponse or the result type.
            val json = Json {
                ignoreUnknownKeys = true
                explicitNulls = true
                coerceInputValues = true
                isLenient = true
                encodeDefaults = true
            }

            // Only request.id is sent from the entity, and a null id is sent as an empty string.
            val response = reviewApi.deleteEventComment(sessionId, eventId, request.id.orEmpty())
            // Success needs exactly 200, and every other status, 2xx included, reads the error
            // body instead.
            if (response.code() == 200) {
                // 성공
                try {
                    val s = response.body() ?: "null"
                    // JSON 문자열을 java 객체로 변환
                    var parsedResponse = s
                    // Replacing [] and {} with null lets empty collections and objects decode as
                    // null fields, so "data":{} becomes "data":null.
                    if (parsedResponse.contains("[]")) {
                        AppLogger.debug("[] replace")
                        parsedResponse = parsedResponse.replace("[]", "null")
                    }
                    if (parsedResponse.contains("{}")) {
                        AppLogger.debug("{} replace")
                        parsedResponse = parsedResponse.replace("{}", "null")
                    }
                    val rawData = json.decodeFromString(RootData.serializer(), parsedResponse)

                    // 점검
                    val metaCode = rawData.meta?.code ?: 0
                    // A body with no meta, or with any code other than 503, is treated as success.
                    if (metaCode == 503) {
                        // 점검
                        AppLogger.warn("서버 점검")
                        Result.Error(
                            null, rawData.meta, null, null,
                            json.decodeFromString(MaintenanceResponse.serializer(), parsedResponse).data,
                            ErrorCode.MAINTENANCE
                        )
                    } else {
                        // The success value is a second RootData decode of the rewritten text, not
                        // the rawData read above, so both decodes see the same input.
                        Result.Success(json.decodeFromString<RootData>(parsedResponse))
                    }

                } catch (ex: Exception) {
                    AppLogger.error(ex, "safeApiCallFlowSerialize JSON Error : ${ex.message}", ex)
                    Result.Error(
                        ex, null,
                        "-2", ErrorMessages.describeError(-2, null),
                        null, null
                    )
                }
            } else {
                // 에러
                val errorCode = response.code()
                // If this body is empty or not valid JSON, decoding throws and the catch below
                // returns the -2 error.
                var errorBodyString = response.errorBody()?.string() ?: ""
                try {
                    val rawData = json.decodeFromString(RootData.serializer(), errorBodyString)
                    val meta = rawData.meta
                    val metaErrorCode = meta?.code ?: 0

                    // This tests the HTTP status, not meta.code, and sets no ErrorCode.
                    if (errorCode == 521) {

                        // 점검
                        var maintenanceErrorBody =
                            json.decodeFromString(
                                MaintenanceResponse.serializer(),
                                errorBodyString
                            )
                        // For 521, the full decoded MaintenanceResponse is attached with the meta
                        // message, and the 401 and 4016/4020 checks are skipped.
                        Result.Error(
                            null,
                            meta,
                            "521", meta?.message, maintenanceErrorBody, null
                        )
                    } else {
                        // If meta is {code:4020, detail set, message "x"}, the message is "x".
                        // With detail null and message null, it becomes describeError(4020,
                        // description). A null meta gives describeError(0, null).
                        var errorMessage =
                            if (meta?.detail != null) {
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
                        // When the key has expired, meta.code 401 returns ErrorCode.LOGOUT
                        // carrying only meta, and errorMessage is not used.
                        if (metaErrorCode == 401) {
                            AppLogger.warn("키 만료")
                            Result.Error(
                                null, meta, null, null,
                                null, ErrorCode.LOGOUT
                            )
                        } else if (metaErrorCode == 4016 || metaErrorCode == 4020) {
                            // 다른 서비스 가입자
                            AppLogger.warn("다른 서비스 가입자")
                            // For 4016 and 4020, meta is left null. The code and message are
                            // passed as strings with the decoded AnotherServiceMemberResponse.
                            Result.Error(
                                null, null, metaErrorCode.toString(), errorMessage,
                                json.decodeFromString(
                                    AnotherServiceMemberResponse.serializer(),
                                    errorBodyString
                                ), ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        } else {
                            // Fallback for every other meta code, carrying meta, the code as text
                            // and the built message.
                            Result.Error(
                                null, meta, metaErrorCode.toString(), errorMessage,
                                null, null
                            )
                        }
                    }

                } catch (ex: Exception) {
                    // JSON 객체로 변환 실패시
                    Result.Error(
                        ex, null,
                        "-2", ErrorMessages.describeError(-2, null),
                        null, null
                    )
                }
            }
        } catch (ex: Exception) {
            // 예하치 못한 예외
            val exMessage = ErrorMessages.describeError(0, null)
            // Covers exceptions thrown outside the status branches, such as by the network call.
            // No code string is set.
            ex.printStackTrace()
            Result.Error(ex, null, null, exMessage, null, null)
        }
        emit(safeApiResult)
    }
}
