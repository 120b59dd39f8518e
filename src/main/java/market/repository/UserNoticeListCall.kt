/*
 * Requests the notice list with the repository's session id and the given query parameters, and
 * emits one Result for the collecting flow. HTTP 521 and the body's meta.code decide between
 * maintenance, logout, another-service-member and generic errors. A 200 body has empty brackets
 * replaced before it is decoded as NoticeListResponse, unless meta.code 503 marks maintenance.
 * Decode failures give code -2, and a failed request gives an error with no code.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.NoticeListResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

public suspend fun FlowCollector<Result<Any?>>.userNoticeListCall(
    repository: ShopApi,
    queryParams: HashMap<String, String>,
) {

    // The decoder is built on each call; ignoreUnknownKeys lets the small RootData wrapper be read
    // from any full response.
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        explicitNulls = true
    }

    val result: Result<Any?> = try {
        // The query parameters are passed through untouched, and the session id is the only
        // credential sent.
        val call = repository.shopApi.getNotices(repository.sessionId, queryParams)

        if (call.raw().code != 200) {
            // With no error body the empty string cannot decode, so the catch below returns -2.
            var errorString: String = call.errorBody()?.string() ?: ""
            try {
                val rootDto = json.decodeFromString<RootData>(errorString)
                val meta = rootDto.meta

                // Maintenance is detected here from the HTTP status, and the error carries the
                // whole decoded MaintenanceResponse.
                if (call.raw().code == 521) {
                    val dto = json.decodeFromString<MaintenanceResponse>(errorString)
                    Result.Error(
                        meta = meta,
                        code = "521",
                        message = meta?.message,
                        data = dto,
                    )
                } else {
                    val code = meta?.code ?: 0
                    // Without extra info the server message is only passed along as detail text
                    val errorMsg = if (meta?.detail != null) {
                        meta.message ?: ErrorMessages.describeError(code, meta.description)
                    } else {
                        ErrorMessages.describeError(code, meta?.message ?: meta?.description)
                    }

                    // meta.code 4016 or 4020 yields ANOTHER_SERVICE_MEMBER, 401 yields LOGOUT, and
                    // any other code, including 0, yields a plain error.
                    when (code) {
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(
                                meta = meta,
                                type = ErrorCode.LOGOUT,
                            )
                        }
                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            val dto = json.decodeFromString<AnotherServiceMemberResponse>(errorString)
                            Result.Error(
                                code = code.toString(),
                                message = errorMsg,
                                data = dto,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                            )
                        }
                        else -> {
                            Result.Error(
                                meta = meta,
                                code = code.toString(),
                                message = errorMsg,
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                // Covers malformed error JSON, including a member-error payload that does not fit
                // AnotherServiceMemberResponse.
                Result.Error(
                    e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null),
                )
            }
        } else {
            try {
                var body: String = call.body() ?: "null"
                // []일때
                if (body.contains("[]")) {
                    AppLogger.debug("[] replace")
                    body = body.replace("[]", "null")
                }
                if (body.contains("{}")) {
                    AppLogger.debug("{} replace")
                    body = body.replace("{}", "null")
                }

                val rootDto = json.decodeFromString<RootData>(body)
                val code = rootDto.meta?.code ?: 0

                // The success branch reads maintenance from the body's meta code, not from the
                // HTTP status.
                if (code == 503) {
                    AppLogger.error("서버 점검")
                    val dto = json.decodeFromString<MaintenanceResponse>(body)
                    Result.Error(
                        meta = rootDto.meta,
                        data = dto.data,
                        type = ErrorCode.MAINTENANCE,
                    )
                } else {

                    val dto = json.decodeFromString<NoticeListResponse>(body)

                    Result.Success(dto)
                }
            } catch (e: Exception) {
                // Any decode failure on a 200 response is logged and returned as code -2.
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Result.Error(
                    e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null),
                )
            }
        }
    } catch (e: Exception) {
        // Covers exceptions thrown by the request itself, before any status is seen.
        val errorMsg = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(e, message = errorMsg)
    }

    emit(result)
}
