/*
 * Sends a coupon shop order request and emits exactly one Result for it. postCouponShopOrders
 * makes the call. handleResponse then treats HTTP 200 as success and passes any other status, with
 * its error body, to errorResult. A decoding failure in either helper becomes an Error with code
 * "-2". A failure of the call itself becomes an Error built from describeError(0, null).
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.CouponshopOrdersResponseData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import retrofit2.Response

internal suspend fun FlowCollector<Result<*>>.postCouponShopOrders(
    repository: PayBackRepositoryImpl,
    requestBody: JsonObject
) {
    val out: Result<*> = try {
        // Unknown keys are skipped, so several DTOs below can decode the same body and each read
        // only its own fields.
        val jsonSerializer = Json {
            ignoreUnknownKeys = true   // 알 수 없는 키 무시
            coerceInputValues = true   // 입력 값 변환
            isLenient = true           // 대상 키의 잘못된 형식 무시
            encodeDefaults = true
            allowStructuredMapKeys = true
        }
        val response: Response<String> = repository.reviewApi.postCouponshopOrder(
            PayBackRepositoryImpl.getSessionTokenOrEmpty(repository),
            requestBody
        )
        handleResponse(jsonSerializer, response)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(exception = e, message = ErrorMessages.describeError(0, null))
    }
    emit(out)
}

private fun handleResponse(jsonSerializer: Json, response: Response<String>): Result<*> {

    // Only exactly 200 counts as success; any other status, including other 2xx codes, takes the
    // error path.
    if (response.code() != 200) {
        // A missing error body becomes an empty string, which fails to decode in errorResult and
        // so yields the "-2" result.
        val response_err = response.errorBody()?.string() ?: ""
        return errorResult(jsonSerializer, response_err, response.code())
    } else {
        return try {
            var response_success = response.body() ?: "null"
            // Empty arrays and objects are rewritten anywhere in the text, e.g. "data":[] becomes
            // "data":null. Those fields then decode as null, or as their defaults through
            // coerceInputValues.
            if (response_success.contains("[]")) {
                AppLogger.debug("[] replace")
                response_success = response_success.replace("[]", "null")
            }
            if (response_success.contains("{}")) {
                AppLogger.debug("{} replace")
                response_success = response_success.replace("{}", "null")
            }

            var rootData = jsonSerializer.decodeFromString<RootData>(response_success)
            // A missing meta or code reads as 0 and falls to the success branch.
            val errorCode = rootData?.meta?.code ?: 0

            // A 200 reply can still carry meta code 503; that body is decoded a second time as
            // MaintenanceResponse.
            when (errorCode) {
                503 -> {
                    AppLogger.error("서버 점검")
                    val maintenance = jsonSerializer.decodeFromString<MaintenanceResponse>(response_success)
                    Result.Error(
                        meta = rootData.meta,
                        type = ErrorCode.MAINTENANCE,
                        data = maintenance.data
                    )
                }
                else -> {
                    Result.Success(jsonSerializer.decodeFromString<CouponshopOrdersResponseData>(response_success))
                }
            }
        } catch (e: Exception) {
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
        }
    }
}

private fun errorResult(jsonSerializer: Json, response_err: String, httpCode: Int): Result<*> {
    return try {
        val rootData = jsonSerializer.decodeFromString<RootData>(response_err)

        // For 521, pass the maintenance body along with the error
        if (httpCode == 521) {
            val maintenance = jsonSerializer.decodeFromString<MaintenanceResponse>(response_err)
            return Result.Error(code = "521", message = rootData?.meta?.message, meta = rootData?.meta, data = maintenance)
        }

        val metaData = rootData?.meta
        // The branches below use the meta code from the body, not the HTTP status.
        val errorCode = metaData?.code ?: 0

        // When meta.error is set, message is shown as sent, and describeError runs only if it
        // is null.
        val errorMessage = when {
            // API가 실제 에러 메시지를 제공하면 그대로 사용
            metaData?.error != null -> metaData.message ?: ErrorMessages.describeError(errorCode, metaData.description)
            // 그 외에는 상세매핑 사용
            else -> ErrorMessages.describeError(errorCode, metaData?.message ?: metaData?.description)
        }

        // Code 401 gives a LOGOUT Error with no code or message. Codes 4016 and 4020 decode the
        // body again as AnotherServiceMemberResponse.
        when (errorCode) {
            401 -> {
                AppLogger.error("키 만료")
                Result.Error(meta = metaData, type = ErrorCode.LOGOUT)
            }
            4016, 4020 -> {
                AppLogger.error("다른 서비스 가입자")
                val data = jsonSerializer.decodeFromString<AnotherServiceMemberResponse>(response_err)
                Result.Error(
                    code = errorCode.toString(),
                    message = errorMessage,
                    data = data,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                )
            }
            else -> {
                // E.g. meta code 404 with message "x" and no error field yields code "404" and
                // message describeError(404, "x").
                Result.Error(code = errorCode.toString(), message = errorMessage, meta = metaData)
            }
        }
    } catch (e: Exception) {
        // This also catches failures of the extra decodes in the 521, 4016 and 4020 branches.
        Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
    }
}
