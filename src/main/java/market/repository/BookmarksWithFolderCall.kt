/*
 * Fetches the bookmark list with its folder filters and turns the raw string response into one
 * Result, which is emitted into a flow. emitBookmarksWithFolder builds the query, calls the
 * bookmark API with the session id and hands the Response to parseBookmarks. parseBookmarks
 * decodes the text with a Json built from BookmarksJsonConfig. A 200 response is checked for a
 * maintenance code in its meta before the payload is decoded. Any other status is mapped to a
 * typed error, either by HTTP 521 or by the meta code.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductWithFolderFilterData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Emits exactly one Result per call and never throws from the call or from parsing. An exception
 * from getBookmarks becomes an Error built with describeError(0, null).
 */
internal suspend fun FlowCollector<Result<ProductWithFolderFilterData>>.emitBookmarksWithFolder(
    offset: Int,
    isQuickMenuClicked: Boolean,
    tabType: String,
    repository: ShopApi
) {
    // All values are strings: offset 20 is sent as "20", and the flag is sent as "true" or
    // "false".
    val query: HashMap<String, String> = HashMap()
    query["embed"] = "folder-filters"
    query["offset"] = offset.toString()
    query["is-quickmenu-clicked"] = isQuickMenuClicked.toString()
    query["tab-type"] = tabType
    // A new Json instance is built on every call from the shared configuration.
    val json = Json(builderAction = BookmarksJsonConfig)
    val result: Result<ProductWithFolderFilterData> = try {
        val response = repository.bookmarkApi.getBookmarks(
            authorization = repository.sessionId,
            options = query
        )
        // parseBookmarks catches its own decoding failures, so the outer catch mostly sees
        // failures from the request itself.
        parseBookmarks(json, response)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null)
        )
    }
    emit(result)
}

/**
 * Decodes the same body text several times: once as RootData to read meta, then again as the
 * payload type that the branch needs.
 */
private fun parseBookmarks(json: Json, response: Response<String>): Result<ProductWithFolderFilterData> {
    val raw = response.raw()
    return if (raw.code == 200) {
        try {
            // A missing body is turned into the text null before decoding.
            var body = response.body() ?: "null"
            // Empty arrays and objects in the body are decoded as null
            if (body.contains("[]")) {
                AppLogger.debug("[] replace")
                // The replacement applies to every occurrence in the raw text; for example
                // "tags":[] becomes "tags":null.
                body = body.replace("[]", "null")
            }
            if (body.contains("{}")) {
                AppLogger.debug("{} replace")
                body = body.replace("{}", "null")
            }
            val rootData: RootData? = json.decodeFromString<RootData>(body)
            // A missing meta or code gives 0, which leads to the success branch.
            val statusCode = rootData?.meta?.code ?: 0
            // A 200 response whose meta.code is 503 counts as maintenance; only the data field of
            // MaintenanceResponse is attached, with type MAINTENANCE.
            if (statusCode == 503) {
                AppLogger.error("서버 점검")
                Result.Error(
                    meta = rootData?.meta,
                    type = ErrorCode.MAINTENANCE,
                    data = json.decodeFromString<MaintenanceResponse>(body).data
                )
            } else {
                Result.Success(json.decodeFromString<ProductWithFolderFilterData>(body))
            }
        } catch (e: Exception) {
            // Any decoding failure of a 200 body is logged and reported with code "-2".
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(-2, null)
            )
        }
    } else {
        // With no error body, the empty string fails to decode and ends in the "-2" catch below.
        val errBody = response.errorBody()?.string() ?: ""
        try {
            val rootData = json.decodeFromString<RootData>(errBody)
            // HTTP 521 is checked before the meta code. It carries the whole MaintenanceResponse
            // and uses "521" as its code.
            when (raw.code) {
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
                    // For every other HTTP status, the branch is chosen by meta.code, not by the
                    // HTTP status; a missing value gives 0.
                    val errorCode = rootData.meta?.code ?: 0
                    // When meta.detail is present, the server message is used as it stands, and
                    // describeError is called only if that message is null. Otherwise
                    // describeError receives the message, or the description if there is no
                    // message.
                    val message = if (rootData.meta?.detail != null) {
                        rootData.meta.message ?: ErrorMessages.describeError(errorCode, rootData.meta.description)
                    } else {
                        ErrorMessages.describeError(errorCode, rootData.meta?.message ?: rootData.meta?.description)
                    }
                    when (errorCode) {
                        // Meta code 401 maps to LOGOUT, with meta only and no message.
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                        }
                        // Codes 4016 and 4020 decode the error body again as
                        // AnotherServiceMemberResponse; if that decoding fails, the "-2" catch
                        // handles it.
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
            // Decoding failures on the error path give the same "-2" result as on the success
            // path, but are not logged.
            Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(-2, null)
            )
        }
    }
}
