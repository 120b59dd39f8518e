/*
 * Disables an SNS account by id through userService with the session token, maps the Retrofit
 * response to a Result<RootData> and emits that one Result to the collector. The mapping goes
 * through this file's own private parseResponse, which is visible only in this file, so an
 * identical helper elsewhere in the package does not clash with it. Non-200 statuses are read from
 * the error body and 200 responses from the body. Failures inside parseResponse end as code -2,
 * while the request's own failures end as the describeError(0, null) message.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import retrofit2.Response

internal suspend fun UserRepositoryImpl.snsAccountOffCoroutine(
    emitter: FlowCollector<@JvmSuppressWildcards Result<RootData>>,
    id: String
) {
    // This catch covers the request and reading the error body. The latter happens before
    // parseResponse's own try, so an exception there lands here rather than as -2.
    val result = try {
        // The Json instance is built on every call. Its coerceInputValues lets null or unknown
        // enum values fall back to property defaults instead of throwing.
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
            encodeDefaults = true
            explicitNulls = true
        }
        userService
            .disableSnsAccount(getSessionToken(), id)
            .parseResponse(json)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(exception = e, message = ErrorMessages.describeError(0, null))
    }
    // Emitting outside the try lets collector failures propagate instead of becoming an Result.
    emitter.emit(result)
}

private fun Response<*>.parseResponse(json: Json): Result<RootData> {
    // Any status other than exactly 200, 2xx included, is read from errorBody(). When that is
    // null, the empty string fails to decode and yields -2.
    if (raw().code != 200) {
        val errorString = errorBody()?.string() ?: ""
        return try {
            // RootData is decoded first for every non-200 status, so a 521 whose body fails
            // this decode ends as code -2.
            val errorResponse = json.decodeFromString<RootData>(errorString)
            when (raw().code) {
                // For 521, meta and message come from the RootData decode and data from a
                // MaintenanceResponse decode of the same text. The meta code cases below are
                // skipped.
                521 -> {
                    val custom521ErrorData = json.decodeFromString<MaintenanceResponse>(errorString)
                    Result.Error(
                        meta = errorResponse.meta,
                        code = "521",
                        message = errorResponse.meta?.message,
                        data = custom521ErrorData
                    )
                }

                else -> {
                    val error = errorResponse.meta
                    val errorCode = error?.code ?: 0
                    // Example: detail present, message null and code 4016 give describeError(4016,
                    // description). Detail absent gives describeError(code, message ?:
                    // description). With no meta at all the code is 0.
                    val errorDetailInfo = if (error?.detail != null) {
                        error.message ?: ErrorMessages.describeError(
                            errorCode,
                            error.description
                        )
                    } else {
                        ErrorMessages.describeError(
                            errorCode,
                            error?.message ?: error?.description
                        )
                    }
                    when (errorCode) {
                        // Here the Result holds just meta and the LOGOUT type, without a code or
                        // message.
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(meta = error, type = ErrorCode.LOGOUT)
                        }

                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            // A second decode of the error text as AnotherServiceMemberResponse
                            // supplies data. A failure here is caught below as -2.
                            val dto =
                                json.decodeFromString<AnotherServiceMemberResponse>(errorString)
                            Result.Error(
                                code = errorCode.toString(),
                                message = errorDetailInfo,
                                data = dto,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        else -> {
                            Result.Error(
                                meta = error,
                                code = errorCode.toString(),
                                message = errorDetailInfo
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(-2, null)
            )
        }
    } else {
        return try {
            // A non-String body makes the cast throw, ending as -2, and a null body is turned into
            // the text null.
            var bodyText = body() as String? ?: "null"
            // Every occurrence of [] and then {} in the raw text is replaced with null, including
            // inside string values. For example {"list":[],"meta":{}} becomes
            // {"list":null,"meta":null}.
            if (bodyText.contains("[]")) {
                AppLogger.debug("[] replace")
                bodyText = bodyText.replace("[]", "null")
            }
            if (bodyText.contains("{}")) {
                AppLogger.debug("{} replace")
                bodyText = bodyText.replace("{}", "null")
            }
            val rootData = json.decodeFromString<RootData>(bodyText)
            val error = rootData.meta
            val errorCode = error?.code ?: 0
            // The HTTP status was 200, so the meta code alone decides the outcome. 503 maps to
            // MAINTENANCE with the maintenance data, and anything else, including a missing meta
            // read as 0, is a success.
            when (errorCode) {
                503 -> {
                    AppLogger.error("서버 점검")
                    val maintenance = json.decodeFromString<MaintenanceResponse>(bodyText)
                    Result.Error(
                        meta = error,
                        data = maintenance.data,
                        type = ErrorCode.MAINTENANCE
                    )
                }

                else -> {
                    // The rewritten text is decoded once more for the Success value instead of
                    // reusing rootData.
                    Result.Success(json.decodeFromString<RootData>(bodyText))
                }
            }
        } catch (e: Exception) {
            // Cast and decode failures in the 200 branch are logged with the exception and
            // returned as -2.
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(-2, null)
            )
        }
    }
}
