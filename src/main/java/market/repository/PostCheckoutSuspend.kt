/*
 * Submits an order body to the shop API's checkout endpoint and emits one Result<CheckOutData> to
 * a flow collector. run gathers the access token and the user id from the repository's auth
 * session, then sends the request. handleResponse splits the Retrofit response by HTTP status.
 * errorResult maps error bodies to typed Error results such as logout, maintenance or a member of
 * another service. successResult normalizes a 200 body, checks it for an in-body maintenance code,
 * then decodes the checkout data. Exceptions during the call become an Error with the code-0
 * description; decode failures inside handleResponse become code -2.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody
import logging.AppLogger
import brandi.response.CheckOutData
import retrofit2.Response

class PostCheckoutSuspend(
    private val repository: OrderRepositoryImpl,
    private val body: OrderBody,
) {

    /**
     * Lenient Json settings shared by every decode in this class. Unknown fields are ignored,
     * relaxed syntax is accepted, and invalid values for fields that have defaults are coerced to
     * those defaults rather than throwing.
     */
    object PostCheckoutJsonConfig :
        kotlin.jvm.functions.Function1<kotlinx.serialization.json.JsonBuilder, kotlin.Unit> {
        override fun invoke(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.explicitNulls = true
            builder.coerceInputValues = true
            builder.encodeDefaults = true
        }
    }

    /**
     * Token and user-id lookup sit inside the try with the request, so a failure in any of them is
     * caught here. The result is emitted once, after the try.
     */
    suspend fun run(collector: FlowCollector<Result<CheckOutData>>) {
        val emittedResult = try {
            val json = Json { PostCheckoutJsonConfig(this) }
            val accessToken = repository.getAccessToken()
            // A missing user id is sent as an empty string rather than aborting the request.
            val userId = repository.authSession.filterDataSource.userId.orEmpty()
            // The OS header value is fixed to android; the order body is passed through unchanged.
            val response = repository.shopApi.postCheckout(
                authorization = accessToken,
                sid = userId,
                os = "android",
                orderBody = body
            )
            handleResponse(json, response)
        } catch (e: Exception) {
            val errorMessage = ErrorMessages.describeError(
                0,
                null
            )
            e.printStackTrace()
            Result.Error(exception = e, message = errorMessage)
        }
        collector.emit(emittedResult)
    }

    private fun handleResponse(
        json: Json,
        response: Response<*>,
    ): Result<CheckOutData> {
        // The status comes from the raw OkHttp response. Any code other than exactly 200, such as
        // 201 or 204, is handled as an error.
        val httpCode = response.raw().code
        return if (httpCode != 200) {
            // A missing error body is turned into an empty string before decoding.
            val errorBody = response.errorBody()?.string().orEmpty()
            try {
                errorResult(json, httpCode, errorBody)
            } catch (e: Exception) {
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(
                        -2,
                        null
                    )
                )
            }
        } else {
            try {
                // When the body is null, the text "null" is decoded in its place.
                val body = response.body() as String? ?: "null"
                successResult(json, body)
            } catch (e: Exception) {
                // Only the 200 branch logs its decode failure before mapping it to code -2.
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(
                        -2,
                        null
                    )
                )
            }
        }
    }

    private fun errorResult(
        json: Json,
        httpCode: Int,
        errorBody: String,
    ): Result<CheckOutData> {
        // This decode runs before the 521 check, so even a maintenance body must fit RootData
        // or the result is code -2.
        val errorResponse = json.decodeFromString<RootData>(errorBody)
        // meta is nullable, so code and message below fall back when it is absent.
        val error = errorResponse.meta
        // Maintenance on the error path is recognized by HTTP status 521. The full
        // MaintenanceResponse becomes the result's data, and meta's message is used as is.
        if (httpCode == 521) {
            val body = json.decodeFromString<MaintenanceResponse>(errorBody)
            return Result.Error(
                meta = error,
                code = httpCode.toString(),
                message = error?.message,
                data = body
            )
        }

        // With no meta or no code, 0 is used, which lands in the generic branch below.
        val code = error?.code ?: 0
        val message = when {
            // A non-null detail means the server's message is preferred, with ErrorMessages as
            // fallback. Otherwise ErrorMessages always produces the text, given message or
            // description as a hint. For example, code 5000 with no detail and description "D"
            // gives describeError(5000, "D").
            error?.detail != null -> error.message ?: ErrorMessages.describeError(
                code,
                error.description
            )

            else -> ErrorMessages.describeError(
                code,
                error?.message ?: error?.description
            )
        }

        // This branch reads the body's meta code, so the HTTP status does not decide these cases.
        return when (code) {
            401 -> {
                AppLogger.warn("키 만료")
                // For LOGOUT, only meta and the type are set; code and message stay at their
                // defaults.
                Result.Error(meta = error, type = ErrorCode.LOGOUT)
            }

            4016, 4020 -> {
                AppLogger.warn("다른 서비스 가입자")
                // Second decode of the same body; if it doesn't fit AnotherServiceMemberResponse the
                // result becomes code -2.
                val body = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                Result.Error(
                    code = code.toString(),
                    message = message,
                    data = body,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                )
            }

            else -> Result.Error(
                meta = error,
                code = code.toString(),
                message = message
            )
        }
    }

    private fun successResult(
        json: Json,
        body: String,
    ): Result<CheckOutData> {
        // Empty arrays and objects are decoded as null.
        var normalizedBody = body
        // Every occurrence of [] in the text, however deeply nested, becomes null, and the same
        // then happens for {}. For example, {"items":[],"meta":{"code":0}} becomes
        // {"items":null,"meta":{"code":0}}.
        if (normalizedBody.contains("[]")) {
            AppLogger.debug("[] replace")
            normalizedBody = normalizedBody.replace("[]", "null")
        }
        if (normalizedBody.contains("{}")) {
            AppLogger.debug("{} replace")
            normalizedBody = normalizedBody.replace("{}", "null")
        }

        // Any 200 body must also decode as RootData; an error code of 503 inside it is
        // treated as maintenance despite the 200 status.
        val errorResponse: RootData? = json.decodeFromString<RootData>(normalizedBody)
        // A body whose meta or code is absent is treated as code 0 and decoded as checkout data.
        val code = errorResponse?.meta?.code ?: 0
        return if (code == 503) {
            AppLogger.warn("서버 점검")
            // The result carries only the inner data of the maintenance response, unlike the 521
            // path, which passes the whole object.
            val body = json.decodeFromString<MaintenanceResponse>(normalizedBody)
            Result.Error(
                meta = errorResponse?.meta,
                type = ErrorCode.MAINTENANCE,
                data = body.data
            )
        } else {
            // This second decode of the same normalized text produces the checkout payload
            // returned on success.
            val data = json.decodeFromString<CheckOutData>(normalizedBody)
            Result.Success(data = data)
        }
    }
}
