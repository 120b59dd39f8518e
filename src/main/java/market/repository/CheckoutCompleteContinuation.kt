/*
 * Fetches the checkout-complete result for an order and turns the raw Retrofit response into a
 * Result that is emitted on a flow. checkoutComplete builds a lenient Json instance from
 * CheckoutJsonConfig, calls the delivery API with the repository's access token, and hands the
 * response to parseResponse. parseResponse decodes HTTP 200 bodies and sends every other status to
 * parseFailure, which maps the error body's meta to logout, maintenance or other-service-member
 * errors. Both parsers catch their own decoding failures and report them with code "-2".
 */
package market.repository

import app.model.ErrorCode
import logging.AppLogger
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.CheckOutCompleteData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import retrofit2.Response

/**
 * Emits exactly one Result per call. If the token lookup or the request throws, the emitted error
 * has a null code and the message from describeError(0, null).
 */
internal suspend inline fun FlowCollector<Result<CheckOutCompleteData>>.checkoutComplete(
    repository: OrderRepositoryImpl,
    orderId: String
) {
    val json = Json(builderAction = CheckoutJsonConfig.configure)

    val response: Result<CheckOutCompleteData> = try {
        val result = repository.deliveryApi.getCheckoutComplete(repository.getAccessToken(), orderId)
        json.parseResponse(result)
    } catch (e: Exception) {
        val message = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(code = null, message = message, exception = e)
    }
    emit(response)
}

internal object CheckoutJsonConfig {
    val configure: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        allowSpecialFloatingPointValues = true
    }
}

internal inline fun <reified T : Any> Json.parseResponse(result: Response<*>): Result<T> =
    if (result.raw().code == 200) {
        try {
            // The body is read as a String, and a null body becomes the text "null" before
            // decoding.
            var data: String = result.body() as String? ?: "null"
            // Empty arrays and objects in the body are decoded as null
            if (data.contains("[]")) {
                AppLogger.debug("[] replace")
                data = data.replace("[]", "null")
            }
            if (data.contains("{}")) {
                AppLogger.debug("{} replace")
                data = data.replace("{}", "null")
            }
            val errorRoot = decodeFromString<RootData>(data)
            // A 200 response can still carry meta code 503 in its body. That body is decoded a
            // second time as MaintenanceResponse and returned as a MAINTENANCE error rather than
            // Success.
            if (errorRoot.meta?.code == 503) {
                AppLogger.warn("서버 점검")
                val serverCheck = decodeFromString<MaintenanceResponse>(data)
                Result.Error(meta = errorRoot.meta, data = serverCheck.data, type = ErrorCode.MAINTENANCE)
            } else {
                Result.Success(decodeFromString(data))
            }
        } catch (e: Exception) {
            AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
            Result.Error(type = null, code = "-2", message = ErrorMessages.describeError(-2, null), exception = e)
        }
    } else {
        val errorBody = result.errorBody()?.string() ?: ""
        parseFailure(result.raw().code, errorBody)
    }

internal inline fun <T> Json.parseFailure(statusCode: Int, body: String): Result<T> =
    try {
        val errorRoot = decodeFromString<RootData>(body)
        val errorMeta = errorRoot.meta
        if (statusCode == 521) {
            val serverCheck = decodeFromString<MaintenanceResponse>(body)
            Result.Error(code = "521", data = serverCheck, meta = errorMeta, message = errorMeta?.message)
        } else {
            // When detail is null, a missing meta falls back to code 0. When detail is present,
            // the meta's own code and message are used, and describeError is called only if the
            // message is null.
            val code = when (errorMeta?.detail) {
                null -> errorMeta?.code ?: 0
                else -> errorMeta.code
            }
            val message = when (errorMeta?.detail) {
                null -> ErrorMessages.describeError(code, errorMeta?.message ?: errorMeta?.description)
                else -> errorMeta.message ?: ErrorMessages.describeError(code, errorMeta.description)
            }
            // The branch follows the body's meta code, not the HTTP status, so a 400 response
            // whose meta code is 401 still returns LOGOUT.
            when (code) {
                401 -> {
                    AppLogger.warn("키 만료")
                    Result.Error(type = ErrorCode.LOGOUT, meta = errorMeta)
                }

                4016, 4020 -> {
                    AppLogger.warn("다른 서비스 가입자")
                    val anotherService = decodeFromString<AnotherServiceMemberResponse>(body)
                    Result.Error(data = anotherService, message = message, type = ErrorCode.ANOTHER_SERVICE_MEMBER, code = "$code");
                }

                else -> Result.Error(code = "$code", message = message, meta = errorMeta)
            }
        }
    } catch (e: Exception) {
        // Any decoding failure here, including one caused by an empty error body, becomes code
        // "-2".
        Result.Error(code = "-2", message = ErrorMessages.describeError(-2, null), exception = e)
    }
