/*
 * Sends a user size update and emits exactly one Result for it, following the same flow as the
 * coupon order call. A 200 reply is cleaned and decoded, and meta code 503 becomes a MAINTENANCE
 * Error. Other statuses go to errorResult, which reads the meta code from the error body. Decoding
 * failures return code "-2", and call failures use describeError(0, null).
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import retrofit2.Response

internal suspend fun FlowCollector<Result<*>>.putUserSize(
    repository: UserRepositoryImpl,
    body: JsonObject
) {
    val out: Result<*> = try {
        // Each call builds its own lenient decoder, so RootData and MaintenanceResponse can both
        // be read from one body.
        val jsonSerializer = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
            encodeDefaults = true
            allowStructuredMapKeys = true
        }
        // Any exception thrown by this request is caught below and still emitted as an Error.
        val response: Response<String> = repository.userService.updateSize(repository.getSessionTokenOrEmpty(), body)
        handleResponse(jsonSerializer, response)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(exception = e, message = ErrorMessages.describeError(0, null))
    }
    emit(out)
}

private fun handleResponse(jsonSerializer: Json, response: Response<String>): Result<*> {
    if (response.code() != 200) {
        val response_err = response.errorBody()?.string() ?: ""
        return errorResult(jsonSerializer, response_err, response.code())
    } else {
        return try {
            var response_success = response.body() ?: "null"
            // Same rewriting of [] and {} to null as the coupon call, e.g.
            // {"meta":{"code":0},"data":{}} decodes with data as null.
            if (response_success.contains("[]")) { AppLogger.debug("[] replace"); response_success = response_success.replace("[]", "null") }
            if (response_success.contains("{}")) { AppLogger.debug("{} replace"); response_success = response_success.replace("{}", "null") }
            val rootData = jsonSerializer.decodeFromString<RootData>(response_success)
            val errorCode = rootData?.meta?.code ?: 0
            if (errorCode == 503) {
                AppLogger.error("서버 점검")
                val maintenance = jsonSerializer.decodeFromString<MaintenanceResponse>(response_success)
                Result.Error(meta = rootData.meta, type = ErrorCode.MAINTENANCE, data = maintenance.data)
            } else {
                // Success wraps only the RootData view of the body, since no response type
                // specific to this call is decoded.
                Result.Success(jsonSerializer.decodeFromString<RootData>(response_success))
            }
        } catch (e: Exception) {
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
        }
    }
}

/**
 * If the first RootData decode fails, e.g. on an empty error body, every branch is skipped and
 * "-2" is returned.
 */
private fun errorResult(jsonSerializer: Json, response_err: String, httpCode: Int): Result<*> {
    return try {
        val rootData = jsonSerializer.decodeFromString<RootData>(response_err)
        if (httpCode == 521) {
            val maintenance = jsonSerializer.decodeFromString<MaintenanceResponse>(response_err)
            return Result.Error(meta = rootData?.meta, code = "521", message = rootData?.meta?.message, data = maintenance)
        }
        val metaData = rootData?.meta
        val errorCode = metaData?.code ?: 0
        val errorMessage = when {
            // This branch is keyed on meta.detail. When detail is present, meta.message is shown
            // as sent, and describeError runs only if message is null. Otherwise describeError
            // receives message or, failing that, description.
            metaData?.detail != null -> metaData.message ?: ErrorMessages.describeError(errorCode, metaData.description)
            else -> ErrorMessages.describeError(errorCode, metaData?.message ?: metaData?.description)
        }
        when (errorCode) {
            // Meta code 401 maps to a LOGOUT Error that carries only the meta.
            401 -> { AppLogger.error("키 만료"); Result.Error(meta = metaData, type = ErrorCode.LOGOUT) }
            4016, 4020 -> {
                AppLogger.error("다른 서비스 가입자")
                val data = jsonSerializer.decodeFromString<AnotherServiceMemberResponse>(response_err)
                Result.Error(code = errorCode.toString(), message = errorMessage, data = data, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
            }
            else -> Result.Error(code = errorCode.toString(), message = errorMessage, meta = metaData)
        }
    } catch (e: Exception) {
        // This also catches failures of the extra decodes for 521, 4016 and 4020.
        Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
    }
}
