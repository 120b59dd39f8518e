package market.repository

import co.d_2
import dto.AnotherServiceErrorBody
import dto.MaintenanceErrorBody
import errors.ErrorMessages
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import model.ApiResult
import model.ErrorResponse
import model.ErrorType
import oq.e_2
import oq.t_2

/**
 * Emits exactly one ApiResult per call. Every failure inside becomes an Error value rather than an
 * exception.
 */
suspend fun FlowCollector<ApiResult<ErrorResponse>>.postOrderDetailConfirm(
    repository: OrderRepositoryImpl,
    orderNo: String,
    token: String
) {
    val result: ApiResult<ErrorResponse> = try {
        val json = t_2.a { builder: e_2 ->
            builder.a = true
            builder.e = true
            builder.d = true
            builder.c = true
            builder.g = true
        }

        val response = repository.couponRepository.confirmOrderDetail(
            repository.getAccessToken(),
            orderNo,
            token
        )

        val statusCode = response.a.d
        if (statusCode != 200) {
            // A missing error body becomes an empty string, so decoding still runs and any failure
            // lands in the -2 branch below.
            val errorBody = response.c?.f().orEmpty()
            try {
                val errorResponse = json.a(errorBody, ErrorResponse.serializer())

                // HTTP status 521 is checked before any meta error code. The body must decode as
                // both types, or the result becomes code -2.
                if (statusCode == 521) {
                    val maintenanceErrorBody = json.a(errorBody, MaintenanceErrorBody.serializer())
                    ApiResult.Error(
                        meta = errorResponse.meta,
                        code = "521",
                        message = errorResponse.meta?.message,
                        data = maintenanceErrorBody
                    )
                } else {
                    val meta = errorResponse.meta
                    val errorCode = meta?.errorCode() ?: 0

                    // When a reason is present, the server's own message wins. Otherwise that
                    // message is only the detail text, tried ahead of meta.detail.
                    val message = if (meta?.reason != null) {
                        meta.message ?: ErrorMessages.describeError(errorCode, meta.detail)
                    } else {
                        ErrorMessages.describeError(errorCode, meta?.message ?: meta?.detail)
                    }

                    when (errorCode) {
                        401 -> {
                            AppLogger.error("키 만료")
                            ApiResult.Error(meta = errorResponse.meta, type = ErrorType.LOGOUT)
                        }
                        // These two codes drop meta and decode the body a third time, as
                        // AnotherServiceErrorBody.
                        4016,
                        4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            val anotherServiceBody = json.a(errorBody, AnotherServiceErrorBody.serializer())
                            ApiResult.Error(
                                code = errorCode.toString(),
                                message = message,
                                data = anotherServiceBody,
                                type = ErrorType.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        else -> {
                            ApiResult.Error(
                                meta = errorResponse.meta,
                                code = errorCode.toString(),
                                message = message
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                val errorCode = -2
                ApiResult.Error(
                    exception = e,
                    code = errorCode.toString(),
                    message = ErrorMessages.describeError(errorCode, null)
                )
            }
        } else {
            try {
                // A missing success body is decoded as the JSON literal null.
                var responseBody = response.b ?: "null"
                // Empty arrays and objects are decoded as null
                if (responseBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // Replacement is plain text over the whole body, so {"items":[]} becomes
                    // {"items":null}. The same characters inside string values are replaced too.
                    responseBody = responseBody.replace("[]", "null")
                }

                if (responseBody.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseBody = responseBody.replace("{}", "null")
                }

                val errorResponse = json.a(responseBody, ErrorResponse.serializer())

                // A 200 response can still mean maintenance. A meta.code of 503 yields MAINTENANCE
                // with only the maintenance meta as data.
                val serviceErrorCode = errorResponse?.meta?.code ?: 0
                if (serviceErrorCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenanceErrorBody = json.a(responseBody, MaintenanceErrorBody.serializer())
                    ApiResult.Error(
                        meta = errorResponse.meta,
                        data = maintenanceErrorBody.meta,
                        type = ErrorType.MAINTENANCE
                    )
                } else {
                    // The body is decoded twice on this path, and if either decode fails the catch
                    // below returns code -2.
                    ApiResult.Success(json.a(responseBody, d_2.c(json.b, typeOf<ErrorResponse>())) as ErrorResponse)
                }
            } catch (e: Exception) {
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                val errorCode = -2
                ApiResult.Error(
                    exception = e,
                    code = errorCode.toString(),
                    message = ErrorMessages.describeError(errorCode, null)
                )
            }
        }
    } catch (e: Exception) {
        // Reached when anything before the status check throws. This result carries no code.
        val message = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        ApiResult.Error(
            exception = e,
            message = message
        )
    }
    // Emitting outside the try keeps a collector exception from being caught and turned into a
    // second emission.
    emit(result)
}
