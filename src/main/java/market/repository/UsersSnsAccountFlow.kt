package market.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import market.repository.errorbody.AnotherServiceErrorBody
import market.repository.errorbody.MaintenanceErrorBody
import logging.AppLogger
import market.repository.message.ErrorMessages
import market.repository.result.ApiResult
import market.repository.result.ErrorResponse
import market.repository.result.ErrorType
import brandi.response.SnsAccountData
import retrofit2.Response

/**
 * Runs the request and emits a single ApiResult, whether the account data was parsed or some
 * failure was mapped to an error.
 */
internal suspend fun FlowCollector<ApiResult<SnsAccountData?>>.UsersSnsAccountFlow(
    repository: UserRepositoryImpl
) {
    try {
        val jsonSerializer = Json(builderAction = UsersSnsAccountJsonConfig)
        val sessionToken = repository.sessionToken()
        repository.userService.getSnsAccount(
            sessionToken
        ).run {
            // Only status 200 counts as success. An absent error body is read as an empty string,
            // which cannot be decoded and so gives code -2.
            if (code() != 200) {
                processError(jsonSerializer, errorBody()?.string().orEmpty())
            } else {
                // JSON KxSerialization Parser.
                processBody<SnsAccountData?>(jsonSerializer)
            }
        }
    } catch (e: Exception) {
        // This catch covers failures before parsing, such as getting the token or the call itself.
        // It reports code 0 text without setting code.
        ApiResult.ApiResultError(
            e,
            message = ErrorMessages.describeError(0, null)
        ).apply {
            e.printStackTrace()
        }
    }.also {
        emit(it)
    }
}

private fun Response<String>.processError(
    jsonSerializer: Json,
    errorBody: String
): ApiResult<SnsAccountData?> {
    return try {

        // KxSerialization  Parser.
        val errorResponse = jsonSerializer.decodeFromString(
            ErrorResponse.serializer(),
            errorBody
        )

        // HTTP 521 is keyed on the response status. All other statuses are keyed on meta.code,
        // which defaults to 0 when absent.
        when (code()) {

            521 -> {
                val customErrorBody = jsonSerializer.decodeFromString(
                    MaintenanceErrorBody.serializer(),
                    errorBody
                )
                ApiResult.ApiResultError(
                    meta = errorResponse.meta,
                    code = code().toString(),
                    message = errorResponse.meta?.message,
                    data = customErrorBody,
                )
            }

            else -> {
                val errorCode  = errorResponse.meta?.code ?: 0
                val errorMessageProvider = if (errorResponse.meta?.detail != null) {
                    errorResponse.meta.message ?: ErrorMessages.describeError(errorCode, errorResponse.meta.rawMessage)
                } else {
                    ErrorMessages.describeError(errorCode, errorResponse.meta?.message ?: errorResponse.meta?.rawMessage)
                }
                when (errorCode) {
                    // For an expired key, only meta and the LOGOUT type are set. No code or
                    // message is attached.
                    401 -> {
                        AppLogger.error("키 만료")

                        ApiResult.ApiResultError(
                            meta = errorResponse.meta,
                            type = ErrorType.LOGOUT,
                        )
                    }

                    // These two codes decode the same body again as AnotherServiceErrorBody.
                    4016, 4020 -> {
                        AppLogger.error("다른 서비스 가입자")

                        ApiResult.ApiResultError(
                            type = ErrorType.ANOTHER_SERVICE_MEMBER,
                            code = errorCode.toString(),
                            message = errorMessageProvider,
                            data = jsonSerializer.decodeFromString(
                                AnotherServiceErrorBody.serializer(),
                                errorBody
                            ),
                        )
                    }

                    else -> {
                        ApiResult.ApiResultError(
                            meta = errorResponse.meta,
                            code = errorCode.toString(),
                            message = errorMessageProvider,
                        )
                    }
                }
            }
        }
    } catch (exception: Exception) {
        // Any decoding failure in the branches above falls through to here, giving code -2.
        val errorCode = -2
        val errorMessageProvider = ErrorMessages.describeError(errorCode, null)
        ApiResult.ApiResultError(
            exception = exception,
            code = errorCode.toString(),
            message = errorMessageProvider,
        )
    }
}

private inline fun <reified T> Response<String>.processBody(
    jsonSerializer: Json
): ApiResult<T> {
    return try {
        // A null body becomes the literal "null". Empty arrays and objects are then rewritten to
        // null throughout the text, for example {"list":[]} becomes {"list":null}.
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
            ErrorResponse.serializer(),
            replaceStr
        )

        when (errorBodyResponse.meta?.code) {

            503 -> {
                AppLogger.error("서버 점검")

                ApiResult.ApiResultError(
                    type = ErrorType.MAINTENANCE,
                    meta = errorBodyResponse.meta,
                    data = jsonSerializer.decodeFromString(
                        MaintenanceErrorBody.serializer(),
                        replaceStr
                    ).data,
                )
            }

            else -> {
                // T is reified so decodeFromString can find the serializer for SnsAccountData?.
                ApiResult.Success(
                    data = jsonSerializer.decodeFromString<T>(
                        replaceStr
                    )
                )
            }
        }
    } catch (e: Exception) {
        AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
        ApiResult.ApiResultError(
            e,
            message = ErrorMessages.describeError(-2, null),
            code = (-2).toString(),
        )
    }

}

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
