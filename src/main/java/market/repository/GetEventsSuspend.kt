/*
 * Fetches the event list with the given query parameters and emits one Result<EventListResponse>
 * into the surrounding flow. The request result goes through processResponse, which routes status
 * 200 bodies to parseSuccess and all others to parseError. Both parsers read a RootData envelope
 * first to find meta.code, then pick an error type or decode the full EventListResponse. A thrown
 * request failure becomes an error built from code 0. A decoding failure becomes an error with
 * code "-2".
 */
package market.repository

import app.errors.ErrorMessages.describeError as getErrorMessage
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.EventListResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import retrofit2.Response

internal suspend fun FlowCollector<Result<EventListResponse>>.getEventsSuspend(
    repository: ShopApi,
    queryParams: HashMap<String, String>
) {
    // The options are lenient so the envelope and the DTOs can be decoded from the same text;
    // fields a type does not declare are ignored.
    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        coerceInputValues = true
        isLenient = true
        allowStructuredMapKeys = true
    }
    val result: Result<EventListResponse> = try {
        // toMap copies the mutable HashMap into a new read-only map before it is handed to
        // reviewApi.
        val params = queryParams.toMap()
        val eventsResult = repository.reviewApi.getEvents(repository.sessionId, params)
        processResponse(json, eventsResult)
    } catch (e: Exception) {
        // The message is derived only from code 0, not from e. The exception object is kept in the
        // result for callers.
        val message = getErrorMessage(0, null)
        e.printStackTrace()
        Result.Error(exception = e, message = message)
    }
    emit(result)
}

private fun processResponse(json: Json, response: Response<String>): Result<EventListResponse> {
    val code = response.raw().code
    // Only exactly 200 counts as success here. Any decoding exception in parseError is turned into
    // the same "-2" result as a success-path failure.
    if (code != 200) {
        val errorText = response.errorBody()?.string() ?: ""
        return try {
            parseError(json, code, errorText)
        } catch (e: Exception) {
            Result.Error(exception = e, code = (-2).toString(), message = getErrorMessage(-2, null))
        }
    }
    return try {
        // With an empty body, "null" is passed on and fails to decode as RootData, giving the "-2"
        // error.
        val text = response.body() ?: "null"
        parseSuccess(json, text)
    } catch (e: Exception) {
        AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
        Result.Error(exception = e, code = (-2).toString(), message = getErrorMessage(-2, null))
    }
}

private fun parseError(json: Json, code: kotlin.Int, errorText: String): Result<EventListResponse> {
    // The envelope must decode before any branch runs. A non-JSON error body therefore never
    // reaches the 521 or 401 checks.
    val errorResponse = json.decodeFromString(RootData.serializer(), errorText)

    if (code == 521) {
        val responseBody = json.decodeFromString(MaintenanceResponse.serializer(), errorText)
        val meta = errorResponse.meta
        // Here data is the whole MaintenanceResponse and the code is fixed to "521", whereas the
        // 503 success path uses maintenance.data.
        return Result.Error(meta = meta, code = "521", message = meta?.message, data = responseBody)
    }

    val responseCode = errorResponse.meta?.code ?: 0
    val meta = errorResponse.meta
    // The raw meta.message is used only when meta.exception is present. Otherwise the message comes
    // from getErrorMessage.
    val message = if (meta?.exception != null) {
        meta.message ?: getErrorMessage(responseCode, meta.description)
    } else {
        getErrorMessage(responseCode, meta?.message ?: meta?.description)
    }

    // The LOGOUT result carries only meta and type. The message computed above is not used for
    // 401.
    if (responseCode == 401) {
        AppLogger.warn("키 만료")
        return Result.Error(meta = errorResponse.meta, type = ErrorCode.LOGOUT)
    }

    // For 4016 or 4020, data is the error body decoded as AnotherServiceMemberResponse, and meta
    // is left out of the result.
    if (responseCode == 4016 || responseCode == 4020) {
        AppLogger.warn("다른 서비스 가입자")
        val responseData = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorText)
        return Result.Error(code = responseCode.toString(), message = message, data = responseData, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
    }

    return Result.Error(meta = errorResponse.meta, code = responseCode.toString(), message = message)
}

private fun parseSuccess(json: Json, text: String): Result<EventListResponse> {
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

    val errorResponse = json.decodeFromString(RootData.serializer(), responseText)

    val s = errorResponse.meta
    // An absent meta or meta.code reads as 0, which skips the maintenance branch and decodes the
    // events.
    val responseCode = s?.code ?: 0

    if (responseCode == 503) {
        AppLogger.warn("서버 점검")
        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), responseText)
        return Result.Error(meta = errorResponse.meta, data = maintenance.data, type = ErrorCode.MAINTENANCE)
    }

    // Decoded a second time as the target type. A shape mismatch here throws and is reported as
    // "-2" by processResponse.
    val eventList = json.decodeFromString<EventListResponse>(responseText)
    return Result.Success(eventList)
}
