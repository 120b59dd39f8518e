package market.repository

import errorbody.AnotherServiceErrorBody
import errorbody.MaintenanceErrorBody
import errormessage.ErrorMessages
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import brandi.response.PbSellerBookmarkResponseData
import result.ApiResult
import result.ErrorResponse
import result.ErrorType
import retrofit2.Response

/**
 * Each invocation sends one delete request and emits exactly one ApiResult.
 */
class DeleteBookmarkApiCall(
    private val repository: PayBackRepositoryImpl,
    private val bookmarkId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<PbSellerBookmarkResponseData>>) {
        collector.emit(execute())
    }

    private suspend fun execute(): ApiResult<PbSellerBookmarkResponseData> {
        return try {
            val json = Json(builderAction = DeleteBookmarkJsonConfig)
            // Failures reading the credentials or sending the request end in the catch below with
            // code 0.
            val sessionToken = repository.sessionToken
            val userId = repository.getUserId()
            val memberNo = repository.getMemberNo()
            handleResponse(json, repository.sellerBookmarkApi.deleteSellerBookmark(sessionToken, userId, bookmarkId, memberNo))
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.ApiResultError(
                exception = e,
                nowErrMsg = ErrorMessages.describeError(0, null)
            )
        }
    }

    private fun handleResponse(json: Json, response: Response<String>): ApiResult<PbSellerBookmarkResponseData> {
        // Only status 200 counts as success; other 2xx codes take the error branch.
        val responseText = if (response.code() == 200) {
            try {
                response.body() ?: "null"
            } catch (e: Exception) {
                return jsonError(e)
            }
        } else {
            // An absent error body becomes an empty string, which fails to decode and yields the
            // JSON error result.
            val errorBody = response.errorBody()?.string() ?: ""
            return try {
                // This is decoded first, so a 521 body that does not fit ErrorResponse reports a
                // JSON error, not maintenance.
                val errorData = json.decodeFromString<ErrorResponse>(errorBody)
                if (response.code() == 521) {
                    val maintenanceBody = json.decodeFromString<MaintenanceErrorBody>(errorBody)
                    return ApiResult.ApiResultError(
                        errorBody = errorData.error,
                        errorCode = "521",
                        nowErrMsg = errorData.error?.message,
                        errorBodyType = maintenanceBody,
                    )
                }

                // Taken from the body, not the HTTP status; a missing error object gives 0.
                val codeInt = errorData.error?.errorCode() ?: 0
                // Without a reason the local description wins; with one, the server message wins.
                val errorMessage = when (errorData.error?.reason) {
                    null -> ErrorMessages.describeError(codeInt, errorData.error?.message ?: errorData.error?.text)
                    else -> errorData.error?.message ?: ErrorMessages.describeError(codeInt, errorData.error?.text)
                }

                when (codeInt) {
                    CODE_SESSION_TIMEOUT -> {
                        AppLogger.warn("키 만료")
                        ApiResult.ApiResultError(errorBody = errorData.error, errorType = ErrorType.LOGOUT)
                    }
                    CODE_AUTH, CODE_SELLER_ONLY -> {
                        AppLogger.warn("다른 서비스 가입자")
                        ApiResult.ApiResultError(
                            errorBodyType = json.decodeFromString<AnotherServiceErrorBody>(errorBody),
                            errorCode = codeInt.toString(),
                            nowErrMsg = errorMessage,
                            errorType = ErrorType.ANOTHER_SERVICE_MEMBER
                        )
                    }
                    else -> ApiResult.ApiResultError(
                        errorBody = errorData.error,
                        errorCode = codeInt.toString(),
                        nowErrMsg = errorMessage
                    )
                }
            } catch (e: Exception) {
                ApiResult.ApiResultError(
                    exception = e,
                    errorCode = CODE_JSON_ERROR.toString(),
                    nowErrMsg = ErrorMessages.describeError(CODE_JSON_ERROR, null)
                )
            }
        }

        return try {
            // Empty arrays and objects are decoded as null
            var cleanedJson = responseText
            // Plain text replace in one pass, even inside strings: {"a":{"b":{}},"c":[]} becomes
            // {"a":{"b":null},"c":null}.
            if (cleanedJson.contains("[]")) {
                AppLogger.debug("[] replace")
                cleanedJson = cleanedJson.replace("[]", "null")
            }
            if (cleanedJson.contains("{}")) {
                AppLogger.debug("{} replace")
                cleanedJson = cleanedJson.replace("{}", "null")
            }
            // ignoreUnknownKeys lets a success body pass this ErrorResponse step.
            val errorResponse = json.decodeFromString<ErrorResponse>(cleanedJson)
            // On a 200, maintenance is the body code 503, unlike the 521 status check for error
            // responses.
            if ((errorResponse.error?.code ?: 0) == CODE_SERVER_MAINTENANCE) {
                AppLogger.warn("서버 점검")
                val maintenanceBody = json.decodeFromString<MaintenanceErrorBody>(cleanedJson)
                ApiResult.ApiResultError(
                    errorBody = errorResponse.error,
                    errorBodyType = maintenanceBody.data,
                    errorType = ErrorType.MAINTENANCE
                )
            } else {
                ApiResult.Success(json.decodeFromString<PbSellerBookmarkResponseData>(cleanedJson))
            }
        } catch (e: Exception) {
            jsonError(e)
        }
    }

    private fun jsonError(exception: Exception): ApiResult<PbSellerBookmarkResponseData> {
        AppLogger.error(exception, "safeApiCallFlowSerialize JSON Error : ${exception.message}", exception)
        return ApiResult.ApiResultError(
            exception = exception,
            errorCode = CODE_JSON_ERROR.toString(),
            nowErrMsg = ErrorMessages.describeError(CODE_JSON_ERROR, null)
        )
    }

    private companion object {
        const val CODE_JSON_ERROR = -2
        const val CODE_SERVER_MAINTENANCE = 503
        const val CODE_SESSION_TIMEOUT = 401
        const val CODE_AUTH = 4016
        const val CODE_SELLER_ONLY = 4020

        /**
         * Only decoding happens here, so prettyPrint and encodeDefaults have no effect;
         * coerceInputValues lets an inserted null fall back to a non-nullable property's default.
         */
        val DeleteBookmarkJsonConfig: JsonBuilder.() -> Unit = {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            prettyPrint = true
            encodeDefaults = true
        }
    }
}
