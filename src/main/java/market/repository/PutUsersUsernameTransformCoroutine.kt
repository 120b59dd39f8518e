/*
 * Defines a flow-collector extension that sends a username change, given as a Gson JsonObject, to
 * the user service with the repository's session token, and emits one Result built from the
 * response. Error statuses decode the error body as RootData, then branch on the 521 status or on
 * the meta code. Some branches decode the same text again as MaintenanceResponse or
 * AnotherServiceMemberResponse. A 200 body has its empty arrays and objects rewritten before it is
 * decoded. Decode failures become code "-2", and failures of the call itself become the message
 * for code 0.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Sends the username update with the given map and emits exactly one Result. Any status other
 * than 200, including other 2xx codes, goes through error parsing.
 */
internal suspend fun FlowCollector<Result<Any?>>.putUsersUsernameTransform(
    repository: UserRepositoryImpl,
    username: String,
    map: JsonObject,
) {
    val json =
        Json {
            ignoreUnknownKeys = true
            // isLenient allows unquoted keys and string values, and coerceInputValues lets a null
            // or unknown enum value fall back to the property default.
            isLenient = true
            coerceInputValues = true
            // encodeDefaults matters only when encoding, which this function never does;
            // explicitNulls = true means an absent nullable field without a default is not treated
            // as null.
            encodeDefaults = true
            explicitNulls = true
        }
    // The result is built first and emitted once, outside of the error handling.
    val result: Result<Any?> =
        try {
            // Failures from the token lookup or the call itself skip both branches and reach the
            // last catch.
            val response = repository.userService.transformUsername(repository.getSessionToken(), username, map)
            val statusCode = response.raw().code
            if (statusCode != 200) {
                // The error body can only be read once.
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    val error = json.decodeFromString(RootData.serializer(), errorBody)
                    // This branch is chosen by HTTP status before the meta code is read, and it
                    // attaches the whole MaintenanceResponse along with the meta message.
                    if (statusCode == 521) {
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                        Result.Error(
                            meta = error.meta,
                            code = "521",
                            message = error.meta?.message,
                            data = maintenance,
                        )
                    } else {
                        val meta = error.meta
                        // A missing meta gives code 0, which falls to the else case and produces
                        // code "0".
                        val code = meta?.code ?: 0
                        val additionalInfo = meta?.detail != null

                        // Example: meta code 409, message "Taken", detail set gives "Taken" as is;
                        // with detail null it gives describeError(409, "Taken"), and description
                        // is used only when message is null.
                        val errorMessage =
                            if (additionalInfo) {
                                meta?.message
                                    ?: ErrorMessages.describeError(code, meta?.description)
                            } else {
                                ErrorMessages.describeError(code, meta?.message ?: meta?.description)
                            }

                        when (code) {
                            401 -> {
                                AppLogger.warn("키 만료")
                                // No code or message is set here, only meta and the LOGOUT type.
                                Result.Error(
                                    meta = meta,
                                    type = ErrorCode.LOGOUT,
                                )
                            }
                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                // The body is decoded again as AnotherServiceMemberResponse; a failure
                                // here becomes code "-2".
                                val anotherServiceBody =
                                    json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                                // Unlike the other cases, meta is left out of this result.
                                Result.Error(
                                    code = code.toString(),
                                    message = errorMessage,
                                    data = anotherServiceBody,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                )
                            }
                            else -> {
                                Result.Error(
                                    meta = meta,
                                    code = code.toString(),
                                    message = errorMessage,
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Reached by a failure in any decode of this branch, so the caller sees only
                    // the "-2" code and the exception.
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                    )
                }
            } else {
                try {
                    // A null body is replaced by the text "null" and still goes through rewriting
                    // and decoding.
                    var responseBody = response.body() ?: "null"
                    // These are text replacements over the whole body, so {"list":[],"obj":{}}
                    // becomes {"list":null,"obj":null}.
                    if (responseBody.contains("[]")) {
                        AppLogger.debug("[] replace")
                        responseBody = responseBody.replace("[]", "null")
                    }
                    if (responseBody.contains("{}")) {
                        AppLogger.debug("{} replace")
                        responseBody = responseBody.replace("{}", "null")
                    }
                    val body: RootData = json.decodeFromString(RootData.serializer(), responseBody)
                    val meta = body.meta
                    val code = meta?.code ?: 0
                    // A 200 response whose meta code is 503 is reported as MAINTENANCE, and only
                    // maintenance.data is kept, not the whole response.
                    if (code == 503) {
                        AppLogger.warn("서버 점검")
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), responseBody)
                        Result.Error(
                            meta = body.meta,
                            data = maintenance.data,
                            type = ErrorCode.MAINTENANCE,
                        )
                    } else {
                        // The same rewritten text is decoded again with the reified overload
                        // rather than reusing body.
                        Result.Success(
                            json.decodeFromString<RootData>(responseBody),
                        )
                    }
                } catch (e: Exception) {
                    // The error is logged with the exception, and the result holds no meta.
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                    )
                }
            }
        } catch (e: Exception) {
            // Results from this level have no code set, only the message for code 0.
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null),
            )
        }
    // Emitting outside the try keeps an exception thrown by the collector from being caught and
    // turned into a second Result.
    emit(result)
}
