/*
 * Requests the product inquiries for one product and turns the Retrofit reply into a single Result
 * emitted on a flow. The public extension builds the Result through
 * loadProductsInquiriesWithCount, which calls the API and passes the raw string reply to
 * handleProductsInquiriesResponse. Non-200 replies are read from the error body and mapped to
 * maintenance, logout, another-service-member or generic errors. 200 replies are cleaned up,
 * checked for a maintenance code and then decoded into QnAListDataWithTotalCount. Decode failures
 * map to code "-2" through jsonError, and any other exception maps to genericError.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.QnAListDataWithTotalCount
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response
import logging.AppLogger as Logger

/**
 * Emits exactly one Result per call, so a flow built on it completes after a single value.
 */
@Suppress("FunctionName")
suspend fun FlowCollector<Result<Any?>>.getProductsInquiriesWithCount(repository: ShopApi, productId: String, queryParams: HashMap<String, String>?) {
    emit(loadProductsInquiriesWithCount(repository, productId, queryParams))
}

private suspend fun loadProductsInquiriesWithCount(repository: ShopApi, productId: String, queryParams: HashMap<String, String>?): Result<Any?> {
    return try {
        // ignoreUnknownKeys lets RootData, MaintenanceResponse and the list type each be decoded
        // from the same full reply text, each reading only its own fields.
        val json = Json {
            isLenient = true
            prettyPrint = true
            encodeDefaults = true
            coerceInputValues = true
            ignoreUnknownKeys = true
        }
        // A null query map becomes an empty map, so the request is still sent with no extra
        // parameters.
        val params = queryParams?.toMap().orEmpty()
        val response = repository.productInquiryApi.getProductInquiries(
            repository.sessionId,
            productId,
            params
        )
        handleProductsInquiriesResponse(json, response)
    } catch (e: Exception) {
        // Exceptions thrown by the request itself land here, such as a network failure from the
        // suspend Retrofit call, and do not reach the collector.
        genericError(e)
    }
}

private fun handleProductsInquiriesResponse(json: Json, response: Response<String>): Result<Any?> {
    val statusCode = response.code()
    if (statusCode != 200) {
        // A missing error body becomes an empty string, which fails to decode and ends in the code
        // "-2" result below.
        val rawJson = response.errorBody()?.string() ?: ""
        return try {
            val rootData = json.decodeFromString(RootData.serializer(), rawJson)
            val meta = rootData.meta
            // The HTTP status 521 is checked before any meta code, and its result keeps the whole
            // MaintenanceResponse as data.
            if (statusCode == 521) {
                val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), rawJson)
                Result.Error(meta = meta, code = "521", message = meta?.message, data = maintenanceResponse)
            } else {
                // Without meta the code falls back to 0, which then takes the else branch below.
                val errorCode = meta?.errorCode() ?: 0
                // When meta.error is set, the server's message wins; otherwise the message always
                // comes from describeError, with the meta text passed to it.
                val message = when {
                    meta?.error != null -> meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                    else -> ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                }

                when (errorCode) {
                    401 -> {
                        Logger.error("키 만료")
                        // This result carries only meta and the LOGOUT type, with no code or
                        // message.
                        Result.Error(meta = meta, type = ErrorCode.LOGOUT)
                    }
                    // For example, errorCode 4016 gives code "4016" and decodes the same error
                    // body again as AnotherServiceMemberResponse; a failure there also ends in the
                    // "-2" result.
                    4016, 4020 -> {
                        Logger.error("다른 서비스 가입자")
                        val anotherServiceMember: AnotherServiceMemberResponse =
                            json.decodeFromString(AnotherServiceMemberResponse.serializer(), rawJson)
                        Result.Error(
                            code = errorCode.toString(),
                            message = message,
                            data = anotherServiceMember,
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

    // A null body becomes the JSON text "null", so the checks below run on a string rather than a
    // Kotlin null.
    var rawJson = try {
        response.body() ?: "null"
    } catch (e: Exception) {
        return jsonError(e)
    }
    try {
        // Empty arrays and objects in the body are decoded as null
        if (rawJson.contains("[]", false)) {
            Logger.debug("[] replace")
            rawJson = replaceOutsideStrings(rawJson, "[]")
        }
        if (rawJson.contains("{}", false)) {
            Logger.debug("{} replace")
            rawJson = replaceOutsideStrings(rawJson, "{}")
        }

        val rootData = json.decodeFromString(RootData.serializer(), rawJson)
        val meta = rootData.meta
        // On a 200 reply the maintenance signal is meta.code 503, not the HTTP status, and only
        // the data part of MaintenanceResponse is passed on.
        val errorCode = meta?.code ?: 0
        if (errorCode == 503) {
            Logger.error("서버 점검")
            val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), rawJson)
            return Result.Error(meta = meta, data = maintenanceResponse.data, type = ErrorCode.MAINTENANCE)
        }

        // Decoded from the same cleaned text as RootData, so replacements made above apply to
        // both.
        val data = json.decodeFromString<QnAListDataWithTotalCount>(rawJson)
        return Result.Success(data = data)
    } catch (e: Exception) {
        return jsonError(e)
    }
}

/**
 * Shared by body-read and decode failures; the fixed code "-2" lets callers tell parse errors
 * apart from server errors.
 */
private fun jsonError(e: Exception): Result<Any?> {
    Logger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
    return Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
}

private fun genericError(e: Exception): Result<Any?> {
    // No code is set here, unlike the "-2" parse errors, and the message is describeError for code
    // 0.
    val errorMessage = ErrorMessages.describeError(0, null)
    e.printStackTrace()
    return Result.Error(exception = e, message = errorMessage)
}
