/*
 * Deletes one product inquiry through the shop API and emits one Result into the surrounding flow.
 * The extension function makes the request, processResponse splits on HTTP status 200, and
 * parseError or parseSuccess turn the body text into Result.Error or Result.Success. Exceptions
 * from the request itself become a generic error. Decoding failures inside processResponse become
 * errors with code "-2".
 */
package market.repository

import app.errors.ErrorMessages.describeError as getErrorMessage
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import logging.AppLogger
import retrofit2.Response

/**
 * The emit sits after the try/catch, so it is not covered by it. Each call emits one value, either
 * success or error.
 */
internal suspend fun FlowCollector<Result<RootData>>.deleteProductsInquiriesSuspend(
    repository: ShopApi,
    productId: String,
    inquiryId: String
) {
    // The decoder is rebuilt on every call. ignoreUnknownKeys lets the same text be decoded as
    // RootData and as the richer DTOs below. coerceInputValues substitutes declared defaults for
    // nulls in non-nullable fields.
    val json = kotlinx.serialization.json.Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        coerceInputValues = true
        isLenient = true
        allowStructuredMapKeys = true
    }
    val result: Result<RootData> = try {
        val response = repository.shopApi.deleteProductInquiry(repository.sessionId, productId = productId, inquiryId = inquiryId)
        processResponse(json, response)
    } catch (e: Exception) {
        // Code 0 with no detail is passed for any thrown failure, such as a network exception, so
        // the message does not depend on the exception.
        val message = getErrorMessage(0, null)
        e.printStackTrace()
        Result.Error(exception = e, message = message)
    }
    emit(result)
}

private fun processResponse(json: kotlinx.serialization.json.Json, response: Response<String>): Result<RootData> {
    val code = response.raw().code
    // Every status other than 200, including other 2xx codes such as 204, takes the error path. A
    // missing error body becomes the empty string, which fails decoding and ends as the "-2"
    // result.
    if (code != 200) {
        val errorText = response.errorBody()?.string() ?: ""
        return try {
            parseError(json, code, errorText)
        } catch (e: Exception) {
            Result.Error(exception = e, code = (-2).toString(), message = getErrorMessage(-2, null))
        }
    }
    return try {
        // A null body becomes the literal text "null", which cannot decode into RootData and so
        // also yields the "-2" error.
        val text = response.body() ?: "null"
        parseSuccess(json, text)
    } catch (e: Exception) {
        AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
        Result.Error(exception = e, code = (-2).toString(), message = getErrorMessage(-2, null))
    }
}

private fun parseError(json: kotlinx.serialization.json.Json, code: kotlin.Int, errorText: String): Result<RootData> {
    // This decode runs before the 521 check, so an unparsable 521 body is reported as "-2" rather
    // than as maintenance.
    val errorResponse = json.decodeFromString(RootData.serializer(), errorText)

    if (code == 521) {
        val responseBody = json.decodeFromString(MaintenanceResponse.serializer(), errorText)
        val meta = errorResponse.meta
        return Result.Error(meta = meta, code = "521", message = meta?.message, data = responseBody)
    }

    // The branches below use meta.code from the body, not the HTTP status. A missing meta gives 0
    // and falls through to the generic error.
    val responseCode = errorResponse.meta?.code ?: 0
    val meta = errorResponse.meta
    val message = if (meta?.exception != null) {
        meta.message ?: getErrorMessage(responseCode, meta.description)
    } else {
        getErrorMessage(responseCode, meta?.message ?: meta?.description)
    }

    // Expiry returns LOGOUT with no message or code, so callers must branch on type.
    if (responseCode == 401) {
        AppLogger.warn("키 만료")
        return Result.Error(meta = errorResponse.meta, type = ErrorCode.LOGOUT)
    }

    // For example, meta.code 4020 returns code "4020" with type ANOTHER_SERVICE_MEMBER and the
    // body re-decoded as AnotherServiceMemberResponse, without meta attached.
    if (responseCode == 4016 || responseCode == 4020) {
        AppLogger.warn("다른 서비스 가입자")
        val responseData = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorText)
        return Result.Error(code = responseCode.toString(), message = message, data = responseData, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
    }

    return Result.Error(meta = errorResponse.meta, code = responseCode.toString(), message = message)
}

private fun parseSuccess(json: kotlinx.serialization.json.Json, text: String): Result<RootData> {
    var responseText = text

    // Empty arrays and objects are parsed as null
    if (responseText.contains("[]")) {
        AppLogger.debug("[] replace")
        responseText = responseText.replace("[]", "null")
    }
    if (responseText.contains("{}")) {
        AppLogger.debug("{} replace")
        responseText = responseText.replace("{}", "null")
    }

    // The same text may be decoded up to three times: as RootData to read meta, as
    // MaintenanceResponse for 503, and then as the result. For example,
    // {"meta":{"code":503},"data":{}} reaches this line as {"meta":{"code":503},"data":null}.
    val errorResponse = json.decodeFromString(RootData.serializer(), responseText)

    val s = errorResponse.meta
    val responseCode = s?.code ?: 0

    // A 503 inside a 200 response signals maintenance. Unlike the 521 path, only maintenance.data
    // is attached, and no code or message is set.
    if (responseCode == 503) {
        AppLogger.warn("서버 점검")
        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), responseText)
        return Result.Error(meta = errorResponse.meta, data = maintenance.data, type = ErrorCode.MAINTENANCE)
    }

    val rootData = json.decodeFromString<RootData>(responseText)
    return Result.Success(rootData)
}
