/*
 * Sends a location update for the current user with the given JSON body and emits one Result built
 * from the reply. A status other than 200 decodes the error body as RootData and maps it to
 * maintenance (521), logout, other-service-member or generic errors. A 200 reply is cleaned of
 * empty arrays and objects, checked for meta code 503, and otherwise decoded again as RootData for
 * the success value. Decode failures give "-2", and anything thrown outside those steps gives an
 * error with no code.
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

internal suspend fun FlowCollector<Result<RootData>>.putUsersSelfLocation(
    repository: UserRepositoryImpl,
    location: String,
    body: JsonObject,
) {
    val result: Result<RootData> = try {
        // The parser is created per call. Its lenient, unknown-key-ignoring, value-coercing setup
        // lets one body text feed several different decodes below.
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
            coerceInputValues = true
            explicitNulls = true
        }
        // The session token, location string and JSON body are passed through unchanged. An
        // exception here skips both inner branches and lands in the outermost catch.
        val rawResponse =
            repository.userService.updateLocation(repository.getSessionToken(), location, body)
        val status = rawResponse.raw().code
        if (status != 200) {
            // An absent error body becomes the empty string, which cannot decode and leads to
            // "-2".
            val errorBody = rawResponse.errorBody()?.string() ?: ""
            try {
                // Meta is decoded before the 521 check, so a 521 body that is not an RootData
                // also yields the "-2" result.
                val meta = json.decodeFromString<RootData>(errorBody).meta
                if (status == 521) {
                    val errorResponse = json.decodeFromString<MaintenanceResponse>(errorBody)
                    Result.Error(
                        message = meta?.message,
                        meta = meta,
                        code = "521",
                        data = errorResponse
                    )
                } else {
                    // The inner status shadows the HTTP status with the meta code. For example, an
                    // HTTP 403 whose meta code is 4016 takes the other-service-member case, and a
                    // missing meta gives code "0" in the generic case.
                    var detail: String?
                    val status = meta?.code ?: 0
                    // If detail is present, message is used when non-null, else describeError with
                    // the description. If detail is absent, describeError receives message, or
                    // description when message is null.
                    detail = if (meta?.detail != null)
                        meta.message ?: ErrorMessages.describeError(status, meta.description)
                    else ErrorMessages.describeError(status, meta?.message ?: meta?.description)
                    when (status) {
                        // The logout result carries only meta and the type, with no code or
                        // message.
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(
                                meta = meta,
                                type = ErrorCode.LOGOUT
                            )
                        }

                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            val anotherServiceErrorBody =
                                json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                            Result.Error(
                                code = status.toString(),
                                message = detail,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                data = anotherServiceErrorBody
                            )
                        }

                        else -> {
                            Result.Error(
                                meta = meta,
                                code = status.toString(),
                                message = detail
                            )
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
            var errorBody: RootData
            try {
                // A missing body becomes the JSON literal null, which cannot decode into
                // RootData and yields "-2".
                var bodyString = rawResponse.body() ?: "null"
                // Empty arrays and objects are decoded as null
                if (bodyString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // Replacement is textual and covers every occurrence, so {"ids":[]} is read as
                    // {"ids":null}.
                    bodyString = bodyString.replace("[]", "null")
                }
                if (bodyString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    // A bare {} body becomes null and fails the RootData decode below.
                    bodyString = bodyString.replace("{}", "null")
                }
                errorBody = json.decodeFromString<RootData>(bodyString)
                val meta = errorBody.meta
                // Meta code 503 inside a 200 reply means maintenance. The maintenance result keeps
                // only the data part of MaintenanceResponse, while the 521 case above keeps the
                // whole object.
                when (meta?.code ?: 0) {
                    503 -> {
                        AppLogger.error("서버 점검")
                        val errorResponse = json.decodeFromString<MaintenanceResponse>(bodyString)
                        Result.Error(
                            meta = errorBody.meta,
                            data = errorResponse.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    }

                    else -> {
                        // The success value is the cleaned text decoded once more as RootData
                        // rather than the errorBody already parsed above.
                        Result.Success(json.decodeFromString<RootData>(bodyString))
                    }
                }
            } catch (e: Exception) {
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", throwable = e)
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    } catch (e: Exception) {
        // Covers failures from the request and from reading the error body. The result holds the
        // exception and describeError(0, null) with no code.
        var apiResult = Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null),
        )
        e.printStackTrace()
        apiResult
    }
    // Exactly one result is emitted per completed call, whichever branch produced it.
    emit(result)
}
