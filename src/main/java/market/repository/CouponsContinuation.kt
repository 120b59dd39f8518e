package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ApiResult
import app.model.ErrorResponse
import app.model.ErrorType
import app.model.dto.AnotherServiceErrorBody
import app.model.dto.MaintenanceErrorBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import brandi.response.CouponModels

/**
 * Produces one ApiResult per collection and never throws to the collector. Every failure path is
 * mapped to an ApiResultError with a code or ErrorType.
 */
internal fun MarketRepositoryImpl.getCoupons(
    queryParams: HashMap<String, String>?
): Flow<ApiResult<CouponModels>> {
    return flow {
        val safeApiResult = try {
            // A new configuration on each call. Unknown keys are ignored, so one body can be
            // decoded against several types below.
            val json = Json {
                ignoreUnknownKeys = true
                explicitNulls = true
                coerceInputValues = true
                isLenient = true
                encodeDefaults = true
            }

            // toMap copies the query parameters into a read-only Map. A null map is passed on as
            // null.
            val response = orderApi.getCoupons(getSessionId(), queryParams?.toMap())
            // Success requires exactly 200. Any other status takes the error branch below.
            if (response.code() == 200) {
                // 성공
                try {
                    // An absent body is turned into the text "null". Any decode failure from it
                    // ends in the -2 result.
                    val s = response.body() ?: "null"
                    // JSON 문자열을 java 객체로 변환
                    var parsedResponse = s
                    // Plain text substitution across the body: {"items":[],"meta":{}} turns into
                    // {"items":null,"meta":null}.
                    if (parsedResponse.contains("[]")) {
                        AppLogger.debug("[] replace")
                        parsedResponse = parsedResponse.replace("[]", "null")
                    }
                    if (parsedResponse.contains("{}")) {
                        AppLogger.debug("{} replace")
                        parsedResponse = parsedResponse.replace("{}", "null")
                    }
                    // Decoded only to inspect meta.code, since maintenance can arrive inside a 200
                    // reply as code 503.
                    val rawData = json.decodeFromString(ErrorResponse.serializer(), parsedResponse)

                    // 점검
                    val metaCode = rawData.meta?.code ?: 0
                    if (metaCode == 503) {
                        // 점검
                        AppLogger.warn("서버 점검")
                        // Uses the data field of MaintenanceErrorBody, whereas the 521 branch
                        // hands over the whole body.
                        ApiResult.ApiResultError(
                            null, rawData.meta, null, null,
                            json.decodeFromString(MaintenanceErrorBody.serializer(), parsedResponse).data,
                            ErrorType.MAINTENANCE
                        )
                    } else {
                        // json 객체로 변환
                        val couponModels = json.decodeFromString<CouponModels>(
                            parsedResponse
                        )
                        // Reached only when meta.code is not 503. CouponModels is decoded from the
                        // substituted text, so emptied lists and objects reach it as null.
                        ApiResult.Success(couponModels)
                    }

                } catch (ex: Exception) {
                    AppLogger.error(ex, "safeApiCallFlowSerialize JSON Error : ${ex.message}", ex)
                    ApiResult.ApiResultError(
                        ex, null,
                        "-2", ErrorMessages.describeError(-2, null),
                        null, null
                    )
                }
            } else {
                // 에러
                val errorCode = response.code()
                // Read into a string once, because several decodes below need it. No error body
                // gives "", which cannot decode, so the result is -2.
                var errorBodyString = response.errorBody()?.string() ?: ""
                try {
                    val rawData = json.decodeFromString(ErrorResponse.serializer(), errorBodyString)
                    val meta = rawData.meta
                    val metaErrorCode = meta?.code ?: 0

                    // Compares the HTTP status, not meta.code. No ErrorType is set here.
                    if (errorCode == 521) {

                        // 점검
                        var maintenanceErrorBody =
                            json.decodeFromString(
                                MaintenanceErrorBody.serializer(),
                                errorBodyString
                            )
                        ApiResult.ApiResultError(
                            null,
                            meta,
                            "521", meta?.message, maintenanceErrorBody, null
                        )
                    } else {
                        // With meta.extra set, meta.message is preferred unchanged. Otherwise
                        // describeError gets the code plus message or description. Missing meta
                        // means code 0.
                        var errorMessage =
                            if (meta?.extra != null) {
                                meta.message ?: ErrorMessages.describeError(
                                    metaErrorCode,
                                    meta.description
                                )
                            } else {
                                ErrorMessages.describeError(
                                    metaErrorCode,
                                    meta?.message ?: meta?.description
                                )
                            }
                        // meta.code 401 yields LOGOUT with meta attached and no code or message.
                        if (metaErrorCode == 401) {
                            AppLogger.warn("키 만료")
                            ApiResult.ApiResultError(
                                null, meta, null, null,
                                null, ErrorType.LOGOUT
                            )
                        } else if (metaErrorCode == 4016 || metaErrorCode == 4020) {
                            // 다른 서비스 가입자
                            AppLogger.warn("다른 서비스 가입자")
                            // 4016 and 4020 drop meta and send the code as a string along with the
                            // decoded AnotherServiceErrorBody.
                            ApiResult.ApiResultError(
                                null, null, metaErrorCode.toString(), errorMessage,
                                json.decodeFromString(
                                    AnotherServiceErrorBody.serializer(),
                                    errorBodyString
                                ), ErrorType.ANOTHER_SERVICE_MEMBER
                            )
                        } else {
                            ApiResult.ApiResultError(
                                null, meta, metaErrorCode.toString(), errorMessage,
                                null, null
                            )
                        }
                    }

                } catch (ex: Exception) {
                    // JSON 객체로 변환 실패시
                    ApiResult.ApiResultError(
                        ex, null,
                        "-2", ErrorMessages.describeError(-2, null),
                        null, null
                    )
                }
            }
        } catch (ex: Exception) {
            // 예하치 못한 예외
            val exMessage = ErrorMessages.describeError(0, null)
            // Code 0 covers failures before any response handling, such as the API call throwing.
            ex.printStackTrace()
            ApiResult.ApiResultError(ex, null, null, exMessage, null, null)
        }
        emit(safeApiResult)
    }
}
