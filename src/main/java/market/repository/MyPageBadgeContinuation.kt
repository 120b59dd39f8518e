/*
 * Loads the my-page badge notice for the current session and emits exactly one Result to the
 * collector. The call takes no query parameters, only the session id from the ShopApi holder. The
 * response is then sorted into one outcome. A non-200 body is read as RootData and turned into a
 * maintenance, logout, another-service-member or generic Error. A 200 body has empty arrays and
 * objects nulled, is screened for meta code 503, and is otherwise decoded as MyPageBadgeResponse.
 * No exception escapes invoke except one thrown by the collector itself.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.MyPageBadgeResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.ErrorCode
import app.model.RootData

/**
 * Holds only the ShopApi reference; each invoke performs a fresh request, so one instance can be
 * invoked repeatedly.
 */
class MyPageBadgeContinuation(private val repository: ShopApi) {
    suspend operator fun invoke(collector: FlowCollector<Result<MyPageBadgeResponse>>) {
        val result: Result<MyPageBadgeResponse> = try {
            val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true; allowSpecialFloatingPointValues = true; explicitNulls = true }
            val response = repository.shopApi.getMypageBadgeNotice(authorization = repository.sessionId)
            if (response.raw().code != 200) {
                val jsonString = response.errorBody()?.string() ?: ""
                try {
                    // The error body is decoded as RootData first so meta is available to every
                    // branch below; if this decode fails, control goes straight to the -2 catch.
                    val errorResponse = json.decodeFromString(RootData.serializer(), jsonString)

                    // Service Maintenance
                    if (response.raw().code == 521) {
                        // Maintenance here is detected by HTTP status 521, while a 200 body
                        // signals it by meta code 503. The 521 case keeps the whole
                        // MaintenanceResponse as data, whereas the 503 case passes only its data
                        // field.
                        val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), jsonString)
                        Result.Error(meta = errorResponse.meta, code = "521", message = errorResponse.meta?.message, data = maintenanceResponse)
                    } else {
                        val errorCode = errorResponse.meta?.code ?: 0
                        val errorMessage: String = if (errorResponse.meta?.detail != null) errorResponse.meta?.message ?: ErrorMessages.describeError(
                            errorCode,
                            errorResponse.meta?.description
                        ) else ErrorMessages.describeError(errorCode, errorResponse.meta?.message ?: errorResponse.meta?.description)

                        if (errorCode == 401) {
                            AppLogger.error("키 만료")
                            // The logout result carries meta and type but no code or message, so
                            // callers must branch on type.
                            Result.Error(meta = errorResponse.meta, type = ErrorCode.LOGOUT)  // 세션아웃, 키 만료
                        } else {
                            val isAnotherService = (errorCode == 4016 || errorCode == 4020)
                            if (isAnotherService) {
                                AppLogger.error("다른 서비스 가입자")
                                // This inner errorResponse shadows the RootData one, so only the
                                // member-response fields and the computed message reach the
                                // result, not meta.
                                val errorResponse = json.decodeFromString(AnotherServiceMemberResponse.serializer(), jsonString)
                                Result.Error(
                                    code = errorCode.toString(),
                                    message = errorMessage,
                                    data = errorResponse,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            } else {
                                Result.Error(meta = errorResponse.meta, code = errorCode.toString(), message = errorMessage)
                            }
                        }
                    }
                } catch (e: Exception) {
                    val errorMessage = ErrorMessages.describeError(-2, null)
                    Result.Error(exception = e, code = "-2", message = errorMessage)
                }
            } else {
                try {
                    // A null body becomes the JSON literal null, so the RootData decode below
                    // decides whether it fails into the -2 catch.
                    var bodyString = response.body() ?: "null"
                    if (bodyString.contains("[]", ignoreCase = false)) {
                        AppLogger.debug("[] replace")
                        bodyString = bodyString.replace("[]", "null")
                    }
                    if (bodyString.contains("{}", ignoreCase = false)) {
                        AppLogger.debug("{} replace")
                        bodyString = bodyString.replace("{}", "null")
                    }
                    // The body is parsed twice, first as RootData to read meta.code; a body
                    // without meta yields code 0 and proceeds to the payload decode.
                    val errorResponse = json.decodeFromString(RootData.serializer(), bodyString)
                    val errorCode = errorResponse.meta?.code ?: 0
                    if (errorCode == 503) {
                        // 서버점검
                        AppLogger.error("서버 점검")
                        val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), bodyString)
                        Result.Error(
                            meta = errorResponse.meta,
                            type = ErrorCode.MAINTENANCE,
                            data = maintenanceResponse.data
                        )
                    } else {
                        val body = json.decodeFromString<MyPageBadgeResponse>(bodyString)
                        Result.Success(data = body)
                    }
                } catch (e: Exception) {
                    // Only this success-path decode failure is logged with the exception;
                    // error-body decode failures above return -2 without logging.
                    AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                    val errorMessage = ErrorMessages.describeError(-2, null)
                    Result.Error(exception = e, code = "-2", message = errorMessage)
                }
            }
        } catch (e: Exception) {
            // Covers failures of the request itself, such as network errors, reported with the
            // message for code 0 and no code string.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message = errorMessage)
        }
        collector.emit(result)
    }
}
