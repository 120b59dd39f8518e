/*
 * Loads one seller's product list and reduces the HTTP response to exactly one Result emitted to a
 * flow collector. invoke builds a lenient Json and calls getSellerProductList with the session id
 * from ShopApi, the seller id and the query options. handle then splits on the HTTP status: 200
 * goes to parseBody and anything else to parseError. Each parser reads meta.code from a RootData
 * decode of the text before choosing the result type. Any Exception from the request or the
 * parsing becomes Result.Error instead of escaping.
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
import brandi.response.SellerProductsWithCategoryData
import retrofit2.Response

/**
 * Runs one seller product request per invocation and emits exactly one Result to the collector.
 * Request and parse failures become error results instead of exceptions.
 */
class SellersProductsCollector(
    private val repository: ShopApi,
    private val sellerId: String,
    private val queryParams: HashMap<String, String>
) {
    /**
     * parseBody and parseError catch their own decode errors, so the catch below receives failures
     * from the request, from building Json or from reading the error body.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<SellerProductsWithCategoryData>>) {
        val result = try {
            val json = kotlinx.serialization.json.Json(builderAction = SellersJsonConfigurer)
            // Unlike the product request, only the session id and seller id are sent here; the
            // options map is a read-only copy of queryParams made by toMap.
            val response = repository.productApi.getSellerProductList(
                token = repository.sessionId,
                seller_id = sellerId,
                options = queryParams.toMap()
            )

            handle(response, json)
        } catch (e: Exception) {
            // The result keeps the exception with a null code and the describeError text for 0.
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

        // An exception thrown by collector.emit is outside the try, so it reaches the caller
        // instead of becoming an error result.
        collector.emit(result)
    }

    private fun handle(response: Response<String>, json: kotlinx.serialization.json.Json): Result<SellerProductsWithCategoryData> {
        // Only status 200 counts as success; a 201 or 204, for example, is treated as an error
        // response.
        val code = response.raw().code
        return if (code != 200) {
            // A null error body turns into "" and string() consumes it, so the error text is read
            // once and passed on.
            parseError(code, response.errorBody()?.string().orEmpty(), json)
        } else {
            parseBody(response.body(), json)
        }
    }

    private fun parseBody(text: String?, json: kotlinx.serialization.json.Json): Result<SellerProductsWithCategoryData> {
        return try {
            // With no body, the text "null" is decoded; a failed RootData decode ends in the -2
            // result from the catch below.
            var body = text ?: "null"
            // Empty arrays and objects are decoded as null values.
            if (body.contains("[]")) {
                AppLogger.debug("[] replace")
                // Each pass reassigns body with the text returned by replaceOutsideStrings; empty
                // arrays are handled before empty objects.
                body = replaceOutsideStrings(body, "[]")
            }
            if (body.contains("{}")) {
                AppLogger.debug("{} replace")
                body = replaceOutsideStrings(body, "{}")
            }

            // This first decode exists only to reach meta; payload keys are skipped through
            // ignoreUnknownKeys and decoded in the payload step.
            val errorResponse = json.decodeFromString(RootData.serializer(), body)
            val meta = errorResponse.meta
            val resultCode = meta?.code ?: 0
            // Example: a 200 response whose meta.code is 503 returns MAINTENANCE, while a
            // meta.code of 0 or a missing meta returns Success.
            if (resultCode == 503) {
                AppLogger.warn("서버 점검")
                // Only maintenanceBody.data goes into the result; code and message stay null.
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
                val decodeFromString = json.decodeFromString<SellerProductsWithCategoryData>(body)
                val data = decodeFromString
                Result.Success(data)
            }
        } catch (e: Exception) {
            AppLogger.error(
                e,
                "safeApiCallFlowSerialize JSON Error : ${e.message}",
                e,
            )
            // A failed decode of either RootData, the maintenance body or the seller payload gives
            // code "-2" with the describeError text for -2.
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
     * Error statuses are classified by the body except for 521, which is checked against the HTTP
     * status itself.
     */
    private fun parseError(code: Int, text: String, json: kotlinx.serialization.json.Json): Result<SellerProductsWithCategoryData> {
        return try {
            val errorResponse = json.decodeFromString(RootData.serializer(), text)
            val meta = errorResponse.meta
            // Here the full maintenance response is stored as data, together with the string code
            // "521" and meta's message.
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
                // Example: a 500 status whose meta.code is 401 yields LOGOUT; a 500 status with
                // meta.code 4020 yields ANOTHER_SERVICE_MEMBER.
                val resultCode = meta?.code ?: 0
                val message = messageOf(resultCode, meta)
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
                        // The same error text is decoded a second time into
                        // AnotherServiceMemberResponse; meta is left null in this result.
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
                        // Any other meta.code, 0 included, becomes a plain error whose code is
                        // that number as a string.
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
            // Decode failures here become the same -2 result as in parseBody, without a log entry.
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
     * A non-null detail lets meta.message be returned as is; only without a detail, or without a
     * message, is the text built by describeError from the code and a fallback.
     */
    private fun messageOf(resultCode: Int, meta: ErrorDetail?): String? {
        return if (meta?.detail != null) {
            meta.message ?: ErrorMessages.describeError(resultCode, meta.description)
        } else {
            ErrorMessages.describeError(resultCode, meta?.message ?: meta?.description)
        }
    }

    /**
     * Holds the Json settings as a function object so Json's builderAction can take it directly.
     */
    private object SellersJsonConfigurer : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.run {
                // Unknown keys must be ignored since one text is decoded as RootData and
                // again as the payload type.
                ignoreUnknownKeys = true
                // Non-strict input such as unquoted string values is accepted.
                isLenient = true
                // A null or unknown enum value falls back to the property's default when it has
                // one.
                coerceInputValues = true
                encodeDefaults = true
                // explicitNulls and encodeDefaults shape encoding, and nothing in this class
                // encodes.
                explicitNulls = true
            }
        }
    }
}
