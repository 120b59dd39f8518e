/*
 * Fetches curation products related to a product id and emits the Result returned by
 * CachedFetcher.fetch. That call receives the app preferences, the IS_PRODUCT_DETAIL_AD ad type
 * and a lambda that does the network call. The lambda picks recommendApi or recommendApi2 by a
 * preference flag, then maps the response the same way as the coupon download flow. Non-200 bodies
 * become maintenance, another-service-member, logout or generic errors, while 200 bodies are
 * cleaned of empty brackets, checked for meta code 503 and decoded as ProductListData.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.Result
import ads.AdType
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListData
import cache.CachedFetcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.ErrorCode
import app.model.RootData

/**
 * 유사상품 검색 코루틴
 */
internal suspend fun FlowCollector<Result<ProductListData>>.searchSimilarProducts(
    repository: ShopApi,
    productId: String,
    params: HashMap<String, String>?
) {
    val prefs = repository.sessionManager.appPreferences

    // Every exit of the lambda is a return@fetch with a Result<ProductListData>, so fetch gets one
    // value from each branch.
    val result = CachedFetcher.fetch(
        prefs = prefs,
        adType = AdType.IS_PRODUCT_DETAIL_AD
    ) {
        try {
            // 공통 JSON 설정 사용
            val json = Json(builderAction = SEARCH_JSON_SETTINGS)
            // The flag is read again from the same preferences object that was passed to fetch.
            val isProductDetailAd = repository.sessionManager.appPreferences.isProductDetailAd()

            val sessionId = repository.sessionId
            val userId = repository.userId
            // A null params sends an empty map; otherwise a read-only copy of the entries is sent.
            val map = params?.let {
                it.toMap()
            }

            // When the flag is true, getCurationRecommendedProducts is called on recommendApi;
            // when false, getCurationProducts is called on recommendApi2, with identical
            // arguments.
            val response = if(isProductDetailAd) {
                repository.recommendApi.getCurationRecommendedProducts(sessionId, userId, productId, map.orEmpty())
            } else {
                repository.recommendApi2.getCurationProducts(sessionId, userId, productId, map.orEmpty())
            }

            // Any status other than 200, even another 2xx, is handled as an error read from the
            // error body.
            if (response.code() != 200) {
                // 에러 바디 문자열 변환
                val errorBodyString = response.errorBody()?.string() ?: ""

                // A failure of any decode in this block, including an empty error body, becomes
                // the code -2 error in the catch.
                try {
                    // 에러 바디도 RootData로 파싱
                    val errorRoot = json.decodeFromString<RootData>(errorBodyString)

                    // The HTTP status 521 takes precedence over meta codes, and the full
                    // MaintenanceResponse is the data.
                    if (response.code() == 521) {
                        // 521 에러: 점검 중
                        val maintenanceResponse =
                            json.decodeFromString<MaintenanceResponse>(errorBodyString)
                        return@fetch Result.Error(
                            meta = errorRoot.meta,
                            code = "521",
                            message = errorRoot.meta?.message,
                            data = maintenanceResponse
                        )
                    } else {
                        // 일반적인 서버 에러 (meta에서 정보 추출)
                        val errorCode = errorRoot.meta?.code ?: 0
                        // If detail is set, meta.message wins and describeError(code, description)
                        // is the fallback; otherwise describeError receives message or else
                        // description. Example: code 4000, message "m" and detail null gives
                        // describeError(4000, "m").
                        val errorMessage = if (errorRoot.meta?.detail != null) {
                            errorRoot.meta.message ?: ErrorMessages.describeError(errorCode, errorRoot.meta.description)
                        } else {
                            ErrorMessages.describeError(
                                errorCode,
                                errorRoot.meta?.message ?: errorRoot.meta?.description
                            )
                        }

                        // AnotherServiceMember Error
                        if (errorCode == 4016 || errorCode == 4020) {
                            // This is checked before 401; the body is decoded again as
                            // AnotherServiceMemberResponse, and no meta is attached.
                            AppLogger.error("다른 서비스 가입자")
                            val data =
                                json.decodeFromString<AnotherServiceMemberResponse>(errorBodyString)
                            return@fetch Result.Error(
                                data = data,
                                code = "$errorCode",
                                message = errorMessage,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        if (errorCode == 401) {
                            AppLogger.error("키 만료")
                            // The logout result passes only meta and the LOGOUT type.
                            return@fetch Result.Error(meta = errorRoot.meta, type = ErrorCode.LOGOUT)
                        } else {
                            // errorCode is 0 when meta or its code is absent, so the code string
                            // is then "0".
                            return@fetch Result.Error(
                                meta = errorRoot.meta,
                                code = "$errorCode",
                                message = errorMessage
                            )
                        }
                    }
                } catch (e: Exception) {
                    // JSON 파싱 실패 시 일반 에러 반환
                    val emsg = ErrorMessages.describeError(-2, null)
                    return@fetch Result.Error(e, null, "${-2}", emsg)
                }
            }

            // 성공 응답 처리
            try {
                // A null body is turned into the text null, which then goes through the same
                // decoding and catch.
                var finalStr = response.body() ?: "null"
                // 빈 배열/객체 문자열을 null로 치환
                if (finalStr.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // Every occurrence is replaced in the raw text, so {"list":[]} becomes
                    // {"list":null}.
                    finalStr = finalStr.replace("[]", "null")
                }
                if (finalStr.contains("{}")) {
                    AppLogger.debug("{} replace")
                    // This is done after the bracket step, so "meta":{} becomes "meta":null, which
                    // makes errorCode 0 below.
                    finalStr = finalStr.replace("{}", "null")
                }

                // Root의 Meta를 파싱하여 상태 확인
                val root = json.decodeFromString<RootData>(finalStr)
                // Here 503 is read from meta in a 200 body, unlike 521, which comes from the HTTP
                // status.
                val errorCode = root.meta?.code ?: 0

                // 503 서버 점검 상태 체크
                if (errorCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenanceResponse =
                        json.decodeFromString<MaintenanceResponse>(finalStr)
                    // Only maintenanceResponse.data is attached here, together with the
                    // MAINTENANCE type.
                    return@fetch Result.Error(
                        meta = root.meta,
                        data = maintenanceResponse.data,
                        type = ErrorCode.MAINTENANCE,
                    )
                }

                val responseData = json.decodeFromString<ProductListData>(finalStr)
                return@fetch Result.Success(responseData)

            } catch (e: Exception) {
                // Decoding failures on the success path are logged and returned as code -2.
                AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                val emsg = ErrorMessages.describeError(-2, null)
                return@fetch Result.Error(e, null, "${-2}", emsg)
            }

        } catch (e: Exception) {
            // Exceptions outside the inner try blocks, such as those from the API call, give a
            // null code with describeError(0, null) as the message.
            e.printStackTrace()
            val emsg = ErrorMessages.describeError(0, null)
            return@fetch Result.Error(e, null, null, emsg)
        }
    }
    emit(result)
}
