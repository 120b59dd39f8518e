/*
 * Calls the coupon endpoint and turns the HTTP response into one Result, which the flow emits at
 * the end. A 200 body is rewritten, checked for a maintenance code in its meta block and then
 * decoded as CouponModels. Any other status has its error body decoded as RootData and is sorted
 * by HTTP 521 or by meta code into maintenance, logout, other-service-member or generic errors.
 * Decoding failures inside either branch become a -2 error, and anything thrown outside them
 * becomes an error built from describeError(0, null).
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import brandi.response.CouponModels

/**
 * Produces one Result per collection and never throws to the collector. Every failure path is
 * mapped to an ApiResultError with a code or ErrorCode.
 */
internal fun ShopApi.getCouponsFlow(
    queryParams: HashMap<String, String>?
): Flow<Result<CouponModels>> {
    return flow {
        val safeApiResult = try {
            val json = Json {
                ignoreUnknownKeys = true
                explicitNulls = true
                coerceInputValues = true
                isLenient = true
                encodeDefaults = true
            }

            // toMap copies the query parameters into a read-only Map. A null map is sent as an
            // empty map.
            val response = productApi.getCoupons(sessionId, queryParams?.toMap().orEmpty())
            // Only exactly 200 counts as success. Any other status, other 2xx codes included,
            // takes the error branch below.
            if (response.code() == 200) {
                // 성공
                try {
                    // A missing body becomes the text "null", which is then decoded like any other
                    // body. If that decode throws, the catch below yields the -2 error.
                    val s = response.body() ?: "null"
                    // JSON 문자열을 java 객체로 변환
                    var parsedResponse = s
                    // Every empty array and empty object in the text is rewritten to null before
                    // decoding, so {"meta":{"code":200},"data":[]} becomes
                    // {"meta":{"code":200},"data":null}. The array pass runs first.
                    if (parsedResponse.contains("[]")) {
                        AppLogger.debug("[] replace")
                        parsedResponse = parsedResponse.replace("[]", "null")
                    }
                    if (parsedResponse.contains("{}")) {
                        AppLogger.debug("{} replace")
                        parsedResponse = parsedResponse.replace("{}", "null")
                    }
                    val rawData = json.decodeFromString(RootData.serializer(), parsedResponse)

                    // 점검
                    val metaCode = rawData.meta?.code ?: 0
                    // A missing meta or code counts as 0 and goes to the success decode, so a 200
                    // body is treated as maintenance only when meta.code is exactly 503.
                    if (metaCode == 503) {
                        // 점검
                        AppLogger.warn("서버 점검")
                        // Uses the data field of MaintenanceResponse, whereas the 521 branch
                        // hands over the whole body.
                        Result.Error(
                            null, rawData.meta, null, null,
                            json.decodeFromString(MaintenanceResponse.serializer(), parsedResponse).data,
                            ErrorCode.MAINTENANCE
                        )
                    } else {
                        // json 객체로 변환
                        val couponModels = json.decodeFromString<CouponModels>(
                            parsedResponse
                        )
                        Result.Success(couponModels)
                    }

                } catch (ex: Exception) {
                    // Any exception from the replacements or from either decode ends here, with
                    // the string code -2 and its describeError text.
                    AppLogger.error(ex, "safeApiCallFlowSerialize JSON Error : ${ex.message}", ex)
                    Result.Error(
                        ex, null,
                        "-2", ErrorMessages.describeError(-2, null),
                        null, null
                    )
                }
            } else {
                // 에러
                val errorCode = response.code()
                // An absent error body becomes an empty string, and decoding that as RootData
                // throws and yields the -2 result from the inner catch.
                var errorBodyString = response.errorBody()?.string() ?: ""
                try {
                    val rawData = json.decodeFromString(RootData.serializer(), errorBodyString)
                    val meta = rawData.meta
                    val metaErrorCode = meta?.code ?: 0

                    // Compares the HTTP status, not meta.code. No ErrorCode is set here.
                    if (errorCode == 521) {

                        // 점검
                        var maintenanceErrorBody =
                            json.decodeFromString(
                                MaintenanceResponse.serializer(),
                                errorBodyString
                            )
                        Result.Error(
                            null,
                            meta,
                            "521", meta?.message, maintenanceErrorBody, null
                        )
                    } else {
                        // The message is built before the code checks, but only the 4016/4020 and
                        // default results use it. With detail set and message null, code 4000
                        // gives describeError(4000, description). With detail null, it passes
                        // message, or description if message is null.
                        var errorMessage =
                            if (meta?.detail != null) {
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
                        // meta.code 401 maps to ErrorCode.LOGOUT with meta attached and with no
                        // code string or message.
                        if (metaErrorCode == 401) {
                            AppLogger.warn("키 만료")
                            Result.Error(
                                null, meta, null, null,
                                null, ErrorCode.LOGOUT
                            )
                        } else if (metaErrorCode == 4016 || metaErrorCode == 4020) {
                            // 다른 서비스 가입자
                            AppLogger.warn("다른 서비스 가입자")
                            // 4016 and 4020 drop meta and send the code as a string along with the
                            // decoded AnotherServiceMemberResponse.
                            Result.Error(
                                null, null, metaErrorCode.toString(), errorMessage,
                                json.decodeFromString(
                                    AnotherServiceMemberResponse.serializer(),
                                    errorBodyString
                                ), ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        } else {
                            // Any other code, including 0 when meta or its code is absent, is
                            // passed as its decimal string together with meta and the built
                            // message.
                            Result.Error(
                                null, meta, metaErrorCode.toString(), errorMessage,
                                null, null
                            )
                        }
                    }

                } catch (ex: Exception) {
                    // JSON 객체로 변환 실패시
                    Result.Error(
                        ex, null,
                        "-2", ErrorMessages.describeError(-2, null),
                        null, null
                    )
                }
            }
        } catch (ex: Exception) {
            // 예하치 못한 예외
            val exMessage = ErrorMessages.describeError(0, null)
            // Reached when the request itself or the Json setup throws. The result carries the
            // exception and a message but no code string.
            ex.printStackTrace()
            Result.Error(ex, null, null, exMessage, null, null)
        }
        emit(safeApiResult)
    }
}
