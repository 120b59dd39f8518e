/*
 * Sends an order-verification request for one order number and JSON body, turns the HTTP response
 * into a single Result and emits it to the flow collector. invoke gets an access token and calls
 * shopApi. toResult then routes by HTTP status: any non-200 error body goes to toErrorRootData,
 * and a 200 body goes to successResult. An exception while getting the token or calling the API
 * becomes a Result.Error with the describeError(0, null) message. Decoding failures become errors
 * with code "-2".
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages.describeError
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import retrofit2.Response

internal class PostOrdersVerificationContinuation(
    private val repository: OrderRepositoryImpl,
    private val orderNo: String,
    private val requestBody: JsonObject
) {
    /**
     * These are lenient decoder settings. Unknown keys are ignored, and malformed JSON is
     * tolerated. A null for a non-nullable property that has a default, or an unknown enum value,
     * is replaced by the default. NaN and Infinity are accepted.
     */
    private object OrderJsonConfig: (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.coerceInputValues = true
            builder.encodeDefaults = true
            builder.allowSpecialFloatingPointValues = true
        }
    }

    suspend fun invoke(collector: FlowCollector<Result<Any>>) {
        val result: Result<Any> = try {
            val json = Json(builderAction = OrderJsonConfig)
            val token = repository.getAccessToken()
            val response = repository.shopApi.verifyOrders(
                token,
                orderNo,
                requestBody
            )
            response.toResult(json)
        } catch (e: Exception) {
            val code = 0
            val httpMessage = describeError(code, null)
            e.printStackTrace()
            Result.Error(e, message = httpMessage)
        }
        collector.emit(result)
    }

    private fun Response<String>.toResult(json: Json): Result<Any> {
        val status = raw().code
        // Only HTTP 200 is treated as success. For example, 201 or 204 also goes through error
        // parsing, and a missing error body becomes "", which fails to decode and yields code
        // "-2".
        if (status != 200) {
            val response = errorBody()?.string() ?: ""
            return try {
                //익스셉션 발생
                response.toErrorRootData(json, status)
            } catch (e: Exception) {
                Result.Error(e, code = (-2).toString(), message = describeError(-2, null))
            }
        }
        try {
            //성공 결과
            return body().successResult(json)
        } catch (e: Exception) {
            AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return Result.Error(e, code = (-2).toString(), message = describeError(-2, null))
        }
    }

    private fun String.toErrorRootData(json: Json, code: Int): Result<Nothing> {
        val errorRes = json.decodeFromString(RootData.serializer(), this)
        // HTTP 521 is checked before meta.code. The same body is decoded twice, as RootData for
        // meta and as MaintenanceResponse, which is attached as data.
        if (code == 521) {
            val res = json.decodeFromString(MaintenanceResponse.serializer(), this)
            return Result.Error(meta = errorRes.meta, code = "521", message = errorRes.meta?.message, data = res)
        }
        // A body without meta gives searchCode 0, which falls to the else branch with code "0".
        val searchCode = errorRes.meta?.code ?: 0
        // If meta.detail is null, describeError builds the text from searchCode, with meta.message
        // or else description as its second argument. If detail is set, meta.message is used
        // directly, and describeError runs only when message is null.
        val httpMessage = when (errorRes.meta?.detail) {
            null -> describeError(searchCode, errorRes.meta?.message ?: errorRes.meta?.description)
            else -> errorRes.meta?.message ?: describeError(searchCode, errorRes.meta?.description)
        }
        // This branches on meta.code from the body, not on the HTTP status. For example, HTTP 400
        // with meta.code 401 returns a LOGOUT error without passing code or message.
        when(searchCode) {
            401 -> {
                AppLogger.logError("\ud0a4 \ub9cc\ub8cc")
                return Result.Error(
                    meta = errorRes.meta,
                    type = ErrorCode.LOGOUT
                )
            }
            4016, 4020 -> {
                AppLogger.logError("\ub2e4\ub978 \uc11c\ube44\uc2a4 \uac00\uc785\uc790")
                // The same body is decoded again as AnotherServiceMemberResponse so the caller
                // receives its fields as data.
                val details = json.decodeFromString(AnotherServiceMemberResponse.serializer(), this)
                return Result.Error(
                    code = searchCode.toString(),
                    message = httpMessage,
                    data = details,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                )
            }
            else -> {
                return Result.Error(meta = errorRes.meta, code = searchCode.toString(), message = httpMessage)
            }
        }
    }

    private fun String?.successResult(json: Json): Result<RootData> {
        // A null body becomes the literal text "null". Any exception from decoding it is turned
        // into code "-2" by toResult.
        var responseString = this ?: "null"
        // Every "[]" and "{}" anywhere in the text is replaced with null before decoding. For
        // example, {"data":[],"meta":{}} becomes {"data":null,"meta":null}.
        if (responseString.contains("[]")) {
            AppLogger.log("[] replace")
            responseString = responseString.replace("[]", "null")
        }
        if (responseString.contains("{}")) {
            AppLogger.log("{} replace")
            responseString = responseString.replace("{}", "null")
        }
        val details = json.decodeFromString(RootData.serializer(), responseString)
        // A 200 response can still carry meta.code 503. In that case a MAINTENANCE error holding
        // the maintenance data is returned instead of Success.
        if (details.meta?.code == 503) {
            AppLogger.logError("\uc11c\ubc84 \uc810\uac80")
            val maintenanceVo = json.decodeFromString(MaintenanceResponse.serializer(), responseString)
            return Result.Error(
                meta = details.meta,
                type = ErrorCode.MAINTENANCE,
                data = maintenanceVo.data
            )
        }

        // The cleaned text is decoded again as RootData and wrapped in Success.
        val res = json.decodeFromString(RootData.serializer(), responseString)
        return Result.Success(res)
    }
}
