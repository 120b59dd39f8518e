/*
 * Posts a JSON location body for the current user through repository.userService and reduces the
 * HTTP outcome to a single Result<RootData> emitted to the collector. Non-200 responses are
 * decoded from the error body as RootData and classified by HTTP 521 or by meta.code: 401,
 * 4016/4020, or anything else. 200 responses are decoded as RootData and checked for a meta code
 * of 503; otherwise they are returned as the success value. Decode failures yield code -2, and
 * exceptions outside them yield an error carrying the exception and the code-0 message.
 */
package market.repository

import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import com.google.gson.JsonObject
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

/**
 * body goes to postLocation unchanged, together with the token from getSessionToken. As an inline
 * FlowCollector extension, the single emit happens in the caller's flow.
 */
internal suspend inline fun FlowCollector<Result<RootData>>.postUsersSelfLocation(
    repository: UserRepositoryImpl,
    body: JsonObject,
) {
    val result: Result<RootData> = try {
        // allowStructuredMapKeys permits maps with non-primitive keys encoded as arrays. The
        // remaining flags skip unknown fields, relax quoting and let defaults replace invalid
        // input values.
        val jsonSafe = Json {
            encodeDefaults = true
            allowStructuredMapKeys = true
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }

        val rawResponse = repository.userService.postLocation(repository.getSessionToken(), body)

        // Any status other than exactly 200, including other 2xx codes, takes the error path.
        val httpStatus = rawResponse.code()
        if (httpStatus != 200) {
            val errorBody = rawResponse.errorBody()?.string().orEmpty()
            try {
                val errorData = jsonSafe.decodeFromString(RootData.serializer(), errorBody)
                // Only the HTTP status is compared here, so a body with meta.code 521 on another
                // status falls through to the generic error with code "521".
                if (httpStatus == 521) {
                    val maintenanceData = jsonSafe.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                    Result.Error(
                        meta = errorData.meta,
                        code = "521",
                        message = errorData.meta?.message,
                        data = maintenanceData,
                    )
                } else {
                    // Missing meta or code yields 0, which reaches the final generic branch with
                    // code "0".
                    val errorCode = errorData.meta?.code ?: 0
                    val errorMessage = if (errorData.meta?.detail == null) {
                        ErrorMessages.describeError(
                            errorCode,
                            errorData.meta?.message ?: errorData.meta?.description,
                        )
                    } else {
                        errorData.meta?.message ?: ErrorMessages.describeError(errorCode, errorData.meta?.description)
                    }

                    if (errorCode == 401) {
                        AppLogger.error("키 만료")
                        Result.Error(
                            meta = errorData.meta,
                            type = ErrorCode.LOGOUT,
                        )
                    } else if (errorCode == 4016 || errorCode == 4020) {
                        AppLogger.error("다른 서비스 가입자")
                        // For 4016 and 4020 the error body is decoded again as
                        // AnotherServiceMemberResponse and returned as data, with no meta
                        // attached.
                        val anotherServiceMemberResponse =
                            jsonSafe.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                        Result.Error(
                            code = errorCode.toString(),
                            message = errorMessage,
                            data = anotherServiceMemberResponse,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                        )
                    } else {
                        Result.Error(
                            meta = errorData.meta,
                            code = errorCode.toString(),
                            message = errorMessage,
                        )
                    }
                }
            } catch (exception: Exception) {
                val message = ErrorMessages.describeError(-2, null)
                Result.Error(
                    exception = exception,
                    code = "-2",
                    message = message,
                )
            }
        } else {
            try {
                // The fallback text "null" sends a missing body through the same decode attempt; a
                // failure there returns code -2.
                var responseBody = rawResponse.body() ?: "null"
                // Empty JSON arrays and objects are decoded as null
                if (responseBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responseBody = responseBody.replace("[]", "null")
                }
                if (responseBody.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseBody = responseBody.replace("{}", "null")
                }
                val rootError = jsonSafe.decodeFromString(RootData.serializer(), responseBody)
                val errorCode = rootError?.meta?.code ?: 0
                // Example: a 200 body whose meta.code is 503 is read again as MaintenanceResponse,
                // and only its data field is passed on with type MAINTENANCE.
                if (errorCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = jsonSafe.decodeFromString(MaintenanceResponse.serializer(), responseBody)
                    Result.Error(
                        meta = rootError?.meta,
                        data = maintenance.data,
                        type = ErrorCode.MAINTENANCE,
                    )
                } else {
                    // Otherwise the body is decoded as RootData a second time with the reified
                    // serializer. The success value has the same shape already read as rootError.
                    val parsed = jsonSafe.decodeFromString(
                        serializer<RootData>(),
                        responseBody,
                    )
                    Result.Success(parsed as RootData)
                }
            } catch (exception: Exception) {
                AppLogger.exception(exception, "safeApiCallFlowSerialize JSON Error : ${exception.message}", exception)
                val message = ErrorMessages.describeError(-2, null)
                Result.Error(
                    exception = exception,
                    code = "-2",
                    message = message,
                )
            }
        }
    } catch (exception: Exception) {
        // Failures outside the inner catches, such as the postLocation call, end here. The result
        // has the code-0 message but no code.
        val message = ErrorMessages.describeError(0, null)
        exception.printStackTrace()
        Result.Error(
            exception = exception,
            message = message,
        )
    }
    emit(result)
}
