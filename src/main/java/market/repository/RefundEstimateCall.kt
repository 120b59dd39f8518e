/*
 * Requests a refund estimate for one order item and turns the HTTP reply into one Result, which
 * invoke emits to a flow collector. send calls the shop API with the repository's access token,
 * then passes a 200 body to successResult and any other status, with its error body, to
 * errorResult. Both helpers use the single Json instance in json: they first read only the meta
 * block through RootData, then decode the full type that the meta code or status selects. Request
 * failures become an Error built from code 0, and parse failures an Error with code "-2".
 */
package market.repository

import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.Json
import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import brandi.response.RefundEstimateResponse

class RefundEstimateCall(
    private val reasonId: String,
    private val repository: OrderRepositoryImpl,
    private val orderNo: String?,
    private val orderItem: String
){
    // Options of the parser that reads the server responses
    private object RefundJsonConfig: Function1<JsonBuilder, Unit> {
        /**
         * ignoreUnknownKeys lets RootData read just the meta block out of a full response, and
         * coerceInputValues turns a null into the property's default when the property is
         * non-nullable and has one, which applies after successResult rewrites empty arrays and
         * objects to null.
         */
        override fun invoke(builder: JsonBuilder) {
            builder.apply {
                this.encodeDefaults = true
                this.allowStructuredMapKeys = true
                this.isLenient = true
                this.ignoreUnknownKeys = true
                this.coerceInputValues = true
            }
        }
    }

    private val json = Json(builderAction = RefundJsonConfig)

    /**
     * As an operator the object can be called like a function inside a flow builder; each call
     * sends one request and emits exactly one Result.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Result<RefundEstimateResponse>>
    ) {
        collector.emit(this.send())
    }

    private suspend fun send(): Result<RefundEstimateResponse> {

        // The reason is sent under the key "reason-id" as the last argument of getRefundEstimate.
        val reason = hashMapOf<String, String>().apply {
            put("reason-id",reasonId)
        }

        return try {
            val response = repository.shopApi.getRefundEstimate(
                repository.getAccessToken(),
                orderNo,
                orderItem,
                reason)

            // Only status 200 is success; any other status, including other 2xx codes, goes to
            // errorResult.
            if (response.code() == 200) {
                this.successResult(
                    json = json,
                    originResult = response.body().toString()
                )
            } else {
                this.errorResult(
                    json = json,
                    responseCode = response.code(),
                    errorString = response.errorBody()?.string() ?: ""
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(
                message = ErrorMessages.describeError(0, null),
                exception = e
            )
        }
    }

    private fun successResult(
        json: Json,
        originResult: String
    ): Result<RefundEstimateResponse> {
        return try {
            // The rewrite is textual over the whole body, so {"items":[],"extra":{}} becomes
            // {"items":null,"extra":null} before any decoding.
            var result = originResult
            if (result.contains("[]")) {
                AppLogger.debug("[] replace")
                result = result.replace(
                    oldValue = "[]", newValue = "null"
                )
            }
            if (result.contains("{}")) {
                AppLogger.debug("{} replace")
                result = result.replace(
                    oldValue = "{}", newValue = "null"
                )
            }
            val rootData = json.decodeFromString(RootData.serializer(), result)

            // A missing meta or code gives 0, which falls into the success branch.
            when (rootData?.meta?.code ?: 0) {
                // A 503 meta code inside a 200 body counts as maintenance, and only
                // maintenanceResponse.data is passed on, whereas the 521 path in errorResult
                // passes the whole response.
                503 -> {
                    AppLogger.error("서버 점검")
                    val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), result)
                    Result.Error(
                        meta = rootData.meta,
                        type = ErrorCode.MAINTENANCE,
                        data = maintenanceResponse.data
                    )
                }
                else -> {
                    val successResult = json.decodeFromString(
                        json.serializersModule.serializer(typeOf<RefundEstimateResponse>()),
                        result
                    )
                    Result.Success(successResult as RefundEstimateResponse)
                }
            }
        } catch (e: Exception) {
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(
                code = (-2).toString(),
                message = ErrorMessages.describeError(-2, null),
                exception = e
            )
        }
    }

    private fun errorResult(
        json: Json,
        responseCode: Int,
        errorString: String
    ): Result<RefundEstimateResponse> {
        return try {

            val rootData = json.decodeFromString(RootData.serializer(), errorString)

            // 521 is tested on the HTTP status, not on meta.code, and only after RootData has
            // parsed, so an unreadable 521 body yields the -2 Error.
            if (responseCode == 521) {
                val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), errorString)
                return Result.Error(
                    meta = rootData.meta,
                    code = "521",
                    message = rootData.meta?.message,
                    data = maintenanceResponse
                )
            }

            val code = rootData?.meta?.code ?: 0

            // If meta.detail is set, the server's message is used as is, falling back to
            // describeError with the description; otherwise describeError gets the message or else
            // the description. For example, meta {code 4016, message "A", detail set} gives "A",
            // and the same meta without detail gives describeError(4016, "A").
            val message = rootData?.meta?.message ?: rootData?.meta?.description
            val setMessage = when {
                rootData?.meta?.detail != null -> rootData.meta?.message
                    ?: ErrorMessages.describeError(code, rootData.meta?.description)
                else -> ErrorMessages.describeError(code, message)
            }

            when (code) {
                //로그아웃
                401 -> {
                    AppLogger.error("키 만료")
                    return Result.Error(
                        meta = rootData?.meta,
                        type = ErrorCode.LOGOUT
                    )
                }
                // These codes re-read the whole error body as AnotherServiceMemberResponse; if
                // that decode throws, the catch returns the -2 Error instead.
                4016, 4020 -> {
                    AppLogger.error("다른 서비스 가입자")
                    val data = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorString)
                    return Result.Error(
                        message = setMessage,
                        code = code.toString(),
                        data = data,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                    )
                }
                else -> {

                }
            }

            Result.Error(
                meta = rootData?.meta,
                code = code.toString(),
                message = setMessage
            )
        } catch (e: Exception) {
            Result.Error(
                code = (-2).toString(),
                message = ErrorMessages.describeError(-2, null),
                exception = e
            )
        }
    }
}
