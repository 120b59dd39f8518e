package market.repository

import dto.AnotherServiceErrorBody
import dto.MaintenanceErrorBody
import errors.ErrorMessages
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kr.co.quavorix.design_system.domain.brandi.model.request.OrderBody
import logging.AppLogger
import model.ApiResult
import model.ErrorResponse
import model.ErrorType
import brandi.response.CheckOutData
import retrofit2.Response

class PostCheckoutSuspend(
    private val repository: OrderRepositoryImpl,
    private val body: OrderBody,
) {

    object PostCheckoutJsonConfig :
        kotlin.jvm.functions.Function1<kotlinx.serialization.json.JsonBuilder, kotlin.Unit> {
        override fun invoke(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.explicitNulls = true
            // Null or unknown enum values fall back to property defaults; ignoreUnknownKeys lets
            // responses carry fields the models lack.
            builder.coerceInputValues = true
            builder.encodeDefaults = true
        }
    }

    suspend fun run(collector: FlowCollector<ApiResult<CheckOutData>>) {
        val emittedResult = try {
            val json = Json { PostCheckoutJsonConfig(this) }
            val accessToken = repository.getAccessToken()
            val userId = repository.authSession.currentUser().userId()
            // Source is always sent as "android"; a failure reading the token or user id is caught
            // below as status 0.
            val response = repository.couponRepository.postCheckout(
                accessToken = accessToken,
                userId = userId,
                source = "android",
                body = body
            )
            handleResponse(json, response)
        } catch (e: Exception) {
            val errorMessage = ErrorMessages.describeError(
                status = 0,
                type = null
            )
            e.printStackTrace()
            ApiResult.Error(exception = e, errorMessage = errorMessage)
        }
        // Emitted outside try, so each run yields exactly one result and an exception from the
        // collector propagates instead of becoming an Error.
        collector.emit(emittedResult)
    }

    private fun handleResponse(
        json: Json,
        response: Response<*>,
    ): ApiResult<CheckOutData> {
        val httpCode = response.raw().code
        return if (httpCode != 200) {
            val errorBody = response.errorBody()?.string().orEmpty()
            try {
                errorResult(json, httpCode, errorBody)
            } catch (e: Exception) {
                ApiResult.Error(
                    exception = e,
                    code = "-2",
                    errorMessage = ErrorMessages.describeError(
                        status = -2,
                        type = null
                    )
                )
            }
        } else {
            try {
                // A null body turns into the text "null", which non-null decoding rejects; a
                // non-String body fails the cast. Either way the result is code -2.
                val body = response.body() as String? ?: "null"
                successResult(json, body)
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                ApiResult.Error(
                    exception = e,
                    code = "-2",
                    errorMessage = ErrorMessages.describeError(
                        status = -2,
                        type = null
                    )
                )
            }
        }
    }

    private fun errorResult(
        json: Json,
        httpCode: Int,
        errorBody: String,
    ): ApiResult<CheckOutData> {
        // This decode runs before the 521 check, so even a maintenance body must fit ErrorResponse
        // or the result is code -2.
        val errorResponse = json.decodeFromString<ErrorResponse>(errorBody)
        val error = errorResponse.error
        if (httpCode == 521) {
            val body = json.decodeFromString<MaintenanceErrorBody>(errorBody)
            return ApiResult.Error(
                error = error,
                code = httpCode.toString(),
                errorMessage = error?.message,
                errorBody = body
            )
        }

        // Except for 521, branching follows the code inside the body rather than the HTTP status;
        // 0 when there is no error object.
        val code = error?.code ?: 0
        val message = when {
            error?.detail != null -> error.message ?: ErrorMessages.describeError(
                status = code,
                type = error.type
            )

            else -> ErrorMessages.describeError(
                status = code,
                type = error?.message ?: error?.type
            )
        }

        return when (code) {
            401 -> {
                AppLogger.warn("키 만료")
                ApiResult.Error(error = error, errorType = ErrorType.LOGOUT)
            }

            4016, 4020 -> {
                AppLogger.warn("다른 서비스 가입자")
                // Second decode of the same body; if it doesn't fit AnotherServiceErrorBody the
                // result becomes code -2.
                val body = json.decodeFromString<AnotherServiceErrorBody>(errorBody)
                ApiResult.Error(
                    code = code.toString(),
                    errorMessage = message,
                    errorBody = body,
                    errorType = ErrorType.ANOTHER_SERVICE_MEMBER
                )
            }

            else -> ApiResult.Error(
                error = error,
                code = code.toString(),
                errorMessage = message
            )
        }
    }

    private fun successResult(
        json: Json,
        body: String,
    ): ApiResult<CheckOutData> {
        // Empty arrays and objects are decoded as null.
        var normalizedBody = body
        // Replacement hits every occurrence at any depth: {"a":{},"b":[]} becomes
        // {"a":null,"b":null}. A body of only "[]" becomes "null" and fails the decode below as
        // code -2.
        if (normalizedBody.contains("[]")) {
            AppLogger.debug("[] replace")
            normalizedBody = normalizedBody.replace("[]", "null")
        }
        if (normalizedBody.contains("{}")) {
            AppLogger.debug("{} replace")
            normalizedBody = normalizedBody.replace("{}", "null")
        }

        // Any 200 body must also decode as ErrorResponse; an error code of 503 inside it is
        // treated as maintenance despite the 200 status.
        val errorResponse: ErrorResponse? = json.decodeFromString<ErrorResponse>(normalizedBody)
        val code = errorResponse?.error?.code ?: 0
        return if (code == 503) {
            AppLogger.warn("서버 점검")
            val body = json.decodeFromString<MaintenanceErrorBody>(normalizedBody)
            ApiResult.Error(
                error = errorResponse?.error,
                errorType = ErrorType.MAINTENANCE,
                errorBody = body.info
            )
        } else {
            val data = json.decodeFromString<CheckOutData>(normalizedBody)
            ApiResult.Success(data = data)
        }
    }
}
