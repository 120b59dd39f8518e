/*
 * Requests the products of one tag through repository.productApi with repository.sessionId as
 * token, and emits one Result per invoke. fetch separates non-200 responses, which are decoded
 * from the error body and classified by HTTP 521 or by meta.code, from 200 responses. A 200 body
 * has every [] and {} rewritten to null and is then checked for meta.code 503, or else decoded as
 * ProductListData. Decoding failures give code -2. Other exceptions give an error without a code,
 * except cancellation, which is rethrown.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger

/**
 * 태그 상품 조회 API 전용 클래스
 *
 * - {}와 []을 null로 치환: 빈 데이터 응답 시 파싱 오류 방지
 */
class TagsProductFetch(
    private val repository: ShopApi,
    private val tagId: String,
    private val queryParams: HashMap<String, String>
) {
    /**
     * Flow collector에 결과 emit
     */
    suspend fun invoke(collector: FlowCollector<Result<*>>) {
        // Every Exception in fetch except cancellation becomes a Result.Error, so one call emits one Result.
        collector.emit(fetch())
    }

    /**
     * 태그 상품 조회 API 전용 JSON 설정
     */
    private val json = Json {
        // Only decodeFromString is used with this Json, so the two encoding options do nothing
        // here. ignoreUnknownKeys lets RootData, MaintenanceResponse and ProductListData each be
        // read from the same text. coerceInputValues lets a null from the replacement fall back to
        // a non-nullable property's default.
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    /**
     * 태그 상품 조회 및 HTTP 상태 코드 분기 처리
     *
     * 상태 코드별 처리:
     * - 200 외: 521(유지보수), 그 외에는 에러 코드별 401(로그아웃), 4016/4020(다른 서비스), 기타 에러
     * - 200: JSON 파싱 → Success 또는 유지보수(503)/에러 분기
     */
    private suspend fun fetch(): Result<*> {
        return try {
            val response = repository.productApi.getProductsByTag(
                token = repository.sessionId,
                tagId = tagId,
                options = queryParams.toMap()
            )

            // Non-200 covers other 2xx codes too. For those, errorBody is normally null, becomes
            // an empty string, and fails RootData decoding, giving -2.
            if (response.code() != 200) {
                val statusCode = response.code()
                val errorBody = response.errorBody()?.string() ?: ""

                try {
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
                            // From here the HTTP status is not consulted. A body with meta.code
                            // 401 ends as LOGOUT whatever the status, and no meta means code 0.
                            val errorCode = meta?.code ?: 0
                            // With detail present, message wins and describeError sees only the
                            // description. Without detail, describeError always runs on message,
                            // falling back to description.
                            val errorMessage = if (meta?.detail != null) {
                                meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                            } else {
                                ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                            }

                            if (errorCode == 401) {
                                AppLogger.error("키 만료")
                                Result.Error(meta = meta, type = ErrorCode.LOGOUT)
                            } else if (errorCode == 4016 || errorCode == 4020) {
                                AppLogger.error("다른 서비스 가입자")
                                // Here the error body is parsed a second time as
                                // AnotherServiceMemberResponse, and meta is left out of the
                                // result.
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
                    // Catches an empty or malformed error body and failures of the second decodes,
                    // all reported as -2.
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                    )
                }
            } else {
                try {
                    // A missing body is turned into the text null, which then fails to decode as
                    // RootData and returns -2.
                    val response = response.body() ?: "null"
                    var currentJsonStr = response

                    // 빈 컬렉션 치환 로직
                    // 서버가 [] (빈 리스트) 또는 {} (빈 객체)를 반환할 때 null로 변환하여 파싱
                    if (currentJsonStr.contains("[]")) {
                        AppLogger.log("[] replace")
                        // The replacement works on the raw text, so {"items":[],"meta":{}} becomes
                        // {"items":null,"meta":null}. A body of only [] or {} becomes null and
                        // cannot decode.
                        currentJsonStr = currentJsonStr.replace("[]", "null")
                    }
                    if (currentJsonStr.contains("{}")) {
                        AppLogger.log("{} replace")
                        currentJsonStr = currentJsonStr.replace("{}", "null")
                    }

                    val rootData = json.decodeFromString<RootData>(currentJsonStr)
                    val meta = rootData.meta

                    // Maintenance can also arrive inside a 200 body. Only offlineData.data is
                    // kept, and the type is MAINTENANCE, unlike the HTTP 521 branch.
                    if (meta?.code == 503) {
                        AppLogger.error("서버 점검")
                        val offlineData = json.decodeFromString<MaintenanceResponse>(currentJsonStr)
                        Result.Error(meta = meta, data = offlineData.data, type = ErrorCode.MAINTENANCE)
                    } else {
                        // ProductListData is decoded from the same replaced text that RootData was
                        // read from.
                        val data = json.decodeFromString<ProductListData>(currentJsonStr)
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
        } catch (e: CancellationException) {
            // Rethrown before the general catch so that coroutine cancellation propagates instead
            // of being turned into a Result.Error.
            throw e
        } catch (e: Exception) {
            // Mainly failures of the request itself. The result carries the exception and the
            // code-0 message but no code.
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null),
            )
        }
    }
}
