/*
 * Defines a flow-collector extension that asks the user service to delete one location using the
 * repository's session token, turns the HTTP response into a single Result and emits it. For a
 * non-200 status the error body is decoded as RootData, and then either the 521 status or the meta
 * code decides whether it is decoded again as MaintenanceResponse or AnotherServiceMemberResponse.
 * A 200 body has empty arrays and objects rewritten before it is decoded as RootData. Decode
 * failures map to code "-2", and failures of the call itself map to the message for code 0.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Sends the delete for one location and emits exactly one Result. Only HTTP 200 takes the
 * success path; every other status is parsed as an error body.
 */
internal suspend fun FlowCollector<Result<Any?>>.deleteUsersSelfLocation(
    repository: UserRepositoryImpl,
    location: String,
) {
    val json =
        Json {
            // Unknown keys are ignored so the same body can be decoded as RootData and again
            // as the more specific types below.
            ignoreUnknownKeys = true
            // isLenient accepts unquoted keys and string values, and coerceInputValues replaces a
            // null or unknown enum value with the property's default where it has one.
            isLenient = true
            coerceInputValues = true
            // encodeDefaults only affects encoding, and this function only decodes; with
            // explicitNulls left true, a missing nullable field with no default is not read as
            // null.
            encodeDefaults = true
            explicitNulls = true
        }
    // The result is built first and emitted once, outside of the error handling.
    val result: Result<Any?> =
        try {
            // An exception from getting the token or making the call skips both branches below and
            // is handled by the outermost catch.
            val response = repository.userService.deleteLocation(repository.getSessionToken(), location)
            val statusCode = response.raw().code
            if (statusCode != 200) {
                //오류
                // The error body can only be read once.
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    val error = json.decodeFromString(RootData.serializer(), errorBody)
                    // The 521 check uses the HTTP status, not the meta code, and it runs before
                    // the meta code is looked at; the whole MaintenanceResponse becomes data.
                    if (statusCode == 521) { //521
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                        Result.Error(
                            meta = error.meta,
                            code = "521",
                            message = error.meta?.message,
                            data = maintenance,
                        )
                    } else {
                        // ✅ 일반 오류는 여기서 처리
                        val meta = error.meta
                        // With no meta the code falls back to 0, which matches no case below, so
                        // the result carries code "0".
                        val code = meta?.code ?: 0
                        val additionalInfo = meta?.detail != null
                        // Example: meta code 400, message "Bad", detail null gives
                        // describeError(400, "Bad"); the same meta with a detail gives "Bad"
                        // directly, and describeError is used only if message is null.
                        val errorMessage =
                            if (additionalInfo) {
                                // 서버에서 보내준 메시지 사용
                                meta?.message
                                    ?: ErrorMessages.describeError(code, meta?.description)
                            } else {
                                ErrorMessages.describeError(code, meta?.message ?: meta?.description)
                            }

                        when (code) {
                            // This result carries only meta and the LOGOUT type, with no code or
                            // message.
                            401 -> {
                                AppLogger.warn("키 만료")
                                Result.Error(
                                    meta = meta,
                                    type = ErrorCode.LOGOUT,
                                )
                            }
                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                // A failure decoding this second type lands in the catch below and
                                // yields "-2"; meta is not passed on in this result.
                                val anotherServiceBody =
                                    json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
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
                    // Covers every decode in the error branch, including the second decode for 521
                    // and 4016/4020.
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                    )
                }
            } else {
                //정상
                try {
                    // A null body becomes the text "null" and goes through the same rewriting and
                    // decoding.
                    var responseBody = response.body() ?: "null"
                    // The replacement is plain text, so it hits any match in the body: {"data":[]}
                    // becomes {"data":null}, and a body that is only {} becomes null.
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
                    // A meta code of 503 inside a 200 response counts as maintenance; unlike the
                    // 521 branch, only maintenance.data is passed on.
                    if (code == 503) { //점검: 503
                        AppLogger.warn("서버 점검")
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), responseBody)
                        Result.Error(
                            meta = body.meta,
                            data = maintenance.data,
                            type = ErrorCode.MAINTENANCE,
                        )
                    } else {
                        // The rewritten text is decoded a second time through the reified
                        // overload, giving the same RootData as body.
                        Result.Success(
                            json.decodeFromString<RootData>(responseBody),
                        )
                    }
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                    )
                }
            }
        } catch (e: Exception) {
            // Errors from this level carry no code, only the message that ErrorMessages gives for
            // code 0.
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null),
            )
        }
    // Because emit sits outside the try, an exception thrown by the collector while it handles the
    // value is not turned into another Result.
    emit(result)
}
