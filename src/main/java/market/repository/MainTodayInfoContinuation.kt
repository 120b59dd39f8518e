/*
 * Fetches today-info data with the stored access token and turns the HTTP response into one
 * Result, emitted by a cold flow. getMainTodayInfo builds a lenient Json from MainTodayJsonConfig,
 * calls homeCartApi and hands the Retrofit response to parseResponse. On HTTP 200, parseResponse
 * decodes the body once as RootData to read meta.code, then again as MaintenanceResponse or
 * TodayInfoData. Any other status reads the error body and maps meta.code onto logout,
 * other-service-member or generic errors. Decode failures become code -2, and failures before
 * parsing get a code 0 message.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import app.model.RootData
import retrofit2.Response
import brandi.response.TodayInfoData

/**
 * Each collection of the flow sends a new request and emits exactly one Result, either success or
 * error.
 */
fun OrderRepositoryImpl.getMainTodayInfo(): Flow<Result<TodayInfoData>> = flow {
    val result = try {
        // A fresh Json is built per call; with ignoreUnknownKeys the same body can be decoded as
        // RootData, MaintenanceResponse and TodayInfoData, each reading only its own fields.
        val json = Json { MainTodayJsonConfig.configure(this) }
        val response = homeCartApi.getTodayInfo(getAccessToken())
        parseResponse(json, response)
    } catch (e: Exception) {
        Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null),
        ).also {
            e.printStackTrace()
        }
    }
    emit(result)
}

private object MainTodayJsonConfig {
    fun configure(builder: JsonBuilder) {
        // Keys absent from a model are skipped, isLenient accepts unquoted keys and strings, and
        // coerceInputValues replaces null or unknown enum values with defaults for non-nullable
        // fields that have one.
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
        builder.coerceInputValues = true
        builder.encodeDefaults = true
        builder.allowSpecialFloatingPointValues = true
    }
}

private fun parseResponse(json: Json, response: Response<*>): Result<TodayInfoData> {
    // This compares the raw status exactly, so any other success status such as 201 goes to the
    // else branch and is read from errorBody.
    return if (response.raw().code == 200) {
        try {
            // The cast expects the converter to deliver a String; any other body type throws
            // ClassCastException and ends in the -2 catch, and a null body becomes the text
            // "null".
            val responseBody = response.body() as String? ?: "null"

            // Empty arrays and objects are turned into null before decoding
            var replacedResponseBody = responseBody
            if (replacedResponseBody.contains("[]")) {
                AppLogger.debug("[] replace")
                replacedResponseBody = replacedResponseBody.replace("[]", "null")
            }
            if (replacedResponseBody.contains("{}")) {
                AppLogger.debug("{} replace")
                replacedResponseBody = replacedResponseBody.replace("{}", "null")
            }
            // This pass only reads meta, so meta.code chooses the branch even inside an HTTP 200;
            // the body is decoded again below with the target type.
            val root = json.decodeFromString(RootData.serializer(), replacedResponseBody)
            // A missing meta or code counts as 0 and falls through to the success decode.
            val serverErrorCode = root.meta?.code ?: 0

            when (serverErrorCode) {
                503 -> {
                    AppLogger.error("서버 점검")
                    // Maintenance reported inside a 200 passes only the data field of
                    // MaintenanceResponse, with type MAINTENANCE and no code or message.
                    val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), replacedResponseBody)
                    Result.Error(
                        meta = root.meta,
                        data = maintenanceResponse.data,
                        type = ErrorCode.MAINTENANCE
                    )
                }

                else -> {
                    val success =
                        json.decodeFromString(TodayInfoData.serializer(), replacedResponseBody)
                    Result.Success(success)
                }
            }
        } catch (e: Exception) {
            // Covers the cast, the null replacement and both decodes; the result carries code "-2"
            // and the matching describeError text.
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return Result.Error(
                exception = e,
                code = (-2).toString(),
                message = ErrorMessages.describeError(-2, null),
            )
        }
    } else {
        // Without an error body the text is empty, decoding it throws, and the -2 error below is
        // returned.
        val errorValue =
            response.errorBody()?.string() ?: ""
        return try {
            val root = json.decodeFromString(RootData.serializer(), errorValue)
            // HTTP 521 is checked before meta.code and passes the whole MaintenanceResponse as
            // data, unlike the 503 case above, which passes only its data field.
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
                // When detail is present, meta.message wins over ErrorMessages. Otherwise
                // ErrorMessages always produces the text, with message or fallbackMessage as its
                // input.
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
                // Example: meta {code: 4016, message: "x"} with no detail gives finalMessage
                // describeError(4016, "x"), and the body is decoded a third time as
                // AnotherServiceMemberResponse.
                when (serverErrorCode) {
                    401 -> {
                        AppLogger.error("키 만료")
                        // The 401 result holds only meta and LOGOUT; the finalMessage computed
                        // above is not attached.
                        Result.Error(
                            meta = serverErrorMeta,
                            type = ErrorCode.LOGOUT,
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
                        Result.Error(
                            meta = serverErrorMeta,
                            code = serverErrorCode.toString(),
                            message = finalMessage,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any decode failure on the error body, including the 4016/4020 decode, ends here with
            // code "-2", and nothing is logged on this path.
            Result.Error(
                exception = e,
                code = (-2).toString(),
                message = ErrorMessages.describeError(-2, null),
            )
        }
    }
}
