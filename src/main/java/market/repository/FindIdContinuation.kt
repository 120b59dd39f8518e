/*
 * Sends the find-ID-by-email request through the repository's userService and emits one
 * Result<FindUserData> into the receiving flow. Non-200 responses have their error body decoded as
 * RootData, and HTTP 521 and the meta codes 401, 4016 and 4020 each get their own error. A 200
 * body is still checked for meta code 503 before it is decoded as FindUserData. Decode failures on
 * either path give code "-2", and anything thrown outside them gives an error with no code.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import brandi.response.FindUserData
import com.google.gson.JsonObject
import logging.AppLogger

/**
 * Continuation of [UserRepositoryImpl.postUsersFindIdByEmail].
 */
internal suspend fun FlowCollector<Result<FindUserData>>.emitFindId(
    repository: UserRepositoryImpl,
    requestBody: JsonObject
) {
    // Exactly one Result is emitted. Exceptions while building it become an ApiResultError
    // rather than reaching the collector.
    emit(
        try {
            // Unknown keys are ignored and nulls coerced to defaults, so the same body decodes as
            // RootData and as FindUserData.
            val json = Json {
                isLenient = true
                ignoreUnknownKeys = true
                coerceInputValues = true
                encodeDefaults = true
                allowStructuredMapKeys = true
            }
            // The caller's request body goes to the service as is; an exception thrown by this
            // call skips both inner handlers and reaches the outer catch.
            val response = repository.userService.findIdByEmail(repository.getSessionTokenOrEmpty(), requestBody)
            if (response.code() != 200) {
                // A missing error body becomes an empty string, which fails the RootData decode
                // and ends in the -2 error below.
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    // RootData is decoded here only for its meta block; later branches decode the
                    // same string again as a more specific type.
                    val error = json.decodeFromString<RootData>(errorBody)
                    when (response.code()) {
                        // The HTTP status 521 is tested before any meta code. This branch reports
                        // the code "521" and attaches the whole maintenance body.
                        521 -> {
                            val maintenanceBody = json.decodeFromString<MaintenanceResponse>(errorBody)
                            Result.Error(
                                code = "521",
                                message = error.meta?.message,
                                data = maintenanceBody,
                                meta = error.meta,
                            )
                        }
                        else -> {
                            val code = error.meta?.code ?: 0
                            // When detail is present, meta.message wins and describeError(code,
                            // description) is the fallback; otherwise describeError gets message,
                            // or description if message is null. Example: detail set, message
                            // null, description "d" gives describeError(code, "d").
                            val message = error.meta?.detail?.let {
                                error.meta?.message ?: ErrorMessages.describeError(code, error.meta?.description)
                            } ?: ErrorMessages.describeError(code, error.meta?.message ?: error.meta?.description)
                            // These codes come from the body's meta, not the HTTP status, so a 400
                            // response whose meta code is 401 still yields LOGOUT.
                            when (code) {
                                401 -> {
                                    AppLogger.warn("키 만료")
                                    Result.Error(type = ErrorCode.LOGOUT, meta = error.meta)
                                }
                                // The error body is decoded a second time for the member details,
                                // and no meta is attached in this branch.
                                4016, 4020 -> {
                                    AppLogger.warn("다른 서비스 가입자")
                                    val body = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                                    Result.Error(
                                        code = code.toString(),
                                        message = message,
                                        data = body,
                                        type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                    )
                                }
                                else -> {
                                    Result.Error(code = code.toString(), message = message, meta = error.meta)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // This catch also covers a failure of the second decode in the 521 or
                    // 4016/4020 branch.
                    Result.Error(
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null),
                        exception = e,
                    )
                }
            } else {
                try {
                    var bodyStr = response.body() ?: "null"
                    // Empty arrays and objects are decoded as null
                    if (bodyStr.contains("[]")) {
                        AppLogger.debug("[] replace")
                        bodyStr = bodyStr.replace("[]", "null")
                    }
                    if (bodyStr.contains("{}")) {
                        AppLogger.debug("{} replace")
                        bodyStr = bodyStr.replace("{}", "null")
                    }
                    // A 200 body can still report maintenance, so its meta code is read before the
                    // payload is decoded.
                    val errorResponse = json.decodeFromString<RootData>(bodyStr)
                    val code = errorResponse?.meta?.code ?: 0
                    if (code == 503) {
                        AppLogger.warn("서버 점검")
                        val maintenanceBody = json.decodeFromString<MaintenanceResponse>(bodyStr)
                        Result.Error(
                            type = ErrorCode.MAINTENANCE,
                            meta = errorResponse.meta,
                            data = maintenanceBody.data,
                        )
                    } else {
                        // This is the second decode of the same string, this time into the payload
                        // returned as Success.
                        val data = json.decodeFromString<FindUserData>(bodyStr)
                        Result.Success(data)
                    }
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    Result.Error(
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null),
                        exception = e,
                    )
                }
            }
        } catch (e: Exception) {
            // Failures outside the inner handlers carry no code, only the exception and
            // describeError(0, null), and the stack trace is also printed to standard error.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message = message)
        }
    )
}
