/*
 * Looks up a user by phone through repository.userService.findIdByPhone and emits exactly one
 * Result<FindUserData?> into the calling flow. The request body is a Gson JsonObject passed along
 * as is. The reply is parsed with kotlinx.serialization in two passes: RootData first to read
 * meta, then the payload type chosen by status and meta code. Status and meta codes map to the
 * same typed errors as in payBackSellerFetch.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.ErrorCode
import logging.AppLogger
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.FindUserData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

suspend fun FlowCollector<Result<FindUserData?>>.userFindIdFetch(
    repository: UserRepositoryImpl,
    requestBody: JsonObject
) {
    // The result is built first and emitted once, outside the try, so downstream failures are not caught here
    val result: Result<FindUserData?> = try {
        val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
            encodeDefaults = true
            explicitNulls = true
        }
        // Exceptions from the call itself bypass the inner handlers and are caught by the
        // outermost catch.
        val response = repository.userService.findIdByPhone(
            authorization = repository.getSessionToken(),
            _jsonObject = requestBody,
        )
        val responseCode = response.raw().code
        if (responseCode == 200) {
            try {
                // A null body turns into the text "null" and still goes through the replacements
                // and decoding.
                var body = response.body() ?: "null"
                if (body.contains("[]")) {
                    AppLogger.debug("[] replace")
                    body = body.replace("[]", "null")
                }
                if (body.contains("{}")) {
                    AppLogger.debug("{} replace")
                    body = body.replace("{}", "null")
                }
                val rootData = json.decodeFromString(RootData.serializer(), body)
                // An absent meta or code reads as 0, so a body without meta is treated as a
                // success.
                val code = rootData.meta?.code ?: 0
                if (code == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), body)
                    Result.Error(type = ErrorCode.MAINTENANCE, meta = rootData.meta, data = maintenance.data)
                } else {
                    // Decoded from the whole body as nullable FindUserData, so the payload fields
                    // must sit at the top level beside meta.
                    val bizJson = json.decodeFromString<FindUserData?>(body)
                    Result.Success(bizJson)
                }
            } catch (e: Exception) {
                // Any decoding failure in this branch, including the RootData pass, becomes code
                // "-2" with describeError(-2, null).
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
            }
        } else {
            val errorBody = response.errorBody()?.string().orEmpty()
            try {
                val rootData = json.decodeFromString(RootData.serializer(), errorBody)
                when (responseCode) {
                    521 -> {
                        val all = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                        Result.Error(meta = rootData.meta, code = "521", message = rootData.meta?.message, data = all)
                    }
                    else -> {
                        val code = rootData.meta?.code ?: 0
                        val reason = rootData.meta?.detail
                        val message = if (reason != null) { rootData.meta?.message ?: ErrorMessages.describeError(code, rootData.meta?.description) } else { ErrorMessages.describeError(code, rootData.meta?.message ?: rootData.meta?.description) }
                        when (code) {
                            // This error keeps meta but sets no code or message, unlike the other
                            // branches.
                            401 -> {
                                AppLogger.error("키 만료")
                                Result.Error(type = ErrorCode.LOGOUT, meta = rootData.meta)
                            }
                            // Both codes take the same path. The error body is decoded a second
                            // time as AnotherServiceMemberResponse, and a failure there falls to
                            // the catch below.
                            4016, 4020 -> {
                                AppLogger.error("다른 서비스 가입자")
                                val a = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                                Result.Error(type = ErrorCode.ANOTHER_SERVICE_MEMBER, data = a, code = code.toString(), message = message)
                            }
                            else -> Result.Error(meta = rootData.meta, code = code.toString(), message = message)
                        }
                    }
                }
            } catch (e: Exception) {
                // Also reached when the error body is empty or not JSON, since the RootData decode
                // above then throws.
                Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
            }
        }
    } catch (e: Exception) {
        // Used only when the request, or something outside the inner handlers, throws; this
        // Result.Error has no code.
        val msg = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(exception = e, message = msg)
    }
    emit(result)
}
