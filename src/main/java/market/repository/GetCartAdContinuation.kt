/*
 * Calls the cart ad endpoint with the session id, turns the HTTP response into one Result and
 * emits it. A non-200 error body is decoded as RootData and mapped to a maintenance, logout,
 * another-service-member or generic error. A 200 body has its empty arrays and objects rewritten
 * to null, then becomes a maintenance error when meta.code is 503 and a ProductListData success
 * otherwise. Decode failures in either branch become code -2 errors.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.errors.ErrorMessages
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListData
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import app.model.ErrorCode
import app.model.RootData

suspend fun FlowCollector<Result<*>>.getCartAd(repository: ShopApi) {
    val result: Result<*> = try {
        // A fresh Json is built on each call. Because ignoreUnknownKeys is set, the same body can
        // be decoded first as RootData and then as a more specific type.
        val json = Json(builderAction = CartAdJsonConfig)
        val response = repository.homeApi.getCartAd(authorization = repository.sessionId)
        val statusCode = response.code()
        if (statusCode != 200) {
            // A missing error body becomes an empty string so decoding still runs; any decode
            // failure in the block below yields the -2 error.
            val errorBody = response.errorBody()?.string() ?: ""

            try {
                val rootData = json.decodeFromString(RootData.serializer(), errorBody)
                // Here 521 is the HTTP status, not meta.code. The whole MaintenanceResponse goes
                // into data, while the 503 path stores only maintenance.data.
                if (statusCode == 521) {
                    val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                    Result.Error(
                        message = rootData.meta?.message, code = "521", data = maintenance, meta = rootData.meta
                    )
                } else {
                    val errorCode = rootData.meta?.code ?: 0
                    val meta = rootData.meta
                    // With meta {code 400, message "x", detail null}, this gives
                    // describeError(400, "x"). When detail is present, the message itself is used
                    // instead.
                    val errorMessage = if (meta?.detail != null) {
                        meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                    } else {
                        ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                    }

                    // errorCode is 0 when meta or its code is null, so a body without meta ends in
                    // the generic error.
                    if (errorCode == 401) {
                        AppLogger.error("키 만료")
                        Result.Error(type = ErrorCode.LOGOUT, meta = rootData.meta)
                    } else if (errorCode == 4016 || errorCode == 4020) {
                        AppLogger.error("다른 서비스 가입자")
                        val anotherServiceMember = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                        Result.Error(type = ErrorCode.ANOTHER_SERVICE_MEMBER, data = anotherServiceMember, code = errorCode.toString(), message = errorMessage)
                    } else {
                        Result.Error(message = errorMessage, code = errorCode.toString(), meta = rootData.meta)
                    }
                }
            } catch (e: Exception) {
                Result.Error(message = ErrorMessages.describeError(-2, null), code = (-2).toString(), exception = e)
            }
        } else {
            try {
                // For example, {"data":[],"meta":{}} becomes {"data":null,"meta":null}; a null
                // body becomes the text null.
                val body: String = (response.body() as String? ?: "null").let {
                    if (it.contains("[]")) {
                        AppLogger.debug("[] replace")
                        it.replace("[]", "null")
                    } else it
                }.let {
                    if (it.contains("{}")) {
                        AppLogger.debug("{} replace")
                        it.replace("{}", "null")
                    } else it
                }
                val rootData = json.decodeFromString(RootData.serializer(), body)
                // A 200 response whose meta.code is 503 is still reported as maintenance; any
                // other code, including 0 for a missing meta, decodes the body again as
                // ProductListData.
                when (rootData?.meta?.code ?: 0) {
                    503 -> {
                        AppLogger.error("서버 점검")
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), body)
                        Result.Error(meta = rootData.meta, data = maintenance.data, type = ErrorCode.MAINTENANCE)
                    }

                    else -> {
                        val productList = json.decodeFromString<ProductListData>(body)
                        Result.Success(data = productList)
                    }
                }
            } catch (e: Exception) {
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Result.Error(
                    exception = e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    } catch (e: Exception) {
        // Exceptions outside the inner blocks, such as from the network call or from reading the
        // error body, end here with no code.
        val message = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(message = message, exception = e)
    }
    // emit sits outside the try, so each call emits one Result.
    emit(result)
}
