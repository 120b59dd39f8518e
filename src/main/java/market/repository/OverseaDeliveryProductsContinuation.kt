/*
 * Fetches products for one category from the product API and turns the HTTP outcome into a single
 * Result, which it emits to the collector. A 200 body is cleaned, decoded as RootData to read
 * meta, then decoded again as the payload or as maintenance data. A non-200 error body is decoded
 * the same way and mapped by status and meta code. Failures in the request or in parsing become
 * Result.Error and are not thrown, so each invoke emits one value.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class OverseaDeliveryProductsContinuation(
    private val repository: ShopApi,
    private val categoryId: String,
    private val queryParams: HashMap<String, String>?,
    private val collector: FlowCollector<Result<ProductListData>>
) {
    suspend fun invoke() {
        val result = try {
            // ignoreUnknownKeys lets the same text be decoded as several types, each reading only
            // its own fields; coerceInputValues lets a null for a non-nullable property that has a
            // default fall back to that default.
            val jsonParser = Json {
                ignoreUnknownKeys = true
                isLenient = true
                explicitNulls = true
                coerceInputValues = true
                encodeDefaults = true
            }

            // A null queryParams is sent as an empty map, and the category id goes in as
            // requestTag.
            val response = repository.productApi.getOverseaDeliveryProducts(
                sessionId = repository.sessionId,
                userId = repository.userId,
                channel = "android",
                requestTag = categoryId,
                queryParams = queryParams?.toMap().orEmpty()
            )

            // Only status 200 reaches payload decoding; every other status, including other 2xx
            // codes, goes to the error-body branch.
            if (response.code() == 200) {
                // A missing body becomes the text null, which cannot decode as RootData and so
                // ends in the -2 error below.
                var jsonString = response.body() ?: "null"

                // Empty arrays and objects are decoded as null
                if (jsonString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // For example, {"items":[]} becomes {"items":null}.
                    jsonString = jsonString.replace("[]", "null")
                }

                if (jsonString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    // This runs after the array pass, so [{}] is left alone by that pass and
                    // becomes [null] here.
                    jsonString = jsonString.replace("{}", "null")
                }

                try {
                    val resultObj = jsonParser.decodeFromString<RootData>(jsonString)

                    // A missing meta or code counts as 0, so only an explicit meta code 503 in a
                    // 200 body selects the MAINTENANCE result.
                    if ((resultObj.meta?.code ?: 0) == 503) {
                        AppLogger.warning("서버 점검")
                        val resultObj2 = jsonParser.decodeFromString<MaintenanceResponse>(jsonString)
                        Result.Error(meta = resultObj.meta, data = resultObj2.data, type = ErrorCode.MAINTENANCE)
                    } else {
                        Result.Success(jsonParser.decodeFromString<ProductListData>(jsonString))
                    }
                } catch (e: Exception) {
                    // Any decode failure on the 200 path yields code "-2" with the message that
                    // describeError gives for -2.
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    Result.Error(
                        exception = e,
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            } else {
                // A null error body becomes an empty string, which fails to decode and yields the
                // -2 error.
                val error = response.errorBody()?.string() ?: ""
                try {
                    val result = jsonParser.decodeFromString<RootData>(error)
                    // This checks the HTTP status, not the meta code, and attaches the whole
                    // MaintenanceResponse as data.
                    if (response.code() == 521) {
                        val resultObj = jsonParser.decodeFromString<MaintenanceResponse>(error)
                        Result.Error(meta = result.meta, code = "521", message = result.meta?.message, data = resultObj)
                    } else {
                        val code = result.meta?.code ?: 0
                        // If meta.detail is set, the server message is used as is; otherwise
                        // describeError receives the code with the message or description as a
                        // hint. For example, code 400 with no detail and message "x" gives
                        // describeError(400, "x").
                        val message = if (result.meta?.detail != null) {
                            result.meta?.message ?: ErrorMessages.describeError(code, result.meta?.description)
                        } else {
                            ErrorMessages.describeError(code, result.meta?.message ?: result.meta?.description)
                        }
                        when (code) {
                            401 -> {
                                AppLogger.warning("키 만료")
                                Result.Error(meta = result.meta, type = ErrorCode.LOGOUT)
                            }

                            4016, 4020 -> {
                                AppLogger.warning("다른 서비스 가입자")
                                // If the body does not also decode as this type, the catch below
                                // replaces this result with the -2 error.
                                val resultObj = jsonParser.decodeFromString<AnotherServiceMemberResponse>(error)
                                Result.Error(code = code.toString(), message = message, data = resultObj, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                            }

                            else -> {
                                Result.Error(
                                    meta = result.meta,
                                    code = code.toString(),
                                    message = message
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    Result.Error(
                        exception = e,
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            }
        } catch (e: Exception) {
            // This catches exceptions from outside the inner tries, such as the API call itself;
            // the result carries no code.
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }

        // The emit sits outside every try, so an exception from the collector reaches the caller.
        collector.emit(result)
    }
}
