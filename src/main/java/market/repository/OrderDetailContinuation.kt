package market.repository

import app.errors.ErrorMessages
import app.logging.AppLogger
import app.model.ApiResult
import app.model.ErrorResponse
import app.model.ErrorType
import app.model.dto.AnotherServiceErrorBody
import app.model.dto.MaintenanceErrorBody
import brandi.response.DeliveryDetailUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import java.util.HashMap

/**
 * Emits exactly one ApiResult for the order detail. orderDetailResult converts every Exception
 * into an error result, so the flow never fails with one.
 */
suspend fun FlowCollector<ApiResult<DeliveryDetailUiState>>.getOrdersDetail(
    repository: OrderRepositoryImpl,
    qParams: String,
    type: String?,
    paramMap: HashMap<String, String>,
) {
    // One Json instance is built per call and shared by the envelope decode and the
    // DeliveryDetailUiState decode.
    val json = Json {
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
    emit(
        orderDetailResult(
            json = json,
            repository = repository,
            qParams = qParams,
            type = type,
            paramMap = paramMap,
        )
    )
}

private suspend fun orderDetailResult(
    json: Json,
    repository: OrderRepositoryImpl,
    qParams: String,
    type: String?,
    paramMap: HashMap<String, String>,
): ApiResult<DeliveryDetailUiState> = try {
    // paramMap is copied with toMap() before being passed on, so later changes to the HashMap do
    // not reach the request.
    val response = repository.couponRepository.getOrderDetail(
        token = repository.getAccessToken(),
        id = qParams,
        type = type,
        otherParams = paramMap.toMap()
    )

    // Only HTTP 200 is decoded as success data. Any other status is read from errorBody().
    when (response.raw().code) {
        200 -> {
            try {
                // A null body is decoded as the JSON literal null rather than skipped.
                var responseBody = response.body() ?: "null"
                // Every "[]" and then every "{}" in the raw text becomes null before both decodes,
                // e.g. "items":[] turns into "items":null.
                if (responseBody.contains("[]", false)) {
                    AppLogger.debug("[] replace")
                    responseBody = responseBody.replace("[]", "null")
                }
                if (responseBody.contains("{}", false)) {
                    AppLogger.debug("{} replace")
                    responseBody = responseBody.replace("{}", "null")
                }
                // The same text is first read as ErrorResponse only to check meta.code. 503 there
                // means maintenance even though HTTP returned 200.
                val meta = json.decodeFromString<ErrorResponse>(responseBody)
                when (meta.meta?.code) {
                    503 -> {
                        AppLogger.error("서버 점검")
                        val response = json.decodeFromString<MaintenanceErrorBody>(responseBody)
                        ApiResult.ApiResultError(
                            meta = meta.meta,
                            data = response.info,
                            type = ErrorType.MAINTENANCE
                        )
                    }

                    else -> {
                        // This is a second, independent decode of the same text into the UI state.
                        // If it fails, the result is the "-2" error, not a partial success.
                        ApiResult.Success(
                            json.decodeFromString<DeliveryDetailUiState>(
                                responseBody
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                ApiResult.ApiResultError(
                    e = e,
                    errorCode = "-2",
                    errorMsg = ErrorMessages.describeError(-2, null),
                )
            }
        }

        else -> {
            val errorBody = response.errorBody()?.string() ?: ""
            try {
                val error = json.decodeFromString<ErrorResponse>(errorBody)
                when (response.raw().code) {
                    // HTTP 521 is the maintenance signal on the error path, with the full
                    // MaintenanceErrorBody passed as data.
                    521 -> {
                        val errorResponse = json.decodeFromString<MaintenanceErrorBody>(errorBody)
                        ApiResult.ApiResultError(
                            meta = error.meta,
                            errorMsg = error.meta?.message,
                            data = errorResponse,
                            errorCode = response.raw().code.toString()
                        )
                    }

                    else -> {
                        // A missing meta yields 0, so it reaches the generic branch.
                        val code = error.meta?.errorCode() ?: 0
                        val message = when {
                            // With extra present, the server message wins and describeError is
                            // only the fallback. Without it, message or detail is passed into
                            // describeError.
                            error.meta?.extra != null -> {
                                error.meta.message ?: ErrorMessages.describeError(code, error.meta.detail)
                            }

                            else -> {
                                ErrorMessages.describeError(code, error.meta?.message ?: error.meta?.detail)
                            }
                        }

                        when (code) {
                            // 401 from errorCode() ends the session via LOGOUT and carries only
                            // meta.
                            401 -> {
                                AppLogger.error("키 만료")
                                ApiResult.ApiResultError(
                                    meta = error.meta,
                                    type = ErrorType.LOGOUT,
                                )
                            }

                            4016, 4020 -> {
                                AppLogger.error("다른 서비스 가입자")
                                // Accounts from another service (4016, 4020) need the body decoded
                                // again. A failure here yields the "-2" result.
                                val serviceError =
                                    json.decodeFromString<AnotherServiceErrorBody>(errorBody)
                                ApiResult.ApiResultError(
                                    data = serviceError,
                                    errorCode = code.toString(),
                                    errorMsg = message,
                                    type = ErrorType.ANOTHER_SERVICE_MEMBER,
                                )
                            }

                            else -> {
                                ApiResult.ApiResultError(
                                    meta = error.meta,
                                    errorCode = code.toString(),
                                    errorMsg = message,
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ApiResult.ApiResultError(
                    e = e,
                    errorCode = "-2",
                    errorMsg = ErrorMessages.describeError(-2, null),
                )
            }
        }
    }
} catch (e: Exception) {
    // Covers failures of the call and of reading the error body. The message comes from
    // describeError(0, null) with no errorCode.
    e.printStackTrace()
    ApiResult.ApiResultError(
        e = e,
        errorMsg = ErrorMessages.describeError(0, null),
    )
}
