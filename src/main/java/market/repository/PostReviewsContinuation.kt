/*
 * Posts a review as a JSON request body plus image parts and reduces the reply to one Result
 * carrying RootData. postReviews builds the decoder and emits what postReviewsResult returns. That
 * function follows the same status split as the order detail call: a 200 body is cleaned and
 * checked for meta code 503, and other statuses are mapped from the error body. There, 521 means
 * maintenance, body code 401 means logout, 4016 or 4020 means another-service member, and anything
 * else is a plain error.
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Emits exactly one Result per call. postReviewsResult turns every Exception into an error
 * result, so an Exception from the call or from decoding never reaches the collector.
 */
suspend fun FlowCollector<Result<RootData>>.postReviews(
    repository: ShopApi,
    request: RequestBody,
    reviews: List<MultipartBody.Part>,
) {
    // Built per call; ignoreUnknownKeys lets a reply carry fields that RootData does not declare.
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
    repository: ShopApi,
    request: RequestBody,
    reviews: List<MultipartBody.Part>,
): Result<RootData> = try {
    // The session id from ShopApi is sent as authorization, and every image part goes in the same
    // multipart request.
    val response = repository.reviewApi.postReview(
        authorization = repository.sessionId,
        jsonBody = request,
        images = reviews
    )

    // Any non-200 status, including other 2xx codes, goes to the error branch.
    when (response.raw().code) {
        200 -> {
            try {
                var responseBody = response.body() ?: "null"
                // Rewrites every "[]" and then every "{}" in the raw text to null before decoding,
                // so {"meta":{}} becomes {"meta":null}, which leads to success below.
                if (responseBody.contains("[]", false)) {
                    AppLogger.debug("[] replace")
                    responseBody = responseBody.replace("[]", "null")
                }
                if (responseBody.contains("{}", false)) {
                    AppLogger.debug("{} replace")
                    responseBody = responseBody.replace("{}", "null")
                }
                // A body of the text null, from a missing response body, throws here and ends as
                // "-2".
                val meta = json.decodeFromString<RootData>(responseBody)
                when (meta.meta?.code) {
                    503 -> {
                        AppLogger.error("서버 점검")
                        val response = json.decodeFromString<MaintenanceResponse>(responseBody)
                        Result.Error(
                            meta = meta.meta,
                            data = response.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    }

                    else -> {
                        // Decodes the same text as RootData again, so the success value equals the
                        // meta check's result.
                        Result.Success(
                            json.decodeFromString<RootData>(
                                responseBody
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Logged before returning "-2"; the error-path catch returns "-2" without logging.
                AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null),
                )
            }
        }

        else -> {
            // An empty string here fails to decode and gives "-2".
            val errorBody = response.errorBody()?.string() ?: ""
            try {
                val error = json.decodeFromString<RootData>(errorBody)
                // The HTTP status picks the maintenance case; the body's meta code picks every
                // other case.
                when (response.raw().code) {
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
                        // A missing meta or code becomes 0, which reaches the plain error branch.
                        val code = error.meta?.code ?: 0
                        val message = when {
                            error.meta?.detail != null -> {
                                error.meta.message ?: ErrorMessages.describeError(code, error.meta.description)
                            }

                            else -> {
                                ErrorMessages.describeError(code, error.meta?.message ?: error.meta?.description)
                            }
                        }

                        // 401 gives a result with meta only, without code or message, while 4016
                        // and 4020 carry code and message but no meta.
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
                                // A body that is not an AnotherServiceMemberResponse throws here
                                // and becomes "-2".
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
    // Covers failures of the request itself; this result has no code and takes its text from
    // describeError(0, null).
    e.printStackTrace()
    Result.Error(
        exception = e,
        message = ErrorMessages.describeError(0, null),
    )
}
