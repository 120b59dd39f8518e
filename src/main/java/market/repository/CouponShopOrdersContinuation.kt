/*
 * Loads one page of coupon shop orders and turns the HTTP response into a single Result that is
 * emitted to the collector. The request goes through the repository's reviewApi with the session
 * token and an offset/limit query. Non-200 responses have their error body decoded as RootData,
 * and its meta picks the kind of error. 200 responses are decoded as RootData first, then as
 * either MaintenanceResponse or CouponShopOrdersData. Decoding failures inside either branch
 * become a "-2" error, and anything thrown outside them becomes an error with no code.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.Result
import app.model.ErrorCode
import app.model.RootData
import app.model.dto.MaintenanceResponse
import app.model.dto.AnotherServiceMemberResponse
import logging.AppLogger
import app.errors.ErrorMessages
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import brandi.response.CouponShopOrdersData
import retrofit2.Response

/**
 * Unknown keys are skipped and nulls for non-null fields with defaults take the default, so one
 * body can decode as both RootData and the payload type.
 */
private val CouponShopOrdersJsonSettings = Json {
    // isLenient accepts loosely quoted keys and values, and allowSpecialFloatingPointValues
    // accepts NaN and Infinity literals; encodeDefaults only affects encoding, which this file
    // never does.
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
    encodeDefaults = true
    allowSpecialFloatingPointValues = true
}

/**
 * Emits exactly one Result per call, whether the request succeeds, fails, or throws.
 */
internal suspend fun FlowCollector<Result<CouponShopOrdersData>>.emitCouponShopOrders(
    repository: PayBackRepositoryImpl,
    offset: Int,
) {
    // The result is built first and emitted once, outside of every try block
    val result: Result<CouponShopOrdersData> = try {
        val json: Json = CouponShopOrdersJsonSettings
        // The limit is always 30 and both values are sent as strings, so offset 60 produces the
        // query map {offset=60, limit=30}.
        val response: Response<String> = repository.reviewApi.getCouponshopOrders(
            PayBackRepositoryImpl.getSessionTokenOrEmpty(repository),
            hashMapOf("offset" to offset.toString(), "limit" to 30.toString())
        )
        if (response.code() != 200) {
            // A missing error body becomes an empty string, which fails the RootData decode and
            // lands in the "-2" catch.
            val connectionError = response.errorBody()?.string().orEmpty()
            try {
                // Meta is decoded before the 521 check, so a 521 response whose body is not JSON
                // also ends in the "-2" error rather than the maintenance one.
                val errorClass = json.decodeFromString<RootData>(connectionError)
                val errorNode = errorClass.meta
                // Maintenance is detected here from the HTTP status, whereas the 200 branch reads
                // the code inside meta.
                if (response.code() == 521) {
                    val connectionUnavailable =
                        json.decodeFromString<MaintenanceResponse>(connectionError)
                    Result.Error(
                        null,
                        errorNode,
                        "521",
                        errorNode?.message,
                        connectionUnavailable,
                        null
                    )
                } else {
                    val errorCode = errorNode?.code ?: 0
                    // With detail present the meta message wins; otherwise the text comes from
                    // describeError, e.g. code 400, detail null, message null and description "x"
                    // gives describeError(400, "x").
                    val errorMessage = if (errorNode?.detail != null) {
                        errorNode.message ?: ErrorMessages.describeError(errorCode, errorNode.description)
                    } else {
                        ErrorMessages.describeError(errorCode, errorNode?.message ?: errorNode?.description)
                    }
                    when {
                        // This compares the meta code, not the HTTP status, so an HTTP 400 whose
                        // meta code is 401 still yields LOGOUT.
                        errorCode == 401 -> {
                            AppLogger.e("\ud0a4 \ub9cc\ub8cc")
                            Result.Error(
                                null,
                                errorNode,
                                null,
                                null,
                                null,
                                ErrorCode.LOGOUT
                            )
                        }

                        errorCode == 4016 || errorCode == 4020 -> {
                            AppLogger.e("\ub2e4\ub978 \uc11c\ube44\uc2a4 \uac00\uc785\uc790")
                            // The same body is decoded a third time; if this decode throws, the
                            // result becomes the "-2" error instead of ANOTHER_SERVICE_MEMBER.
                            val anotherService =
                                json.decodeFromString<AnotherServiceMemberResponse>(connectionError)
                            Result.Error(
                                null,
                                null,
                                errorCode.toString(),
                                errorMessage,
                                anotherService,
                                ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        else -> {
                            Result.Error(
                                null,
                                errorNode,
                                errorCode.toString(),
                                errorMessage,
                                null,
                                null
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Covers a failed decode as RootData, MaintenanceResponse or
                // AnotherServiceMemberResponse.
                Result.Error(
                    e,
                    null,
                    "-2",
                    ErrorMessages.describeError(-2, null),
                    null,
                    null
                )
            }
        } else {
            try {
                // A null body becomes the literal null, which cannot decode into RootData and so
                // ends in the "-2" error.
                var responseBody = response.body() ?: "null"
                // Empty arrays and objects are decoded as null
                if (responseBody.contains("[]")) {
                    AppLogger.d("[] replace")
                    // The replacement runs over the raw text, so {"meta":{},"data":[]} becomes
                    // {"meta":null,"data":null}; coerceInputValues then gives defaulted non-null
                    // fields their defaults.
                    responseBody = responseBody.replace("[]", "null")
                }
                if (responseBody.contains("{}")) {
                    AppLogger.d("{} replace")
                    // Arrays are handled first, so "[{}]" survives the first pass and becomes
                    // "[null]" here.
                    responseBody = responseBody.replace("{}", "null")
                }
                // Even a successful body must first decode as RootData; if that throws, the
                // payload is never decoded.
                val errorClass = json.decodeFromString<RootData>(responseBody)
                val errorNode = errorClass.meta
                val errorCode = errorNode?.code ?: 0
                // A 200 response can still signal maintenance through meta code 503; the
                // maintenance data is returned and the payload is not decoded.
                if (errorCode == 503) {
                    AppLogger.e("\uc11c\ubc84 \uc810\uac80")
                    val connectionUnavailable =
                        json.decodeFromString<MaintenanceResponse>(responseBody)
                    Result.Error(
                        null,
                        errorClass.meta,
                        null,
                        null,
                        connectionUnavailable.data,
                        ErrorCode.MAINTENANCE
                    )
                } else {
                    // Reached for every other meta code, including 0 when meta is absent, so a 200
                    // body whose meta code is 401 still decodes as success.
                    val successData = json.decodeFromString<CouponShopOrdersData>(responseBody)
                    Result.Success(successData)
                }
            } catch (e: Exception) {
                // The message is logged, then the result is the same "-2" error used for failed
                // error-body decodes.
                AppLogger.e(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                Result.Error(
                    e,
                    null,
                    "-2",
                    ErrorMessages.describeError(-2, null),
                    null,
                    null
                )
            }
        }
    } catch (e: Exception) {
        // Reached when the API call itself throws, for example on a network failure; the code
        // stays null and the text comes from describeError(0, null).
        e.printStackTrace()
        Result.Error(
            e,
            null,
            null,
            ErrorMessages.describeError(0, null),
            null,
            null
        )
    }
    // The emit sits outside every try, so an exception thrown by the collector propagates to the
    // caller instead of becoming a Result.Error.
    emit(result)
}
