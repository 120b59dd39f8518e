/*
 * Sends one request that bookmarks a list of products, then emits the outcome as a single Result
 * into the given flow collector. Calling the instance runs fetch. fetch builds a JSON body from
 * the items, the folder id and the login flag, and sends it through ShopApi with the stored
 * session id and user id. Failed responses are sorted first by HTTP status and then by the meta
 * code in the body. Successful bodies have empty arrays and objects turned into null and are then
 * decoded with the same lenient Json settings.
 */
package market.repository

import logging.AppLogger
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer
import brandi.response.MultipleBookmarkResponse
import brandi.response.ProductListData

/**
 * 여러 상품 한번에 찜하기 API
 */
internal class MultipleBookmarksPost(
    private val collector: FlowCollector<Result<MultipleBookmarkResponse>>,
    private val items: List<ProductListData.ProductDataBean>,
    private val isPrice: Boolean,
    private val folderId: String,
    private val isAppLogin: Boolean,
    private val repository: ShopApi
) : suspend () -> Unit {

    /**
     * These settings apply to every decode in fetch. Unknown keys are skipped. With
     * coerceInputValues, a null or unknown enum value for a non-nullable property that has a
     * default takes that default, so the nulls substituted below become defaults for such
     * properties.
     */
    private val bookmarksJsonSettings: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
        allowSpecialFloatingPointValues = true
        coerceInputValues = true
        explicitNulls = true
    }

    /**
     * The request runs once and exactly one Result is emitted. fetch turns network and parse
     * failures into Result.Error, so emit is also reached when the call fails.
     */
    override suspend fun invoke() {
        val result = fetch()
        collector.emit(result)
    }

    private suspend fun fetch(): Result<MultipleBookmarkResponse> {

        // Each item becomes {"id": id}, or {"id": id, "price": sale_price} when isPrice is set. An
        // empty list sends "items": [].
        val jsonObjectList = JsonArray()
        items.forEach { itemTemp ->
            val jsonObject = JsonObject()
            jsonObject.addProperty("id", itemTemp.id)
            if (isPrice) {
                jsonObject.addProperty("price", itemTemp.sale_price)
            }
            jsonObjectList.add(jsonObject)
        }
        // Keys folder_id, is_login and items form the request body. is_login takes isAppLogin
        // unchanged.
        val param = JsonObject().apply {
            addProperty("folder_id", folderId)
            addProperty("is_login", isAppLogin)
            add("items", jsonObjectList)
        }

        // The outer catch covers the call itself, such as a network exception, and gives an Error
        // with no code. Decoding failures are caught by the two inner tries and reported as code
        // -2.
        return try {
            val json = Json(builderAction = bookmarksJsonSettings)
            val call = repository.shopApi.addProductBookmarks(
                            repository.sessionId,
                            repository.userId,
                            "android", param)
            val response = call
            // This is the HTTP status of the raw response. Any value other than 200, including
            // other 2xx statuses, takes the error path.
            val code = response.raw().code
            //code "!200일 경우 실행"
            if (code != 200) {
                val errorBody = response.errorBody()
                // A missing error body becomes an empty string. That string fails to decode as
                // RootData, so it ends in the -2 result below.
                val errorJson = errorBody?.string() ?: ""

                try {
                    val errorModel = json.decodeFromString(RootData.serializer(), errorJson)
                    // This check uses the HTTP status, not the meta code. Here the whole
                    // maintenance model is passed as data, whereas the 503 case further down
                    // passes only its data field.
                    if (code == 521) {
                        val maintenanceModel =
                            json.decodeFromString(MaintenanceResponse.serializer(), errorJson)
                        return Result.Error(
                            code = "521",
                            meta = errorModel.meta,
                            message = errorModel.meta?.message,
                            data = maintenanceModel
                        )
                    }
                    // The value is 0 when meta or its code is absent, and 0 falls through to the
                    // else branch.
                    val resultCode = errorModel.meta?.code ?: 0
                    // With error details the server message is preferred; otherwise it is only a hint for the description
                    val message = if (errorModel.meta?.detail != null) {
                        errorModel.meta?.message
                            ?: ErrorMessages.describeError(resultCode, errorModel.meta?.description)
                    } else {
                        ErrorMessages.describeError(
                            resultCode,
                            errorModel.meta?.message ?: errorModel.meta?.description
                        )
                    }

                    // The branch is chosen by the meta code from the body, not by the HTTP status.
                    // For example, status 400 with meta code 4016 decodes the error body a second
                    // time as AnotherServiceMemberResponse.
                    return when (resultCode) {
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(type = ErrorCode.LOGOUT, meta = errorModel.meta)
                        }

                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            val anotherModel = json.decodeFromString(
                                AnotherServiceMemberResponse.serializer(),
                                errorJson
                            )
                            Result.Error(
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                data = anotherModel,
                                code = resultCode.toString(),
                                message = message
                            )
                        }

                        else -> Result.Error(
                            code = resultCode.toString(),
                            message = message,
                            meta = errorModel.meta
                        )
                    }
                } catch (e: Exception) {
                    // This is reached when the error body is empty or does not match RootData,
                    // MaintenanceResponse or AnotherServiceMemberResponse.
                    return Result.Error(
                        exception = e,
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            }

            try {
                // A null body is read as the text null, which fails to decode as RootData and so
                // ends in the catch below with code -2.
                val responseBody = response.body() ?: "null"
                // Every [] and then every {} is replaced as plain text, anywhere in the body. For
                // example, {"data":{"list":[],"info":{}}} becomes
                // {"data":{"list":null,"info":null}}.
                val body = if (responseBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responseBody.replace("[]", "null")
                } else {
                    responseBody
                }
                val rootModel = if (body.contains("{}")) {
                    AppLogger.debug("{} replace")
                    body.replace("{}", "null")
                } else {
                    body
                }
                // The body is decoded twice: first as RootData, only to read meta.code, then as
                // the target type.
                val rootData = json.decodeFromString(RootData.serializer(), rootModel)
                val resultCode = rootData.meta?.code ?: 0

                // A 503 meta code inside an HTTP 200 response is reported as MAINTENANCE rather
                // than success.
                if (resultCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenanceModel =
                        json.decodeFromString(MaintenanceResponse.serializer(), rootModel)
                    Result.Error(
                        type = ErrorCode.MAINTENANCE,
                        meta = rootData.meta,
                        data = maintenanceModel.data
                    )
                } else {
                    Result.Success(
                        json.decodeFromString(json.serializersModule.serializer<MultipleBookmarkResponse>(), rootModel)
                    )
                }

            } catch (e: Exception) {

                // Any failure while normalizing or decoding the success body is logged and
                // returned as code -2.
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)

                Result.Error(
                    code = (-2).toString(),
                    exception = e,
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        } catch (e: Exception) {
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message = message)
        }
    }
}
