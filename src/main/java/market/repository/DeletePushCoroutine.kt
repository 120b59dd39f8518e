/*
 * Calls the user service's delete-push endpoint and turns the reply into a single Result, which it
 * emits to the collecting flow. deletePush builds the decoder, makes the call with the
 * repository's session token, and passes the raw text response to handleDeletePushResponse. That
 * handler sorts the reply first by HTTP status, then by the code inside the body's meta. Anything
 * that throws outside the handler's own try blocks, such as the request itself, is caught in
 * deletePush. In that case a generic error is emitted instead.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.UserPushData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response
import java.net.HttpURLConnection

internal suspend fun FlowCollector<Result<UserPushData>>.deletePush(
    repository: UserRepositoryImpl,
    queryParams: java.util.HashMap<String, String>
) {
    emit(
        try {
            // The decoder is lenient, skips unknown keys and coerces nulls or unknown enum values
            // to defaults where one exists, so loosely shaped replies still decode; it is built
            // anew on every call.
            val json = Json {
                isLenient = true
                encodeDefaults = true
                ignoreUnknownKeys = true
                coerceInputValues = true
                explicitNulls = true
            }

            handleDeletePushResponse(
                json = json,
                response = repository.userService.deletePush(repository.getSessionToken(), queryParams.toMap())
            )
        } catch (e: Exception) {
            // The message comes from ErrorMessages for code 0 with no server text; only the
            // exception is attached, with no code or meta.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = errorMessage
            )
        }
    )
}

private fun handleDeletePushResponse(
    json: Json,
    response: Response<String>
):
        Result<UserPushData> {
    return when (response.code()) {
        HttpURLConnection.HTTP_OK -> {
            try {
                // A missing body becomes the text null and still goes through the decodes below,
                // so a failure there ends in the -2 error.
                var str: String = response.body() ?: "null"
                // 빈 배열과 빈 객체를 null로 치환
                if (str.contains("[]") == true) {
                    AppLogger.debug("[] replace")
                    // The swap is plain text over the whole body, string values included; for
                    // example {"meta":{},"list":[]} becomes {"meta":null,"list":null}, so empty
                    // members reach the models as nulls and a missing meta counts as code 0.
                    str = str.replace("[]", newValue = "null")
                }
                if (str.contains("{}") == true) {
                    AppLogger.debug("{} replace")
                    str = str.replace("{}", newValue = "null")
                }
                val rootData = json.decodeFromString<RootData>(str)
                val code = rootData.meta?.code ?: 0
                when (code) {
                    // A 200 status can still carry a maintenance notice; the text is decoded again
                    // as MaintenanceResponse and only its data part is passed on.
                    503 -> {
                        AppLogger.error("서버 점검")
                        val data: MaintenanceResponse =
                            json.decodeFromString<MaintenanceResponse>(str)
                        Result.Error(
                            meta = rootData.meta,
                            data = data.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    }
                    else -> {
                        val userData: UserPushData = json.decodeFromString(str)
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
            // Reading the error body sits outside this try, so if it throws, deletePush's catch
            // handles it; an absent body gives an empty string, which fails to decode and yields
            // -2.
            val str = response.errorBody()?.string() ?: ""
            try {
                val meta = json.decodeFromString<RootData>(str)
                // Only 521 is chosen by HTTP status; every other status is sorted by the code
                // inside meta, so a body without meta lands in the generic branch as code "0".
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
                        // With detail present, the server's message is used as is; without it,
                        // ErrorMessages gets the code plus the message or, if that is null, the
                        // description.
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
                                Result.Error(
                                    meta = meta.meta,
                                    type = ErrorCode.LOGOUT
                                )
                            }
                            4016,
                            4020 -> {
                                AppLogger.error("다른 서비스 가입자")
                                // If this second decode fails, the whole result becomes the -2
                                // error instead of ANOTHER_SERVICE_MEMBER.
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
                Result.Error(
                    e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }

    }
}
