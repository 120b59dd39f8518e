/*
 * Fetches the user's SNS account data with the session token and emits one Result for it. The
 * Retrofit response goes to processError when the status is not 200, and to processBody otherwise.
 * Each helper reads the meta block through RootData before deciding on an error or decoding the
 * full payload. Helper failures become code -2, and failures before a response is read become code
 * 0.
 */
package market.repository

import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import brandi.response.SnsAccountData
import retrofit2.Response

/**
 * Runs the request and emits a single Result, whether the account data was parsed or some
 * failure was mapped to an error.
 */
internal suspend fun FlowCollector<Result<SnsAccountData?>>.UsersSnsAccountFlow(
    repository: UserRepositoryImpl
) {
    try {
        val jsonSerializer = Json(builderAction = UsersSnsAccountJsonConfig)
        val sessionToken = repository.getSessionToken()
        repository.userService.getSnsAccount(
            sessionToken
        ).run {
            if (code() != 200) {
                // The error text is read once here, and an empty string is passed when there is no
                // error body.
                processError(jsonSerializer, errorBody()?.string().orEmpty())
            } else {
                // JSON KxSerialization Parser.
                processBody<SnsAccountData?>(jsonSerializer)
            }
        }
    } catch (e: Exception) {
        Result.Error(
            e,
            message = ErrorMessages.describeError(0, null)
        ).apply {
            e.printStackTrace()
        }
    }.also {
        // The single emit sits outside the try, so the collector receives exactly one value per
        // call unless the emit itself throws.
        emit(it)
    }
}

private fun Response<String>.processError(
    jsonSerializer: Json,
    errorBody: String
): Result<SnsAccountData?> {
    return try {

        // KxSerialization  Parser.
        val errorResponse = jsonSerializer.decodeFromString(
            RootData.serializer(),
            errorBody
        )

        when (code()) {

            // For HTTP 521, the body is decoded again as MaintenanceResponse and kept whole as
            // data, with the HTTP status as code.
            521 -> {
                val customErrorBody = jsonSerializer.decodeFromString(
                    MaintenanceResponse.serializer(),
                    errorBody
                )
                Result.Error(
                    meta = errorResponse.meta,
                    code = code().toString(),
                    message = errorResponse.meta?.message,
                    data = customErrorBody,
                )
            }

            else -> {
                // Example: a body whose meta has code 4020 and detail null yields
                // describeError(4020, message ?: description). With no meta at all, the code is 0
                // and the generic branch is used.
                val errorCode  = errorResponse.meta?.code ?: 0
                val errorMessageProvider = if (errorResponse.meta?.detail != null) {
                    errorResponse.meta.message ?: ErrorMessages.describeError(errorCode, errorResponse.meta.description)
                } else {
                    ErrorMessages.describeError(errorCode, errorResponse.meta?.message ?: errorResponse.meta?.description)
                }
                when (errorCode) {
                    // Expiry is detected from meta code 401 in the body, for any HTTP status other
                    // than 200 and 521.
                    401 -> {
                        AppLogger.error("키 만료")

                        Result.Error(
                            meta = errorResponse.meta,
                            type = ErrorCode.LOGOUT,
                        )
                    }

                    // These two codes decode the same body again as AnotherServiceMemberResponse.
                    4016, 4020 -> {
                        AppLogger.error("다른 서비스 가입자")

                        Result.Error(
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                            code = errorCode.toString(),
                            message = errorMessageProvider,
                            data = jsonSerializer.decodeFromString(
                                AnotherServiceMemberResponse.serializer(),
                                errorBody
                            ),
                        )
                    }

                    else -> {
                        Result.Error(
                            meta = errorResponse.meta,
                            code = errorCode.toString(),
                            message = errorMessageProvider,
                        )
                    }
                }
            }
        }
    } catch (exception: Exception) {
        // Reached on any decode failure here, including the second decode for 4016 or 4020, which
        // discards that branch's result.
        val errorCode = -2
        val errorMessageProvider = ErrorMessages.describeError(errorCode, null)
        Result.Error(
            exception = exception,
            code = errorCode.toString(),
            message = errorMessageProvider,
        )
    }
}

private inline fun <reified T> Response<String>.processBody(
    jsonSerializer: Json
): Result<T> {
    return try {
        // Before decoding, a null body becomes the text null, and each [] and {} anywhere in the
        // text becomes null.
        var replaceStr = body() ?: "null"
        if (replaceStr.contains("[]")) {
            AppLogger.debug("[] replace")
            replaceStr = replaceStr.replace("[]", "null")
        }
        if (replaceStr.contains("{}")) {
            AppLogger.debug("{} replace")

            replaceStr = replaceStr.replace("{}", "null")
        }

        // KxSerialization  Parser.
        val errorBodyResponse = jsonSerializer.decodeFromString(
            RootData.serializer(),
            replaceStr
        )

        // Only a meta code of 503 turns a 200 response into a MAINTENANCE error; the success path
        // decodes the same text again as T.
        when (errorBodyResponse.meta?.code) {

            503 -> {
                AppLogger.error("서버 점검")

                Result.Error(
                    type = ErrorCode.MAINTENANCE,
                    meta = errorBodyResponse.meta,
                    data = jsonSerializer.decodeFromString(
                        MaintenanceResponse.serializer(),
                        replaceStr
                    ).data,
                )
            }

            else -> {
                Result.Success(
                    data = jsonSerializer.decodeFromString<T>(
                        replaceStr
                    )
                )
            }
        }
    } catch (e: Exception) {
        AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
        // Uses the same -2 code as the fallback in processError, and is also logged through
        // AppLogger.
        Result.Error(
            e,
            message = ErrorMessages.describeError(-2, null),
            code = (-2).toString(),
        )
    }

}

/**
 * Holds the decoding settings for every parse in this file. ignoreUnknownKeys lets partial types
 * such as RootData read a full response, and coerceInputValues falls back to defaults for null or
 * unknown values where a default exists.
 */
private object UsersSnsAccountJsonConfig : Function1<JsonBuilder, Unit> {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.apply {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
            prettyPrint = true
        }
    }
}
