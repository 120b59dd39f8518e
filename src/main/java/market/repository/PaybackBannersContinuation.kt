/*
 * Fetches the payback banners through the repository's shopApi and emits one
 * ApiResult<MyBannersData> into the receiving flow. The request carries only a session token,
 * which comes from a helper on PayBackRepositoryImpl that takes the repository. Error bodies of
 * non-200 responses are decoded as ErrorResponse, and HTTP 521 and the meta codes 401, 4016 and
 * 4020 each get their own error. A 200 body is checked for meta code 503 before it is decoded as
 * MyBannersData, and decode failures become code "-2".
 */
package market.repository

import app.errors.ErrorMessages
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import brandi.response.MyBannersData
import app.model.Result as ApiResult
import app.model.RootData as ErrorResponse
import app.model.ErrorCode as ErrorType
import app.model.dto.AnotherServiceMemberResponse as AnotherServiceErrorBody
import app.model.dto.MaintenanceResponse as MaintenanceErrorBody
import logging.AppLogger
import kotlinx.serialization.decodeFromString

/**
 * Continuation of [PayBackRepositoryImpl.getPaybackBanners].
 */
internal suspend fun FlowCollector<ApiResult<MyBannersData>>.emitPaybackBanners(repository: PayBackRepositoryImpl) {
    // Exactly one ApiResult is emitted. Failures while building it become an ApiResult.Error, so
    // the exception does not reach the collector.
    emit(
        try {
            val json = Json {
                isLenient = true
                ignoreUnknownKeys = true
                coerceInputValues = true
                encodeDefaults = true
                allowStructuredMapKeys = true
            }
            // No request body is sent; if this call throws, the exception bypasses both inner
            // catches and ends in the outer one.
            val response = repository.shopApi.getBanners(PayBackRepositoryImpl.getSessionTokenOrEmpty(repository))
            if (response.code() != 200) {
                // A null error body turns into an empty string, so the decode below fails and the
                // -2 error is returned.
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    // This first decode serves the meta lookup; the branches below decode the same
                    // text again into their own types.
                    val error = json.decodeFromString<ErrorResponse>(errorBody)
                    when (response.code()) {
                        // The HTTP status is tested for 521 before any meta code, and the error
                        // keeps "521" as its code along with the full maintenance body.
                        521 -> {
                            val maintenanceBody = json.decodeFromString<MaintenanceErrorBody>(errorBody)
                            ApiResult.Error(
                                code = "521",
                                message = error.meta?.message,
                                data = maintenanceBody,
                                meta = error.meta,
                            )
                        }
                        else -> {
                            // When meta or its code is missing, the result is 0 and the error is
                            // reported as code "0".
                            val code = error.meta?.code ?: 0
                            // If detail is non-null, meta.message is used, or describeError(code,
                            // description) when message is null. Without detail, describeError
                            // receives message or else description. Example: detail null, message
                            // "m" gives describeError(code, "m").
                            val message = error.meta?.detail?.let {
                                error.meta?.message ?: ErrorMessages.describeError(code, error.meta?.description)
                            } ?: ErrorMessages.describeError(code, error.meta?.message ?: error.meta?.description)
                            // This branch uses the meta code, not the HTTP status, so a meta code
                            // of 401 maps to LOGOUT whatever the response status.
                            when (code) {
                                401 -> {
                                    AppLogger.warn("키 만료")
                                    ApiResult.Error(type = ErrorType.LOGOUT, meta = error.meta)
                                }
                                4016, 4020 -> {
                                    AppLogger.warn("다른 서비스 가입자")
                                    // The error body is decoded again as the member body; this
                                    // error carries a type and data but no meta.
                                    val body = json.decodeFromString<AnotherServiceErrorBody>(errorBody)
                                    ApiResult.Error(
                                        code = code.toString(),
                                        message = message,
                                        data = body,
                                        type = ErrorType.ANOTHER_SERVICE_MEMBER,
                                    )
                                }
                                else -> {
                                    ApiResult.Error(code = code.toString(), message = message, meta = error.meta)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // This also catches a failure in the second decode of the 521 or 4016/4020
                    // branch, and the exception is kept on the result.
                    ApiResult.Error(
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null),
                        exception = e,
                    )
                }
            } else {
                try {
                    var bodyStr = response.body() ?: "null"
                    // Empty arrays and objects are decoded as null
                    if (bodyStr.contains("[]")) {
                        AppLogger.debug("[] replace")
                        bodyStr = bodyStr.replace("[]", "null")
                    }
                    if (bodyStr.contains("{}")) {
                        AppLogger.debug("{} replace")
                        bodyStr = bodyStr.replace("{}", "null")
                    }
                    // A successful response may still report maintenance in its meta, so the code
                    // is read before the banner payload.
                    val errorResponse = json.decodeFromString<ErrorResponse>(bodyStr)
                    val code = errorResponse?.meta?.code ?: 0
                    // Unlike the 521 path, only maintenanceBody.data is passed as data.
                    if (code == 503) {
                        AppLogger.warn("서버 점검")
                        val maintenanceBody = json.decodeFromString<MaintenanceErrorBody>(bodyStr)
                        ApiResult.Error(
                            type = ErrorType.MAINTENANCE,
                            meta = errorResponse.meta,
                            data = maintenanceBody.data,
                        )
                    } else {
                        // The same string is decoded once more, now as the banner payload wrapped
                        // in Success.
                        val data = json.decodeFromString<MyBannersData>(bodyStr)
                        ApiResult.Success(data)
                    }
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    ApiResult.Error(
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null),
                        exception = e,
                    )
                }
            }
        } catch (e: Exception) {
            // Anything thrown outside the inner handlers, such as the network call, gives an error
            // with no code, describeError(0, null) as its message and a stack trace on standard
            // error.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            ApiResult.Error(exception = e, message = message)
        }
    )
}
