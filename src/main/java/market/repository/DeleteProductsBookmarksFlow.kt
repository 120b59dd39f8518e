/*
 * Removes one item's bookmark through the shop API and turns the outcome into a single Result
 * passed to the caller's emit callback. run builds a body holding itemId, sends it with the
 * repository's session id, and routes a 200 status to handleSuccess and any other status, with the
 * error body text, to handleError. Both handlers parse with the same Json instance and turn any
 * parse failure into an Error with code "-2", while a failure during the call itself gives an
 * Error with a null code.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.ErrorCode
import logging.AppLogger
import app.errors.ErrorMessages
import app.model.Result.Error
import app.model.Result
import app.model.RootData
import app.model.Result.Success
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.BookMarkResponseData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class DeleteProductsBookmarksFlow (
    private val itemId: Int,
    private val repository: ShopApi,
) {

    /**
     * The HTTP status decides only the 521 case; the 401 and 4016/4020 branches test meta.code
     * from the parsed body, so an HTTP 401 whose body carries another meta.code falls to the
     * generic branch.
     */
    private fun handleError(json: Json, code: Int, errorString: String): Result<BookMarkResponseData> {
        return try {
            val rootResponse = json.decodeFromString<RootData>(errorString)
            // return meta and data response as error
            if (code == 521) {
                val maintenanceResponse = json.decodeFromString<MaintenanceResponse>(errorString)
                return Error(
                    exception = null ,
                    meta = rootResponse.meta,
                    message = rootResponse.meta?.message,
                    code = "521",
                    data = maintenanceResponse)
            } else {
                // return meta and data response as error

                val errorCode = rootResponse.meta?.code ?: 0
                // Without meta.detail the text comes from describeError with message, or
                // description when message is null; with detail, meta.message is used as is and
                // describeError only when message is null. Example: meta {code: 4000, message:
                // "m", detail: null} gives describeError(4000, "m").
                var errMessage: String? =  if (rootResponse.meta?.detail == null) {
                    ErrorMessages.describeError(
                        errorCode,
                        rootResponse.meta?.message ?: rootResponse.meta?.description
                    )
                } else {
                    rootResponse.meta?.message ?: ErrorMessages.describeError(errorCode, rootResponse.meta?.description)
                }

                if (errorCode == 401) { // 로그아웃
                    AppLogger.warn("키 만료")
                    return Error(
                        exception = null,
                        meta = rootResponse.meta,
                        message = null ,
                        data = null,
                        type = ErrorCode.LOGOUT)
                } else if(errorCode == 4016 || errorCode == 4020) {
                    AppLogger.warn("다른 서비스 가입자")
                    val data = json.decodeFromString<AnotherServiceMemberResponse>(errorString)

                    return Error(
                        exception = null,
                        meta = null,
                        message = errMessage ,
                        code = errorCode.toString(),
                        data  = data,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                } else {
                    return Error(
                        exception = null,
                        meta = rootResponse.meta,
                        message = errMessage ,
                        code = errorCode.toString(),
                        data = null)
                }
            }
        } catch (e: Exception) {
            Error(
                exception = e ,
                meta = null,
                code = "-2",
                message = ErrorMessages.describeError(-2, null),
                data = null
            )
        }
    }
    private suspend fun  handleSuccess(json: Json, inputString: Any?): Result<BookMarkResponseData> {
        return try {
            // A null body becomes the JSON literal null; a body of any non-String type throws here
            // and is returned as the "-2" error.
            var bodyString: String = inputString as String? ?: "null" // 빈 본문 처리

            // The replacements act on the raw text, so every "[]" and "{}" turns into null
            // anywhere in the body, string values included; for example {"meta":{...},"data":[]}
            // is parsed as {"meta":{...},"data":null}.
            if (bodyString.contains("[]")) {
                AppLogger.debug("[] replace")
                bodyString = bodyString.replace("[]", "null")
            }
            if (bodyString.contains("{}")) {
                AppLogger.debug("{} replace")
                bodyString = bodyString.replace("{}", "null")
            }

            // 1. Meta.code 에 따른 분기
            val rootResponse = json.decodeFromString<RootData>(bodyString)

            var code = rootResponse.meta?.code ?: 0
            // A 200 response can still come back as an Error: meta.code 503 in the body yields a
            // MAINTENANCE error carrying only the data part of the maintenance response.
            if (code == 503) {
                AppLogger.warn( "서버 점검")
                val maintenanceResponse = json.decodeFromString<MaintenanceResponse>(bodyString)
                return Error(exception = null , meta = rootResponse.meta, message = null, data = maintenanceResponse.data, type = ErrorCode.MAINTENANCE)
            } else {
                val responseItem = json.decodeFromString<BookMarkResponseData>(bodyString)
                return Success(responseItem)
            }
        } catch (e: Exception) {
            AppLogger.error(e,"safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return Error(
                exception = e ,
                meta = null,
                code = "-2",
                message = ErrorMessages.describeError(-2, null),
                data = null
            )
        }
    }

    private val DeleteBookmarksJsonConfig: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        prettyPrint = true
    }
    private val json = Json(builderAction = DeleteBookmarksJsonConfig)

    suspend fun run(emit: suspend (Result<BookMarkResponseData>) -> Unit) {


        // The request body has the form {"item_ids":[itemId]}, for example {"item_ids":[42]} for
        // itemId 42.
        val jsonObj = JsonObject()
        val jsonArray = JsonArray()
        jsonArray.add(itemId)
        jsonObj.add("item_ids", jsonArray)
        val _json = json
        val result = try {
            val response = repository.shopApi.deleteProductBookmarks(repository.sessionId, jsonObject = jsonObj)

            val code = response.raw().code
            if (code == 200) {
                handleSuccess(_json, response.body() )
            } else {
                handleError(_json, code, response.errorBody()?.string() ?: "")
            }
        } catch (e: Exception) {
            // Failures of the call itself end here with a null code and describeError(0, null);
            // emit is still called exactly once with this Error.
            e.printStackTrace()
            Error(
                exception = e ,
                meta = null,
                code = null,
                message = ErrorMessages.describeError(0, null),
                data = null
            )
        }

        // 6. Flow로 결과 반환
        emit(result)
    }
}
