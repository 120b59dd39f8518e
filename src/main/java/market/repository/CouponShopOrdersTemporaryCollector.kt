/*
 * Requests the temporary coupon-shop orders through the repository's reviewApi, passing the stored
 * query parameters and a session token, and emits exactly one Result to the given FlowCollector. A
 * 200 response is normalized, checked for a maintenance code in its meta block and then decoded as
 * CouponShopOrderData. Any other status is read as an error envelope and mapped to maintenance,
 * logout, another-service-member or generic Error values. Exceptions from the call or from
 * decoding are caught and turned into Error values, so only emit itself can throw out of collect.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.Result.Error
import app.model.Result.Success
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.CouponShopOrderData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer

/**
 * 임시 쿠폰샵 주문 조회 응답을 [Result]로 변환해 방출하는 collector.
 *
 * @property repository PayBackRepositoryImpl 인스턴스 (reviewApi 접근)
 * @property params 쿼리 파라미터
 */
class CouponShopOrdersTemporaryCollector(
    private val repository: PayBackRepositoryImpl,
    private val params: Map<String, String>
) {

    private object JsonSettingsConfigurer {
        val JSON_SETTINGS: JsonBuilder.() -> Unit = {
            ignoreUnknownKeys = true
            prettyPrint = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
        }
    }

    suspend fun collect(collector: FlowCollector<Result<CouponShopOrderData>>) {
        // A new Json instance is built on each collect call. With coerceInputValues, a null read
        // into a non-nullable property that has a default takes that default, which matters after
        // the empty-container rewrite below.
        val kotlinxJson = Json(builderAction = JsonSettingsConfigurer.JSON_SETTINGS)
        val result: Result<CouponShopOrderData> = try {
            val response = repository.reviewApi.getTemporaryCouponshopOrders(
                PayBackRepositoryImpl.getSessionTokenOrEmpty(repository), params
            )
            if (response.raw().code == 200) {
                try {
                    var body = response.body() as String? ?: "null"
                    // Every occurrence of [] and {} in the text is rewritten, so
                    // {"items":[],"meta":{}} becomes {"items":null,"meta":null} before any
                    // decoding.
                    if (body.contains("[]")) {
                        AppLogger.debug("[] replace")
                        body = body.replace("[]", "null")
                    }
                    if (body.contains("{}")) {
                        AppLogger.debug("{} replace")
                        body = body.replace("{}", "null")
                    }
                    val rootData = kotlinxJson.decodeFromString<RootData>(body)
                    // A 200 response can still signal maintenance: the meta code, not the HTTP
                    // status, is checked for 503, and the same text is decoded again as
                    // MaintenanceResponse.
                    val errorCode = rootData.meta?.code
                    if (errorCode == 503) {
                        AppLogger.warn("서버 점검")
                        val maintenanceResponse = kotlinxJson.decodeFromString<MaintenanceResponse>(body)
                        Error(meta = rootData.meta, data = maintenanceResponse.data, type = ErrorCode.MAINTENANCE)
                    } else {
                        val successData = kotlinxJson.decodeFromString(
                            kotlinxJson.serializersModule.serializer<CouponShopOrderData>(),
                            body
                        )
                        Success(data = successData)
                    }
                } catch (e: Exception) {
                    val logMessage = "safeApiCallFlowSerialize JSON Error : ${e.message}"
                    AppLogger.error(e, logMessage, e)
                    Error(exception = e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
                }
            } else {
                // A missing error body becomes an empty string, which cannot be decoded and so
                // ends in the catch below with code -2.
                val error = response.errorBody()?.string() ?: ""
                try {
                    val meta = kotlinxJson.decodeFromString<RootData>(error)
                    if (response.raw().code == 521) {
                        val maintenanceTimeResponse = kotlinxJson.decodeFromString<MaintenanceResponse>(error)
                        Error(meta = meta.meta, code = "521", message = meta.meta?.message, data = maintenanceTimeResponse)
                    } else {
                        val error_code = meta.meta?.code ?: 0
                        // When detail is present, the server's message is used as is, and
                        // describeError with the description is used only if message is null.
                        // Otherwise describeError gets the message, or the description when
                        // message is null.
                        val errorMessage = if (meta.meta?.detail != null) {
                            meta.meta.message ?: ErrorMessages.describeError(error_code, meta.meta.description)
                        } else {
                            ErrorMessages.describeError(error_code, meta.meta?.message ?: meta.meta?.description)
                        }
                        when {
                            error_code == 401 -> {
                                AppLogger.warn("키 만료")
                                Error(meta = meta.meta, type = ErrorCode.LOGOUT)
                            }
                            error_code == 4016 || error_code == 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                val anotherServiceMemberResponse = kotlinxJson.decodeFromString<AnotherServiceMemberResponse>(error)
                                Error(code = error_code.toString(), message = errorMessage, data = anotherServiceMemberResponse, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                            }
                            else -> Error(meta = meta.meta, code = error_code.toString(), message = errorMessage)
                        }
                    }
                } catch (e: Exception) {
                    Error(exception = e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
                }
            }
        } catch (e: Exception) {
            // This catch is reached when the call itself throws, for example on a network failure.
            // The resulting Error carries no code, only the message for 0.
            e.printStackTrace()
            Error(exception = e, message = ErrorMessages.describeError(0, null))
        }
        // Each branch above yields one Result, so every collect call emits once.
        collector.emit(result)
    }
}
