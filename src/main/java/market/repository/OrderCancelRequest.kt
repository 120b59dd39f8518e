/*
 * Cancels one order through the repository's shop API and turns the HTTP reply into a single
 * Result of OrderCancelAllResponse. All the work happens in fetch. A reply other than 200 is read
 * from the error body and sorted by its meta code. A 200 body is cleaned, checked for an in-body
 * maintenance code, then decoded. Decode and request failures are caught and returned as Error
 * values instead of being thrown. collectCancel only emits fetch's outcome, so it must run inside
 * a flow builder.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.model.ErrorCode
import app.model.Result.Error
import app.model.Result.Success
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.OrderCancelAllResponse
import logging.AppLogger

class OrderCancelRequest(
    private val repository: OrderRepositoryImpl,
    private val token: String,
    private val orderId: String
) {
    private val json = Json { CancelJsonConfigurer() }

    /**
     * Emits exactly one value per call, the result of fetch.
     */
    suspend fun FlowCollector<Result<OrderCancelAllResponse>>.collectCancel() {
        emit(fetch())
    }

    /**
     * The access token is read from the repository on each call, while the key and order id are
     * fixed when the object is built.
     */
    suspend fun fetch(): Result<OrderCancelAllResponse> {
        return try {
            val response = repository.shopApi.putOrderCancel(
                authorization = repository.getAccessToken(),
                gAuthKey = token,
                orderId = orderId
            )

            val statusCode = response.code()
            // Only exactly 200 reaches the body path, so any other status, other 2xx codes
            // included, is handled as a failure reply.
            if (statusCode != 200) {
                // A missing error body becomes empty text, which cannot be decoded as JSON, so
                // that case ends in the -2 error below.
                val errBody = response.errorBody()?.string().orEmpty()
                return try {
                    val rootData = json.decodeFromString<RootData>(errBody)
                    when (statusCode) {
                        // HTTP 521 keeps the HTTP status as the code and carries the whole
                        // maintenance reply as data, unlike the in-body 503 case further down.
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
                            // From here the choice follows the code inside meta, not the HTTP
                            // status, and a missing meta or code counts as 0.
                            val code = meta?.code ?: 0
                            // With detail present, the server message wins and description is only
                            // the fallback. Otherwise the message, or else the description, goes
                            // through describeError. For example, meta code 4001 with detail and
                            // message "x" yields "x".
                            val errMsg = if (meta?.detail != null) {
                                meta.message ?: ErrorMessages.describeError(code, meta.description)
                            } else {
                                ErrorMessages.describeError(code, meta?.message ?: meta?.description)
                            }
                            when (code) {
                                // An expired key sets only the type and meta, with no code or
                                // message.
                                401 -> {
                                    AppLogger.e("키 만료")
                                    Error(
                                        meta = rootData.meta,
                                        type = ErrorCode.LOGOUT
                                    )
                                }
                                // For these codes the error body is decoded again for member
                                // details, and a failure there falls to the -2 catch as well.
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
                // A null body becomes the JSON text null, so the decoders below always get a
                // string.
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
                val code = rootData?.meta?.code ?: 0

                // A 200 reply can still carry 503 in meta, which means maintenance; only the inner
                // data of the maintenance reply is kept.
                if (code == 503) {
                    AppLogger.e("서버 점검")
                    val maint = json.decodeFromString<MaintenanceResponse>(body)
                    Error(
                        meta = rootData?.meta,
                        type = ErrorCode.MAINTENANCE,
                        data = maint.data
                    )
                } else {
                    Success(json.decodeFromString<OrderCancelAllResponse>(body))
                }
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Error(
                    exception = e,
                    message = ErrorMessages.describeError(-2, null),
                    code = (-2).toString()
                )
            }
        } catch (e: Exception) {
            // This catch handles exceptions from outside the two inner catches, such as from the
            // request call itself; the error gets describeError(0, null) and no code.
            e.printStackTrace()
            Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }
    }

    private fun JsonBuilder.CancelJsonConfigurer() {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        allowStructuredMapKeys = true
    }
}
