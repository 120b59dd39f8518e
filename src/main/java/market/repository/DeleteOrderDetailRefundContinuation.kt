/*
 * Posts additionalInfo for one address through repository.shopApi and emits a single Result to the
 * collector. invoke builds a Json instance from AdditionalInfoJsonConfig and sends the access
 * token, addressId and additionalInfo. It then branches on the HTTP status. Non-200 error bodies
 * are decoded as RootData and mapped to typed Error values. 200 bodies are normalised and decoded
 * as RootData. Nested try blocks turn decoding failures into a code -2 Error and other exceptions
 * into an Error with no code, so the final emit runs after any caught exception.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.errors.ErrorMessages
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Performs one refund-deletion call and emits exactly one Result. Failures before the emit are
 * turned into an Error and never rethrown.
 */
class DeleteOrderDetailRefundContinuation(
    private val repository: OrderRepositoryImpl,
    private val orderId: String,
    private val detailId: String
) : suspend (FlowCollector<Result<*>>) -> Unit {

    /**
     * The outcome is built as one value and emitted once, outside every try block, so an exception
     * thrown by the collector during emit is not caught here.
     */
    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        val apiResult: Result<*> = try {
            // A fresh Json is created per call. ignoreUnknownKeys, isLenient and coerceInputValues
            // let extra fields and loosely formatted input decode instead of throwing.
            val json = Json(builderAction = RefundJsonConfig)
            val response = repository.shopApi.deleteOrderRefund(
                repository.getAccessToken(),
                orderId,
                detailId
            )
            val statusCode = response.code()
            if (statusCode != 200) {
                // With no error body the empty string is decoded, which throws and ends in the -2
                // error below.
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    val errorResponse = json.decodeFromString(RootData.serializer(), errorBody)
                    // For 521 the same body is decoded twice, as RootData and as
                    // MaintenanceResponse. If either decode fails, the catch below returns the -2
                    // error.
                    if (statusCode == 521) {
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                        val detail = errorResponse.meta
                        Result.Error(meta = detail, code = "521", message = detail?.message, data = maintenance)
                    } else {
                        val detail = errorResponse.meta
                        // A missing meta or meta code becomes 0, which falls through to the else
                        // branch and produces code "0".
                        val errorCode = detail?.code ?: 0
                        // Prefer the server message, falling back to the locally known message for the code
                        val message = if (detail?.detail != null) {
                            detail.message ?: ErrorMessages.describeError(errorCode, detail.description)
                        } else {
                            ErrorMessages.describeError(errorCode, detail?.message ?: detail?.description)
                        }
                        when {
                            // This Error carries only the meta and the LOGOUT type, with no code
                            // or message.
                            errorCode == 401 -> {
                                AppLogger.warn("\ud0a4 \ub9cc\ub8cc")
                                Result.Error(meta = errorResponse.meta, type = ErrorCode.LOGOUT)
                            }
                            // For 4016 and 4020 the body is decoded again as
                            // AnotherServiceMemberResponse. meta is not passed on here; the
                            // decoded member goes in data instead.
                            errorCode == 4016 || errorCode == 4020 -> {
                                AppLogger.warn("\ub2e4\ub978 \uc11c\ube44\uc2a4 \uac00\uc785\uc790")
                                val member = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                                Result.Error(
                                    code = errorCode.toString(),
                                    message = message,
                                    data = member,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            }
                            else -> Result.Error(meta = errorResponse.meta, code = errorCode.toString(), message = message)
                        }
                    }
                } catch (e: Exception) {
                    // This catches decode failures anywhere in the non-200 branch, including the
                    // extra MaintenanceResponse and AnotherServiceMemberResponse decodes. Unlike
                    // the 200 branch it logs nothing.
                    Result.Error(exception = e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
                }
            } else {
                try {
                    // A null body is replaced by the text null so the string checks below always
                    // have a value.
                    var body = response.body() ?: "null"
                    // Empty arrays and objects are turned into nulls before decoding
                    if (body.contains("[]")) {
                        AppLogger.debug("[] replace")
                        // Every occurrence is replaced; for example
                        // {"meta":{"code":200},"data":[]} becomes
                        // {"meta":{"code":200},"data":null}.
                        body = body.replace("[]", "null")
                    }
                    if (body.contains("{}")) {
                        AppLogger.debug("{} replace")
                        // This runs after the array pass, so [{}] is not touched there and becomes
                        // [null] here.
                        body = body.replace("{}", "null")
                    }
                    val parsed = json.decodeFromString(RootData.serializer(), body)
                    val code = parsed.meta?.code ?: 0
                    // A 200 response can still carry meta code 503. It is reported as MAINTENANCE,
                    // with data taken from the MaintenanceResponse decode of the same body.
                    if (code == 503) {
                        AppLogger.warn("\uc11c\ubc84 \uc810\uac80")
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), body)
                        Result.Error(meta = parsed.meta, data = maintenance.data, type = ErrorCode.MAINTENANCE)
                    } else {
                        // The normalised body is decoded a second time, through the reified
                        // overload, and wrapped as Success.
                        Result.Success(json.decodeFromString<RootData>(body))
                    }
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                    Result.Error(exception = e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
                }
            }
        } catch (e: Exception) {
            // This reaches failures from getAccessToken, the shopApi call and reading errorBody,
            // since those run outside the inner try blocks.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message = message)
        }

        collector.emit(apiResult)
    }

    /**
     * Builder action handed to Json(); encodeDefaults and prettyPrint only affect encoding, which
     * invoke never performs.
     */
    object RefundJsonConfig : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.coerceInputValues = true
            builder.encodeDefaults = true
            builder.prettyPrint = true
        }
    }
}
