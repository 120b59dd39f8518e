/*
 * Fetches the current user's meta data and turns the raw string response into one Result emitted
 * into a flow. emitUsersSelfMetaCall calls the user API with the session token taken from the
 * repository, then passes the Response to parseUsersSelfMeta for decoding with
 * UsersSelfMetaJsonConfig. parseUsersSelfMeta first reads meta from a 200 body to detect
 * maintenance, then decodes UserMetaData. For other statuses it maps HTTP 521 or the value of
 * meta.errorCode() to typed errors, and any exception becomes Result.Error.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.UserMetaData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Emits a single Result per call. A failure of getSelfMeta itself becomes an Error built with
 * describeError(0, null).
 */
internal suspend fun FlowCollector<Result<UserMetaData>>.emitUsersSelfMetaCall(repository: LocalRemoteRepositoryImpl) {
    val json = Json(builderAction = UsersSelfMetaJsonConfig)
    val result: Result<UserMetaData> = try {
        // getSessionTokenOrEmpty supplies the token, so the call is made even without a stored
        // session.
        val response = repository.cartUserApi.getSelfMeta(repository.getSessionTokenOrEmpty())
        parseUsersSelfMeta(json, response)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null)
        )
    }
    emit(result)
}

private fun parseUsersSelfMeta(json: Json, response: Response<String>): Result<UserMetaData> {
    val raw = response.raw()
    return if (raw.code == 200) {
        try {
            // A null body becomes the text null so that decoding still runs.
            var body = response.body() ?: "null"
            // Empty arrays and objects in the body are decoded as null
            if (body.contains("[]")) {
                AppLogger.debug("[] replace")
                // The raw text is rewritten wherever the pattern appears, so "items":{} becomes
                // "items":null before any decoding.
                body = body.replace("[]", "null")
            }
            if (body.contains("{}")) {
                AppLogger.debug("{} replace")
                body = body.replace("{}", "null")
            }
            val rootData: RootData? = json.decodeFromString<RootData>(body)
            // Without meta or code the value is 0, and the body is decoded as UserMetaData.
            val statusCode = rootData?.meta?.code ?: 0
            // Inside a 200 response, meta code 503 signals maintenance and yields type MAINTENANCE
            // carrying MaintenanceResponse.data.
            if (statusCode == 503) {
                AppLogger.error("서버 점검")
                Result.Error(
                    meta = rootData?.meta,
                    type = ErrorCode.MAINTENANCE,
                    data = json.decodeFromString<MaintenanceResponse>(body).data
                )
            } else {
                Result.Success(json.decodeFromString<UserMetaData>(body))
            }
        } catch (e: Exception) {
            // Any failure while decoding a 200 body is logged and yields code "-2".
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(-2, null)
            )
        }
    } else {
        // An absent error body becomes an empty string, and decoding it ends in the "-2" catch.
        val errBody = response.errorBody()?.string() ?: ""
        try {
            val rootData = json.decodeFromString<RootData>(errBody)
            when (raw.code) {
                // The 521 check uses the HTTP status before any meta code is read, and the full
                // MaintenanceResponse goes into data.
                521 -> {
                    val errRes = json.decodeFromString<MaintenanceResponse>(errBody)
                    Result.Error(
                        meta = rootData.meta,
                        code = raw.code.toString(),
                        message = rootData.meta?.message,
                        data = errRes
                    )
                }
                else -> {
                    // Other statuses branch on meta.errorCode(); a missing meta gives 0.
                    val errorCode = rootData.meta?.errorCode() ?: 0
                    // If detail is set, the server message wins, and describeError with the
                    // description is only the fallback. Without detail, describeError gets the
                    // message, or else the description.
                    val message = if (rootData.meta?.detail != null) {
                        rootData.meta.message ?: ErrorMessages.describeError(errorCode, rootData.meta.description)
                    } else {
                        ErrorMessages.describeError(errorCode, rootData.meta?.message ?: rootData.meta?.description)
                    }
                    when (errorCode) {
                        // errorCode 401 yields LOGOUT without a message.
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                        }
                        // 4016 and 4020 decode the error body a second time as
                        // AnotherServiceMemberResponse and yield ANOTHER_SERVICE_MEMBER.
                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            Result.Error(
                                code = errorCode.toString(),
                                message = message,
                                data = json.decodeFromString<AnotherServiceMemberResponse>(errBody),
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }
                        else -> {
                            Result.Error(
                                meta = rootData.meta,
                                code = errorCode.toString(),
                                message = message
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Error-body decoding failures map to "-2" without logging.
            Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(-2, null)
            )
        }
    }
}
