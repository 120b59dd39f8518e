/*
 * Requests the current user's profile through repository.userApi and turns the outcome into
 * exactly one Result<MyProfileData> emitted to the collector. A non-200 HTTP status sends the
 * error body through RootData, which picks a maintenance, logout, other-service-member or generic
 * error. A 200 status still decodes RootData first, so a body-level meta code of 503 is reported
 * as maintenance before the body is read as MyProfileData. Parsing failures in either branch
 * become code -2 errors, and any other exception becomes an error with no code.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.MyProfileData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * As an inline extension on FlowCollector it runs inside the caller's flow builder. Every branch
 * of the try expression assigns the result, so each call emits once.
 */
internal suspend inline fun FlowCollector<Result<MyProfileData>>.getUsersSelf(
    repository: LocalRemoteRepositoryImpl,
) {
    val result: Result<MyProfileData> = try {
        // Unknown keys are skipped, and coerceInputValues lets a null or invalid value for a
        // non-null field that has a default fall back to that default.
        val jsonSafe = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            explicitNulls = true
            encodeDefaults = true
        }

        val rawResponse = repository.userApi.getSelfUser(repository.getSessionTokenOrEmpty())

        val httpStatus = rawResponse.raw().code
        if (httpStatus != 200) {
            // A missing error body becomes an empty string, which fails to decode as RootData and
            // lands in the -2 catch below.
            val errorBody = rawResponse.errorBody()?.string().orEmpty()
            try {
                val errorData = jsonSafe.decodeFromString(RootData.serializer(), errorBody)
                // 521 is matched against the HTTP status, not meta.code. Here the whole
                // MaintenanceResponse is passed as data, while the 200 branch passes only its data
                // field.
                if (httpStatus == 521) {
                    val maintenanceData = jsonSafe.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                    Result.Error(
                        meta = errorData.meta,
                        code = "521",
                        message = errorData.meta?.message,
                        data = maintenanceData,
                    )
                } else {
                    val errorCode = errorData.meta?.code ?: 0
                    // Example: meta {code 1001, message "m", detail null} gives
                    // describeError(1001, "m"). With detail set, "m" is used directly, and
                    // describeError runs only when message is null.
                    val errorMessage = if (errorData.meta?.detail == null) {
                        ErrorMessages.describeError(
                            errorCode,
                            errorData.meta?.message ?: errorData.meta?.description,
                        )
                    } else {
                        errorData.meta?.message ?: ErrorMessages.describeError(errorCode, errorData.meta?.description)
                    }

                    // This 401 is the meta code from the body, not the HTTP status. The result
                    // carries only meta and the LOGOUT type.
                    if (errorCode == 401) {
                        AppLogger.error("키 만료")
                        Result.Error(
                            meta = errorData.meta,
                            type = ErrorCode.LOGOUT,
                        )
                    } else if (errorCode == 4016 || errorCode == 4020) {
                        AppLogger.error("다른 서비스 가입자")
                        // The error body is parsed again as the member response; meta is left
                        // unset here.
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
                // A null body becomes the text "null", which is then decoded as RootData. If that
                // decode throws, the catch below returns code -2.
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
                // On a 200 response a meta code of 503 still means maintenance. Any other code,
                // including 0 when meta is absent, falls through to profile decoding.
                val errorCode = rootError?.meta?.code ?: 0
                if (errorCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = jsonSafe.decodeFromString(MaintenanceResponse.serializer(), responseBody)
                    Result.Error(
                        meta = rootError?.meta,
                        data = maintenance.data,
                        type = ErrorCode.MAINTENANCE,
                    )
                } else {
                    // The same possibly rewritten body is decoded a second time, now as
                    // MyProfileData.
                    val parsed = jsonSafe.decodeFromString<MyProfileData>(responseBody)
                    Result.Success(parsed as MyProfileData)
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
        // Non-parsing failures get the code 0 message and no code.
        val message = ErrorMessages.describeError(0, null)
        // This outer catch covers failures outside the inner parsing blocks, such as the
        // getSelfUser call itself.
        exception.printStackTrace()
        Result.Error(
            exception = exception,
            message = message,
        )
    }
    emit(result)
}
