/*
 * Runs a keyword product search and emits one Result to the collector. invoke passes fetchProducts
 * as the lambda to CachedFetcher.fetch, together with the app preferences and AdType.IS_SEARCH_AD,
 * and emits whatever that returns. fetchProducts sends the session id, user id, platform
 * "android", keyword and query map to one of two endpoints. It then routes by HTTP status: 200 is
 * decoded as ProductListDataWithTotalCount, and any other status is mapped to a typed error from
 * the error body. Coroutine cancellation is rethrown, while every other exception becomes a
 * Result.Error.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.RootData
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListDataWithTotalCount
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import cache.CachedFetcher
import retrofit2.Response
import ads.AdType

internal class SearchProductsCall(
    private val repository: ShopApi,
    private val keyword: String,
    private val queryParams: HashMap<String, String>?,
) {
    suspend fun invoke(collector: FlowCollector<Result<*>>) {
        val table = repository.sessionManager.appPreferences
        // The emitted value is the return of CachedFetcher.fetch. This class calls fetchProducts
        // only through that lambda.
        val result = CachedFetcher.fetch(table, AdType.IS_SEARCH_AD) { fetchProducts() }
        collector.emit(result)
    }

    private suspend fun fetchProducts(): Result<*> {
        return try {
            val json = createJson()
            // Ad mode sends the search through homeApi, otherwise through productApi. Both get the
            // same arguments, and a null queryParams becomes an empty query map.
            val isAd = repository.sessionManager.appPreferences.isSearchAd()
            val sessionId = repository.sessionId
            val memberId = repository.userId
            val params = queryParams?.toMap().orEmpty()

            val response = if (isAd) {
                repository.homeApi.searchProductsAlt(sessionId, memberId, "android", keyword, params)
            } else {
                repository.productApi.searchProductsByKeyword(sessionId, memberId, "android", keyword, params)
            }

            // Only exactly 200 is success, so a 204 falls to handleFailureResponse.
            if (response.raw().code != 200) {
                handleFailureResponse(json, response)
            } else {
                handleSuccessResponse(json, response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleUnknownError(e)
        }
    }

    /**
     * A new Json is built on each fetch. coerceInputValues lets nulls or unknown enum values fall
     * back to property defaults instead of failing.
     */
    private fun createJson(): Json =
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
            prettyPrint = true
        }
}

/**
 * Decodes the body as RootData to check meta, then decodes it again into the search result type.
 */
private fun handleSuccessResponse(json: Json, response: Response<String>): Result<*> {
    return try {
        var jsonString = response.body() ?: "null"
        // 빈 배열과 빈 객체는 null 로 바꿔서 파싱
        if (jsonString.contains("[]")) {
            AppLogger.d("[] replace")
            jsonString = jsonString.replace("[]", "null")
        }
        if (jsonString.contains("{}")) {
            AppLogger.d("{} replace")
            jsonString = jsonString.replace("{}", "null")
        }

        // meta 체크를 위한 추가 파싱
        val parsed = json.decodeFromString<RootData>(jsonString)
        // The return inside try leaves the function directly. The else value becomes the try's
        // value, and the result is the same.
        if (parsed.meta?.code == 503) {
            AppLogger.e("서버 점검")
            val maintenance = json.decodeFromString<MaintenanceResponse>(jsonString)
            return Result.Error(
                type = ErrorCode.MAINTENANCE,
                meta = parsed.meta,
                data = maintenance.data
            )
        } else {
            // A decode failure here or in RootData reaches handleJsonError and yields code "-2".
            Result.Success(json.decodeFromString<ProductListDataWithTotalCount>(jsonString))
        }
    } catch (e: Exception) {
        handleJsonError(e)
    }
}

/**
 * Maps non-200 replies. Status 521 means maintenance, and the other cases are decided by
 * meta.code.
 */
private fun handleFailureResponse(json: Json, response: Response<String>): Result<*> {
    val code = response.raw().code
    // An absent error body becomes "", which the decode below cannot parse, so the result falls to
    // the "-2" catch.
    val errorJson = response.errorBody()?.string().orEmpty()

    return try {
        val parsed = json.decodeFromString<RootData>(errorJson)

        if (code == 521) {
            val maintenance = json.decodeFromString<MaintenanceResponse>(errorJson)
            val meta = parsed.meta
            // The message comes straight from meta, with no describeError fallback, so it may be
            // null.
            Result.Error(meta = meta, code = "521", message = meta?.message, data = maintenance)

        } else {
            val meta = parsed.meta
            // A missing meta gives postCode 0, which falls to the else branch with code "0".
            val postCode = meta?.code ?: 0
            // With no detail, describeError receives meta.message first, or else meta.description.
            // For example, message null and description "D" gives describeError(code, "D").
            val message = if (meta?.detail != null) {
                meta.message ?: ErrorMessages.describeError(postCode, meta.description)
            } else {
                ErrorMessages.describeError(postCode, meta?.message ?: meta?.description)
            }

            when (postCode) {
                // A meta code of 401 means the key has expired, so a LOGOUT error is returned
                // without a message.
                401 -> {
                    AppLogger.e("키 만료")
                    Result.Error(type = ErrorCode.LOGOUT, meta = meta)
                }

                4016,
                4020 -> {
                    AppLogger.e("다른 서비스 가입자")
                    // For 4016 and 4020 the error body is decoded a second time to carry member
                    // data. If that decode fails, the catch below applies.
                    val data = json.decodeFromString<AnotherServiceMemberResponse>(errorJson)
                    Result.Error(
                        code = postCode.toString(),
                        message = message,
                        data = data,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                    )
                }

                else -> Result.Error(
                    code = postCode.toString(),
                    message = message,
                    meta = meta
                )
            }
        }
    } catch (e: Exception) {
        Result.Error(
            exception = e,
            code = "-2",
            message = ErrorMessages.describeError(-2, null)
        )
    }
}

/**
 * Logs the exception and its message, then returns the fixed "-2" parse error.
 */
private fun handleJsonError(e: Exception): Result.Error {
    AppLogger.e(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
    return Result.Error(
        exception = e,
        code = "-2",
        message = ErrorMessages.describeError(-2, null)
    )
}

/**
 * The message is describeError(0, null), the stack trace is printed, and no code is given.
 */
private fun handleUnknownError(e: Exception): Result.Error {
    val message = ErrorMessages.describeError(0, null)
    e.printStackTrace()
    return Result.Error(
        exception = e,
        message = message
    )
}
