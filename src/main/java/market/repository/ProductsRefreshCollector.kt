/*
 * Fetches one product by id and turns the HTTP response into a single Result for a flow collector.
 * invoke builds a lenient Json and calls getProduct with the session and user ids held by ShopApi.
 * It then passes the response to handle, which sends status 200 to parseBody and every other
 * status to parseError. Both parsers first decode the text as RootData to read meta.code, then
 * pick a maintenance, logout, another-service-member, plain error or success result. Any Exception
 * from the call or the parsing becomes Result.Error, so each invoke ends in one emit.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.ErrorDetail
import app.model.RootData
import app.model.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import brandi.response.BookMarkRoute
import retrofit2.Response

/**
 * Runs one product-list request per invocation and emits exactly one Result to the collector.
 * Request and parse failures become error results instead of exceptions.
 */
class ProductsRefreshCollector(
    private val repository: ShopApi,
    private val productId: String,
    private val queryParams: HashMap<String, String>
) {
    /**
     * Parse failures are caught inside parseBody and parseError, so what reaches the catch below
     * comes from building Json, from the call itself or from reading the error body.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<BookMarkRoute>>) {
        val result = try {
            val json = kotlinx.serialization.json.Json(builderAction = ProductsJsonConfigurer)
            // toMap hands the API a read-only copy of queryParams, so later changes to the HashMap
            // don't reach this request.
            val response = repository.productApi.getProduct(
                token = repository.sessionId,
                sid = repository.userId,
                deviceOs = "android",
                product_id = productId,
                options = queryParams.toMap()
            )

            handle(response, json)
        } catch (e: Exception) {
            // The stack trace goes to standard error; the result keeps the exception, leaves code
            // null and takes its message from describeError for 0.
            e.printStackTrace()
            Result.Error(
                exception = e,
                meta = null,
                code = null,
                message = ErrorMessages.describeError(0, null),
                data = null,
                type = null,
            )
        }

        // The emit sits outside the try, so an exception thrown by the collector is not turned
        // into an error result and propagates to the caller.
        collector.emit(result)
    }

    private fun handle(response: Response<String>, json: kotlinx.serialization.json.Json): Result<BookMarkRoute> {
        // This is the HTTP status; any value but 200, including another 2xx such as 204, takes the
        // error path.
        val code = response.raw().code
        return if (code != 200) {
            // A missing error body becomes an empty string, and string() consumes the body, so it
            // is read only here.
            parseError(code, response.errorBody()?.string().orEmpty(), json)
        } else {
            parseBody(response.body(), json)
        }
    }

    private fun parseBody(text: String?, json: kotlinx.serialization.json.Json): Result<BookMarkRoute> {
        return try {
            // A null body becomes the text "null" and goes through the same decoding; if RootData
            // can't be decoded from it, the catch below returns the -2 error.
            var body = text ?: "null"
            // Empty arrays and objects are decoded as null values.
            if (body.contains("[]")) {
                AppLogger.debug("[] replace")
                // The return value of replaceOutsideStrings replaces body before either decode,
                // and the [] pass runs before the {} pass.
                body = replaceOutsideStrings(body, "[]")
            }
            if (body.contains("{}")) {
                AppLogger.debug("{} replace")
                body = replaceOutsideStrings(body, "{}")
            }

            val errorResponse = json.decodeFromString(RootData.serializer(), body)
            val meta = errorResponse.meta
            val resultCode = meta?.code ?: 0
            // Maintenance inside a 200 response is signalled by meta.code 503; a missing meta or
            // code counts as 0 and takes the success path.
            if (resultCode == 503) {
                AppLogger.warn("서버 점검")
                val maintenanceBody = json.decodeFromString(MaintenanceResponse.serializer(), body)
                Result.Error(
                    null,
                    meta,
                    null,
                    null,
                    maintenanceBody.data,
                    ErrorCode.MAINTENANCE
                )
            } else {
                // Only 503 is checked, so a body whose meta.code is, say, 500 is still decoded and
                // returned as Success.
                val decodeFromString = json.decodeFromString<BookMarkRoute>(body)
                val data = decodeFromString
                Result.Success(data)
            }
        } catch (e: Exception) {
            AppLogger.error(
                e,
                "safeApiCallFlowSerialize JSON Error : ${e.message}",
                e,
            )
            // Any decode failure above, including a maintenance body that doesn't fit
            // MaintenanceResponse, ends as code "-2".
            Result.Error(
                exception = e,
                meta = null,
                code = "-2",
                message = ErrorMessages.describeError(-2, null),
                data = null,
                type = null
            )
        }
    }

    /**
     * The HTTP status decides only the 521 case; every other branch is chosen by meta.code from
     * the body.
     */
    private fun parseError(code: Int, text: String, json: kotlinx.serialization.json.Json): Result<BookMarkRoute> {
        return try {
            val errorResponse = json.decodeFromString(RootData.serializer(), text)
            val meta = errorResponse.meta
            // For 521 the whole MaintenanceResponse, not just its data, becomes the result data,
            // with code "521" and the server's meta message.
            if (code == 521) {
                val maintenanceBody = json.decodeFromString(MaintenanceResponse.serializer(), text)
                Result.Error(
                    null,
                    meta,
                    "521",
                    meta?.message,
                    maintenanceBody,
                    null
                )
            } else {
                // Example: status 400 with meta.code 4016 goes to the another-service-member
                // branch, while status 400 with no meta gives resultCode 0 and a plain error with
                // code "0".
                val resultCode = meta?.code ?: 0
                val message = messageOf(resultCode, meta)
                // A 401 in meta.code yields ErrorCode.LOGOUT with no code or message, whatever the
                // HTTP status was.
                if (resultCode == 401) {
                    AppLogger.warn("키 만료")
                    Result.Error(
                        null,
                        meta,
                        null,
                        null,
                        null,
                        ErrorCode.LOGOUT
                    )
                } else {
                    // 4016 and 4020 mark an account registered through another service.
                    if (resultCode == 4016 || resultCode == 4020) {
                        AppLogger.warn("다른 서비스 가입자")
                        // This result drops meta, and its data comes from decoding the same text
                        // again; if that text doesn't fit AnotherServiceMemberResponse, the -2
                        // catch applies.
                        val anotherServiceBody = json.decodeFromString(AnotherServiceMemberResponse.serializer(), text)
                        Result.Error(
                            null,
                            null,
                            resultCode.toString(),
                            message,
                            anotherServiceBody,
                            ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    } else {
                        Result.Error(
                            null,
                            meta,
                            resultCode.toString(),
                            message,
                            null,
                            null
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Unlike the catch in parseBody, this one logs nothing.
            Result.Error(
                exception = e,
                meta = null,
                code = "-2",
                message = ErrorMessages.describeError(-2, null),
                data = null,
                type = null
            )
        }
    }

    /**
     * When meta has a detail, the server's message wins and describeError is only the fallback.
     * Otherwise describeError always runs, fed the message or else the description. Example: with
     * detail set, message null and description "d", the result is describeError(code, "d").
     */
    private fun messageOf(resultCode: Int, meta: ErrorDetail?): String? {
        return if (meta?.detail != null) {
            meta.message ?: ErrorMessages.describeError(resultCode, meta.description)
        } else {
            ErrorMessages.describeError(resultCode, meta?.message ?: meta?.description)
        }
    }

    private object ProductsJsonConfigurer : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.run {
                // Unknown keys must be ignored because the same text is decoded both as
                // RootData and as the payload type.
                ignoreUnknownKeys = true
                // isLenient accepts JSON that is not strict, such as unquoted strings.
                isLenient = true
                // A null or unknown enum value is replaced by the property's default where one
                // exists, instead of failing the decode.
                coerceInputValues = true
                // encodeDefaults affects only encoding, which this class never does.
                encodeDefaults = true
                explicitNulls = true
            }
        }
    }
}
