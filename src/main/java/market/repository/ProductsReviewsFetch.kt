/*
 * Requests the reviews of one product through repository.reviewApi, authorized with
 * repository.sessionId and sent with the query map copied to an immutable map, and turns the HTTP
 * response into one Result that invoke emits into a flow collector. fetch first splits on status
 * 200. Other statuses are read from the error body and mapped by HTTP status 521 or else by
 * meta.code. A 200 body has its empty collections replaced, is checked for meta.code 503, and is
 * otherwise decoded as ProductsReviewsListData. Parsing failures on either side become error code
 * -2, and other exceptions become an error with no code.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductsReviewsListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger

/**
 * 상품 리뷰 조회 API 전용 클래스
 */
class ProductsReviewsFetch(
    private val repository: ShopApi,
    private val productId: String,
    private val queryParams: HashMap<String, String>
) {
    /**
     * 상품 리뷰 조회 API 전용 JSON 설정
     *
     * 상품 리뷰 조회 시점에 독립적인 JSON 설정 사용
     */
    private val json = Json {
        // This class only decodes, so encodeDefaults and prettyPrint have no effect here.
        // ignoreUnknownKeys lets the same text be decoded as RootData, MaintenanceResponse and the
        // list type, each skipping the fields it lacks. coerceInputValues turns a null, such as
        // one left by the empty-collection replacement, into the property's default where the
        // property is non-nullable and has one.
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    /**
     * Flow collector에 결과 emit
     */
    suspend fun invoke(collector: FlowCollector<Result<*>>) {
        // fetch maps ordinary exceptions to a Result instead of throwing, so each call emits one
        // value once fetch returns.
        collector.emit(fetch())
    }

    /**
     * 상품 리뷰 조회 및 HTTP 상태 코드 분기 처리
     *
     * 상태 코드별 처리:
     * - 200 외: 521(유지보수), 그 외에는 에러 코드별 401(로그아웃), 4016/4020(다른 서비스), 기타 에러
     * - 200: JSON 파싱 → Success 또는 유지보수(503)/에러 분기
     *
     * 응답 본문의 빈 컬렉션("[]", "{}")은 파싱 전에 null로 치환됨
     */
    private suspend fun fetch(): Result<*> {
        return try {
            val response = repository.reviewApi.getProductReviews(
                authorization = repository.sessionId,
                productId = productId,
                options = queryParams.toMap()
            )

            // Any status other than 200 takes this branch, including other 2xx codes. Their
            // errorBody is normally null, so the empty string fails to parse as RootData and ends
            // as error -2.
            if (response.code() != 200) {
                val statusCode = response.code()
                val errorBody = response.errorBody()?.string() ?: ""

                try {
                    // RootData is decoded only to read meta. For 521 and for 4016/4020, the same
                    // text is decoded a second time as a richer type.
                    val rootData = json.decodeFromString<RootData>(errorBody)
                    val meta = rootData.meta

                    when (statusCode) {
                        521 -> {
                            val offlineData = json.decodeFromString<MaintenanceResponse>(errorBody)
                            Result.Error(
                                meta = meta,
                                code = "521",
                                message = meta?.message,
                                data = offlineData
                            )
                        }

                        else -> {
                            // Past 521, the branch follows meta.code and ignores the HTTP status.
                            // A 400 response whose meta.code is 401 still ends as LOGOUT, and a
                            // missing meta gives code 0 and the generic error.
                            val errorCode = meta?.code ?: 0
                            // When meta.detail is set, meta.message is used as is, and
                            // describeError is called only with the description. Otherwise
                            // describeError builds the text from message, or from description when
                            // message is null. For example, detail null and message "x" gives
                            // describeError(code, "x").
                            val errorMessage = if (meta?.detail != null) {
                                meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                            } else {
                                ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                            }

                            if (errorCode == 401) {
                                AppLogger.error("키 만료")
                                // The logout result carries only meta and type, and the computed
                                // errorMessage is not passed.
                                Result.Error(meta = meta, type = ErrorCode.LOGOUT)
                            } else if (errorCode == 4016 || errorCode == 4020) {
                                AppLogger.error("다른 서비스 가입자")
                                // This result carries no meta. The body decoded as
                                // AnotherServiceMemberResponse goes in data instead.
                                Result.Error(
                                    code = errorCode.toString(),
                                    message = errorMessage,
                                    data = json.decodeFromString<AnotherServiceMemberResponse>(errorBody),
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            } else {
                                Result.Error(
                                    meta = meta,
                                    code = errorCode.toString(),
                                    message = errorMessage
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An empty or non-JSON error body, or one that fails any decode above, lands
                    // here as code -2.
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                    )
                }
            } else {
                try {
                    // A null body becomes the text null, which cannot decode into RootData, so it
                    // ends in the -2 error below.
                    val response = response.body() ?: "null"
                    var jsonString = response
                    // Empty arrays and objects outside string values become null, the top level
                    // included. For example, {"list":[],"meta":{}} becomes
                    // {"list":null,"meta":null}, and a body of just {} becomes null and fails to
                    // parse.
                    if (jsonString.contains("[]")) {
                        AppLogger.log("[] replace")
                        jsonString = replaceOutsideStrings(jsonString, "[]")
                    }
                    if (jsonString.contains("{}")) {
                        AppLogger.log("{} replace")
                        jsonString = replaceOutsideStrings(jsonString, "{}")
                    }

                    val rootData = json.decodeFromString<RootData>(jsonString)
                    val meta = rootData.meta

                    // A 200 response can still report maintenance through meta.code 503. Unlike
                    // the 521 case, only offlineData.data is passed, and the type is MAINTENANCE.
                    if (meta?.code == 503) {
                        AppLogger.error("서버 점검")
                        val offlineData = json.decodeFromString<MaintenanceResponse>(jsonString)
                        Result.Error(meta = meta, data = offlineData.data, type = ErrorCode.MAINTENANCE)
                    } else {
                        // The whole replaced text is decoded again as the list type. RootData
                        // above served only to read meta.
                        val data = json.decodeFromString<ProductsReviewsListData>(jsonString)
                        Result.Success(data)
                    }
                } catch (e: Exception) {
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
        } catch (e: Exception) {
            // Reached for failures outside the two parsing blocks, mainly the network call itself.
            // The result has no code and uses the message for code 0.
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null),
            )
        }
    }
}
