/*
 * Fetches coupons through repository.productApi.getCoupons and turns the raw string response into
 * a single Result, which is emitted to the given FlowCollector. invoke builds a Json from
 * CouponsJsonConfig, makes the call with the session id and query map, and hands the Response to
 * parseResponse. parseResponse branches on the HTTP status. A non-200 body is read as RootData and
 * mapped to a maintenance, logout, another-service-member or plain error. A 200 body is cleaned,
 * checked for a maintenance meta code and then decoded as CouponModels.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.RootData
import app.model.ErrorCode
import app.model.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger
import brandi.response.CouponModels
import retrofit2.Response

/**
 * Holds the api wrapper and the optional query parameters for a coupon request; each invoke call
 * makes a fresh request and emits exactly one result.
 */
internal class CouponsBenefitsContinuation(
    private val repository: ShopApi,
    private val queryParams: HashMap<String, String>?,
) {
    suspend operator fun invoke(continuation: FlowCollector<Result<CouponModels>>) {
        val result: Result<CouponModels> = try {
            // A new Json instance is built on every call from the shared config lambda.
            val json = Json(builderAction = CouponsJsonConfig)

            // With null queryParams, an empty query map is sent.
            parseResponse(json, repository.productApi.getCoupons(repository.sessionId, queryParams?.toMap().orEmpty()))
        } catch (e: Exception) {
            // Reached by exceptions from the network call or the Json setup, and from reading the
            // error body, which sits outside parseResponse's inner try; the result carries no code
            // and uses the message for code 0.
            val errorCode = 0
            val message = ErrorMessages.describeError(errorCode, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = message,
            )
        }

        // The emit sits after the try, so success and failure both reach the collector, each
        // exactly once.
        continuation.emit(result)
    }

    private fun parseResponse(json: Json, apiCallResult: Response<String>): Result<CouponModels> {
        // Any status other than 200, including other 2xx codes, takes the error path.
        return if (apiCallResult.code() != 200) {
            val errorCode = apiCallResult.code()
            // A missing error body becomes an empty string, which fails RootData decoding and
            // yields the -2 error below.
            val errorBody = apiCallResult.errorBody()?.string() ?: ""

            try {
                val errorResponse: RootData = json.decodeFromString(
                    RootData.serializer(),
                    errorBody
                )
                // Status 521 is checked on the HTTP code, while the branches below switch on
                // meta.code from the body; here the whole MaintenanceResponse is attached as data.
                if (errorCode == 521) {
                    val maintenanceData = json.decodeFromString(
                        MaintenanceResponse.serializer(),
                        errorBody
                    )
                    Result.Error(
                        meta = errorResponse.meta,
                        code = "521",
                        message = errorResponse.meta?.message,
                        data = maintenanceData
                    )
                } else {
                    // A body without meta gives code 0 and falls through to the generic branch.
                    val code = errorResponse.meta?.code ?: 0
                    // When meta has a detail, the server message wins and describeError is only a
                    // fallback; otherwise describeError gets the message, or the description when
                    // there is no message, as its hint. For example, meta code 4016 with message
                    // "m" and a detail yields "m".
                    val description =
                        if (errorResponse.meta != null && errorResponse.meta?.detail != null) {
                            errorResponse.meta?.message ?: ErrorMessages.describeError(
                                code,
                                errorResponse.meta?.description
                            )
                        } else {
                            ErrorMessages.describeError(
                                code,
                                errorResponse.meta?.message ?: errorResponse.meta?.description
                            )
                        }

                    when (code) {
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(
                                meta = errorResponse.meta,
                                type = ErrorCode.LOGOUT
                            )
                        }
                        // The same body is decoded again as AnotherServiceMemberResponse; if that
                        // decode fails, the catch below returns -2 instead.
                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            val anotherServiceErrorBody = json.decodeFromString(
                                AnotherServiceMemberResponse.serializer(),
                                errorBody
                            )
                            Result.Error(
                                code = code.toString(),
                                message = description,
                                data = anotherServiceErrorBody,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }
                        else -> {
                            Result.Error(
                                meta = errorResponse.meta,
                                code = code.toString(),
                                message = description
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any decode failure on the error path, including a body that is not JSON, is
                // reported as code -2.
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        } else {
            try {
                // A missing body becomes the text null, which cannot decode into RootData and so
                // ends in the -2 error.
                var responses = apiCallResult.body() ?: "null"

                // Empty arrays and objects are decoded as null.
                if (responses.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responses = responses.replace("[]", "null")
                }

                if (responses.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responses = responses.replace("{}", "null")
                }

                val meta: RootData? =
                    json.decodeFromString(RootData.serializer(), responses)
                // Here 503 is a meta code inside a 200 body, unlike the 521 HTTP status on the
                // error path.
                val code = meta?.meta?.code ?: 0

                if (code == 503) {
                    AppLogger.error("서버 점검")
                    val maintenanceData = json.decodeFromString(
                        MaintenanceResponse.serializer(),
                        responses
                    )
                    // The early return skips CouponModels decoding, and only the inner data of the
                    // maintenance payload is attached.
                    return Result.Error(
                        meta = meta?.meta,
                        data = maintenanceData.data,
                        type = ErrorCode.MAINTENANCE
                    )
                }

                // ignoreUnknownKeys lets the same text serve RootData, MaintenanceResponse and
                // CouponModels, with each reading only its own fields.
                val responseData = json.decodeFromString<CouponModels>(responses)
                Result.Success(responseData)
            } catch (e: Exception) {
                // The exception is logged before the same -2 result that the error path uses.
                AppLogger.exception(
                    e,
                    "safeApiCallFlowSerialize JSON Error : ${e.message}",
                    e
                )
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    }
}
