/*
 * Asks the shop api to remove the bookmarks for a list of item ids and emits the outcome to a
 * FlowCollector as a single Result. invoke builds a Gson body holding the ids, creates a Json from
 * DeleteBookmarksJsonConfig, sends the request with the session id and passes the raw Response to
 * parseResponse. That method maps non-200 statuses to maintenance, logout, another-service-member
 * or generic errors. For a 200 it strips empty arrays and objects, checks for a maintenance meta
 * code and decodes MultipleBookmarkResponse. Exceptions outside parseResponse's own catches become
 * a code-less Result.Error.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.RootData
import app.model.ErrorCode
import app.model.Result
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger
import brandi.response.MultipleBookmarkResponse
import retrofit2.Response

/**
 * Holds the ids to unbookmark and the api wrapper; each invoke call sends one delete request and
 * emits one result.
 */
internal class DeleteBookmarksContinuation(
    private val itemIds: ArrayList<Int>,
    private val repository: ShopApi,
) {
    suspend operator fun invoke(flowContinuation: FlowCollector<Result<MultipleBookmarkResponse>>) {
        // The body is built before the try, so it is ready before any network work starts.
        val bodyArray = JsonArray()
        itemIds.forEach { bodyArray.add(it) }
        val body = JsonObject()
        // For itemIds [3, 7] the body becomes {"item_ids":[3,7]}; an empty list still sends an
        // empty array.
        body.add("item_ids", bodyArray)

        val result: Result<MultipleBookmarkResponse> = try {
            val json = Json(builderAction = DeleteBookmarksJsonConfig)

            parseResponse(json, repository.shopApi.deleteProductBookmarks(repository.sessionId, body))
        } catch (e: Exception) {
            // Covers failures of the network call, the Json setup and the error-body read, which
            // parseResponse does not guard; the message comes from code 0 and no code is set.
            val errorCode = 0
            val message = ErrorMessages.describeError(errorCode, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = message,
            )
        }

        // A single emit after the try means the collector sees exactly one result, whether it is a
        // success or a failure.
        flowContinuation.emit(result)
    }

    private fun parseResponse(json: Json, apiCallResult: Response<String>): Result<MultipleBookmarkResponse> {
        // Any status but 200, even another 2xx, is treated as an error.
        return if (apiCallResult.code() != 200) {
            val errorCode = apiCallResult.code()
            // With no error body the empty string fails RootData decoding, giving the -2 result.
            val errorBody = apiCallResult.errorBody()?.string() ?: ""

            try {
                val errorResponse: RootData = json.decodeFromString(
                    RootData.serializer(),
                    errorBody
                )
                // This 521 test uses the HTTP status, whereas the when below uses meta.code; the
                // whole MaintenanceResponse is returned as data.
                if (errorCode == 521) {
                    val maintenanceData = json.decodeFromString(
                        MaintenanceResponse.serializer(),
                        errorBody
                    )
                    Result.Error(
                        meta = errorResponse.meta,
                        code = "521",
                        message = errorResponse.meta?.message,
                        data = maintenanceData
                    )
                } else {
                    // Without meta the code is 0, which lands in the generic else branch.
                    val code = errorResponse.meta?.code ?: 0
                    // With a detail present, meta.message is preferred and describeError is the
                    // fallback; otherwise describeError receives message or, failing that,
                    // description. For example, code 4020, no message and description "d" with no
                    // detail gives describeError(4020, "d").
                    val description =
                        if (errorResponse.meta != null && errorResponse.meta?.detail != null) {
                            errorResponse.meta?.message ?: ErrorMessages.describeError(
                                code,
                                errorResponse.meta?.description
                            )
                        } else {
                            ErrorMessages.describeError(
                                code,
                                errorResponse.meta?.message ?: errorResponse.meta?.description
                            )
                        }

                    // Matches server meta codes from the body, not HTTP statuses.
                    when (code) {
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(
                                meta = errorResponse.meta,
                                type = ErrorCode.LOGOUT
                            )
                        }
                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            // A second decode of the same body; a failure here is caught below as
                            // -2.
                            val anotherServiceErrorBody = json.decodeFromString(
                                AnotherServiceMemberResponse.serializer(),
                                errorBody
                            )
                            Result.Error(
                                code = code.toString(),
                                message = description,
                                data = anotherServiceErrorBody,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }
                        else -> {
                            Result.Error(
                                meta = errorResponse.meta,
                                code = code.toString(),
                                message = description
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Every decode failure on the error path collapses to code -2.
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        } else {
            try {
                // A null body turns into the text null, which RootData cannot decode, so it ends
                // in -2.
                var responses = apiCallResult.body() ?: "null"

                // Empty arrays and objects are decoded as null.
                if (responses.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responses = responses.replace("[]", "null")
                }

                if (responses.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responses = responses.replace("{}", "null")
                }

                // A 200 body is first read as RootData, because a success status can still
                // carry maintenance code 503.
                val meta: RootData? =
                    json.decodeFromString(RootData.serializer(), responses)
                val code = meta?.meta?.code ?: 0

                // A maintenance meta code in a 200 body stops decoding before
                // MultipleBookmarkResponse is read.
                if (code == 503) {
                    AppLogger.error("서버 점검")
                    val maintenanceData = json.decodeFromString(
                        MaintenanceResponse.serializer(),
                        responses
                    )
                    // Unlike the 521 case, only maintenanceData.data is attached here.
                    return Result.Error(
                        meta = meta?.meta,
                        data = maintenanceData.data,
                        type = ErrorCode.MAINTENANCE
                    )
                }

                // The same cleaned text is decoded once more, with unknown keys ignored.
                val responseData = json.decodeFromString<MultipleBookmarkResponse>(responses)
                Result.Success(responseData)
            } catch (e: Exception) {
                // The JSON error is logged and then reported with the same -2 code as the error
                // path.
                AppLogger.exception(
                    e,
                    "safeApiCallFlowSerialize JSON Error : ${e.message}",
                    e
                )
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    }
}
