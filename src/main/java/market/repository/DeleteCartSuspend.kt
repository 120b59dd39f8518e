/*
 * Sends a delete-cart request through the repository's shop API and emits the outcome as a single
 * Result to a flow collector. run builds a lenient Json instance, reads the access token, and
 * passes the Retrofit response to handleResponse. handleResponse routes by HTTP status: non-200
 * responses go to errorResult and 200 responses go to successResult. Exceptions thrown before a
 * response is classified become an Error carrying the code-0 description. Decode failures while
 * classifying become code -2.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import brandi.response.AlarmCountResponse
import retrofit2.Response

class DeleteCartSuspend(
    private val repository: OrderRepositoryImpl,
    private val params: HashMap<String, String>?,
) {
    /**
     * Json settings used by run. Unknown keys are skipped and loosely formatted input is accepted.
     * coerceInputValues lets a null or unknown enum value for a non-null field with a default fall
     * back to that default instead of failing.
     */
    object DeleteCartJsonConfig : Function1<JsonBuilder, Unit> {
        override fun invoke(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.explicitNulls = true
            builder.coerceInputValues = true
            builder.encodeDefaults = true
        }
    }

    /**
     * The token lookup and the request share one try, so a failure in either yields an Error with
     * the exception attached. The emit sits after the try, so the collector gets a value on
     * success and on failure alike.
     */
    suspend fun run(collector: FlowCollector<Result<AlarmCountResponse>>) {
        val emittedResult = try {
            val json = Json { DeleteCartJsonConfig(this) }
            val accessToken = repository.getAccessToken()
            // A null params map becomes an empty map, so the request then carries no extra query
            // options.
            val queryParams = params?.toMap().orEmpty()
            val response = repository.shopApi.deleteCart(accessToken, options = queryParams)
            handleResponse(json, response)
        } catch (e: Exception) {
            val errorMessage = ErrorMessages.describeError(
                0,
                null
            )
            e.printStackTrace()
            Result.Error(exception = e, message = errorMessage)
        }
        collector.emit(emittedResult)
    }

    private fun handleResponse(
        json: Json,
        response: Response<*>,
    ): Result<AlarmCountResponse> {
        // Only 200 counts as success; any other status, including other 2xx codes, goes to
        // errorResult.
        val httpCode = response.raw().code
        return if (httpCode != 200) {
            val errorBody = response.errorBody()?.string().orEmpty()
            try {
                errorResult(json, httpCode, errorBody)
            } catch (e: Exception) {
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(
                        -2,
                        null
                    )
                )
            }
        } else {
            try {
                // A null body is replaced by the text "null" before successResult decodes it.
                val body = response.body() as String? ?: "null"
                successResult(json, body)
            } catch (e: Exception) {
                // A decode failure on a 200 response is logged before it becomes code -2; the
                // non-200 branch maps failures the same way without logging.
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(
                        -2,
                        null
                    )
                )
            }
        }
    }

    private fun errorResult(
        json: Json,
        httpCode: Int,
        errorBody: String,
    ): Result<AlarmCountResponse> {
        // Decoded before the 521 check, so a maintenance body that doesn't fit RootData also
        // ends as code -2.
        val errorResponse = json.decodeFromString<RootData>(errorBody)
        // meta may be null, and every later use goes through safe calls.
        val error = errorResponse.meta
        // Here 521 is matched against the HTTP status, whereas successResult detects maintenance
        // from a 503 code inside the body.
        if (httpCode == 521) {
            val body = json.decodeFromString<MaintenanceResponse>(errorBody)
            return Result.Error(
                meta = error,
                code = httpCode.toString(),
                message = error?.message,
                data = body
            )
        }

        val code = error?.code ?: 0
        // When detail is present, the server's message wins and ErrorMessages is used only if that
        // message is null. Without detail, ErrorMessages always builds the text, taking the
        // message, or else the description, as its hint. For example, a meta with code 4001,
        // detail set and message "X" yields "X", while the same meta without detail yields
        // describeError(4001, "X").
        val message = when {
            error?.detail != null -> error.message ?: ErrorMessages.describeError(
                code,
                error.description
            )

            else -> ErrorMessages.describeError(
                code,
                error?.message ?: error?.description
            )
        }

        // The branch uses the code from the body's meta, not the HTTP status. An HTTP 400 whose
        // meta code is 401 therefore maps to LOGOUT.
        return when (code) {
            401 -> {
                AppLogger.warn("키 만료")
                // The LOGOUT result keeps meta but sets no code or message.
                Result.Error(meta = error, type = ErrorCode.LOGOUT)
            }

            4016, 4020 -> {
                AppLogger.warn("다른 서비스 가입자")
                // The same error body is decoded a second time, now as the member-conflict type
                // returned as data.
                val body = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                Result.Error(
                    code = code.toString(),
                    message = message,
                    data = body,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                )
            }

            else -> Result.Error(
                meta = error,
                code = code.toString(),
                message = message
            )
        }
    }

    private fun successResult(
        json: Json,
        body: String,
    ): Result<AlarmCountResponse> {
        // Empty arrays and objects are decoded as null.
        var normalizedBody = body
        // The replacement covers the whole text, nested values included. For example,
        // {"list":[],"data":{}} becomes {"list":null,"data":null}.
        if (normalizedBody.contains("[]")) {
            AppLogger.debug("[] replace")
            normalizedBody = normalizedBody.replace("[]", "null")
        }
        if (normalizedBody.contains("{}")) {
            AppLogger.debug("{} replace")
            normalizedBody = normalizedBody.replace("{}", "null")
        }

        // Every 200 body is read as RootData first; a 503 code inside it means maintenance
        // even though the HTTP status was 200.
        val errorResponse: RootData? = json.decodeFromString<RootData>(normalizedBody)
        // A missing meta or meta code counts as 0, which takes the normal decode path.
        val code = errorResponse?.meta?.code ?: 0
        return if (code == 503) {
            AppLogger.warn("서버 점검")
            // Only the data field of the maintenance response is returned here, while the 521 path
            // in errorResult passes the whole MaintenanceResponse.
            val body = json.decodeFromString<MaintenanceResponse>(normalizedBody)
            Result.Error(
                meta = errorResponse?.meta,
                type = ErrorCode.MAINTENANCE,
                data = body.data
            )
        } else {
            // The normalized text is decoded again, this time as the endpoint's own response type.
            val data = json.decodeFromString<AlarmCountResponse>(normalizedBody)
            Result.Success(data = data)
        }
    }
}
