/*
 * Sends additionalInfo for one address through repository.shopApi and emits exactly one Result.
 * invoke first builds a lenient Json from AdditionalInfoJsonConfig. It then calls
 * updateAddressAdditionalInfo with the access token, addressId and the JsonObject, and maps the
 * response. A non-200 status is read from the error body as RootData and turned into LOGOUT,
 * ANOTHER_SERVICE_MEMBER, maintenance or plain errors. A 200 body has empty arrays and objects
 * normalised and is decoded as RootData. Decoding failures give a -2 Error, and other exceptions
 * give an Error without a code.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.errors.ErrorMessages
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Sends additionalInfo for one address and emits exactly one Result. Every failure before the
 * emit becomes an Error rather than an exception.
 */
class PostAddressAdditionalInfoContinuation(
    private val repository: OrderRepositoryImpl,
    private val addressId: String,
    private val additionalInfo: JsonObject
) : suspend (FlowCollector<Result<*>>) -> Unit {

    /**
     * Computing apiResult inside try and emitting after it means collector.emit is reached once
     * for every caught exception path, and its own exceptions propagate to the caller.
     */
    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        val apiResult: Result<*> = try {
            // A new Json is built per call with settings that tolerate unknown keys, lenient
            // syntax and coercible values.
            val json = Json(builderAction = AdditionalInfoJsonConfig)
            val response = repository.shopApi.updateAddressAdditionalInfo(
                repository.getAccessToken(),
                addressId,
                additionalInfo
            )
            val statusCode = response.code()
            if (statusCode != 200) {
                // An absent error body becomes the empty string, whose decode throws and yields
                // the -2 error.
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    val errorResponse = json.decodeFromString(RootData.serializer(), errorBody)
                    // Status 521 parses the body both as RootData and as MaintenanceResponse.
                    // If either parse throws, the result is the -2 error.
                    if (statusCode == 521) {
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                        val detail = errorResponse.meta
                        Result.Error(meta = detail, code = "521", message = detail?.message, data = maintenance)
                    } else {
                        val detail = errorResponse.meta
                        // Without a meta or meta code the value is 0, which reaches the else
                        // branch as code "0".
                        val errorCode = detail?.code ?: 0
                        // Prefer the server message, falling back to the locally known message for the code
                        val message = if (detail?.detail != null) {
                            detail.message ?: ErrorMessages.describeError(errorCode, detail.description)
                        } else {
                            ErrorMessages.describeError(errorCode, detail?.message ?: detail?.description)
                        }
                        when {
                            // Only meta and the LOGOUT type are set; callers get no code or
                            // message for 401.
                            errorCode == 401 -> {
                                AppLogger.warn("\ud0a4 \ub9cc\ub8cc")
                                Result.Error(meta = errorResponse.meta, type = ErrorCode.LOGOUT)
                            }
                            // 4016 and 4020 decode the error body again as
                            // AnotherServiceMemberResponse and return it as data, without meta.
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
                    // Any decode failure in the error branch ends here, unlogged, with code "-2".
                    Result.Error(exception = e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
                }
            } else {
                try {
                    // A null body is replaced with the text null so the contains checks have a
                    // value to inspect.
                    var body = response.body() ?: "null"
                    // Empty arrays and objects are turned into nulls before decoding
                    if (body.contains("[]")) {
                        AppLogger.debug("[] replace")
                        // All occurrences are replaced, e.g. "items":[] becomes "items":null.
                        body = body.replace("[]", "null")
                    }
                    if (body.contains("{}")) {
                        AppLogger.debug("{} replace")
                        // Because arrays are handled first, [{}] survives that pass and becomes
                        // [null] here.
                        body = body.replace("{}", "null")
                    }
                    val parsed = json.decodeFromString(RootData.serializer(), body)
                    val code = parsed.meta?.code ?: 0
                    // Meta code 503 inside a 200 response is treated as MAINTENANCE, using the
                    // data field of the MaintenanceResponse decode.
                    if (code == 503) {
                        AppLogger.warn("\uc11c\ubc84 \uc810\uac80")
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), body)
                        Result.Error(meta = parsed.meta, data = maintenance.data, type = ErrorCode.MAINTENANCE)
                    } else {
                        // The body is decoded again, via the reified overload, to build the
                        // Success value.
                        Result.Success(json.decodeFromString<RootData>(body))
                    }
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                    Result.Error(exception = e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
                }
            }
        } catch (e: Exception) {
            // This covers exceptions from getAccessToken, updateAddressAdditionalInfo and reading
            // errorBody, which run outside the inner try blocks.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message = message)
        }

        collector.emit(apiResult)
    }

    /**
     * Passed to Json() as its builder; only ignoreUnknownKeys, isLenient and coerceInputValues
     * matter for the decoding done in invoke.
     */
    object AdditionalInfoJsonConfig : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.coerceInputValues = true
            builder.encodeDefaults = true
            builder.prettyPrint = true
        }
    }
}
