/*
 * Sends the given item ids as a JSON body to the bookmark-trash delete endpoint and turns the HTTP
 * reply into one Result that is emitted to a flow collector. invoke builds the body and makes the
 * call. It then passes the response to errorResult for any status other than 200, or to
 * successResult for 200. An exception thrown by the call itself becomes a generic Result.Error.
 * Both helpers decode with the same Json instance and catch their own parse failures, so invoke
 * emits exactly one value per call.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import retrofit2.Response

class DeleteBookmarksTrashCoroutine(
    private val itemIds: List<Int>,
    private val repository: ShopApi
) {

    /**
     * Sets lenient decoding for every parse in this class: unknown keys are skipped, out-of-range
     * or null values for fields with defaults fall back to those defaults, and unquoted strings
     * are accepted. prettyPrint and encodeDefaults only matter when encoding.
     */
    private object DeleteBookmarksTrashJsonConfig : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            with(builder) {
                prettyPrint = true
                ignoreUnknownKeys = true
                coerceInputValues = true
                isLenient = true
                encodeDefaults = true
            }
        }
    }

    suspend operator fun invoke(collector: FlowCollector<Result<RootData>>) {
        // 요청 Body 구성
        val body = JsonObject().apply {
            // Each id is added as a JSON number. An empty list still sends {"item_ids":[]}.
            val itemIdsArray = JsonArray().apply {
                itemIds.forEach { add(it) }
            }
            add("item_ids", itemIdsArray)
        }

        val result = try {
            // The Json instance is built inside the try, so a failure here also ends in the
            // generic error below.
            val jsonConfig = Json(builderAction = DeleteBookmarksTrashJsonConfig)

            val response = repository.shopApi.deleteBookmarkTrash(
                authorization = repository.sessionId,
                jsonObject = body
            )

            // Only exactly 200 counts as success, so a 201 or 204 goes through the error path.
            if (response.code() != 200) {
                errorResult(jsonConfig, response)
            } else {
                successResult(jsonConfig, response)
            }
        } catch (e: Exception) {
            // Code 0 with no text gives the fallback message for transport or call failures. The
            // exception itself travels as the first argument.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(e, null, null, errorMessage, null, null)
        }

        collector.emit(result)
    }

    private fun errorResult(
        jsonConfig: Json,
        response: Response<String>
    ): Result<RootData> {
        val code = response.code()
        // A missing error body becomes an empty string. That string fails to decode and ends in
        // the -2 result at the bottom.
        val errorString = response.errorBody()?.string() ?: ""

        return try {
            val error = jsonConfig.decodeFromString(RootData.serializer(), errorString)

            // For 521 the body is decoded twice: once as RootData for meta and its message, and
            // once as MaintenanceResponse for the payload.
            if (code == 521) {
                val maintenanceResponse = jsonConfig.decodeFromString(MaintenanceResponse.serializer(), errorString)
                Result.Error(null, error.meta, "521", error.meta?.message, maintenanceResponse, null)
            } else {
                val errorMessage = error.meta
                val errorCode = errorMessage?.code ?: 0
                val strType = errorMessage?.description
                val errorText = errorMessage?.message ?: strType
                val errorData = errorMessage?.detail

                // When meta has detail, the server message wins, falling back to
                // describeError(code, description). Otherwise describeError gets the message or,
                // if that is null, the description. For example, {code:400, message:null,
                // description:"X", detail:null} gives describeError(400, "X").
                val strErr = if (errorData != null) {
                    errorMessage?.message ?: ErrorMessages.describeError(errorCode, strType)
                } else {
                    ErrorMessages.describeError(errorCode, errorText)
                }

                // This checks the code inside meta, not the HTTP status. It returns LOGOUT with
                // meta but no message.
                if (errorCode == 401) {
                    AppLogger.e("키 만료")
                    Result.Error(null, error.meta, null, null, null, ErrorCode.LOGOUT)
                } else if (errorCode == 4016 || errorCode == 4020) {
                    AppLogger.e("다른 서비스 가입자")
                    // These two codes re-read the whole body as AnotherServiceMemberResponse. If
                    // that decode fails, the -2 result below is returned instead.
                    val anotherServiceError = jsonConfig.decodeFromString(AnotherServiceMemberResponse.serializer(), errorString)
                    Result.Error(null, null, errorCode.toString(), strErr, anotherServiceError, ErrorCode.ANOTHER_SERVICE_MEMBER)
                } else {
                    Result.Error(null, error.meta, errorCode.toString(), strErr, null, null)
                }
            }
        } catch (parseEx: Exception) {
            // Code -2 marks a body that could not be parsed.
            Result.Error(parseEx, null, (-2).toString(), ErrorMessages.describeError(-2, null), null, null)
        }
    }

    private fun successResult(
        jsonConfig: Json,
        response: Response<String>
    ): Result<RootData> {
        return try {
            // A null body becomes the text "null", which cannot decode into RootData and so yields
            // the -2 error.
            val responseBody = response.body() ?: "null"
            // Empty arrays and objects are decoded as null
            val fixedBody = responseBody.let {
                var result = it
                // The replacement is textual across the whole body. For example,
                // {"data":{"list":[]}} becomes {"data":{"list":null}}, and a body of just {}
                // becomes null.
                if (result.contains("[]")) {
                    AppLogger.log("[] replace")
                    result = result.replace("[]", "null")
                }
                if (result.contains("{}")) {
                    AppLogger.log("{} replace")
                    result = result.replace("{}", "null")
                }
                result
            }

            val rootData = jsonConfig.decodeFromString(RootData.serializer(), fixedBody)
            val errorCode = rootData.meta?.code ?: 0

            // A 200 reply can still carry meta code 503. That case becomes MAINTENANCE, with the
            // data taken from a MaintenanceResponse decode.
            if (errorCode == 503) {
                AppLogger.e("서버 점검")
                val errorResponse = jsonConfig.decodeFromString(MaintenanceResponse.serializer(), fixedBody)
                Result.Error(null, rootData.meta, null, null, errorResponse.data, ErrorCode.MAINTENANCE)
            } else {
                // The same text is decoded again with the reified extension. The result holds the
                // same content as rootData.
                val data = jsonConfig.decodeFromString<RootData>(fixedBody)
                Result.Success(data)
            }
        } catch (e: Exception) {
            AppLogger.logException(
                e,
                "safeApiCallFlowSerialize JSON Error : ${e.message}",
                e
            )
            Result.Error(e, null, (-2).toString(), ErrorMessages.describeError(-2, null), null, null)
        }
    }
}
