/*
 * Fetches the meta data for one seller and reports the outcome as a single Result emitted on a
 * flow. getSellersMeta emits what loadSellersMeta returns, and loadSellersMeta makes the API call
 * and hands the string reply to handleSellersMetaResponse. That handler maps non-200 replies by
 * status 521 or meta error code into typed errors. It also cleans 200 replies, stops on meta code
 * 503, and otherwise decodes SellerMetaData. Parse failures use jsonError with code "-2", and any
 * other exception uses genericError.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.SellerMetaData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response
import logging.AppLogger as Logger

@Suppress("FunctionName")
suspend fun FlowCollector<Result<Any?>>.getSellersMeta(repository: ShopApi, sellerId: String) {
    // A single emit per call, so collectors get one value and then the flow ends.
    emit(loadSellersMeta(repository, sellerId))
}

private suspend fun loadSellersMeta(repository: ShopApi, sellerId: String): Result<Any?> {
    return try {
        // A new Json instance is built for every request; coerceInputValues lets values that don't
        // fit a property that has a default fall back to that default while decoding.
        val json = Json {
            isLenient = true
            prettyPrint = true
            encodeDefaults = true
            coerceInputValues = true
            ignoreUnknownKeys = true
        }
        // The session id comes from the ShopApi instance, so it is read at the moment of the call.
        val response = repository.productApi.getSellerMeta(repository.sessionId, sellerId)
        handleSellersMetaResponse(json, response)
    } catch (e: Exception) {
        genericError(e)
    }
}

private fun handleSellersMetaResponse(json: Json, response: Response<String>): Result<Any?> {
    val statusCode = response.code()
    if (statusCode != 200) {
        // An absent error body is decoded as an empty string, which fails and ends in the "-2"
        // result.
        val rawJson = response.errorBody()?.string() ?: ""
        return try {
            val rootData = json.decodeFromString(RootData.serializer(), rawJson)
            val meta = rootData.meta
            if (statusCode == 521) {
                val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), rawJson)
                Result.Error(meta = meta, code = "521", message = meta?.message, data = maintenanceResponse)
            } else {
                // errorCode() decides the branch; a null meta gives 0 and the plain error result.
                val errorCode = meta?.errorCode() ?: 0
                val message = when {
                    // If meta.error is present, meta.message is used as is; otherwise
                    // describeError builds the message from the code and meta text.
                    meta?.error != null -> meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                    else -> ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                }

                when (errorCode) {
                    401 -> {
                        Logger.error("키 만료")
                        Result.Error(meta = meta, type = ErrorCode.LOGOUT)
                    }
                    4016, 4020 -> {
                        Logger.error("다른 서비스 가입자")
                        // Codes 4016 and 4020 re-decode the error body so the caller gets the
                        // member details as data; meta is not attached.
                        val rsp: AnotherServiceMemberResponse =
                            json.decodeFromString(AnotherServiceMemberResponse.serializer(), rawJson)
                        Result.Error(
                            code = errorCode.toString(),
                            message = message,
                            data = rsp,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    }
                    else -> Result.Error(
                        meta = meta,
                        code = errorCode.toString(),
                        message = message
                    )
                }
            }
        } catch (e: Exception) {
            Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
        }
    }

    // Reading the body can fail separately from parsing, and both paths end in jsonError.
    var rawJson = try {
        response.body() ?: "null"
    } catch (e: Exception) {
        return jsonError(e)
    }
    try {
        // Empty arrays and objects in the body are decoded as null
        if (rawJson.contains("[]", false)) {
            Logger.debug("[] replace")
            // Every "[]" in the text is swapped, e.g. {"tags":[]} becomes {"tags":null}.
            rawJson = rawJson.replace("[]", "null")
        }
        if (rawJson.contains("{}", false)) {
            Logger.debug("{} replace")
            // Same for objects: {"info":{}} becomes {"info":null}.
            rawJson = rawJson.replace("{}", "null")
        }

        val rootData = json.decodeFromString(RootData.serializer(), rawJson)
        val meta = rootData.meta
        // Maintenance on a successful HTTP reply is signalled by meta.code 503 in the body.
        val errorCode = meta?.code ?: 0
        if (errorCode == 503) {
            Logger.error("서버 점검")
            val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), rawJson)
            return Result.Error(meta = meta, data = maintenanceResponse.data, type = ErrorCode.MAINTENANCE)
        }

        // Reached only when meta.code is not 503; the seller data is decoded from the same text
        // already parsed as RootData.
        val data = json.decodeFromString<SellerMetaData>(rawJson)
        return Result.Success(data = data)
    } catch (e: Exception) {
        return jsonError(e)
    }
}

private fun jsonError(e: Exception): Result<Any?> {
    Logger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
    return Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
}

private fun genericError(e: Exception): Result<Any?> {
    val errorMessage = ErrorMessages.describeError(0, null)
    // The stack trace is printed, and the Result carries the exception with the code-0 message and
    // no code.
    e.printStackTrace()
    return Result.Error(exception = e, message = errorMessage)
}
