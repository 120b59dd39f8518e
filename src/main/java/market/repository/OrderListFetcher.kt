/*
 * Loads the order list for one order-state id through the repository's shop API and returns a
 * single Result of DeliveryListData. Requests and replies are handled as in OrderCancelRequest.
 * Replies other than 200 are decoded from the error body and split by meta code. A 200 body has
 * its empty arrays and objects replaced, is checked for an in-body 503 code, and is then decoded.
 * Failures come back as Error values, except coroutine cancellation, which is rethrown.
 * collectOrders simply emits fetch's result into the calling flow.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.model.ErrorCode
import app.model.Result.Error
import app.model.Result.Success
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.DeliveryListData
import logging.AppLogger

class OrderListFetcher(
    private val repository: OrderRepositoryImpl,
    private val token: String?,
    private val query: String?,
    private val queryParams: HashMap<String, String>?
) {
    /**
     * Every decode in fetch, error or success, uses this one instance, configured by
     * OrderJsonConfigurer.
     */
    private val json = Json { OrderJsonConfigurer() }

    suspend fun FlowCollector<Result<DeliveryListData>>.collectOrders() {
        emit(fetch())
    }

    suspend fun fetch(): Result<DeliveryListData> {
        return try {
            // The token, state id and query map are fixed for this object, so a different filter
            // needs a new fetcher.
            val response = repository.shopApi.getOrdersByStatus(
                authorization = repository.getAccessToken(),
                gAuthKey = token,
                oderStateId = query,
                // Lookup values the screen was not given (null for a member) are left out: a query cannot carry null.
                options = queryParams?.filterValues { it != null }.orEmpty()
            )

            val statusCode = response.code()
            if (statusCode != 200) {
                val errBody = response.errorBody()?.string().orEmpty()
                // Decoding the envelope can throw, for example on an empty error body, which lands
                // in the -2 catch.
                return try {
                    val rootData = json.decodeFromString<RootData>(errBody)
                    when (statusCode) {
                        // For 521, the code is the HTTP status text "521" and data holds the full
                        // maintenance reply.
                        521 -> {
                            val maint = json.decodeFromString<MaintenanceResponse>(errBody)
                            Error(
                                meta = rootData.meta,
                                message = rootData.meta?.message,
                                code = statusCode.toString(),
                                data = maint
                            )
                        }
                        else -> {
                            val meta = rootData.meta
                            val code = meta?.code ?: 0
                            // The message is chosen in two ways. With detail, meta.message is used
                            // if present, else describeError of code and description. Without
                            // detail, describeError gets message or description.
                            val errMsg = if (meta?.detail != null) {
                                meta.message ?: ErrorMessages.describeError(code, meta.description)
                            } else {
                                ErrorMessages.describeError(code, meta?.message ?: meta?.description)
                            }
                            // This matches on the server's meta code, so 401 here is the
                            // key-expiry code in the body, not the HTTP status.
                            when (code) {
                                401 -> {
                                    AppLogger.e("키 만료")
                                    Error(
                                        meta = rootData.meta,
                                        type = ErrorCode.LOGOUT
                                    )
                                }
                                // Both codes return the member details decoded from the same error
                                // body, with type ANOTHER_SERVICE_MEMBER.
                                4016,
                                4020 -> {
                                    AppLogger.e("다른 서비스 가입자")
                                    val anotherMember = json.decodeFromString<AnotherServiceMemberResponse>(errBody)
                                    Error(
                                        code = code.toString(),
                                        message = errMsg,
                                        data = anotherMember,
                                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                    )
                                }
                                else -> {
                                    // Any other meta code keeps its number as text along with the
                                    // chosen message and the meta.
                                    Error(
                                        code = code.toString(),
                                        message = errMsg,
                                        meta = rootData.meta
                                    )
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Error(
                        exception = e,
                        message = ErrorMessages.describeError(-2, null),
                        code = (-2).toString()
                    )
                }
            }

            try {
                var body = response.body().takeIf { it != null } ?: "null"

                // Empty JSON arrays and objects are decoded as null
                if (body.contains("[]")) {
                    AppLogger.debug("[] replace")
                    body = body.replace("[]", "null")
                }
                if (body.contains("{}")) {
                    AppLogger.debug("{} replace")
                    body = body.replace("{}", "null")
                }

                val rootData = json.decodeFromString<RootData>(body)
                // With no meta or code this is 0, so the body is treated as a normal list reply.
                val code = rootData?.meta?.code ?: 0

                if (code == 503) {
                    AppLogger.e("서버 점검")
                    val maint = json.decodeFromString<MaintenanceResponse>(body)
                    Error(
                        meta = rootData?.meta,
                        type = ErrorCode.MAINTENANCE,
                        data = maint.data
                    )
                } else {
                    // The cleaned text is parsed again here, this time as the full list type.
                    Success(json.decodeFromString<DeliveryListData>(body))
                }
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Error(
                    exception = e,
                    message = ErrorMessages.describeError(-2, null),
                    code = (-2).toString()
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of becoming an
            // Error result.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }
    }

    /**
     * ignoreUnknownKeys skips extra fields, isLenient accepts unquoted keys and strings, and
     * coerceInputValues turns nulls and unknown enum values into property defaults. encodeDefaults
     * affects only encoding.
     */
    private fun JsonBuilder.OrderJsonConfigurer() {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        allowStructuredMapKeys = true
    }
}
