/*
 * Fetches one notice by noticeId through shopApi.getNotice and emits exactly one
 * Result<UserNoticeDetailResponse> on the collector. Error replies follow the same rules as other
 * repository calls: decode as RootData, then branch on HTTP 521, meta.code 401, 4016 or 4020, or a
 * generic error. On a 200 reply the text is first decoded as RootData only to read meta.code, then
 * decoded again as UserNoticeDetailResponse for the success value. The same text must therefore
 * decode as both types.
 */
package market.repository

import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import brandi.response.UserNoticeDetailResponse
import app.errors.ErrorMessages

internal suspend fun ShopApi.UserNoticeDetailContinuation(
    collector: FlowCollector<Result<UserNoticeDetailResponse>>,
    noticeId: Int
) {
    val cause = run<Result<UserNoticeDetailResponse>> {
        try {
            // A fresh lenient Json is built on each call. With coerceInputValues, nulls left by
            // the bracket rewriting below fall back to field defaults where a non-nullable field
            // has one.
            val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true; encodeDefaults = true; allowSpecialFloatingPointValues = true }
            // Exceptions from this request bypass the inner catches and reach the last catch,
            // which gives a message built from describeError(0, null) and no code.
            val response = shopApi.getNotice(sessionId, noticeId)
            var br: Result<UserNoticeDetailResponse>;
            var responeData: RootData;
            if (response.code() != 200) {
                // An absent error body becomes an empty string; decoding that throws, and the
                // result is the "-2" error.
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    responeData = json.decodeFromString<RootData>(errorBody)
                    // HTTP 521 is tested on the transport status. The full MaintenanceResponse
                    // becomes the data, with code "521" and the meta message.
                    if (response.code() == 521) {
                        val errorBodyCasted = json.decodeFromString<MaintenanceResponse>(errorBody)
                        br = Result.Error(
                            meta = responeData.meta,
                            code = "521",
                            message = responeData.meta?.message,
                            data = errorBodyCasted as? Any
                        )
                        return@run br
                    } else {
                        val meta = responeData.meta
                        // If meta or its code is absent, responseCode is 0 and the generic branch
                        // returns code "0".
                        val responseCode = meta?.code ?: 0
                        var responeMessage: String? = null
                        // The message source depends on meta.detail. With detail set, meta.message
                        // is used if present, else describeError(code, description). Without
                        // detail, describeError receives message or description. Example: code
                        // 500, detail "d", message "m" gives "m" directly.
                        responeMessage = if (meta?.detail != null) {
                            meta.message
                                ?: ErrorMessages.describeError(
                                    responseCode,
                                    meta.description
                                )
                        } else {
                            ErrorMessages.describeError(
                                responseCode,
                                meta?.message ?: meta?.description
                            )
                        }
                        if (responseCode == 401) {
                            AppLogger.warn("\ud0a4 \ub9cc\ub8cc")
                            // A 401 yields only meta and LOGOUT; the computed responeMessage is
                            // dropped.
                            br = Result.Error(
                                meta = responeData.meta,
                                type = ErrorCode.LOGOUT
                            )
                            return@run br
                        } else {
                            if (responseCode == 4016 || responseCode == 4020) {
                                AppLogger.warn("\ub2e4\ub978 \uc11c\ube44\uc2a4 \uac00\uc785\uc790")
                                // For 4016 and 4020, the body is decoded a second time as
                                // AnotherServiceMemberResponse. Meta is not attached, and a failed
                                // decode becomes "-2".
                                val anotherservice = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                                br = Result.Error(
                                    code = responseCode.toString(),
                                    message = responeMessage,
                                    data = anotherservice as? Any,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                                return@run br
                            } else {
                                br = Result.Error(
                                    meta = responeData.meta,
                                    code = responseCode.toString(),
                                    message = responeMessage
                                )
                                return@run br
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any parse failure in the non-200 branch maps to code "-2" without logging.
                    br = Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null)
                    )
                    return@run br
                }
            } else {
                try {
                    // A null body turns into the text "null", so the decode below either handles
                    // it or throws into this branch's catch.
                    var responseStr = response.body() ?: "null"
                    // Every "[]" and then every "{}" anywhere in the text, outside string
                    // values, becomes null, so empty collections and objects hit coercion.
                    // Example: {"data":[]} becomes {"data":null}; "[{}]" becomes "[null]".
                    if (responseStr.contains("[]")) {
                        AppLogger.debug("[] replace")
                        responseStr = replaceOutsideStrings(responseStr, "[]")
                    }
                    if (responseStr.contains("{}")) {
                        AppLogger.debug("{} replace")
                        responseStr = replaceOutsideStrings(responseStr, "{}")
                    }
                    responeData = json.decodeFromString<RootData>(responseStr)
                    val meta = responeData.meta
                    val responseCode = meta?.code ?: 0
                    // meta.code 503 inside a 200 reply is treated as maintenance. Only
                    // MaintenanceResponse.data is passed on, unlike the whole object passed for
                    // HTTP 521.
                    if (responseCode == 503) {
                        AppLogger.warn("\uc11c\ubc84 \uc810\uac80")
                        val errorBodyCasted = json.decodeFromString<MaintenanceResponse>(responseStr)
                        br = Result.Error(
                            meta = responeData.meta,
                            data = errorBodyCasted.data as? Any,
                            type = ErrorCode.MAINTENANCE
                        )
                        return@run br
                    } else {
                        // The success value comes from a separate decode of the rewritten text, so
                        // fields emptied to null reach UserNoticeDetailResponse the same way.
                        val responseCasted = json.decodeFromString<UserNoticeDetailResponse>(responseStr)
                        br = Result.Success(responseCasted)
                        return@run br
                    }
                } catch (e: Exception) {
                    // Only failures in the 200 branch are logged, with the exception attached,
                    // before the "-2" error is returned.
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    br = Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null)
                    )
                    return@run br
                }
            }
        } catch (e: Exception) {
            val error = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            val br = Result.Error(exception = e, message = error)
            return@run br
        }
    }
    // The single emit is outside all try blocks, so a failure while emitting is not turned into a
    // Result.
    collector.emit(cause)
}
