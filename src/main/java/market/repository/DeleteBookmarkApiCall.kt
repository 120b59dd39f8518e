/*
 * Deletes one seller bookmark over the network and turns the HTTP reply into a single Result for a
 * flow collector. invoke runs execute, which reads the session token, user id and member number
 * from the repository, sends the delete and passes the Response to handleResponse. Any exception
 * before that point becomes a generic error. handleResponse splits on HTTP status: a non-200 body
 * is decoded as RootData and mapped by its meta code to a logout, other-service-member or plain
 * error. A 200 body is cleaned, checked for a maintenance meta code and then decoded into
 * PbSellerBookmarkResponseData, and every decode failure ends in the code -2.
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
import brandi.response.PbSellerBookmarkResponseData
import retrofit2.Response

/**
 * Each invocation sends one delete request and emits exactly one Result.
 */
class DeleteBookmarkApiCall(
    private val repository: PayBackRepositoryImpl,
    private val bookmarkId: String,
) {
    /**
     * Emits exactly once, because execute catches its own exceptions. A failed request therefore
     * reaches the collector as a Result.Error instead of ending the flow.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<PbSellerBookmarkResponseData>>) {
        collector.emit(execute())
    }

    private suspend fun execute(): Result<PbSellerBookmarkResponseData> {
        return try {
            // A new Json instance is built on every call from the companion's config block.
            val json = Json(builderAction = DeleteBookmarkJsonConfig)
            val sessionToken = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository)
            val userId = PayBackRepositoryImpl.getSessionUserIdOrEmpty(repository)
            val memberNo = repository.getMemberNo()
            handleResponse(json, repository.sellerBookmarkApi.deleteSellerBookmark(sessionToken, userId, bookmarkId, memberNo))
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions from the repository getters or the request land here. They carry
            // describeError(0, null) and no code, unlike the -2 decoding errors below.
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }
    }

    private fun handleResponse(json: Json, response: Response<String>): Result<PbSellerBookmarkResponseData> {
        val responseText = if (response.code() == 200) {
            try {
                // A 200 with no body becomes the text null, which then goes through the same
                // decoding as any other body.
                response.body() ?: "null"
            } catch (e: Exception) {
                return jsonError(e)
            }
        } else {
            // A missing error body becomes an empty string, which fails RootData decoding and so
            // returns the -2 error.
            val errorBody = response.errorBody()?.string() ?: ""
            return try {
                // This is decoded first, so a 521 body that does not fit RootData reports a
                // JSON error, not maintenance.
                val errorData = json.decodeFromString<RootData>(errorBody)
                // Maintenance here is keyed on HTTP status 521, and the whole MaintenanceResponse
                // is returned as data with code "521". The 200 path below keys on meta code 503
                // instead and returns only the inner data.
                if (response.code() == 521) {
                    val maintenanceBody = json.decodeFromString<MaintenanceResponse>(errorBody)
                    return Result.Error(
                        meta = errorData.meta,
                        code = "521",
                        message = errorData.meta?.message,
                        data = maintenanceBody,
                    )
                }

                val codeInt = errorData.meta?.code ?: 0
                // If detail is present, the server's message is used as is, falling back to
                // describeError on the description. If detail is absent, describeError gets the
                // message or else the description. For example, detail set with message "x" gives
                // "x".
                val errorMessage = when (errorData.meta?.detail) {
                    null -> ErrorMessages.describeError(codeInt, errorData.meta?.message ?: errorData.meta?.description)
                    else -> errorData.meta?.message ?: ErrorMessages.describeError(codeInt, errorData.meta?.description)
                }

                // If meta is missing, codeInt is 0 and the code string is "0". A 503 in an error
                // body gets no special handling and falls to the else branch.
                when (codeInt) {
                    CODE_SESSION_TIMEOUT -> {
                        AppLogger.warn("키 만료")
                        // This logout result carries only meta and type, with no code or message.
                        Result.Error(meta = errorData.meta, type = ErrorCode.LOGOUT)
                    }
                    CODE_AUTH, CODE_SELLER_ONLY -> {
                        AppLogger.warn("다른 서비스 가입자")
                        // The same error body is decoded a second time. If that decode throws, the
                        // outer catch returns the -2 error instead.
                        Result.Error(
                            data = json.decodeFromString<AnotherServiceMemberResponse>(errorBody),
                            code = codeInt.toString(),
                            message = errorMessage,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    }
                    else -> Result.Error(
                        meta = errorData.meta,
                        code = codeInt.toString(),
                        message = errorMessage
                    )
                }
            } catch (e: Exception) {
                // Unlike jsonError, this path returns the -2 error without logging the exception.
                Result.Error(
                    exception = e,
                    code = CODE_JSON_ERROR.toString(),
                    message = ErrorMessages.describeError(CODE_JSON_ERROR, null)
                )
            }
        }

        return try {
            // Empty arrays and objects are decoded as null
            var cleanedJson = responseText
            // String.replace changes every occurrence of the text, and the two replacements run in
            // this order.
            if (cleanedJson.contains("[]")) {
                AppLogger.debug("[] replace")
                cleanedJson = cleanedJson.replace("[]", "null")
            }
            if (cleanedJson.contains("{}")) {
                AppLogger.debug("{} replace")
                cleanedJson = cleanedJson.replace("{}", "null")
            }
            // ignoreUnknownKeys lets a success body pass this RootData step.
            val errorResponse = json.decodeFromString<RootData>(cleanedJson)
            // A missing meta or code counts as 0, so only an explicit 503 in a 200 body is treated
            // as maintenance.
            if ((errorResponse.meta?.code ?: 0) == CODE_SERVER_MAINTENANCE) {
                AppLogger.warn("서버 점검")
                val maintenanceBody = json.decodeFromString<MaintenanceResponse>(cleanedJson)
                Result.Error(
                    meta = errorResponse.meta,
                    data = maintenanceBody.data,
                    type = ErrorCode.MAINTENANCE
                )
            } else {
                Result.Success(json.decodeFromString<PbSellerBookmarkResponseData>(cleanedJson))
            }
        } catch (e: Exception) {
            jsonError(e)
        }
    }

    /**
     * Logs the exception, then builds the same -2 error that the non-200 catch builds.
     */
    private fun jsonError(exception: Exception): Result<PbSellerBookmarkResponseData> {
        AppLogger.error(exception, "safeApiCallFlowSerialize JSON Error : ${exception.message}", exception)
        return Result.Error(
            exception = exception,
            code = CODE_JSON_ERROR.toString(),
            message = ErrorMessages.describeError(CODE_JSON_ERROR, null)
        )
    }

    private companion object {
        /**
         * Reported to callers as the string "-2".
         */
        const val CODE_JSON_ERROR = -2
        const val CODE_SERVER_MAINTENANCE = 503
        const val CODE_SESSION_TIMEOUT = 401
        const val CODE_AUTH = 4016
        const val CODE_SELLER_ONLY = 4020

        /**
         * ignoreUnknownKeys lets one body decode both as RootData and as the target type.
         * coerceInputValues turns a null written over [] or {} into the default of a non-nullable
         * property that has one. prettyPrint and encodeDefaults affect only encoding.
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
