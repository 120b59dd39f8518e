/*
 * Posts a comment for an event and reduces the Retrofit response to a single Result, emitted by a
 * cold flow. postEventsComments builds a lenient Json from PostCommentsJsonConfig, sends
 * sessionId, eventIdx and the comment JSON through reviewApi, and passes the response to
 * parseResponse. A 200 body goes through replaceOutsideStrings, is decoded as RootData to read
 * meta.code, and then becomes a maintenance error or a CommentPostResult success. Any other status
 * is parsed from the error body into maintenance, logout, other-service-member or generic errors.
 * Parse failures return code -2; exceptions before parsing return a code 0 message.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import com.google.gson.JsonObject
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import app.model.RootData
import retrofit2.Response
import brandi.response.CommentPostResult

/**
 * commentContent is sent as given, and every collection of the returned flow posts the comment
 * again before emitting one Result.
 */
fun ShopApi.postEventsComments(
    eventIdx: String,
    commentContent: JsonObject
): Flow<Result<CommentPostResult>> = flow {
    val result = try {
        // The Json instance is rebuilt per call; ignoreUnknownKeys is what lets one body be
        // decoded as several different models in turn.
        val json = Json { PostCommentsJsonConfig.configure(this) }
        val response = reviewApi.postEventComment(sessionId, eventIdx, commentContent)
        parseResponse(json, response)
    } catch (e: Exception) {
        Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null),
        ).also { e.printStackTrace() }
    }
    emit(result)
}

private object PostCommentsJsonConfig {
    fun configure(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
        // coerceInputValues substitutes declared defaults when a non-nullable field arrives as
        // null, and isLenient tolerates unquoted keys and values.
        builder.coerceInputValues = true
        builder.encodeDefaults = true
        builder.allowSpecialFloatingPointValues = true
    }
}

private fun parseResponse(json: Json, response: Response<*>): Result<CommentPostResult> {
    // Only exactly 200 takes the success path; every other status, including other 2xx codes, is
    // handled from errorBody below.
    return if (response.raw().code == 200) {
        try {
            // A body that is not a String fails the cast and is caught as a -2 error; a null body
            // is replaced by the text "null".
            val responseBody = response.body() as String? ?: "null"

            // Empty arrays and objects are turned into null before decoding
            var replacedResponseBody = responseBody
            if (replacedResponseBody.contains("[]")) {
                AppLogger.debug("[] replace")
                // The contains check only decides whether to log and call replaceOutsideStrings;
                // that function receives the token and produces the text that is decoded.
                replacedResponseBody = replaceOutsideStrings(replacedResponseBody, "[]")
            }
            if (replacedResponseBody.contains("{}")) {
                AppLogger.debug("{} replace")
                replacedResponseBody = replaceOutsideStrings(replacedResponseBody, "{}")
            }
            // Decoding RootData first exposes meta.code, which can signal maintenance even inside
            // an HTTP 200.
            val root = json.decodeFromString(RootData.serializer(), replacedResponseBody)
            // A missing meta or code becomes 0 and leads to the CommentPostResult decode.
            val serverErrorCode = root.meta?.code ?: 0

            when (serverErrorCode) {
                503 -> {
                    AppLogger.error("서버 점검")
                    // The body is decoded a second time as MaintenanceResponse, and only its data
                    // field goes into the error.
                    val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), replacedResponseBody)
                    Result.Error(
                        meta = root.meta,
                        data = maintenanceResponse.data,
                        type = ErrorCode.MAINTENANCE
                    )
                }

                else -> {
                    val success =
                        json.decodeFromString(CommentPostResult.serializer(), replacedResponseBody)
                    Result.Success(success)
                }
            }
        } catch (e: Exception) {
            // Any exception from the cast, the replacements or the decodes returns code "-2" with
            // the describeError(-2, null) text.
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return Result.Error(
                exception = e,
                code = (-2).toString(),
                message = ErrorMessages.describeError(-2, null)
            )
        }
    } else {
        val errorValue =
            response.errorBody()?.string() ?: ""
        return try {
            val root = json.decodeFromString(RootData.serializer(), errorValue)
            // The HTTP status 521 is tested before meta.code and returns the whole
            // MaintenanceResponse along with meta.message.
            if (response.raw().code == 521) {
                val maintenanceResponse =
                    json.decodeFromString(MaintenanceResponse.serializer(), errorValue)

                Result.Error(
                    meta = root.meta,
                    code = "521",
                    message = root.meta?.message,
                    data = maintenanceResponse
                )
            } else {
                val serverErrorMeta = root.meta
                val serverErrorCode = serverErrorMeta?.code ?: 0
                // With detail set, meta.message is used and ErrorMessages is asked only when
                // message is null. Otherwise ErrorMessages always builds the text, given message
                // or fallbackMessage.
                val finalMessage = if (serverErrorMeta?.detail != null) {
                    serverErrorMeta.message ?: ErrorMessages.describeError(
                        serverErrorCode,
                        serverErrorMeta.description
                    )
                } else {
                    ErrorMessages.describeError(
                        serverErrorCode,
                        serverErrorMeta?.message ?: serverErrorMeta?.description
                    )
                }
                // Example: meta {code: 4020, detail set, message null, description "d"} gives
                // finalMessage describeError(4020, "d"), and the body is decoded again as
                // AnotherServiceMemberResponse.
                when (serverErrorCode) {
                    401 -> {
                        AppLogger.error("키 만료")
                        // Logout errors carry only meta and LOGOUT, without the finalMessage
                        // computed above.
                        Result.Error(
                            meta = serverErrorMeta,
                            type = ErrorCode.LOGOUT
                        )
                    }

                    4016, 4020 -> {
                        AppLogger.error("다른 서비스 가입자")
                        val anotherServiceMemberResponse =
                            json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorValue)
                        Result.Error(
                            code = serverErrorCode.toString(),
                            message = finalMessage,
                            data = anotherServiceMemberResponse,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    }

                    else -> {
                        // Every other meta.code, including 0 when meta is absent, returns meta,
                        // the code as text and finalMessage.
                        Result.Error(
                            meta = serverErrorMeta,
                            code = serverErrorCode.toString(),
                            message = finalMessage,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Decode failures on the error body, including the 4016/4020 decode, return code "-2"
            // here without logging.
            Result.Error(
                exception = e,
                code = (-2).toString(),
                message = ErrorMessages.describeError(-2, null),
            )
        }
    }
}
