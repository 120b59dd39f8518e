/*
 * Fetches one verification result by id through the repository's userService and emits one Result
 * to the given FlowCollector. fetch builds a Json from UsersVerificationJsonSettings, sends the
 * access token, verificationResultId and query parameters, then passes non-200 responses to
 * errorResult and 200 responses to successResult. Failures in the request, in error decoding and
 * in success decoding are each caught and become a Result.Error, so the collector receives a value
 * instead of an exception from fetch.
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
import brandi.response.VerificationData
import retrofit2.Response

/**
 * Runs one verification request and turns every outcome into an Result.
 */
class UsersVerificationCall(
    private val repository: UserRepositoryImpl,
    private val verificationResultId: String,
    private val queryParams: HashMap<String, String>
) {

    /**
     * Waits for the request and all decoding, then emits a single result.
     */
    suspend fun invoke(
        collector: FlowCollector<Result<VerificationData>>
    ) {
        val result = fetch()
        collector.emit(result)
    }

    private suspend fun fetch(): Result<VerificationData> {
        // Each fetch builds its own Json from UsersVerificationJsonSettings.
        val json = Json { UsersVerificationJsonSettings(this) }

        return try {
            // A null access token is sent as an empty string, and queryParams is passed as a new
            // read-only Map from toMap.
            val response = repository.userService.getVerificationResult(
                authorization = repository.getAccessToken().orEmpty(),
                verificationResultId = verificationResultId,
                queryMap = queryParams.toMap()
            )

            // Only status 200 counts as success; every other status, 2xx included, is decoded as
            // an error body.
            if (response.code() != 200) {
                // An absent error body becomes an empty string, whose decode throws in errorResult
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
            // The request itself threw, e.g. an I/O failure; the error has describeError(0, null)
            // as message and no code.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = message
            )
        }
    }

    private fun errorResult(json: Json, status: Int, bodyString: String): Result<VerificationData> {
        val errorResponse = json.decodeFromString<RootData>(bodyString)
        val errorBody = errorResponse.meta

        // Status 521 is checked on the HTTP status, before meta's code is looked at, and returns
        // the whole MaintenanceResponse as data.
        if (status == 521) {
            val error = json.decodeFromString<MaintenanceResponse>(bodyString)
            return Result.Error(
                meta = errorBody,
                message = errorBody?.message,
                code = "521",
                data = error
            )
        }

        // Missing meta yields code 0 and the generic else branch.
        val code = errorBody?.code ?: 0
        // If detail is set, meta's message is used directly with describeError as fallback;
        // otherwise describeError gets meta's message or, failing that, its description, e.g. code
        // 4002 with only description "d" gives describeError(4002, "d").
        val message = if (errorBody?.detail != null) {
            errorBody.message ?: ErrorMessages.describeError(code, errorBody.description)
        } else {
            ErrorMessages.describeError(code, errorBody?.message ?: errorBody?.description)
        }

        when (code) {
            // Code 401 maps to a LOGOUT error that holds meta but no message.
            401 -> {
                AppLogger.error("키 만료")
                return Result.Error(
                    meta = errorBody,
                    type = ErrorCode.LOGOUT,
                )
            }

            // Both codes decode the body again as AnotherServiceMemberResponse and return it
            // without meta.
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

    private fun successResult(json: Json, response: Response<String>): Result<VerificationData> {
        return try {
            // When the body is null the text null is decoded instead, so any failure reaches the
            // catch below.
            var responseBody = response.body() ?: "null"

            // Empty arrays and objects are decoded as null
            if (responseBody.contains("[]")) {
                AppLogger.debug("[] replace")
                // For example {"list":[],"n":1} becomes {"list":null,"n":1}, letting
                // coerceInputValues substitute defaults for non-nullable properties.
                responseBody = responseBody.replace("[]", "null")
            }

            if (responseBody.contains("{}")) {
                AppLogger.debug("{} replace")
                // This pass runs after the array pass, so {"a":{"b":[]}} has become
                // {"a":{"b":null}} and contains no {} to replace.
                responseBody = responseBody.replace("{}", "null")
            }

            val errorResponse = json.decodeFromString<RootData>(responseBody)
            val errorBody = errorResponse.meta
            // Meta code 503 inside a 200 response means maintenance; any other code, or no meta,
            // decodes VerificationData.
            when(errorBody?.code) {
                503 -> {
                    AppLogger.error("서버 점검")
                    val error = json.decodeFromString<MaintenanceResponse>(responseBody)
                    // This path attaches only MaintenanceResponse.data and the MAINTENANCE type.
                    return Result.Error(meta = errorBody, data = error.data, type = ErrorCode.MAINTENANCE)
                }
                else -> {
                    val result = json.decodeFromString<VerificationData>(responseBody)
                    Result.Success(result)
                }
            }
        } catch (e: Exception) {
            // Any decoding exception here is logged and reported as code -2.
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(-2, null),
                code = "-2"
            )
        }
    }
}
