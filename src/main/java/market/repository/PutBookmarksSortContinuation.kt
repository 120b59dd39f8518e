/*
 * Calls shopApi.sortBookmarks with the session id, query map and JSON body, turns the HTTP reply
 * into one Result<RootData> and emits it on the collector. Inside a run block, a non-200 reply has
 * its error body decoded as RootData and is sorted by HTTP 521 or by meta.code. A 200 reply has
 * its empty brackets replaced, is decoded, and is checked for a 503 meta code. Any Exception
 * thrown inside becomes a Result.Error, so the single emit at the end is reached on every path.
 */
package market.repository

import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import com.google.gson.JsonObject
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.errors.ErrorMessages

internal suspend fun ShopApi.PutBookmarksSortContinuation(
    collector: FlowCollector<Result<RootData>>,
    queryParams: HashMap<String, String>,
    body: JsonObject
) {
    val result = run<Result<RootData>> {
        try {
            // A fresh lenient Json is built on each call. Unknown keys are skipped, and
            // coerceInputValues lets a null for a non-nullable field that has a default fall back
            // to that default; the bracket replacement below relies on this.
            val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true; encodeDefaults = true; allowSpecialFloatingPointValues = true }
            // A failure thrown by this call skips both inner catches and reaches the outermost
            // catch, which returns an error with a message but no code.
            val response = shopApi.sortBookmarks(sessionId, queryParams, body)
            var branchResult: Result<RootData>;
            var rootData: RootData;
            if (response.code() != 200) {
                // When there is no error body the text is empty; it fails to decode and ends in
                // the "-2" branch.
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    rootData = json.decodeFromString<RootData>(errorBody)
                    // This checks the transport status, not meta.code. The whole
                    // MaintenanceResponse, not just its data field, becomes the error data.
                    if (response.code() == 521) {
                        val maintenance = json.decodeFromString<MaintenanceResponse>(errorBody)
                        branchResult = Result.Error(
                            meta = rootData.meta,
                            code = "521",
                            message = rootData.meta?.message,
                            data = maintenance as? Any
                        )
                        return@run branchResult
                    } else {
                        val meta = rootData.meta
                        // A missing meta or code gives 0, which falls through to the generic error
                        // below with code "0".
                        val responseCode = meta?.code ?: 0
                        var errorMessage: String? = null
                        // When meta.detail is present, the server message wins and describeError
                        // is only a fallback. Otherwise describeError always builds the text,
                        // passed the message or, failing that, the description. Example: detail
                        // null, code 404, message null, description "x" calls describeError(404,
                        // "x").
                        errorMessage = if (meta?.detail != null) {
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
                            // The session-expiry result carries only meta and the LOGOUT type;
                            // errorMessage is not passed on.
                            branchResult = Result.Error(
                                meta = rootData.meta,
                                type = ErrorCode.LOGOUT
                            )
                            return@run branchResult
                        } else {
                            if (responseCode == 4016 || responseCode == 4020) {
                                AppLogger.warn("\ub2e4\ub978 \uc11c\ube44\uc2a4 \uac00\uc785\uc790")
                                // Codes 4016 and 4020 parse the same body again as
                                // AnotherServiceMemberResponse. If that decode throws, the catch
                                // below returns "-2" instead.
                                val anotherServiceMember = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                                branchResult = Result.Error(
                                    code = responseCode.toString(),
                                    message = errorMessage,
                                    data = anotherServiceMember as? Any,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                                return@run branchResult
                            } else {
                                branchResult = Result.Error(
                                    meta = rootData.meta,
                                    code = responseCode.toString(),
                                    message = errorMessage
                                )
                                return@run branchResult
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any decode failure in the non-200 branch yields code "-2" with
                    // describeError(-2, null). Unlike the success branch, it is not logged.
                    branchResult = Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null)
                    )
                    return@run branchResult
                }
            } else {
                try {
                    // A missing body becomes the text "null", so decoding still runs and any
                    // failure lands in the catch below.
                    var responseStr = response.body() ?: "null"
                    // String.replace swaps every occurrence in the whole text, "[]" first and then
                    // "{}", so empty lists and objects reach the decoder as null. Example:
                    // {"meta":{},"data":[]} becomes {"meta":null,"data":null}.
                    if (responseStr.contains("[]")) {
                        AppLogger.debug("[] replace")
                        responseStr = responseStr.replace("[]", "null")
                    }
                    if (responseStr.contains("{}")) {
                        AppLogger.debug("{} replace")
                        responseStr = responseStr.replace("{}", "null")
                    }
                    rootData = json.decodeFromString<RootData>(responseStr)
                    val meta = rootData.meta
                    val responseCode = meta?.code ?: 0
                    // A 200 reply can still report maintenance through meta.code 503. Here only
                    // the data field of MaintenanceResponse is passed on, under type MAINTENANCE.
                    if (responseCode == 503) {
                        AppLogger.warn("\uc11c\ubc84 \uc810\uac80")
                        val maintenance = json.decodeFromString<MaintenanceResponse>(responseStr)
                        branchResult = Result.Error(
                            meta = rootData.meta,
                            data = maintenance.data as? Any,
                            type = ErrorCode.MAINTENANCE
                        )
                        return@run branchResult
                    } else {
                        // Success decodes the same text into RootData a second time, so the result
                        // matches rootData.
                        val successData = json.decodeFromString<RootData>(responseStr)
                        branchResult = Result.Success(successData)
                        return@run branchResult
                    }
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    branchResult = Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null)
                    )
                    return@run branchResult
                }
            }
        } catch (e: Exception) {
            // This is the fallback for failures outside the inner try blocks, such as from the API
            // call. The error carries describeError(0, null) and no code or meta.
            val error = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            val branchResult = Result.Error(exception = e, message = error)
            return@run branchResult
        }
    }
    // The emit sits outside every try, so an exception thrown by emit itself goes to the caller.
    collector.emit(result)
}
