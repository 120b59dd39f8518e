/*
 * Loads today-delivery products through CachedFetcher under AdType.IS_TODAY_AD and emits the
 * Result it returns, once per invoke. The network work sits in the fetch lambda, which calls one
 * of two product APIs. An HTTP 200 body is decoded as RootData to check for maintenance before it
 * is decoded as ProductListData. Other statuses are mapped from the error body by HTTP 521 or by
 * meta.code. Every path in the lambda ends in a return@fetchCached with a Result, and each caught
 * exception becomes a Result.Error.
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import brandi.response.ProductListData

/**
 * `ShopApi.getTodayDeliveryProductsWithFallback` 의 flow 본문.
 * `AdType.IS_TODAY_AD` 캐시를 거쳐 오늘배송 상품을 조회하고, `isTodayAd` 설정에 따라
 * 두 API 중 하나를 호출한 뒤 응답을 [Result] 로 변환해 emit 한다.
 */
internal class TodayDeliveryFallbackCoroutine(
    private val repository: ShopApi,
    private val params: HashMap<String, String>?,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<ProductListData>>) {
        // fetchCached gets the app preferences and AdType.IS_TODAY_AD along with the fetch lambda,
        // and its return value is emitted unchanged below.
        val response = CachedFetcher.fetchCached(
            prefs = repository.sessionManager.appPreferences,
            adType = AdType.IS_TODAY_AD,
            fetch = {
                try {
                    // A new Json instance is built on every call from JsonConfigBlock.
                    // ignoreUnknownKeys lets the same body decode as RootData,
                    // MaintenanceResponse and ProductListData.
                    val json = Json(builderAction = JsonConfigBlock)

                    // isTodayAd is read when the network call runs, and it picks mainProductApi or
                    // productApi. Both get the same session id and params, and null params send
                    // an empty query map.
                    val response = if (repository.sessionManager.appPreferences.isTodayAd) {
                        repository.mainProductApi.getTodayDeliveryAll(
                            repository.sessionId,
                            params?.toMap().orEmpty()
                        )
                    } else {
                        repository.productApi.getTodayDeliveryAll(
                            repository.sessionId,
                            params?.toMap().orEmpty()
                        )
                    }

                    // 200 is the only status treated as success, so for example 201 or 204 goes
                    // down the error-body path.
                    val code = response.raw().code
                    if (code == 200) {
                        try {
                            // A missing body becomes the text "null", so the decoders still
                            // receive a string; any throw there becomes the "-2" error.
                            val parsedData = response.body() ?: "null"
                            var body = parsedData
                            if (body.contains("[]")) {
                                AppLogger.debug("[] replace")
                                // replaceOutsideStrings runs only when the token occurs somewhere
                                // in the text, first for "[]" and then for "{}".
                                body = replaceOutsideStrings(body, "[]")
                            }

                            if (body.contains("{}")) {
                                AppLogger.debug("{} replace")
                                body = replaceOutsideStrings(body, "{}")
                            }
                            // Even on HTTP 200 the body is decoded as RootData first, because
                            // a maintenance state is reported in meta.code, not in the HTTP
                            // status.
                            val serio: RootData? = json.decodeFromString<RootData>(body)
                            // This code shadows the HTTP status and holds meta.code, defaulting to
                            // 0 when meta or its code is missing, so only a meta.code of 503 means
                            // maintenance here.
                            val code = serio?.meta?.code ?: 0

                            // 503 서버 점검 정보 가져오기
                            if (code == 503) {
                                AppLogger.warn("서버 점검")

                                val msg = json.decodeFromString<MaintenanceResponse>(body)

                                // Maintenance on HTTP 200 carries only msg.data. The 521 path
                                // below carries the whole MaintenanceResponse.
                                return@fetchCached Result.Error(
                                    meta = serio?.meta,
                                    data = msg.data,
                                    type = ErrorCode.MAINTENANCE
                                )
                            }
                            val data = json.decodeFromString<ProductListData>(body)
                            // Success is returned only after the same body has decoded both as
                            // RootData and as ProductListData.
                            return@fetchCached Result.Success(data)
                        } catch (e: Exception) {
                            AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                            return@fetchCached Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2))
                        }
                    }

                    // Every status other than 200 reaches this point; a missing error body becomes
                    // an empty string.
                    val body = response.errorBody()?.string() ?: ""
                    try {
                        val errRsp = json.decodeFromString<RootData>(body)
                        val meta = errRsp?.meta

                        // 521 서버 점검 정보 가져오기
                        if (code == 521) {
                            val msg = json.decodeFromString<MaintenanceResponse>(body)

                            return@fetchCached Result.Error(
                                meta = meta,
                                data = msg,
                                code = "521",
                                message = meta?.message
                            )
                        }

                        val apiCode = meta?.code ?: 0
                        // With meta.detail set, a server message wins as is, and describeError
                        // runs only without one. For example, detail present, message null,
                        // description "D" and code 400 give describeError(400, "D").
                        val apiMessage = if (meta?.detail != null) {
                            val serverMessage = meta.message
                            val defaultMessage = meta.description
                            serverMessage ?: ErrorMessages.describeError(apiCode, defaultMessage)
                        } else {
                            val serverMessage = meta?.message
                            val defaultMessage = meta?.description
                            ErrorMessages.describeError(apiCode, serverMessage ?: defaultMessage)
                        }

                        // 로그아웃 401
                        if (apiCode == 401) {
                            AppLogger.warn("키 만료")
                            return@fetchCached Result.Error(
                                meta = meta,
                                type = ErrorCode.LOGOUT
                            )
                        }

                        // If the AnotherServiceMemberResponse decode throws, the catch below turns this
                        // into a "-2" result.
                        if (apiCode == 4016 || apiCode == 4020) {
                            AppLogger.warn("다른 서비스 가입자")
                            val serio: AnotherServiceMemberResponse? =
                                json.decodeFromString<AnotherServiceMemberResponse>(body)

                            return@fetchCached Result.Error(
                                code = apiCode.toString(),
                                message = apiMessage,
                                data = serio,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        // This is the fallback for all other codes. With no meta at all, apiCode
                        // is 0, so the result has code "0" and the message from describeError(0,
                        // null).
                        Result.Error(
                            meta = meta,
                            code = apiCode.toString(),
                            message = apiMessage
                        )
                    } catch (e: Exception) {
                        // A failing decode of the error body, including the maintenance decode,
                        // ends here as code "-2".
                        return@fetchCached Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // This catch covers the API call and the Json setup; its result carries no
                    // code, only the message for 0.
                    return@fetchCached Result.Error(exception = e, message = ErrorMessages.describeError(0))
                }
            }
        )
        // emit runs once per invoke, after fetchCached returns, so the collector receives a single
        // Result.
        collector.emit(response)
    }

    /**
     * ignoreUnknownKeys lets one body decode as three types; coerceInputValues makes a null for a
     * non-null field with a default fall back to that default.
     */
    object JsonConfigBlock : (JsonBuilder) -> Unit {
        override fun invoke(jsonBuilder: JsonBuilder) {
            jsonBuilder.ignoreUnknownKeys = true
            jsonBuilder.isLenient = true
            jsonBuilder.coerceInputValues = true
            jsonBuilder.encodeDefaults = true
            jsonBuilder.explicitNulls = true
        }
    }
}
