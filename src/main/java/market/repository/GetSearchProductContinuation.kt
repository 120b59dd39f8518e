/*
 * Runs one product search request and emits its outcome as a single Result into a flow collector.
 * invoke builds a SearchProductRequest from the repository and query params and hands its invoke
 * to CachedFetcher.fetch as a suspend function, along with the app preferences and the
 * AdType.IS_HOME_AD key; it then emits whatever fetch returns. The request picks an endpoint and
 * turns each HTTP status, server meta code and parse failure into either Result.Success holding
 * ProductListData or a Result.Error. Its own exceptions are caught inside it rather than rethrown.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import ads.AdType
import cache.CachedFetcher
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import brandi.response.ProductListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import retrofit2.Response

internal class GetSearchProductContinuation(
    private val repository: ShopApi,
    private val params: HashMap<String, String>
) {
    /**
     * Emits one value per call: the Result that CachedFetcher.fetch returns for the given
     * preferences, key and network function.
     */
    suspend fun invoke(collector: FlowCollector<Result<Any>>) {
        val prefs = repository.sessionManager.appPreferences
        val cacheKey = AdType.IS_HOME_AD
        // A bound reference to invoke on a fresh request object, so fetch receives a suspend
        // function returning Result<Any> rather than a finished result.
        val network = this.SearchProductRequest(this.repository, this.params)::invoke
        val result = CachedFetcher.fetch(prefs, cacheKey, network)
        collector.emit(result)
    }

    private inner class SearchProductRequest(
        private val repository: ShopApi,
        private val params: HashMap<String, String>
    ) {
        suspend operator fun invoke(): Result<Any> {
            try {
                // Lenient decoding config: unknown keys are skipped, and coerceInputValues lets a
                // null or unknown enum value for a non-nullable field with a default fall back to
                // that default.
                val json = Json {
                    encodeDefaults = true
                    prettyPrint = true
                    isLenient = true
                    ignoreUnknownKeys = true
                    coerceInputValues = true
                }

                // The preference flag picks the endpoint: true calls homeApi.getSearchProducts,
                // false calls productApi.searchProductList, both with the session id and the same
                // params as the query map.
                val isHomeAd = repository.sessionManager.appPreferences.isHomeAd()
                val map = params.toMap()
                val response: Response<String> = if (isHomeAd) {
                    repository.homeApi.getSearchProducts(repository.sessionId, map)
                } else {
                    repository.productApi.searchProductList(repository.sessionId, map)
                }

                // Any status other than 200, including other 2xx codes, takes this branch and
                // returns from it; only a 200 reaches the body parsing below.
                if (response.code() != 200) {
                    // A missing error body becomes an empty string, which cannot decode as
                    // RootData and so ends in the catch below with code -2.
                    val errorBody = response.errorBody()?.string() ?: ""
                    return try {
                        val parsedError: RootData = json.decodeFromString(RootData.serializer(), errorBody)
                        // 521 is read from the HTTP status, not meta.code, and the whole
                        // MaintenanceResponse becomes data, whereas the 503 case below passes only
                        // its data field.
                        if (response.code() == 521) {
                            val maintenance: MaintenanceResponse =
                                json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                            Result.Error(
                                meta = parsedError.meta,
                                code = "521",
                                message = parsedError.meta?.message,
                                data = maintenance
                            )
                        } else {
                            // The server's meta.code, not the HTTP status, drives the cases below;
                            // a missing meta or code gives 0.
                            val resultCode = parsedError.meta?.code ?: 0
                            // When meta.detail is present, the server's message is used as is,
                            // falling back to describing the code with the description; otherwise
                            // the code is described with message, then description. For example, a
                            // meta of code 400, detail null and message x yields
                            // describeError(400, x).
                            val message = if (parsedError.meta?.detail != null) {
                                parsedError.meta!!.message ?: ErrorMessages.describeError(resultCode, parsedError.meta!!.description)
                            } else {
                                ErrorMessages.describeError(resultCode, parsedError.meta?.message ?: parsedError.meta?.description)
                            }
                            when {
                                // A 401 gives a LOGOUT error carrying only type and meta; the
                                // message computed above is not used.
                                resultCode == 401 -> {
                                    AppLogger.error("키 만료")
                                    Result.Error(
                                        type = ErrorCode.LOGOUT,
                                        meta = parsedError.meta
                                    )
                                }
                                resultCode == 4016 || resultCode == 4020 -> {
                                    AppLogger.error("다른 서비스 가입자")
                                    // The same error body is decoded a second time; if that fails,
                                    // the catch below turns the whole result into code -2.
                                    val another: AnotherServiceMemberResponse =
                                        json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                                    Result.Error(
                                        code = resultCode.toString(),
                                        message = message,
                                        data = another,
                                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                    )
                                }
                                else -> {
                                    Result.Error(
                                        code = resultCode.toString(),
                                        message = message,
                                        meta = parsedError.meta
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Reached when the error body cannot be read as RootData or as the second
                        // type a branch decodes.
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = ErrorMessages.describeError(-2, null)
                        )
                    }
                }

                try {
                    // A null body becomes the literal text null and goes through the same decode
                    // and catch.
                    var bodyString = response.body() ?: "null"
                    // Empty arrays and objects are decoded as null.
                    if (bodyString.contains("[]")) {
                        AppLogger.debug("[] replace")
                        bodyString = bodyString.replace("[]", "null")
                    }
                    if (bodyString.contains("{}")) {
                        AppLogger.debug("{} replace")
                        bodyString = bodyString.replace("{}", "null")
                    }
                    // This first decode only reads meta.code; the body is decoded again below as
                    // the result type.
                    val parsed: RootData = json.decodeFromString(RootData.serializer(), bodyString)
                    val resultCode = parsed.meta?.code ?: 0
                    // A 200 response can still report maintenance through meta.code 503; any other
                    // code is treated as success.
                    return if (resultCode == 503) {
                        AppLogger.error("서버 점검")
                        val maintenance: MaintenanceResponse =
                            json.decodeFromString(MaintenanceResponse.serializer(), bodyString)
                        Result.Error(
                            meta = parsed.meta,
                            type = ErrorCode.MAINTENANCE,
                            data = maintenance.data
                        )
                    } else {
                        val productSimpleData: ProductListData =
                            json.decodeFromString<ProductListData>(bodyString)
                        Result.Success(productSimpleData)
                    }
                } catch (e: Exception) {
                    // A decoding failure on a 200 body is reported with its exception and returned
                    // as code -2, the same code used for unreadable error bodies.
                    AppLogger.report(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                    return Result.Error(
                        exception = e,
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            } catch (e: Exception) {
                // Catches exceptions from the network call and anything outside the inner try
                // blocks; the error carries the exception and the code-0 description but no code
                // string.
                val message = ErrorMessages.describeError(0, null)
                e.printStackTrace()
                return Result.Error(
                    exception = e,
                    message = message
                )
            }
        }
    }
}
