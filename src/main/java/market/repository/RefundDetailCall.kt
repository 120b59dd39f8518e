package market.repository

import errorbody.AnotherServiceErrorBody
import errorbody.MaintenanceErrorBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import messages.ErrorMessages
import network.ApiResult
import network.ApiResult.ApiResultError
import network.ErrorResponse
import network.ErrorType
import brandi.response.RefundDetailResponse

/**
 * Emits exactly one ApiResult per call. Request and parsing failures become ApiResultError instead
 * of being thrown.
 */
internal suspend fun FlowCollector<ApiResult<RefundDetailResponse>>.refundDetailCall(
    repository: OrderRepositoryImpl,
    order_code: String,
    refund_code: String,
) {
    val apiResult = try {
        val jsonInstance = Json(builderAction = RefundJsonConfig)
        val token = repository.getAccessToken()

        val response =
            repository.couponRepository.getRefundDetail(token, order_code, refund_code)
        val statusCode = response.code()
        // Any status other than 200, other 2xx codes included, is handled as an error.
        if (statusCode != 200) {
            // A missing error body becomes an empty string, which fails to decode and yields the
            // -2 result.
            val errorString = response.errorBody()?.string() ?: ""
            try {
                val errorResponse = jsonInstance.decodeFromString(
                    ErrorResponse.serializer(),
                    errorString
                )
                // ErrorResponse is decoded before this check, so a 521 body must also parse as
                // ErrorResponse.
                if (statusCode == 521) {
                    val maintenance = jsonInstance.decodeFromString(
                        MaintenanceErrorBody.serializer(),
                        errorString
                    )
                    ApiResultError(
                        meta = errorResponse.error,
                        code = "521",
                        message = errorResponse.error?.message,
                        data = maintenance
                    )
                } else {
                    // Branches on the body's statusCode, not the HTTP status. A missing error
                    // gives 0.
                    val errorCode = errorResponse.error?.statusCode ?: 0
                    val meta = errorResponse.error
                    // 상세 정보가 있으면 서버 메시지를 우선 사용
                    val errorMessage = if (meta?.detail != null) {
                        meta.message ?: ErrorMessages.forCode(errorCode, meta.description)
                    } else {
                        ErrorMessages.forCode(errorCode, meta?.message ?: meta?.description)
                    }
                    // 401 yields LOGOUT without code or message. For 4016 and 4020, a failed
                    // AnotherServiceErrorBody decode turns the result into -2.
                    if (errorCode == 401) {
                        AppLogger.error("키 만료")
                        ApiResultError(
                            meta = errorResponse.error,
                            type = ErrorType.LOGOUT
                        )
                    } else if (errorCode == 4016 || errorCode == 4020) {
                        AppLogger.error("다른 서비스 가입자")
                        ApiResultError(
                            code = errorCode.toString(),
                            message = errorMessage,
                            data = jsonInstance.decodeFromString(AnotherServiceErrorBody.serializer(), errorString),
                            type = ErrorType.ANOTHER_SERVICE_MEMBER
                        )
                    } else {
                        ApiResultError(
                            meta = errorResponse.error,
                            code = errorCode.toString(),
                            message = errorMessage
                        )
                    }
                }
            } catch (e: Exception) {
                ApiResultError(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.forCode(-2, null)
                )
            }
        } else {
            try {
                // A null body becomes the text null, not a null reference.
                var responseString = response.body() as String? ?: "null"

                // 빈 배열/객체는 null 로 치환
                if (responseString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responseString = responseString.replace("[]", "null")
                }
                if (responseString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseString = responseString.replace("{}", "null")
                }

                val data2 = jsonInstance.decodeFromString(
                    ErrorResponse.serializer(),
                    responseString
                )
                // Uses error.code, while the non-200 path uses error.statusCode.
                val errorCode = data2?.error?.code ?: 0

                // In-body 503 marks maintenance even though HTTP returned 200. Only
                // maintenance.data is passed on.
                if (errorCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = jsonInstance.decodeFromString(
                        MaintenanceErrorBody.serializer(),
                        responseString
                    )
                    ApiResultError(
                        meta = data2.error,
                        data = maintenance.data,
                        type = ErrorType.MAINTENANCE
                    )
                } else {
                    val data3 = jsonInstance.decodeFromString<RefundDetailResponse>(responseString)

                    ApiResult.Success(
                        data = data3
                    )
                }
            } catch (e: Exception) {
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                ApiResultError(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.forCode(-2, null)
                )
            }
        }
    } catch (e: Exception) {
        val message = ErrorMessages.forCode(0, null)
        e.printStackTrace()
        ApiResultError(
            exception = e,
            message = message
        )
    }

    emit(apiResult)
}
