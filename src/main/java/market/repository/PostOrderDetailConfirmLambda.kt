/*
 * Confirms an order by id through shopApi and emits exactly one Result describing the outcome.
 * Non-200 replies are read from the error body. HTTP 521 becomes a maintenance Error, and the
 * body's meta code selects a LOGOUT, ANOTHER_SERVICE_MEMBER or plain Error. Successful bodies are
 * normalised by turning [] and {} into null. They are checked for a meta code of 503 and then
 * decoded as OrdersDetailConfirmData. Decoding failures yield code "-2", and any earlier exception
 * yields an Error carrying describeError(0, null).
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result.Error
import app.model.Result.Success
import app.model.RootData
import brandi.response.OrdersDetailConfirmData

/**
 * The flow is cold, so the confirm request is sent again each time the flow is collected.
 */
internal fun OrderRepositoryImpl.postOrderDetailConfirm(orderId: String): Flow<Result<OrdersDetailConfirmData>> = flow {
    val result: Result<OrdersDetailConfirmData> = try {
        // Built from PostOrderDetailConfirmJsonConfig on every collection. Ignoring unknown keys
        // lets several types be read from one body string.
        val json = Json(builderAction = PostOrderDetailConfirmJsonConfig)
        val response = shopApi.confirmOrder(getAccessToken(), orderId)

        if (response.raw().code != 200) {
            // Failing to read the error body is handled by the outer catch
            val jsonString = response.errorBody()?.string() ?: ""
            try {
                val rootData: RootData = json.decodeFromString(jsonString)
                val meta = rootData.meta

                // Only the HTTP status decides this branch. For other failures, the code comes
                // from meta.code in the body, and it is 0 when meta is absent.
                if (response.raw().code == 521) {
                    Error(
                        meta = meta,
                        code = "521",
                        message = meta?.message,
                        data = json.decodeFromString<MaintenanceResponse>(jsonString)
                    )
                } else {
                    val errorCode = meta?.code ?: 0

                    // For example, meta with detail and message "X" gives "X". Meta without detail
                    // but with description "Y" gives describeError(code, "Y").
                    val message = if (meta?.detail != null) {
                        meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                    } else {
                        ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                    }

                    when {
                        errorCode == 401 -> {
                            AppLogger.warn("키 만료")
                            Error(meta = meta, type = ErrorCode.LOGOUT)
                        }

                        // Both 4016 and 4020 decode the same body again as
                        // AnotherServiceMemberResponse. Unlike the other branches, meta is not
                        // passed to this Error.
                        errorCode == 4016 || errorCode == 4020 -> {
                            AppLogger.warn("다른 서비스 가입자")
                            Error(
                                code = errorCode.toString(),
                                message = message,
                                data = json.decodeFromString<AnotherServiceMemberResponse>(jsonString),
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        else -> {
                            Error(
                                meta = meta,
                                code = errorCode.toString(),
                                message = message
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Raised when the error body is not valid JSON for RootData, including an empty
                // body.
                Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        } else {
            try {
                // A null body becomes "null", so the RootData decode below throws and the "-2"
                // Error is returned.
                var content = response.body() ?: "null"

                // Empty arrays and objects become null so that, with coerceInputValues, properties
                // that have defaults fall back to them.
                if (content.contains("[]")) {
                    AppLogger.debug("[] replace")
                    content = content.replace("[]", "null")
                }
                if (content.contains("{}")) {
                    AppLogger.debug("{} replace")
                    content = content.replace("{}", "null")
                }

                val rootData: RootData = json.decodeFromString(content)
                // A 503 meta code inside an HTTP 200 reply means maintenance, and the confirmation
                // data is then not decoded.
                when (rootData.meta?.code ?: 0) {
                    503 -> {
                        AppLogger.warn("서버 점검")
                        val maintenanceResponse: MaintenanceResponse = json.decodeFromString(content)
                        Error(
                            meta = rootData.meta,
                            data = maintenanceResponse.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    }

                    else -> Success(json.decodeFromString<OrdersDetailConfirmData>(content))
                }
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    } catch (e: Exception) {
        // Covers failures getting the access token, sending the request or reading the error body.
        val message = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Error(exception = e, message = message)
    }
    emit(result)
}
