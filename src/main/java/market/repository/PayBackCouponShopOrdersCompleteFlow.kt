/*
 * Calls the coupon-shop order-complete endpoint and turns its outcome into one emitted Result. The
 * entry point builds a Json instance from the config object, gets the session token and sends the
 * request. It then passes the Retrofit response to processError for any non-200 status, or to
 * processBody for 200. Both helpers first decode the raw text as RootData to read its meta block,
 * then choose an error type or decode the full payload. They catch their own exceptions as code
 * -2, while failures before a response is read become code 0.
 */
package market.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import brandi.response.CouponShopOrdersCompleteData
import retrofit2.Response

/**
 * Emits exactly one Result per call: the parsed success, a mapped server error, or a generic
 * error when the request itself throws.
 */
internal suspend fun FlowCollector<Result<CouponShopOrdersCompleteData?>>.PayBackCouponShopOrdersCompleteFlow(
    repository: PayBackRepositoryImpl,
    reqCouponShopId: String
) {
    try {
        val jsonSerializer = Json(builderAction = CouponShopOrdersJsonConfig)
        val sessionToken = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository)
        repository.reviewApi.getCouponshopOrderComplete(
            sessionToken,
            reqCouponShopId
        ).run {
            // Only status 200 counts as success. Any other status, including other 2xx codes, goes
            // to processError with the error body text, or with an empty string when there is
            // none.
            if (code() != 200) {
                processError(jsonSerializer, errorBody()?.string().orEmpty())
            } else {
                // JSON KxSerialization Parser.
                processBody<CouponShopOrdersCompleteData?>(jsonSerializer)
            }
        }
    } catch (e: Exception) {
        // Reached only when the token lookup, the request or reading the error body throws,
        // because both helpers catch their own exceptions; these failures get code 0.
        Result.Error(
            e,
            message = ErrorMessages.describeError(0, null)
        ).apply {
            e.printStackTrace()
        }
    }.also {
        // emit runs after the try/catch, so an exception from the collector itself is not wrapped
        // in a Result and propagates.
        emit(it)
    }
}

private fun Response<String>.processError(
    jsonSerializer: Json,
    errorBody: String
): Result<CouponShopOrdersCompleteData?> {
    return try {

        // KxSerialization  Parser.
        val errorResponse = jsonSerializer.decodeFromString(
            RootData.serializer(),
            errorBody
        )

        when (code()) {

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
                val errorCode  = errorResponse.meta?.code ?: 0
                // When meta has a detail, the server message wins and describeError is only a
                // fallback; otherwise describeError always runs with message or description as its
                // text. Example: meta {code 4016, message "m", detail null} gives
                // describeError(4016, "m").
                val errorMessageProvider = if (errorResponse.meta?.detail != null) {
                    errorResponse.meta.message ?: ErrorMessages.describeError(errorCode, errorResponse.meta.description)
                } else {
                    ErrorMessages.describeError(errorCode, errorResponse.meta?.message ?: errorResponse.meta?.description)
                }
                when (errorCode) {
                    // This checks the meta code 401 inside the body, not the HTTP status; the
                    // Result carries only meta and the LOGOUT type, with no message.
                    401 -> {
                        AppLogger.error("키 만료")

                        Result.Error(
                            meta = errorResponse.meta,
                            type = ErrorCode.LOGOUT,
                        )
                    }

                    4016, 4020 -> {
                        AppLogger.error("다른 서비스 가입자")

                        // The same text is decoded a second time; if that fails, the outer catch
                        // replaces this result with a -2 error.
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
        val errorCode = -2
        val errorMessageProvider = ErrorMessages.describeError(errorCode, null)
        Result.Error(
            exception = exception,
            code = errorCode.toString(),
            message = errorMessageProvider,
        )
    }
}

/**
 * Decodes a 200 body in two passes: first as RootData to read meta.code, then the whole text as T,
 * so a status inside meta can override HTTP 200.
 */
private inline fun <reified T> Response<String>.processBody(
    jsonSerializer: Json
): Result<T> {
    return try {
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

        // Meta code 503 means maintenance despite HTTP 200, and only MaintenanceResponse.data is
        // kept; any other or missing code yields Success.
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
        Result.Error(
            e,
            message = ErrorMessages.describeError(-2, null),
            code = (-2).toString(),
        )
    }

}

/**
 * Used by every decode in this file. ignoreUnknownKeys lets one text be read as RootData and as
 * fuller types, and coerceInputValues uses defaults for null or unknown values where a default
 * exists. encodeDefaults and prettyPrint only affect encoding.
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
