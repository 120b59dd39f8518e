/*
 * Fetches one order's detail through the repository's shop API and turns the reply into a single
 * Result. getOrdersDetail builds the decoder and emits what orderDetailResult returns. A 200 body
 * is cleaned, checked for a maintenance meta code and decoded into DeliveryDetailUiState. Any
 * other status has its error body read as RootData and mapped to a maintenance, logout,
 * another-service-member or plain error. Decoding failures become code "-2", and other Exceptions
 * become an error built from code 0.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import brandi.response.DeliveryDetailUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import java.util.HashMap

/**
 * Emits exactly one Result for the order detail. orderDetailResult converts every Exception
 * into an error result, so the flow never fails with one.
 */
suspend fun FlowCollector<Result<DeliveryDetailUiState>>.getOrdersDetail(
    repository: OrderRepositoryImpl,
    qParams: String,
    type: String?,
    paramMap: HashMap<String, String>,
) {
    // A new decoder is built on each call. coerceInputValues lets a null, such as one written by
    // the [] and {} rewriting below, fall back to a non-nullable property's default where one
    // exists.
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
): Result<DeliveryDetailUiState> = try {
    // A null type is sent as an empty order id.
    val response = repository.shopApi.getOrderDetail(
        authorization = repository.getAccessToken(),
        gAuthKey = qParams,
        orderId = type.orEmpty(),
        options = paramMap.toMap()
    )

    // Only status 200 takes the success path, so any other status, even another 2xx, is read from
    // the error body.
    when (response.raw().code) {
        200 -> {
            try {
                // A missing body becomes the text null, which cannot decode into RootData and so
                // ends in the "-2" error below.
                var responseBody = response.body() ?: "null"
                // Every "[]" in the raw text becomes null, so {"items":[]} turns into
                // {"items":null}; the next step does the same for "{}".
                if (responseBody.contains("[]", false)) {
                    AppLogger.debug("[] replace")
                    responseBody = responseBody.replace("[]", "null")
                }
                if (responseBody.contains("{}", false)) {
                    AppLogger.debug("{} replace")
                    responseBody = responseBody.replace("{}", "null")
                }
                // The same text is first read as RootData only to check meta.code. 503 there
                // means maintenance even though HTTP returned 200.
                val meta = json.decodeFromString<RootData>(responseBody)
                // A missing meta or meta code falls to the else branch and counts as success.
                when (meta.meta?.code) {
                    503 -> {
                        AppLogger.error("서버 점검")
                        // Shadows the outer response; only its data is kept, with the meta from
                        // the first decode.
                        val response = json.decodeFromString<MaintenanceResponse>(responseBody)
                        Result.Error(
                            meta = meta.meta,
                            data = response.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    }

                    else -> {
                        Result.Success(
                            json.decodeFromString<DeliveryDetailUiState>(
                                responseBody
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Only this decoding failure is logged; the error-path catch further down returns
                // the same "-2" result without logging.
                AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null),
                )
            }
        }

        else -> {
            // A missing error body becomes an empty string, which fails to decode and yields "-2".
            val errorBody = response.errorBody()?.string() ?: ""
            try {
                val error = json.decodeFromString<RootData>(errorBody)
                // This choice uses the HTTP status, while the nested choice below uses meta.code
                // from the body, so a body code of 401 logs out whatever the HTTP status is.
                when (response.raw().code) {
                    // HTTP 521 is the maintenance signal on the error path, with the full
                    // MaintenanceResponse passed as data.
                    521 -> {
                        val errorResponse = json.decodeFromString<MaintenanceResponse>(errorBody)
                        Result.Error(
                            meta = error.meta,
                            message = error.meta?.message,
                            data = errorResponse,
                            code = response.raw().code.toString()
                        )
                    }

                    else -> {
                        val code = error.meta?.code ?: 0
                        // With a detail present, the server's message wins and describeError is
                        // only the fallback. Otherwise describeError always builds the text: meta
                        // code 400, message "x" and no detail give describeError(400, "x").
                        val message = when {
                            error.meta?.detail != null -> {
                                error.meta.message ?: ErrorMessages.describeError(code, error.meta.description)
                            }

                            else -> {
                                ErrorMessages.describeError(code, error.meta?.message ?: error.meta?.description)
                            }
                        }

                        when (code) {
                            401 -> {
                                AppLogger.error("키 만료")
                                Result.Error(
                                    meta = error.meta,
                                    type = ErrorCode.LOGOUT,
                                )
                            }

                            4016, 4020 -> {
                                AppLogger.error("다른 서비스 가입자")
                                // A body without this shape throws, and the catch below returns
                                // "-2" instead.
                                val serviceError =
                                    json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                                Result.Error(
                                    data = serviceError,
                                    code = code.toString(),
                                    message = message,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                )
                            }

                            else -> {
                                Result.Error(
                                    meta = error.meta,
                                    code = code.toString(),
                                    message = message,
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null),
                )
            }
        }
    }
} catch (e: Exception) {
    // Reached when the call itself or getAccessToken throws; the result has no code, only the text
    // for 0.
    e.printStackTrace()
    Result.Error(
        exception = e,
        message = ErrorMessages.describeError(0, null),
    )
}
