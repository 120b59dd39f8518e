package market.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import market.repository.errorbody.AnotherServiceErrorBody
import market.repository.errorbody.MaintenanceErrorBody
import market.repository.logging.AppLogger
import market.repository.message.ErrorMessages
import market.repository.result.ApiResult
import market.repository.result.ErrorResponse
import market.repository.result.ErrorType
import brandi.response.CouponShopOrdersCompleteData
import retrofit2.Response

/**
 * Emits exactly one ApiResult per call: the parsed success, a mapped server error, or a generic
 * error when the request itself throws.
 */
internal suspend fun FlowCollector<ApiResult<CouponShopOrdersCompleteData?>>.PayBackCouponShopOrdersCompleteFlow(
    repository: PayBackRepositoryImpl,
    reqCouponShopId: String
) {
    try {
        val jsonSerializer = Json(builderAction = CouponShopOrdersJsonConfig)
        val sessionToken = repository.sessionToken()
        repository.productSource.getCouponshopOrderComplete(
            sessionToken,
            reqCouponShopId
        ).run {
            // Any status other than 200, including other 2xx codes, is treated as an error. A
            // missing error body becomes an empty string, which fails to decode and yields the -2
            // result.
            if (code() != 200) {
                processError(jsonSerializer, errorBody()?.string().orEmpty())
            } else {
                // JSON KxSerialization Parser.
                processBody<CouponShopOrdersCompleteData?>(jsonSerializer)
            }
        }
    } catch (e: Exception) {
        // Request or session failures get code 0 text and no code field, unlike the -2 used for
        // decoding failures.
        ApiResult.ApiResultError(
            e,
            message = ErrorMessages.describeError(0, null)
        ).apply {
            e.printStackTrace()
        }
    }.also {
        // Emitting after the try/catch means a failure inside emit is not turned into an error
        // result.
        emit(it)
    }
}

private fun Response<String>.processError(
    jsonSerializer: Json,
    errorBody: String
): ApiResult<CouponShopOrdersCompleteData?> {
    return try {

        // KxSerialization  Parser.
        val errorResponse = jsonSerializer.decodeFromString(
            ErrorResponse.serializer(),
            errorBody
        )

        when (code()) {

            // This branch uses the HTTP status, while the branches below use meta.code from the
            // body.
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
                // With a detail present, the server message wins. Otherwise the text always comes
                // from ErrorMessages, with the server text passed in.
                val errorMessageProvider = if (errorResponse.meta?.detail != null) {
                    errorResponse.meta.message ?: ErrorMessages.describeError(errorCode, errorResponse.meta.rawMessage)
                } else {
                    ErrorMessages.describeError(errorCode, errorResponse.meta?.message ?: errorResponse.meta?.rawMessage)
                }
                when (errorCode) {
                    401 -> {
                        AppLogger.error("키 만료")

                        ApiResult.ApiResultError(
                            meta = errorResponse.meta,
                            type = ErrorType.LOGOUT,
                        )
                    }

                    // The body is decoded a second time as AnotherServiceErrorBody, so a failure
                    // here also ends in the -2 result.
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
        // Every "[]" and "{}" in the text becomes null, wherever it appears. For example,
        // {"data":[]} becomes {"data":null}, so empty lists and objects reach the model as null.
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

        // A 200 body can still carry meta.code 503. That case is reported as maintenance instead
        // of being decoded as T.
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

/**
 * Only ignoreUnknownKeys, isLenient and coerceInputValues affect decoding. encodeDefaults and
 * prettyPrint matter only when encoding.
 */
private object CouponShopOrdersJsonConfig : Function1<JsonBuilder, Unit> {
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
