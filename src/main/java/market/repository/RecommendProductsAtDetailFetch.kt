/*
 * Fetches recommended products for one product detail page and emits the outcome as a single
 * Result into a flow collector. invoke passes CachedFetcher.fetch a lambda that builds a fresh
 * RecommendProductsRequest, then emits whatever CachedFetcher returns. The request's fetch reads a
 * preference flag, calls one of two recommend APIs, and maps the HTTP status and the body's meta
 * code to Success or to a typed Error. The two API branches contain the same parsing code line for
 * line. Non-cancellation exceptions are returned as Error values rather than thrown.
 */
package market.repository

import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import ads.AdType
import cache.CachedFetcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import brandi.response.ProductListData

/**
 * RecommendProductsAtDetailFetch: 상품 상세에서 추천 상품 조회 흐름
 * - 플래그로 API 분기
 */
class RecommendProductsAtDetailFetch(
    private val repository: ShopApi,
    private val productId: String,
    private val queryParams: HashMap<String, String>?
) {
    /**
     * Performs a single recommended-products request for one product. Errors are turned into
     * Result values instead of being thrown past fetch.
     */
    private class RecommendProductsRequest(
        private val repository: ShopApi,
        private val productId: String,
        private val queryParams: HashMap<String, String>?
    ) {
        /**
         * ignoreUnknownKeys is what lets one body text decode as RootData, MaintenanceResponse and
         * ProductListData in turn. coerceInputValues lets a null (including the nulls produced by
         * the []/{} rewriting) fall back to a property's default where the property is
         * non-nullable and has one. isLenient accepts loosely formatted input such as unquoted
         * strings.
         */
        object JsonSettings {
            fun configure(builder: JsonBuilder) {
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.coerceInputValues = true
                builder.encodeDefaults = true
                builder.explicitNulls = true
            }
        }

        /**
         * A Json instance is built per request object, and invoke builds a new request for each
         * fetch call, so the configuration is applied on every call.
         */
        private val json = Json { JsonSettings.configure(this) }

        suspend fun fetch(): Result<ProductListData> {
            try {
                // Reading preferences sits inside the outer try, so a failure here ends in the
                // generic Error at the bottom rather than escaping.
                val appPreferences = repository.sessionManager.appPreferences

                // The flag is read on every fetch and picks recommendApi when true, recommendApi2
                // otherwise.
                val isProductDetailAd = appPreferences.isProductDetailAd()

                // sessionId is passed as the first argument to getRecommendedProducts under the
                // local name url.
                val url = repository.sessionId

                return if (isProductDetailAd) {
                    // queryParams is copied with toMap, and a null map is sent as an empty map.
                    val response = repository.recommendApi.getRecommendedProducts(url, productId, queryParams?.toMap().orEmpty())
                    // Only an exact 200 takes the success path; any other status, including other
                    // 2xx codes, goes to the error-body handling below.
                    val status = response.raw().code
                    if (status == 200) {
                        try {
                            // A missing body becomes the text "null", which a RootData decode
                            // rejects, so it ends in the -2 error.
                            val responseJsonStr = response.body() ?: "null"
                            // Every "[]" in the text is replaced, wherever it appears; the match
                            // is textual, so an occurrence inside a string value is replaced too.
                            val responseJsonStr_temp1 = when {
                                responseJsonStr.contains("[]", false) -> {
                                    AppLogger.debug("[] replace")
                                    responseJsonStr.replace("[]", "null")
                                }

                                else -> {
                                    responseJsonStr
                                }
                            }
                            // Runs after the [] step. For example, {"a":[],"b":{}} becomes
                            // {"a":null,"b":{}} and then {"a":null,"b":null}.
                            val responseJsonStr_temp2 = when {
                                responseJsonStr_temp1.contains("{}", false) -> {
                                    AppLogger.debug("{} replace")
                                    responseJsonStr_temp1.replace("{}", "null")
                                }

                                else -> {
                                    responseJsonStr_temp1
                                }
                            }
                            // A 200 body is first read as an RootData. ignoreUnknownKeys lets
                            // the same text also decode as ProductListData below.
                            val jsonParamErrorResponse =
                                json.decodeFromString<RootData>(responseJsonStr_temp2)
                            // A missing meta or a missing code gives 0, which falls through to the
                            // ProductListData decode.
                            val errorCode = jsonParamErrorResponse.meta?.code ?: 0

                            // Maintenance is signalled here by a body code of 503 under HTTP 200.
                            // The Error carries only the data part of MaintenanceResponse plus
                            // meta and type; no code or message is set.
                            if (errorCode == 503) {
                                AppLogger.warning("서버 점검")

                                val jsonParamMaintenance =
                                    json.decodeFromString<MaintenanceResponse>(responseJsonStr_temp2)

                                Result.Error(
                                    data = jsonParamMaintenance.data,
                                    meta = jsonParamErrorResponse.meta,
                                    type = ErrorCode.MAINTENANCE
                                )
                            } else {
                                // A decode failure here is caught below and reported as -2, even
                                // though the RootData decode above succeeded.
                                val jsonParam = json.decodeFromString<ProductListData>(responseJsonStr_temp2)

                                Result.Success(jsonParam)
                            }
                        } catch (e: Exception) {
                            // Every exception from the rewriting or decoding on the 200 path is
                            // logged and becomes code "-2" with the message describeError(-2,
                            // null).
                            AppLogger.error(e,"safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                            Result.Error(
                                exception = e,
                                code = (-2).toString(),
                                message = ErrorMessages.describeError(-2, null),
                            )
                        }
                    } else {
                        // The error body is decoded as is, without the []/{} rewriting used on the
                        // 200 path. A null error body becomes an empty string, which fails to
                        // decode and yields the -2 error.
                        val errorResponse = response.errorBody()?.string() ?: ""
                        try {
                            val jsonParamErrorResponse =
                                json.decodeFromString<RootData>(errorResponse)

                            // 에러의 타이틀을 확인
                            val title = jsonParamErrorResponse.meta?.detail
                            // title holds meta.detail, while detail holds the whole meta object.
                            val detail = jsonParamErrorResponse.meta
                            // The code defaults to 0 when meta or its code is absent, so such a
                            // response ends as an Error with code "0".
                            val code = detail?.code ?: 0
                            val message = jsonParamErrorResponse.meta?.message
                            val category = detail?.description
                            // If meta.detail is present, the server message is used, with
                            // describeError(code, description) as the fallback. Otherwise
                            // describeError always builds the text, given message or, failing
                            // that, description. For example, with code 400, no detail and message
                            // "x", the result is describeError(400, "x").
                            val messageBody: String = if (title != null) {
                                message ?: ErrorMessages.describeError(code, category)
                            } else {
                                ErrorMessages.describeError(code, message ?: category)
                            }

                            // This checks the HTTP status, not the body code. Unlike the 200 path,
                            // the whole MaintenanceResponse is passed as info, and message may be
                            // null.
                            if (status == 521) {
                                // This HTTP 521 check comes before the body-code checks, so a 521
                                // response whose body code is 401 still yields this error and not
                                // LOGOUT.
                                val jsonParamMaintenance =
                                    json.decodeFromString<MaintenanceResponse>(errorResponse)

                                Result.Error(
                                    data = jsonParamMaintenance,
                                    meta = jsonParamErrorResponse.meta,
                                    code = status.toString(),
                                    message = message
                                )
                            } else {
                                // 401 is read from the body's meta code, not the HTTP status. The
                                // LOGOUT Error carries only meta and type, with no code or
                                // message.
                                if (code == 401) {
                                    AppLogger.warning("키 만료")

                                    Result.Error(
                                        meta = jsonParamErrorResponse.meta,
                                        type = ErrorCode.LOGOUT
                                    )
                                } else {
                                    // Only logs; the matching branch below builds the result.
                                    if (code == 4016 || code == 4020) {
                                        AppLogger.warning("다른 서비스 가입자")
                                    }

                                    // Only 4016 and 4020 re-decode the body as
                                    // AnotherServiceMemberResponse. If that decode fails, the result is
                                    // the -2 error rather than ANOTHER_SERVICE_MEMBER.
                                    if (code == 4016 || code == 4020) {
                                        val jsonParamAnotherServiceErrorBody =
                                            json.decodeFromString<AnotherServiceMemberResponse>(
                                                errorResponse
                                            )

                                        //code, message, info
                                        Result.Error(
                                            code = code.toString(),
                                            message = messageBody,
                                            data = jsonParamAnotherServiceErrorBody,
                                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                        )
                                    } else {
                                        // All remaining body codes, including the 0 default, end
                                        // here with meta, the code as text and messageBody.
                                        Result.Error(
                                            meta = jsonParamErrorResponse.meta,
                                            code = code.toString(),
                                            message = messageBody
                                        )
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            // Any decode failure on the error path becomes the same -2 error as on
                            // the 200 path, but unlike that path nothing is logged here.
                            Result.Error(
                                exception = e,
                                code = (-2).toString(),
                                message = ErrorMessages.describeError(-2, null)
                            )
                        }
                    }
                } else {
                    // The non-ad path uses recommendApi2 with the same arguments and the same response
                    // handling as the recommendApi branch above.
                    val response = repository.recommendApi2.getRecommendedProducts(url, productId, queryParams?.toMap().orEmpty())
                    // As in the ad branch, only an exact 200 status is treated as success.
                    val status = response.raw().code
                    if (status == 200) {
                        try {
                            val responseJsonStr = response.body() ?: "null"
                            // The same []/{} rewriting as in the ad branch. Nothing is shared
                            // between the two branches, so a change to one must be repeated in the
                            // other.
                            val responseJsonStr_temp1 = when {
                                responseJsonStr.contains("[]", false) -> {
                                    AppLogger.debug("[] replace")
                                    responseJsonStr.replace("[]", "null")
                                }

                                else -> {
                                    responseJsonStr
                                }
                            }
                            val responseJsonStr_temp2 = when {
                                responseJsonStr_temp1.contains("{}", false) -> {
                                    AppLogger.debug("{} replace")
                                    responseJsonStr_temp1.replace("{}", "null")
                                }

                                else -> {
                                    responseJsonStr_temp1
                                }
                            }
                            val jsonParamErrorResponse =
                                json.decodeFromString<RootData>(responseJsonStr_temp2)
                            val errorCode = jsonParamErrorResponse.meta?.code ?: 0

                            // Body code 503 under HTTP 200 is treated as maintenance here as well.
                            if (errorCode == 503) {
                                AppLogger.warning("서버 점검")

                                val jsonParamMaintenance =
                                    json.decodeFromString<MaintenanceResponse>(responseJsonStr_temp2)

                                Result.Error(
                                    data = jsonParamMaintenance.data,
                                    meta = jsonParamErrorResponse.meta,
                                    type = ErrorCode.MAINTENANCE
                                )
                            } else {
                                val jsonParam = json.decodeFromString<ProductListData>(responseJsonStr_temp2)

                                Result.Success(jsonParam)
                            }
                        } catch (e: Exception) {
                            AppLogger.error(e,"safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                            Result.Error(
                                exception = e,
                                code = (-2).toString(),
                                message = ErrorMessages.describeError(-2, null),
                            )
                        }
                    } else {
                        // This error body is also decoded without rewriting, and a null body
                        // becomes an empty string that ends in the -2 error.
                        val errorResponse = response.errorBody()?.string() ?: ""
                        try {
                            val jsonParamErrorResponse =
                                json.decodeFromString<RootData>(errorResponse)

                            // 에러의 타이틀을 확인
                            val title = jsonParamErrorResponse.meta?.detail
                            val detail = jsonParamErrorResponse.meta
                            val code = detail?.code ?: 0
                            val message = jsonParamErrorResponse.meta?.message
                            val category = detail?.description
                            // Same message selection as the ad branch: meta.detail decides whether
                            // the server message or describeError comes first.
                            val messageBody: String = if (title != null) {
                                message ?: ErrorMessages.describeError(code, category)
                            } else {
                                ErrorMessages.describeError(code, message ?: category)
                            }

                            // Here too the HTTP 521 check precedes the 401 and 4016/4020 body-code
                            // checks.
                            if (status == 521) {
                                val jsonParamMaintenance =
                                    json.decodeFromString<MaintenanceResponse>(errorResponse)

                                Result.Error(
                                    data = jsonParamMaintenance,
                                    meta = jsonParamErrorResponse.meta,
                                    code = status.toString(),
                                    message = message
                                )
                            } else {
                                if (code == 401) {
                                    AppLogger.warning("키 만료")

                                    Result.Error(
                                        meta = jsonParamErrorResponse.meta,
                                        type = ErrorCode.LOGOUT
                                    )
                                } else {
                                    if (code == 4016 || code == 4020) {
                                        AppLogger.warning("다른 서비스 가입자")
                                    }

                                    // A failed AnotherServiceMemberResponse decode here is caught
                                    // below and reported as -2, not as ANOTHER_SERVICE_MEMBER.
                                    if (code == 4016 || code == 4020) {
                                        val jsonParamAnotherServiceErrorBody =
                                            json.decodeFromString<AnotherServiceMemberResponse>(
                                                errorResponse
                                            )

                                        //code, message, info
                                        Result.Error(
                                            code = code.toString(),
                                            message = messageBody,
                                            data = jsonParamAnotherServiceErrorBody,
                                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                        )
                                    } else {
                                        Result.Error(
                                            meta = jsonParamErrorResponse.meta,
                                            code = code.toString(),
                                            message = messageBody
                                        )
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            Result.Error(
                                exception = e,
                                code = (-2).toString(),
                                message = ErrorMessages.describeError(-2, null)
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Coroutine cancellation is rethrown so the caller's cancellation propagates
                // instead of being turned into an Error value.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // This catch covers failures of the API call itself and of reading preferences.
                // Its Error has no code and uses describeError(0, null) as the message.
                return Result.Error(
                    exception = e,
                    message = ErrorMessages.describeError(0, null)
                )
            }
        }
        }

    /**
     * 상품 상세 광고 구분으로 추천 상품을 조회하고 그 결과를 내보낸다.
     */
    suspend operator fun invoke(
        emit: FlowCollector<Result<ProductListData>>
    ){
        // Preferences are read here for CachedFetcher. fetch reads the ad flag again on its own
        // each time it runs.
        val appPreferences = repository.sessionManager.appPreferences

        // The lambda constructs a new RecommendProductsRequest with this object's repository,
        // productId and queryParams on each call, so no request state carries over between
        // fetches.
        val result = CachedFetcher.fetch(
            prefs = appPreferences,
            adType = AdType.IS_PRODUCT_DETAIL_AD,
            fetch = {
                RecommendProductsRequest(
                    repository,
                    productId,
                    queryParams
                ).fetch()
            }
        )
        // Exactly one value is emitted per invoke call, whether it is Success or Error.
        emit.emit(result)
    }
}
