/*
 * Fetches one coupon shop order detail through the repository's review API and turns the HTTP
 * response into a single Result, which is emitted to a flow collector. invoke sends the session
 * token and order id, then branches on the status: non-200 bodies are read as RootData error
 * envelopes and mapped to maintenance, logout, other-service-member or generic errors, and 200
 * bodies go to parseBody. parseBody checks the envelope for an in-body 503 before decoding the
 * detail payload. One Json instance built from CouponJsonConfig serves every decode in a call, and
 * caught exceptions become Result.Error values instead of being thrown.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.Json
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import brandi.response.CouponShopOrdersDetailData
import app.errors.ErrorMessages

/**
 * Each instance is bound to one order id, and invoke can be called again to repeat the same
 * request.
 */
class CouponOrdersSafeCall(
    private val repository: PayBackRepositoryImpl,
    private val orderId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any?>>) {
        val resultData: Result<Any?> = try {
            // Unknown keys are ignored, so the same body can be decoded into RootData,
            // MaintenanceResponse and the payload type in turn.
            val json = Json(builderAction = CouponJsonConfig)

            // Network or I/O exceptions thrown here skip the status handling and reach the
            // outermost catch.
            val response = repository.reviewApi.getCouponshopOrderDetail(
                PayBackRepositoryImpl.getSessionTokenOrEmpty(repository),
                orderId)


            val statusCode = response.code()

            // Only exactly 200 counts as success, so another 2xx status such as 204 goes through
            // error-body parsing.
            if(statusCode != 200) {
                val errorBody = (response.errorBody()?.string() ?: "")


                try {
                    // The envelope is decoded first because every branch below reads its meta, and
                    // a body that is not a RootData object falls to the -2 catch.
                    val rootData = json.decodeFromString(RootData.serializer(), errorBody)

                    when(statusCode) {
                        // HTTP 521 is matched on the status line, and the whole
                        // MaintenanceResponse becomes the error data, unlike the 503 path in
                        // parseBody.
                        521 -> {
                            val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)

                            Result.Error(meta = rootData.meta, code = 521.toString(), message = rootData.meta?.message, data = maintenance)

                        }
                        else -> {
                            val code = rootData.meta?.code ?: 0

                            // detail 이 있으면 서버 메시지 우선, 없으면 코드별 기본 메시지
                            val message = if(rootData.meta?.detail != null) {
                                // Example: when detail is set and message is null, the text comes
                                // from describeError(code, description); when detail is null, it
                                // comes from describeError(code, message ?: description).
                                rootData.meta?.message ?: ErrorMessages.describeError(code, rootData.meta?.description)
                            }
                            else {
                                ErrorMessages.describeError(code, rootData.meta?.message ?: rootData.meta?.description)
                            }

                            // The branch is chosen by the envelope's code, not the HTTP status, so
                            // HTTP 400 with meta.code 401 still yields LOGOUT.
                            when (code) {
                                401 -> {

                                    AppLogger.e("키 만료")
                                    // Only meta and the LOGOUT type are set, so callers must
                                    // branch on type rather than on code.
                                    Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                                }
                                4016, 4020 -> {
                                    AppLogger.e("다른 서비스 가입자")

                                    // If this second decode of the error body fails, the exception
                                    // goes to the -2 catch even though the envelope itself was
                                    // valid.
                                    val memberResponse = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)

                                    Result.Error(code = code.toString(), message = message, data = memberResponse, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                                }
                                else -> {
                                    Result.Error(meta = rootData.meta, code = code.toString(), message = message)
                                }
                            }

                        }
                    }

                }
                catch (e: Exception) {
                    // 에러 본문 파싱 실패는 코드 -2
                    val message = ErrorMessages.describeError(-2, null)

                    when(statusCode) {
                        else -> {
                            Result.Error(exception = e, code = (-2).toString(), message = message)
                        }
                    }

                }

            }
            else {
                try {
                    // A null body becomes the text null, which cannot decode as RootData, so it
                    // ends as a -2 error.
                    val body = (response.body() ?: "null")

                    parseBody(json, body)
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)

                    Result.Error(exception = e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))

                }
            }

        }
        catch (e: Exception) {
            // 요청 자체가 실패한 경우 코드 0 메시지
            val message = ErrorMessages.describeError(0, null)

            e.printStackTrace()

            // No code is set here, unlike the -2 results.
            Result.Error(exception = e, message = message)

        }

        // The emit sits outside the try, so an exception thrown by the collector reaches the
        // caller unwrapped.
        collector.emit(resultData)
    }

    /**
     * The replacements run before any decoding. For example {"meta":{"code":0},"data":[]} becomes
     * "data":null, meta.code reads 0, and the text is decoded as the detail type.
     */
    private fun parseBody(json: Json, raw: String): Result<Any?> {
        // 빈 배열/객체는 null 로 치환한 뒤 역직렬화
        var data = raw
        if(data.contains("[]")) {
            AppLogger.debug("[] replace")
            data = data.replace("[]", "null")
        }
        if(data.contains("{}")) {
            AppLogger.debug("{} replace")
            data = data.replace("{}", "null")
        }

        val rootData = json.decodeFromString(RootData.serializer(), data)
        val code = (rootData.meta?.code ?: 0)
        // Maintenance can arrive in a 200 response, and here only maintenance.data is passed on.
        if(code == 503) {
            AppLogger.e("서버 점검")
            val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), data)

            return Result.Error(meta = rootData.meta, type = ErrorCode.MAINTENANCE, data = maintenance.data)
        }
        else {
            val it = json.decodeFromString<CouponShopOrdersDetailData>(data)
            return Result.Success(data = it)
        }
    }

    /**
     * Used as the Json builder action. isLenient, ignoreUnknownKeys and coerceInputValues let
     * decoding accept unquoted values and extra fields, and let nulls or unknown enum values fall
     * back to property defaults.
     */
    internal object CouponJsonConfig : (JsonBuilder) -> Unit {
        override fun invoke(jsonBuilder: JsonBuilder) {
            jsonBuilder.encodeDefaults = true
            jsonBuilder.allowStructuredMapKeys = true
            jsonBuilder.isLenient = true
            jsonBuilder.ignoreUnknownKeys = true
            jsonBuilder.coerceInputValues = true
        }
    }
}
