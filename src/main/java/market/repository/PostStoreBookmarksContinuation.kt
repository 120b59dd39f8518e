/*
 * Sends the given item ids to the bookmark endpoint and emits exactly one
 * Result<MultipleBookmarkResponse> into the collector. The request body is built first, then a
 * Json decoder from PostStoreBookmarksJsonConfig reads the reply. Non-200 replies have their error
 * body decoded as RootData and mapped to maintenance, logout, other-service-member or generic
 * errors. A 200 reply is checked for meta code 503 before it is decoded as
 * MultipleBookmarkResponse.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.MultipleBookmarkResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * The repository supplies both the shopApi client and the sessionId that is sent with the request.
 */
internal class PostStoreBookmarksContinuation(
    private val itemIds: List<Int>,
    private val repository: ShopApi,
) : suspend (FlowCollector<Result<MultipleBookmarkResponse>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<MultipleBookmarkResponse>>) {
        // Example: itemIds [3, 7] produce the body {"item_ids":[3,7]}, and an empty list sends
        // {"item_ids":[]}.
        val items = JsonArray()
        for (item in itemIds) {
            items.add(item)
        }
        val requestBody = JsonObject()
        requestBody.add("item_ids", items)

        // Reading the session id and the network call both run inside this try, so their
        // exceptions become a Result.Error.
        val result: Result<MultipleBookmarkResponse> = try {
            val json = Json(builderAction = PostStoreBookmarksJsonConfig)
            val api = repository.shopApi
            val sessionKey = repository.sessionId
            val response: Response<String> = api.addSellerBookmarks(sessionKey, requestBody)
            val statusCode = response.code()
            // Every status except exactly 200 is handled as an error.
            if (statusCode != 200) {
                // A missing error body becomes an empty string, which fails to decode and falls to
                // the -2 catch.
                val errorText = response.errorBody()?.string() ?: ""
                try {
                    val rootData = json.decodeFromString(RootData.serializer(), errorText)
                    // Here 521 is the HTTP status; the whole MaintenanceResponse is attached as
                    // data.
                    if (statusCode == 521) {
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorText)
                        val meta = rootData.meta
                        Result.Error(meta = meta, code = "521", message = meta?.message, data = maintenance)
                    } else {
                        // Meta codes that are absent count as 0.
                        val code = rootData.meta?.code ?: 0
                        val meta = rootData.meta
                        // With detail present, the server message is used verbatim and
                        // describeError is only a fallback; without detail, describeError gets
                        // message, or description if there is no message.
                        val message = if (meta?.detail != null) {
                            meta.message ?: ErrorMessages.describeError(code, meta.description)
                        } else {
                            ErrorMessages.describeError(code, meta?.message ?: meta?.description)
                        }
                        // This is the body's meta code, so any HTTP status with meta code 401 maps
                        // to LOGOUT.
                        if (code == 401) {
                            AppLogger.error("키 만료")
                            Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                        } else if (code == 4016 || code == 4020) {
                            // The account was registered through another service
                            AppLogger.error("다른 서비스 가입자")
                            // If this extra decode throws, the catch below returns the -2 error
                            // instead.
                            val memberResponse = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorText)
                            Result.Error(
                                code = code.toString(),
                                message = message,
                                data = memberResponse,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                            )
                        } else {
                            Result.Error(meta = rootData.meta, code = code.toString(), message = message)
                        }
                    }
                } catch (e: Exception) {
                    // Code -2 marks an error body that could not be decoded.
                    val message = ErrorMessages.describeError(-2, null)
                    Result.Error(exception = e, code = (-2).toString(), message = message)
                }
            } else {
                try {
                    // A null body is replaced by the text null before decoding.
                    var text = response.body() ?: "null"
                    // Empty arrays and objects in the body are read as null
                    if (text.contains("[]")) {
                        AppLogger.debug("[] replace")
                        text = text.replace("[]", "null")
                    }
                    // Runs after the [] pass, so {"meta":{},"ids":[]} ends up as
                    // {"meta":null,"ids":null}.
                    if (text.contains("{}")) {
                        AppLogger.debug("{} replace")
                        text = text.replace("{}", "null")
                    }
                    val rootData = json.decodeFromString(RootData.serializer(), text)
                    val code = rootData.meta?.code ?: 0
                    // A successful HTTP reply still signals maintenance through meta code 503.
                    if (code == 503) {
                        AppLogger.error("서버 점검")
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), text)
                        // Only maintenance.data is attached here, while the 521 path attaches the
                        // whole response.
                        Result.Error(meta = rootData.meta, data = maintenance.data, type = ErrorCode.MAINTENANCE)
                    } else {
                        // The full, rewritten text is decoded as MultipleBookmarkResponse with the
                        // same lenient Json.
                        Result.Success(json.decodeFromString<MultipleBookmarkResponse>(text))
                    }
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                    val message = ErrorMessages.describeError(-2, null)
                    Result.Error(exception = e, code = (-2).toString(), message = message)
                }
            }
        } catch (e: Exception) {
            // Errors outside decoding use describeError(0, null) and leave the code unset.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message = message)
        }
        // The emit call happens after the try, so exceptions thrown by the collector propagate to
        // the caller.
        collector.emit(result)
    }
}
