/*
 * Performs one alarm-count request through ShopApi and emits one Result to the given
 * FlowCollector. fetch builds a Json from AlarmJsonSettings, sends the session id as the token,
 * and branches on the HTTP status: non-200 bodies go to errorResult and 200 bodies to
 * successResult. Exceptions from the request, from error decoding and from success decoding are
 * each caught and turned into a Result.Error, so fetch hands the collector a value rather than
 * throwing.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.errors.ErrorMessages
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger
import brandi.response.AlarmCountResponse
import retrofit2.Response

/**
 * Fetches the new alarm count once and wraps every outcome in an Result.
 */
class AlarmNewCountCall(
    private val repository: ShopApi
) {

    /**
     * Suspends for the whole request and decoding, then emits once; the collector sees nothing
     * before fetch returns.
     */
    suspend fun invoke(
        collector: FlowCollector<Result<AlarmCountResponse>>
    ) {
        val result = fetch()
        collector.emit(result)
    }

    private suspend fun fetch(): Result<AlarmCountResponse> {
        // A new Json is built on every fetch by applying AlarmJsonSettings to its builder.
        val json = Json { AlarmJsonSettings(this) }

        return try {
            val response = repository.productApi.getAlarmNewCount(
                token = repository.sessionId
            )

            // Any status but 200, including other 2xx codes, takes the error path.
            if (response.code() != 200) {
                // A missing error body becomes an empty string; decoding that fails in errorResult
                // and is mapped here to code -2.
                val errorString = response.errorBody()?.string().orEmpty()
                try {
                    errorResult(json, response.code(), errorString)
                } catch (e: Exception) {
                    Result.Error(
                        exception = e,
                        message = ErrorMessages.describeError(-2, null),
                        code = "-2"
                    )
                }
            } else {
                successResult(json, response)
            }
        } catch (e: Exception) {
            // Reached when the request itself throws, for example on a network failure; this error
            // uses describeError(0, null) and carries no code.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = message
            )
        }
    }

    private fun errorResult(json: Json, status: Int, bodyString: String): Result<AlarmCountResponse> {
        val errorResponse = json.decodeFromString<RootData>(bodyString)
        val errorBody = errorResponse.meta

        // Maintenance is detected here by the transport status, and the whole MaintenanceResponse
        // is attached with meta's own message.
        if (status == 521) {
            val error = json.decodeFromString<MaintenanceResponse>(bodyString)
            return Result.Error(
                meta = errorBody,
                message = errorBody?.message,
                code = "521",
                data = error
            )
        }

        // With no meta the code is 0, which falls to the else branch.
        val code = errorBody?.code ?: 0
        // With detail present, meta's message wins and describeError only fills a null message;
        // otherwise describeError always runs, e.g. code 4001, no detail, message "x" gives
        // describeError(4001, "x").
        val message = if (errorBody?.detail != null) {
            errorBody.message ?: ErrorMessages.describeError(code, errorBody.description)
        } else {
            ErrorMessages.describeError(code, errorBody?.message ?: errorBody?.description)
        }

        when (code) {
            // A LOGOUT error carries only meta; the message computed above is not attached.
            401 -> {
                AppLogger.error("키 만료")
                return Result.Error(
                    meta = errorBody,
                    type = ErrorCode.LOGOUT,
                )
            }

            // The body is decoded a second time as AnotherServiceMemberResponse, and this error
            // carries no meta.
            4016, 4020 -> {
                AppLogger.error("다른 서비스 가입자")
                val error = json.decodeFromString<AnotherServiceMemberResponse>(bodyString)
                return Result.Error(
                    message = message,
                    data = error,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                    code = code.toString()
                )
            }

            else -> {
                return Result.Error(
                    meta = errorBody,
                    message = message,
                    code = code.toString()
                )
            }
        }
    }

    private fun successResult(json: Json, response: Response<String>): Result<AlarmCountResponse> {
        return try {
            // A null body becomes the text null and still goes through decoding, so a failure
            // there lands in the catch below.
            var responseBody = response.body() ?: "null"

            // Empty arrays and objects are decoded as null
            if (responseBody.contains("[]")) {
                AppLogger.debug("[] replace")
                // Example: {"data":{"items":[]}} becomes {"data":{"items":null}}; with
                // coerceInputValues a null for a non-nullable property that has a default takes
                // the default.
                responseBody = responseBody.replace("[]", "null")
            }

            if (responseBody.contains("{}")) {
                AppLogger.debug("{} replace")
                responseBody = responseBody.replace("{}", "null")
            }

            val errorResponse = json.decodeFromString<RootData>(responseBody)
            val errorBody = errorResponse.meta
            // A meta code of 503 signals maintenance even with HTTP 200; any other code, or no
            // meta, decodes the success type.
            when(errorBody?.code) {
                503 -> {
                    AppLogger.error("서버 점검")
                    val error = json.decodeFromString<MaintenanceResponse>(responseBody)
                    // Only MaintenanceResponse.data is attached here, unlike the 521 path that
                    // attaches the whole response.
                    return Result.Error(meta = errorBody, data = error.data, type = ErrorCode.MAINTENANCE)
                }
                else -> {
                    val result = json.decodeFromString<AlarmCountResponse>(responseBody)
                    Result.Success(result)
                }
            }
        } catch (e: Exception) {
            // Every decoding failure on the success path becomes code -2.
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(-2, null),
                code = "-2"
            )
        }
    }
}
