/*
 * Enables an SNS account through the user service and turns the reply into a single Result, which
 * it emits to the collecting flow. putUsersSnsAccountOn sends the given JSON body, authorized by
 * the caller's rootKey rather than the stored session token. It passes the raw text response to
 * handlePutSnsAccountResponse, which sorts it by HTTP status, then by the code in the body's meta.
 * Exceptions from the request are caught in the outer function and emitted as a generic error.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response
import java.net.HttpURLConnection

internal suspend fun FlowCollector<Result<RootData>>.putUsersSnsAccountOn(
    repository: UserRepositoryImpl,
    rootKey: String,
    body: JsonObject
) {
    emit(
        try {
            // Lenient decoding with unknown keys ignored and invalid values coerced to defaults
            // lets replies with extra or odd fields still decode; a new instance is made per call.
            val json = Json {
                isLenient = true
                encodeDefaults = true
                ignoreUnknownKeys = true
                coerceInputValues = true
                explicitNulls = true
            }
            handlePutSnsAccountResponse(
                json = json,
                response = repository.userService.enableSnsAccount(
                    authorization = rootKey,
                    _jsonObject = body
                )
            )
        } catch (e: Exception) {
            // Code 0 with no server text is passed to ErrorMessages; the result carries only the
            // exception and this message.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = errorMessage
            )
        }
    )
}

private fun handlePutSnsAccountResponse(
    json: Json,
    response: Response<String>
):
        Result<RootData> {
    return when (response.code()) {
        HttpURLConnection.HTTP_OK -> {
            try {
                // An absent body turns into the text null, which then goes through the same
                // decoding and, on failure, the -2 error.
                var str: String = response.body() ?: "null"
                // 빈 배열과 빈 객체를 null로 치환
                if (str.contains("[]") == true) {
                    AppLogger.debug("[] replace")
                    // Both swaps replace every occurrence in the text, string contents included:
                    // [] first, then {}. For example {"meta":{}} becomes {"meta":null}, so meta is
                    // null and the code falls back to 0.
                    str = str.replace("[]", newValue = "null")
                }
                if (str.contains("{}") == true) {
                    AppLogger.debug("{} replace")
                    str = str.replace("{}", newValue = "null")
                }
                val rootData = json.decodeFromString<RootData>(str)
                val code = rootData.meta?.code ?: 0
                when (code) {
                    503 -> {
                        // Maintenance can arrive inside a 200 reply; only the data part of the
                        // decoded MaintenanceResponse is attached.
                        AppLogger.error("서버 점검")
                        val data: MaintenanceResponse =
                            json.decodeFromString(str)
                        Result.Error(
                            meta = rootData.meta,
                            data = data.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    }
                    else -> {
                        // The same text is decoded again as RootData, and this second object is
                        // what success returns.
                        val userData: RootData = json.decodeFromString(str)
                        Result.Success(data = userData)
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
        else -> {
            // This read is outside the try, so a failure here reaches the outer catch; no error
            // body gives an empty string, whose decode fails into -2.
            val str = response.errorBody()?.string() ?: ""
            try {
                val meta = json.decodeFromString<RootData>(str)
                // The HTTP status decides only the 521 case. Every other status is handled by
                // meta's code, so for example HTTP 400 with meta code 401 yields LOGOUT.
                when (response.code()) {
                    521 -> {
                        val data = json.decodeFromString<MaintenanceResponse>(str)
                        Result.Error(
                            meta = meta.meta,
                            code = "521",
                            message = meta.meta?.message,
                            data = data
                        )
                    }
                    else -> {
                        val code = meta.meta?.code ?: 0
                        val data = meta.meta?.detail
                        // If detail exists, the server message is preferred; otherwise
                        // ErrorMessages describes the code using the message, or the description
                        // when the message is null.
                        val message: String = if (data != null) {
                            meta.meta?.message ?: ErrorMessages.describeError(
                                code,
                                meta.meta?.description
                            )
                        } else {
                            ErrorMessages.describeError(
                                code,
                                meta.meta?.message ?: meta.meta?.description
                            )
                        }

                        when (code) {
                            401 -> {
                                AppLogger.error("키 만료")
                                // Only meta and the LOGOUT type are set; no code or message string
                                // is filled in.
                                Result.Error(
                                    meta = meta.meta,
                                    type = ErrorCode.LOGOUT
                                )
                            }
                            4016,
                            4020 -> {
                                AppLogger.error("다른 서비스 가입자")
                                val anotherServiceMemberResponse: AnotherServiceMemberResponse =
                                    json.decodeFromString(str)
                                Result.Error(
                                    code = code.toString(),
                                    message = message,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                    data = anotherServiceMemberResponse
                                )
                            }
                            else -> {
                                Result.Error(
                                    meta = meta.meta,
                                    code = code.toString(),
                                    message = message
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Every decode failure on the non-200 path, including those of the maintenance or
                // another-service bodies, ends here as code -2.
                Result.Error(
                    e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }

    }
}
