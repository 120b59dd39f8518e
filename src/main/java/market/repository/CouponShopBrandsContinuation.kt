/*
 * Fetches one page of coupon-shop brands through reviewApi and emits the outcome as a single
 * Result from a cold Flow. A non-200 response is read from the error body and decoded as RootData.
 * It is then routed either by HTTP status 521 or by the meta code to a maintenance, logout,
 * other-service-member or generic error. A 200 body is normalized and checked for meta code 503;
 * otherwise it is decoded as CouponShopBrandsData. Decode failures become an error coded -2, and
 * failures while getting the token or calling the API become an error with no code.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import brandi.response.CouponShopBrandsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import java.net.HttpURLConnection

/**
 * Passed as builderAction to build the Json used for every decode. Unknown keys are skipped,
 * relaxed JSON is accepted, and coerceInputValues turns null or unknown enum values for
 * non-nullable properties that have defaults into those defaults.
 */
private object CouponJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            this.ignoreUnknownKeys = true
            this.isLenient = true
            this.allowStructuredMapKeys = true
            this.coerceInputValues = true
            this.encodeDefaults = true
        }
    }
}

/**
 * The request runs only when the flow is collected, and again on each collection. offset is sent
 * as the page start, and the page size is fixed at 40.
 */
fun PayBackRepositoryImpl.getCouponShopBrands(offset: Int): Flow<Result<CouponShopBrandsData>> =
    flow {
        val result: Result<CouponShopBrandsData> = try {
            val json = Json(builderAction = CouponJsonConfig)

            // If this or the API call throws, neither inner branch runs and the outer catch builds
            // the result.
            val sessionToken = PayBackRepositoryImpl.getSessionTokenOrEmpty(this@getCouponShopBrands)
            val options = hashMapOf(
                "offset" to offset.toString(),
                "limit" to 40.toString()
            )

            val response = reviewApi.getCouponshopBrands(
                authorization = sessionToken,
                options = options
            )

            when {
                // Any status other than 200, including other 2xx codes, takes the error path and
                // is read from errorBody rather than body().
                response.raw().code != HttpURLConnection.HTTP_OK -> {
                    // The error body is read once into a string so the several decodes below reuse
                    // it. With no error body, the empty text fails to decode and gives -2.
                    val responseJson = response.errorBody()?.string() ?: ""

                    try {
                        // The same text is decoded more than once: first as RootData, then as
                        // the shape the code selects.
                        val baseErrorResponse = json.decodeFromString<RootData>(responseJson)
                        val errorDetail = baseErrorResponse.meta

                        // Only HTTP status 521 is tested here; every other status is routed by
                        // meta.code from the body.
                        when (response.raw().code) {
                            521 -> {
                                // For 521 the whole MaintenanceResponse goes into data, whereas
                                // the 503 path on a 200 response stores only its data field.
                                val maintenanceErrorResponse =
                                    json.decodeFromString<MaintenanceResponse>(responseJson)

                                Result.Error(
                                    meta = errorDetail,
                                    code = "521",
                                    message = errorDetail?.message,
                                    data = maintenanceErrorResponse
                                )
                            }
                            else -> {
                                // A body without meta gives code 0, which falls to the generic
                                // error with code "0".
                                val errorCode = errorDetail?.code ?: 0
                                // When detail is present the server message wins, and
                                // describeError is only the fallback. Otherwise describeError
                                // always runs, with message or description as its text. For
                                // example, meta {code 4000, message null, detail set, description
                                // "d"} gives describeError(4000, "d").
                                val message = if (errorDetail?.detail != null) {
                                    errorDetail.message
                                        ?: ErrorMessages.describeError(
                                            errorCode,
                                            errorDetail.description
                                        )
                                } else {
                                    ErrorMessages.describeError(
                                        errorCode,
                                        errorDetail?.message ?: errorDetail?.description
                                    )
                                }

                                // This switch reads the code inside meta, not the HTTP status.
                                when (errorCode) {
                                    401 -> {
                                        AppLogger.error("키 만료")
                                        // Carries only meta and type; the message derived above is
                                        // not attached.
                                        Result.Error(
                                            meta = errorDetail,
                                            type = ErrorCode.LOGOUT
                                        )
                                    }
                                    // A body that does not fit AnotherServiceMemberResponse throws and
                                    // becomes the -2 error.
                                    4016, 4020 -> {
                                        AppLogger.error("다른 서비스 가입자")
                                        val anotherErrorResponse =
                                            json.decodeFromString<AnotherServiceMemberResponse>(
                                                responseJson
                                            )

                                        Result.Error(
                                            code = errorCode.toString(),
                                            message = message,
                                            data = anotherErrorResponse,
                                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                        )
                                    }

                                    else -> {
                                        Result.Error(
                                            meta = errorDetail,
                                            code = errorCode.toString(),
                                            message = message
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Reached by any decode failure on the error path, including the
                        // member-response decode.
                        Result.Error(
                            exception = e,
                            code = "-2",
                            message = ErrorMessages.describeError(
                                -2,
                                null
                            )
                        )
                    }
                }
                else -> {
                    try {
                        // A null body becomes the text "null". Decoding that as RootData
                        // fails, so it ends in the -2 error.
                        var bodyString: String = response.body() ?: "null"

                        // Empty arrays and objects are decoded as null
                        if( bodyString.contains("[]") ) {
                            AppLogger.debug("[] replace")
                            // Every occurrence is replaced, so {"list":[]} becomes {"list":null}.
                            bodyString = bodyString.replace("[]", "null")
                        }

                        if( bodyString.contains("{}") ) {
                            AppLogger.debug("{} replace")
                            // Runs after the array pass, so [{}] becomes [null].
                            bodyString = bodyString.replace("{}", "null")
                        }

                        // Decoded first only to read meta; the remaining fields are skipped
                        // through ignoreUnknownKeys.
                        val baseErrorResponse = json.decodeFromString<RootData>(bodyString)

                        // A 200 response can still signal maintenance through meta code 503. A
                        // missing meta counts as success.
                        if (baseErrorResponse.meta?.code == 503) {
                            AppLogger.error("서버 점검")
                            val maintenanceErrorResponse =
                                json.decodeFromString<MaintenanceResponse>(bodyString)

                            Result.Error(
                                meta = baseErrorResponse.meta,
                                data = maintenanceErrorResponse.data,
                                type = ErrorCode.MAINTENANCE
                            )

                        } else {
                            // The normalized text is decoded a second time, now into the page
                            // model; a mismatch throws into the -2 catch.
                            Result.Success(json.decodeFromString<CouponShopBrandsData>(bodyString))
                        }

                    } catch (e: Exception) {
                        AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                        Result.Error(
                            code = "-2",
                            exception = e,
                            message = ErrorMessages.describeError(
                                -2,
                                null
                            )
                        )
                    }

                }
            }
        } catch (e: Exception) {
            // Errors built here carry no code, only the exception and the text describeError gives
            // for 0.
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }

        // Emitted once after all branches, so the flow completes after one value whether the call
        // succeeded or failed.
        emit(result)
    }
