/*
 * Fetches one refund detail for an order using the repository's access token and turns the HTTP
 * response into a single Result for the collecting flow. Non-200 responses are read as RootData
 * and sorted by status 521 or by the body's meta code into maintenance, logout,
 * other-service-member or generic errors. A 200 body first has empty arrays and objects replaced
 * with null, is checked for an in-body 503 maintenance code, and is then decoded as
 * RefundDetailResponse. Every decode uses one Json built from RefundJsonConfig. Decode failures
 * give code -2, and failures of the token lookup or the request give an error with no code.
 */
package market.repository

import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import brandi.response.RefundDetailResponse

/**
 * Emits exactly one Result per call. Request and parsing failures become Result.Error instead
 * of being thrown.
 */
internal suspend fun FlowCollector<Result<RefundDetailResponse>>.refundDetailCall(
    repository: OrderRepositoryImpl,
    orderNo: String,
    detailId: String,
) {
    val apiResult = try {
        // This is built fresh per call and shared by every decode in both branches.
        val jsonInstance = Json(builderAction = RefundJsonConfig)
        // The token is fetched inside the outer try, so a failure here ends in the error with no
        // code at the bottom.
        val token = repository.getAccessToken()

        val response =
            repository.shopApi.getRefundDetail(token, orderNo, detailId)
        val statusCode = response.code()
        // Any status other than exactly 200, including other 2xx codes, is handled as an error.
        if (statusCode != 200) {
            // An absent error body becomes "", whose decode throws and produces code -2.
            val errorString = response.errorBody()?.string() ?: ""
            try {
                val errorResponse = jsonInstance.decodeFromString(
                    RootData.serializer(),
                    errorString
                )
                // RootData is decoded before this check, so a 521 body must also parse as
                // RootData.
                if (statusCode == 521) {
                    val maintenance = jsonInstance.decodeFromString(
                        MaintenanceResponse.serializer(),
                        errorString
                    )
                    // This carries code "521", the server's meta message and the full
                    // MaintenanceResponse, with no ErrorCode type.
                    Result.Error(
                        meta = errorResponse.meta,
                        code = "521",
                        message = errorResponse.meta?.message,
                        data = maintenance
                    )
                } else {
                    // The code comes from the body, not the HTTP status, and an absent meta or
                    // code gives 0, so e.g. status 500 with a meta lacking code lands in the
                    // generic branch as code "0".
                    val errorCode = errorResponse.meta?.code ?: 0
                    val meta = errorResponse.meta
                    // 상세 정보가 있으면 서버 메시지를 우선 사용
                    val errorMessage = if (meta?.detail != null) {
                        // When message is null, the description is passed to describeError
                        // instead.
                        meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                    } else {
                        // Without detail, the server message, or the description if that is null,
                        // goes to describeError along with the code.
                        ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                    }
                    // 401 yields LOGOUT without code or message. For 4016 and 4020, a failed
                    // AnotherServiceMemberResponse decode turns the result into -2.
                    if (errorCode == 401) {
                        AppLogger.error("키 만료")
                        Result.Error(
                            meta = errorResponse.meta,
                            type = ErrorCode.LOGOUT
                        )
                    } else if (errorCode == 4016 || errorCode == 4020) {
                        AppLogger.error("다른 서비스 가입자")
                        // meta is left out here, while the LOGOUT and generic branches keep it.
                        Result.Error(
                            code = errorCode.toString(),
                            message = errorMessage,
                            data = jsonInstance.decodeFromString(AnotherServiceMemberResponse.serializer(), errorString),
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    } else {
                        Result.Error(
                            meta = errorResponse.meta,
                            code = errorCode.toString(),
                            message = errorMessage
                        )
                    }
                }
            } catch (e: Exception) {
                Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        } else {
            try {
                // A null body becomes the literal "null" and runs through the same decoding.
                var responseString = response.body() as String? ?: "null"

                // 빈 배열/객체는 null 로 치환
                if (responseString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // e.g. {"items":[],"extra":{}} ends as {"items":null,"extra":null}, and
                    // coerceInputValues then lets such nulls fall back to defaults for
                    // non-nullable fields that declare one.
                    responseString = responseString.replace("[]", "null")
                }
                if (responseString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseString = responseString.replace("{}", "null")
                }

                val data2 = jsonInstance.decodeFromString(
                    RootData.serializer(),
                    responseString
                )
                // Meta code 503 in a 200 body means maintenance, and any other value, including 0,
                // goes on to the RefundDetailResponse decode.
                val errorCode = data2?.meta?.code ?: 0

                if (errorCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = jsonInstance.decodeFromString(
                        MaintenanceResponse.serializer(),
                        responseString
                    )
                    // Only maintenance.data plus meta is kept, typed MAINTENANCE, without code or
                    // message.
                    Result.Error(
                        meta = data2.meta,
                        data = maintenance.data,
                        type = ErrorCode.MAINTENANCE
                    )
                } else {
                    val data3 = jsonInstance.decodeFromString<RefundDetailResponse>(responseString)

                    Result.Success(
                        data = data3
                    )
                }
            } catch (e: Exception) {
                // The failure is logged before it is mapped to code -2, unlike failures in the
                // non-200 branch.
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    } catch (e: Exception) {
        val message = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        // No code is set, and the message comes from describeError(0, null).
        Result.Error(
            exception = e,
            message = message
        )
    }

    // This is outside the try, so an exception raised by the collector during emit propagates to
    // the caller.
    emit(apiResult)
}
