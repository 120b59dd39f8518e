package market.repository

import app.errors.ErrorMessages
import app.logging.AppLogger
import app.model.ApiResult
import app.model.ErrorResponse
import app.model.ErrorType
import app.model.dto.AnotherServiceErrorBody
import app.model.dto.MaintenanceErrorBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Emits exactly one ApiResult per call. postReviewsResult turns every Exception into an error
 * result, so an Exception from the call or from decoding never reaches the collector.
 */
suspend fun FlowCollector<ApiResult<ErrorResponse>>.postReviews(
    repository: MarketRepositoryImpl,
    request: RequestBody,
    reviews: List<MultipartBody.Part>,
) {
    // One Json instance is built per call and used for every decode below, so the envelope and the
    // typed payload are read with the same settings.
    val json = Json {
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
    emit(
        postReviewsResult(
            json = json,
            repository = repository,
            request = request,
            reviews = reviews,
        )
    )
}

private suspend fun postReviewsResult(
    json: Json,
    repository: MarketRepositoryImpl,
    request: RequestBody,
    reviews: List<MultipartBody.Part>,
): ApiResult<ErrorResponse> = try {
    val response = repository.shopApi.postReview(
        token = repository.getSessionId(),
        post = request,
        reviews = reviews
    )

    // Only HTTP 200 is read from body(). Every other status, including other 2xx codes, goes
    // through errorBody().
    when (response.raw().code) {
        200 -> {
            try {
                // A missing body reaches the decoder as the JSON literal null instead of skipping
                // decoding.
                var responseBody = response.body() ?: "null"
                // The replacement hits every "[]" anywhere in the text, e.g. {"list":[]} becomes
                // {"list":null}. It runs before the "{}" pass.
                if (responseBody.contains("[]", false)) {
                    AppLogger.debug("[] replace")
                    responseBody = responseBody.replace("[]", "null")
                }
                if (responseBody.contains("{}", false)) {
                    AppLogger.debug("{} replace")
                    responseBody = responseBody.replace("{}", "null")
                }
                // A 200 can still carry a server-side status in meta.code. Maintenance is
                // signalled here as 503 inside the body, not by the HTTP status.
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
                        ApiResult.Success(
                            json.decodeFromString<ErrorResponse>(
                                responseBody
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any decode failure on a 200 becomes errorCode "-2", kept apart from the 0 used
                // for a failed call.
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
                    // Maintenance on the error path is the HTTP status 521. The 200 path instead
                    // checks meta.code 503.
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
                        // An absent meta gives code 0, which falls through to the generic error
                        // below.
                        val code = error.meta?.errorCode() ?: 0
                        val message = when {
                            // When extra is present, the server's own message is shown as-is and
                            // describeError only fills in when it is null. Otherwise describeError
                            // always formats, with message preferred over detail.
                            error.meta?.extra != null -> {
                                error.meta.message ?: ErrorMessages.describeError(code, error.meta.detail)
                            }

                            else -> {
                                ErrorMessages.describeError(code, error.meta?.message ?: error.meta?.detail)
                            }
                        }

                        when (code) {
                            // 401 here is the value from errorCode(), not the HTTP status. It maps
                            // to LOGOUT without errorCode or errorMsg.
                            401 -> {
                                AppLogger.error("키 만료")
                                ApiResult.ApiResultError(
                                    meta = error.meta,
                                    type = ErrorType.LOGOUT,
                                )
                            }

                            4016, 4020 -> {
                                AppLogger.error("다른 서비스 가입자")
                                // This second decode can throw; it then lands in the "-2" catch
                                // below instead of the generic error.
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
    // Reached when the call itself or reading the error body throws. No errorCode is set, unlike
    // the "-2" decode failures.
    e.printStackTrace()
    ApiResult.ApiResultError(
        e = e,
        errorMsg = ErrorMessages.describeError(0, null),
    )
}
