/*
 * Confirms an order detail through the shop API and emits one RootData result into the calling
 * flow. The request carries the repository's access token, the order number and a caller-supplied
 * token. Non-200 statuses decode the error body and split into maintenance (521), logout (meta
 * code 401), other-service-member (4016, 4020) or generic errors. A 200 body is normalised and
 * checked for a 503 meta code before it is returned. Decoding failures map to code -2 and other
 * failures to code 0.
 */
package market.repository

import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

/**
 * Emits exactly one Result per call. Every failure inside becomes an Error value rather than an
 * exception.
 */
suspend fun FlowCollector<Result<RootData>>.postOrderDetailConfirm(
    repository: OrderRepositoryImpl,
    orderNo: String,
    token: String
) {
    val result: Result<RootData> = try {
        // Here builder is the JsonBuilder receiver itself. The lenient, key-ignoring and coercing
        // settings let the same body decode as RootData, MaintenanceResponse and
        // AnotherServiceMemberResponse in turn.
        val json = Json { val builder = this
            builder.encodeDefaults = true
            builder.allowStructuredMapKeys = true
            builder.isLenient = true
            builder.ignoreUnknownKeys = true
            builder.coerceInputValues = true
        }

        // The access token is read from the repository when the call is made, while token is
        // passed through exactly as given.
        val response = repository.shopApi.confirmOrderDetail(
            repository.getAccessToken(),
            orderNo,
            token
        )

        val statusCode = response.code()
        if (statusCode != 200) {
            // An absent error body becomes an empty string, which the RootData decode rejects,
            // yielding the -2 error below.
            val errorBody = response.errorBody()?.string().orEmpty()
            try {
                val errorResponse = json.decodeFromString(RootData.serializer(), errorBody)

                // The maintenance branch is reached only if the root decode has already succeeded.
                // For example, a 521 with a plain-text body ends as code "-2".
                if (statusCode == 521) {
                    val maintenanceErrorBody = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                    Result.Error(
                        meta = errorResponse.meta,
                        code = "521",
                        message = errorResponse.meta?.message,
                        data = maintenanceErrorBody
                    )
                } else {
                    val meta = errorResponse.meta
                    // Unlike the 521 check, this code comes from meta, not the HTTP status. A 500
                    // status with meta code 401 still produces LOGOUT, and a missing meta gives 0,
                    // which falls to the generic branch.
                    val errorCode = meta?.code ?: 0

                    // A non-null detail keeps the server message, with describeError used only as
                    // the fallback. Without detail, describeError builds the text from the code
                    // and the message or description.
                    val message = if (meta?.detail != null) {
                        meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                    } else {
                        ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                    }

                    when (errorCode) {
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(meta = errorResponse.meta, type = ErrorCode.LOGOUT)
                        }
                        // These two codes drop meta and decode the body a third time, as
                        // AnotherServiceMemberResponse.
                        4016,
                        4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            val anotherServiceBody = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                            Result.Error(
                                code = errorCode.toString(),
                                message = message,
                                data = anotherServiceBody,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        else -> {
                            // Generic errors keep meta, so a collector can still read the server's
                            // own fields.
                            Result.Error(
                                meta = errorResponse.meta,
                                code = errorCode.toString(),
                                message = message
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                val errorCode = -2
                Result.Error(
                    exception = e,
                    code = errorCode.toString(),
                    message = ErrorMessages.describeError(errorCode, null)
                )
            }
        } else {
            try {
                // A null body turns into the text "null", which the RootData decode cannot accept,
                // so it also ends as a -2 error.
                var responseBody = response.body() ?: "null"
                // Empty arrays and objects are decoded as null
                if (responseBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responseBody = responseBody.replace("[]", "null")
                }

                if (responseBody.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseBody = responseBody.replace("{}", "null")
                }

                val errorResponse = json.decodeFromString(RootData.serializer(), responseBody)

                // A 200 status alone does not mean success. A meta code of 503 marks maintenance,
                // and the error then carries the maintenance body's meta as its data.
                val serviceErrorCode = errorResponse?.meta?.code ?: 0
                if (serviceErrorCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenanceErrorBody = json.decodeFromString(MaintenanceResponse.serializer(), responseBody)
                    Result.Error(
                        meta = errorResponse.meta,
                        data = maintenanceErrorBody.meta,
                        type = ErrorCode.MAINTENANCE
                    )
                } else {
                    // The success value is decoded from the normalised body, so empty arrays and
                    // objects reach the collector as nulls.
                    Result.Success(json.decodeFromString(serializer<RootData>(), responseBody) as RootData)
                }
            } catch (e: Exception) {
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                val errorCode = -2
                Result.Error(
                    exception = e,
                    code = errorCode.toString(),
                    message = ErrorMessages.describeError(errorCode, null)
                )
            }
        }
    } catch (e: Exception) {
        // Code 0 covers failures outside the decode blocks, for example when the shop API call or
        // response.code() throws.
        val message = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(
            exception = e,
            message = message
        )
    }
    // The emit call sits outside the try, so an exception raised by the collector propagates to
    // the caller unwrapped.
    emit(result)
}
