/*
 * Fetches one seller's products in one category through the product API and emits a single Result
 * to a flow collector. invoke creates a Json from the companion's settings, calls the API with the
 * session id and a copy of the query map, and hands the reply to parseResponse. Status 200 yields
 * ProductListData, or a maintenance error when the body's meta code is 503. Any other status is
 * decoded by parseError into an error chosen by HTTP status and then by meta.code. Parsing is
 * wrapped so that both kinds of reply end as a Result rather than an exception.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import retrofit2.Response

class SellersCategoriesProductCall(
    private val repository: ShopApi,
    private val sellerId: String,
    private val categoryId: String,
    private val queryParams: HashMap<String, String>
) {

    /**
     * Builder action passed to Json(...), shared by every decode below. explicitNulls and
     * useAlternativeNames are set along with lenient parsing and ignoring unknown keys.
     */
    companion object SellersCategoriesJsonConfig : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.apply {
                isLenient = true
                ignoreUnknownKeys = true
                explicitNulls = true
                coerceInputValues = true
                useAlternativeNames = true
            }
        }
    }

    /**
     * Called from a flow builder. It suspends for the network call and then emits exactly once,
     * whichever branch produced the result.
     */
    suspend fun invoke(collector: FlowCollector<Result<Any>>) {
        val result = try {
            val json = Json(builderAction = SellersCategoriesJsonConfig)
            val response = repository.productApi.getSellerCategoryProducts(
                repository.sessionId,
                sellerId,
                categoryId,
                queryParams.toMap()
            )
            parseResponse(json, response)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }

        // The emit sits outside the try, so the success result and the caught-exception result
        // share one emit.
        collector.emit(result)
    }

    /**
     * Only status 200 counts as success. Any other code, including other 2xx values, is read from
     * errorBody.
     */
    private fun parseResponse(json: Json, response: Response<String>): Result<Any> {
        return if (response.code() == 200) {
            try {
                var responseBody: String = response.body() ?: "null"
                // Empty arrays and objects in the body are decoded as null
                if (responseBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // The same text replacement runs for "{}" next. A body such as
                    // {"items":[],"meta":{}} ends up as {"items":null,"meta":null}.
                    responseBody = responseBody.replace("[]", "null")
                }
                if (responseBody.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseBody = responseBody.replace("{}", "null")
                }
                val rootData = json.decodeFromString<RootData>(responseBody)
                // Any meta code other than 503, or no meta at all, decodes the whole body as
                // ProductListData.
                when (rootData.meta?.code ?: 0) {
                    503 -> {
                        AppLogger.error("서버 점검")
                        val maintenanceResponse =
                            json.decodeFromString<MaintenanceResponse>(responseBody)
                        Result.Error(
                            meta = rootData.meta,
                            type = ErrorCode.MAINTENANCE,
                            data = maintenanceResponse.data
                        )
                    }

                    else -> Result.Success(data = json.decodeFromString<ProductListData>(responseBody))
                }
            } catch (e: Exception) {
                // Covers decode failures in both branches, including a body that fits RootData but
                // not ProductListData.
                logParseError(e)
            }
        } else {
            val statusCode = response.code()
            val message = response.errorBody()?.string() ?: ""
            try {
                // If parseError throws, for example on an empty or non-JSON error body, a "-2"
                // error is returned without logging.
                parseError(json, message, statusCode)
            } catch (e: Exception) {
                Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    }

    private fun parseError(json: Json, message: String, statusCode: Int): Result<Any> {
        // Throws if the error body doesn't decode as RootData. The caller turns that into the "-2"
        // error.
        val rootData = json.decodeFromString<RootData>(message)
        return when (statusCode) {
            // For HTTP 521 the whole MaintenanceResponse becomes the error data, along with the
            // meta message and the code "521".
            521 -> {
                val errorResponse = json.decodeFromString<MaintenanceResponse>(message)
                Result.Error(
                    meta = rootData.meta,
                    code = "521",
                    message = rootData.meta?.message,
                    data = errorResponse
                )
            }

            else -> {
                // With no meta or no code, code is 0, so none of the special cases below match and
                // the plain error is built.
                val code = rootData.meta?.code ?: 0
                val errorMessage =
                    if (rootData.meta?.detail != null) {
                        if (rootData.meta.message != null) {
                            rootData.meta.message
                        } else {
                            ErrorMessages.describeError(code, rootData.meta.description)
                        }
                    } else {
                        ErrorMessages.describeError(
                            code,
                            rootData.meta?.message ?: rootData.meta?.description
                        )
                    }

                // Example: a reply whose meta code is 401 gives a LOGOUT error with meta and type
                // only.
                if (code == 401) {
                    AppLogger.error("키 만료")
                    Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                } else if (code == 4016 || code == 4020) {
                    AppLogger.error("다른 서비스 가입자")
                    // Codes 4016 and 4020 decode the body a third time as
                    // AnotherServiceMemberResponse. That error carries code, message, data and
                    // type, but not meta.
                    val errorResponse =
                        json.decodeFromString<AnotherServiceMemberResponse>(message)
                    Result.Error(
                        code = code.toString(),
                        message = errorMessage,
                        data = errorResponse,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                    )
                } else {
                    // Every remaining code returns the meta, the code as text and the message
                    // chosen above.
                    Result.Error(
                        meta = rootData.meta,
                        code = code.toString(),
                        message = errorMessage
                    )
                }
            }
        }
    }

    /**
     * Logs the exception with its message and returns the "-2" error used for parse failures.
     */
    private fun logParseError(e: Exception): Result.Error {
        AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
        return Result.Error(
            exception = e,
            code = (-2).toString(),
            message = ErrorMessages.describeError(-2, null)
        )
    }
}
