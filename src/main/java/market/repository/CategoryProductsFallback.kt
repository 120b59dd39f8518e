/*
 * Fetches one page of category products and emits it to a flow collector as a single Result.
 * collectTo passes CachedFetcher.fetchCached the app preferences, the category ad type and a
 * lambda that runs fetchSafely, then emits whatever comes back. fetchSafely calls homeApi or
 * productApi and hands the raw String response to parseResponse. parseResponse turns non-200
 * statuses, server meta codes and decode failures into Result.Error, and turns a valid body into
 * Result.Success. Apart from the constructor values, no state is kept between calls.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import ads.AdType
import cache.CachedFetcher
import retrofit2.Response

/**
 * 카테고리 상품 목록 API 폴백 처리
 */
class CategoryProductsFallback(
    private val repository: ShopApi,
    private val categoryId: String,
    private val queryParams: HashMap<String, String>?
) {
    /**
     * API 폴백을 실행하고 결과를 FlowCollector에 전달
     */
    suspend fun collectTo(collector: FlowCollector<Result<ProductListData>>) {
        // fetchSafely runs only inside this lambda, and the value fetchCached returns is what gets
        // emitted.
        val result = CachedFetcher.fetchCached(
            repository.sessionManager.appPreferences,
            AdType.IS_CATEGORY_AD
        ) {
            fetchSafely()
        }
        // Each collectTo call emits one Result, whether success or error.
        collector.emit(result)
    }

    /**
     * Safe API 호출 (예외 처리 포함)
     */
    private suspend fun fetchSafely(): Result<ProductListData> {
        return try {
            // A new Json is built on each fetch. coerceInputValues turns nulls or unknown enum
            // values in non-nullable fields that have defaults into those defaults, and
            // ignoreUnknownKeys lets RootData, MaintenanceResponse and ProductListData all be read
            // from the same body.
            val json = Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                coerceInputValues = true
                explicitNulls = true
            }

            // The ad flag picks the endpoint: homeApi when set, productApi otherwise. Both get
            // identical arguments.
            val isCategoryAd = repository.sessionManager.appPreferences.isCategoryAd()

            // Session and user ids are read from the repository at call time, so a change between
            // calls is picked up.
            val sessionId = repository.sessionId
            val userId = repository.userId
            // A null queryParams is sent as an empty map; otherwise a copied map is sent.
            val queryMap = queryParams?.toMap()

            val response = if (isCategoryAd) {
                repository.homeApi.getCategoryProducts(sessionId, userId, "android", categoryId, queryMap.orEmpty())
            } else {
                repository.productApi.getCategoryProducts(sessionId, userId, "android", categoryId, queryMap.orEmpty())
            }
            parseResponse(json, response)

        } catch (e: Exception) {
            // parseResponse catches its own errors, so this catch only sees failures such as the
            // network call throwing. The result has no code, and describeError gets 0.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message = errorMessage)
        }
    }

    /**
     * HttpResponse 파싱 (서버 응답 처리)
     */
    private fun parseResponse(json: Json, response: Response<String>): Result<ProductListData> {
        // Any status other than exactly 200 takes this path, so a 201 or 204 is handled as an
        // error too.
        if (response.raw().code != 200) {
            // A missing error body becomes an empty string, which fails to decode and ends in the
            // -2 catch below.
            val errorText = response.errorBody()?.string() ?: ""
            return try {
                // Every error body must decode as RootData first, even for 521; if it cannot, the
                // result is the -2 parse error.
                val errorResponse = json.decodeFromString<RootData>(errorText)

                when (response.raw().code) {
                    // Here 521 is the HTTP status, not a meta code. The whole MaintenanceResponse
                    // is attached as data, and no ErrorCode type is set.
                    521 -> {
                        val maintenanceData = json.decodeFromString<MaintenanceResponse>(errorText)
                        Result.Error(
                            meta = errorResponse.meta,
                            code = "521",
                            message = errorResponse.meta?.message,
                            data = maintenanceData
                        )
                    }
                    else -> {
                        // From here the server's meta code, not the HTTP status, decides the
                        // result. A missing meta or code becomes 0.
                        val errorCode = errorResponse.meta?.code ?: 0
                        // When detail is set, the server message is used as is if present. Without
                        // detail, describeError gets the message, or the description if there is
                        // no message. For example, meta {code: 4000, message: "x", detail: null}
                        // gives describeError(4000, "x").
                        val errorMessage = if (errorResponse.meta?.detail != null) {
                            errorResponse.meta.message ?: ErrorMessages.describeError(
                                errorCode,
                                errorResponse.meta.description
                            )
                        } else {
                            ErrorMessages.describeError(
                                errorCode,
                                errorResponse.meta?.message ?: errorResponse.meta?.description
                            )
                        }

                        when (errorCode) {
                            401 -> {
                                AppLogger.warn("키 만료")
                                // A 401 meta code maps to LOGOUT, with only the meta attached and
                                // no message or code.
                                Result.Error(meta = errorResponse.meta, type = ErrorCode.LOGOUT)
                            }

                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                // The body is decoded again here. If this decode fails, the catch
                                // below returns -2 instead of ANOTHER_SERVICE_MEMBER.
                                val anotherServiceResponse = json.decodeFromString<AnotherServiceMemberResponse>(errorText)
                                Result.Error(
                                    code = errorCode.toString(),
                                    message = errorMessage,
                                    data = anotherServiceResponse,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            }

                            else -> {
                                Result.Error(
                                    meta = errorResponse.meta,
                                    code = errorCode.toString(),
                                    message = errorMessage
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any decode failure on the error body ends here with code "-2".
                val errorMessage = ErrorMessages.describeError(-2, null)
                Result.Error(exception = e, code = "-2", message = errorMessage)
            }
        }

        // response body 처리
        var rawString = try {
            // A null body becomes the text "null", which still goes through the decodes below.
            response.body() as String?
        } catch (e: Exception) {
            // If reading the body throws, the parse-error result is returned at once.
            return logParseError(e)
        } ?: "null"

        return try {
            // Every "[]" in the body becomes null before decoding, wherever it sits. For example,
            // "items":[] becomes "items":null.
            if (rawString.contains("[]")) {
                AppLogger.debug("[] replace")
                rawString = rawString.replace("[]", "null")
            }
            if (rawString.contains("{}")) {
                AppLogger.debug("{} replace")
                rawString = rawString.replace("{}", "null")
            }

            // The body is decoded as RootData only to read meta.code; it is decoded again below as
            // the target type.
            val meta = json.decodeFromString<RootData>(rawString)

            when (meta.meta?.code ?: 0) {
                // A 503 meta code inside a 200 response means maintenance. Only
                // MaintenanceResponse.data is attached, and the type is MAINTENANCE.
                503 -> {
                    AppLogger.warn("서버 점검")
                    val maintenanceResponse = json.decodeFromString<MaintenanceResponse>(rawString)
                    Result.Error(meta = meta.meta, data = maintenanceResponse.data, type = ErrorCode.MAINTENANCE)
                }
                else -> {
                    // Any other meta code is treated as success, including a missing one, which
                    // counts as 0.
                    Result.Success(json.decodeFromString<ProductListData>(rawString))
                }
            }
        } catch (e: Exception) {
            logParseError(e)
        }
    }

    /**
     * 파싱 에러 로깅
     */
    private fun logParseError(e: Exception): Result<ProductListData> {
        // Both body-read and body-decode failures land here and return code "-2" with the
        // describeError(-2, null) message.
        AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
        val errorMessage = ErrorMessages.describeError(-2, null)
        return Result.Error(exception = e, code = "-2", message = errorMessage)
    }
}
