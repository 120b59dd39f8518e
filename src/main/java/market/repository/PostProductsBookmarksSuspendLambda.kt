/*
 * Adds one product to a bookmark folder by building a JSON request body, posting it with the
 * session and user id, and emitting the outcome once as a Result flow. Response handling matches
 * the seller list call. The text is decoded as RootData to inspect meta, then as
 * BookMarkResponseData, MaintenanceResponse or AnotherServiceMemberResponse depending on status
 * and meta code. Exceptions thrown while calling or decoding become Result.Error instead of
 * reaching the collector.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import brandi.response.BookMarkResponseData
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * 상품 북마크 추가
 * @param productId 상품 ID
 * @param price 상품 가격
 * @param folderId 보관할 폴더
 * @param isLogin 로그인 여부
 */
suspend fun ShopApi.postProductsBookmarks(
    productId: Int,
    price: Int,
    folderId: String,
    isLogin: Boolean,
) = flow<Result<BookMarkResponseData>> {
    // The result is built first and emitted once, outside the try blocks
    val result: Result<BookMarkResponseData> = try {
        /* Json 설정 */
        val json = Json {
            // A fresh Json instance is built on every call. prettyPrint only affects encoding and
            // plays no part in the decoding below.
            this.ignoreUnknownKeys = true
            this.isLenient = true
            this.coerceInputValues = true
            this.allowStructuredMapKeys = true
            this.prettyPrint = true
        }

        /* 파라미터 */
        val itemsArray = JsonArray()
        // The body always holds exactly one item. Example: productId 12, price 5000, folderId "f1"
        // and isLogin true give
        // {"folder_id":"f1","is_login":true,"items":[{"id":12,"price":5000}]}.
        val itemsParam = JsonObject()
        itemsParam.addProperty(
            "id",
            productId
        )
        itemsParam.addProperty(
            "price",
            price
        )
        itemsArray.add(itemsParam)

        val jsonObject = JsonObject()
        // folderId is sent as a JSON string and isLogin as a JSON boolean.
        jsonObject.addProperty("folder_id", folderId)
        jsonObject.addProperty("is_login", isLogin)

        // The body is complete at this point. The call below sends it with sessionId as
        // authorization, userId as text for sid, and a fixed android device OS.
        jsonObject.add("items", itemsArray)

        /* API 호출 */
        val response = shopApi.addProductBookmarks(
            authorization = sessionId,
            sid = userId.toString(),
            deviceOs = "android",
            jsonObject = jsonObject
        )

        /* API 응답 */
        when (response.raw().code) {
            200 -> {
                // A missing body becomes the text null and is still decoded. Decoding failures in
                // this branch map to code -2, while a failing cast here reaches the outer catch.
                var strRes = (response.body() ?: "null") as String
                try {
                    val replaceSymbol1 = "[]"
                    // Each [] and then each {} anywhere in the text is replaced with null. Empty
                    // arrays and objects therefore decode as null, or as a property's default
                    // under coerceInputValues.
                    if (strRes.contains(replaceSymbol1)) {
                        AppLogger.debug(replaceSymbol1 + " replace")
                        strRes = strRes.replace(replaceSymbol1, "null")
                    }

                    val replaceSymbol2 = "{}"
                    if (strRes.contains(replaceSymbol2)) {
                        AppLogger.debug(replaceSymbol2 + " replace")
                        strRes = strRes.replace(replaceSymbol2, "null")
                    }

                    /* meta */
                    val rootData = json.decodeFromString<RootData>(strRes)

                    /* meta: 서버 에러 */
                    val meta = rootData.meta
                    val errorCode = meta?.code ?: 0

                    // In a 200 response, meta code 503 means maintenance and attaches only
                    // MaintenanceResponse.data. A missing meta gives 0 and falls through to
                    // BookMarkResponseData.
                    if (errorCode == 503) {
                        AppLogger.e("서버 점검")
                        val responseData = json.decodeFromString<MaintenanceResponse>(strRes)
                        Result.Error(
                            meta = meta,
                            data = responseData.data,
                            type = ErrorCode.MAINTENANCE
                        )

                    } else {
                        val responseData = json.decodeFromString<BookMarkResponseData>(strRes)
                        Result.Success(data = responseData)
                    }
                } catch (exception: Exception) {
                    AppLogger.error(exception, "safeApiCallFlowSerialize JSON Error : ${exception.message}", exception)
                    Result.Error(
                        exception = exception,
                        code = "-2",
                        message = ErrorMessages.describeError(-2)
                    )
                }
            }
            else -> {
                val error = response.errorBody()
                // An absent error body leaves empty text, which fails RootData decoding and gives
                // the -2 error.
                val strRes = error?.string() ?: ""
                try {
                    /* meta */
                    val rootData = json.decodeFromString<RootData>(strRes)

                    /* metaError */
                    val metaError = rootData.meta
                    val errorCode = metaError?.code ?: 0

                    /* 점검 */
                    if (response.raw().code == 521) {
                        // Only HTTP status 521 reaches this branch. The whole MaintenanceResponse
                        // is attached, unlike the 503 case, and the message is meta's own,
                        // possibly null.
                        val responseData = json.decodeFromString<MaintenanceResponse>(strRes)
                        Result.Error(
                            meta = metaError,
                            code = "521",
                            message = metaError?.message,
                            data = responseData
                        )
                    } else {
                        // With detail set, the message is meta.message or else describeError(code,
                        // description). Without detail, it is describeError(code, message or
                        // description). Example: meta code 4016, no detail, no message and
                        // description "d" give describeError(4016, "d").
                        val message = if (metaError?.detail != null) {
                            metaError.message ?: ErrorMessages.describeError(
                                errorCode,
                                metaError.description
                            )
                        } else {
                            ErrorMessages.describeError(
                                errorCode,
                                metaError?.message ?: metaError?.description
                            )
                        }

                        // Key expiry returns LOGOUT with meta only and discards the message.
                        if (errorCode == 401) {
                            AppLogger.e("키 만료")
                            val errorResult =
                                Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                            errorResult
                        } else if (errorCode == 4016 || errorCode == 4020) {
                            AppLogger.e("다른 서비스 가입자")
                            // Codes 4016 and 4020 decode the body again, and a failure there gives
                            // -2 instead.
                            val responseData =
                                json.decodeFromString<AnotherServiceMemberResponse>(strRes)
                            Result.Error(
                                code = errorCode.toString(),
                                message = message,
                                data = responseData,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        } else {
                            Result.Error(
                                meta = metaError,
                                code = errorCode.toString(),
                                message = message
                            )
                        }
                    }
                } catch (exception: Exception) {
                    Result.Error(
                        exception = exception,
                        code = "-2",
                        message = ErrorMessages.describeError(-2)
                    )
                }
            }
        }
    } catch (exception: Exception) {
        // Catches failures outside the inner try blocks, such as the network call, and returns an
        // error with describeError(0) and no code.
        exception.printStackTrace()
        Result.Error(
            exception = exception,
            message = ErrorMessages.describeError(0)
        )
    }
    emit(result)
}
