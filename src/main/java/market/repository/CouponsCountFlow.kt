/*
 * Requests a coupon count through the home-cart API with the stored access token and query
 * parameters, and turns the reply into one Result for a flow collector. invoke makes the call,
 * passes the response to handleResponse and catches any Exception, so the collector gets an error
 * value instead of a throw. handleResponse splits on HTTP status: a 200 body is normalized,
 * checked for maintenance code 503 and decoded as AlarmCountResponse. Any other status is decoded
 * as RootData and mapped to maintenance, logout, another-service-member or generic errors.
 * Decoding failures in either branch become code -2 errors.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import brandi.response.AlarmCountResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Fetches the coupon count once per invoke and always emits exactly one Result.
 */
class CouponsCountFlow(orderRepository: OrderRepositoryImpl, queryParams: HashMap<String, String>) {
    private val repository: OrderRepositoryImpl = orderRepository
    private val params: HashMap<String, String> = queryParams

    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        // A new Json is built on each invoke; ignoreUnknownKeys lets one body decode into the
        // smaller RootData and MaintenanceResponse types, and coerceInputValues puts defaults in
        // place of nulls for non-null fields.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            explicitNulls = true
            allowSpecialFloatingPointValues = true
        }

        // Failures from getAccessToken, the network call or handleResponse all end here as an
        // error built from describeError(0, null), with no code argument.
        val apiResult: Result<Any> = try {
            val response = repository.homeCartApi.getCouponCount(repository.getAccessToken(), params)
            handleResponse(json, response)
        } catch (e: Exception) {
            e.printStackTrace()

            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }
        collector.emit(apiResult)
    }

    private fun handleResponse(json: Json, response: Response<*>): Result<Any> {
        return if (response.code() == 200) {
            val jsonString: String = try {
                // A body that is not a String throws ClassCastException and becomes a -2 error; a
                // null body becomes the text null and is decoded below like any other text.
                response.body() as String? ?: "null"
            } catch (e: Exception) {
                return logSerializeError(e)
            }

            try {
                // Empty arrays and objects are turned into null before decoding
                var replacedString = jsonString
                // The replacement works on the raw text, so {"meta":{},"data":[]} becomes
                // {"meta":null,"data":null}, giving code 0 below. Order matters: "[{}]" is left
                // alone by this step and becomes "[null]" in the next.
                if (replacedString.contains("[]")) {
                    AppLogger.log("[] replace")
                    replacedString = replacedString.replace("[]", "null")
                }
                if (replacedString.contains("{}")) {
                    AppLogger.log("{} replace")
                    replacedString = replacedString.replace("{}", "null")
                }

                // A 200 response may still carry error code 503, so RootData is checked
                // before AlarmCountResponse. A missing error object gives code 0.
                val errorResponse = json.decodeFromString(RootData.serializer(), replacedString)
                val errorCode = errorResponse.meta?.code ?: 0

                if (errorCode == 503) {
                    AppLogger.e("서버 점검")
                    // The same text is decoded again, and only the data part of
                    // MaintenanceResponse is passed on.
                    val maintenanceErrorResponse = json.decodeFromString(MaintenanceResponse.serializer(), replacedString)
                    val errorInfo = maintenanceErrorResponse.data

                    return Result.Error(
                        meta = errorResponse.meta,
                        data = errorInfo,
                        type = ErrorCode.MAINTENANCE
                    )
                }

                val callBackData: AlarmCountResponse = json.decodeFromString<AlarmCountResponse>(replacedString)

                return Result.Success(callBackData)

            } catch (e: Exception) {
                return logSerializeError(e)
            }

        } else {
            // With no error body the text is empty, RootData decoding fails and the catch below
            // returns the -2 error.
            val rawErrorText = response.errorBody()?.string() ?: ""
            try {
                val errorResponse = json.decodeFromString(RootData.serializer(), rawErrorText)

                // This tests the HTTP status before any meta code, so 521 wins over a 401 or 4016
                // in the body; the whole MaintenanceResponse is passed as data.
                if (response.code() == 521) {
                    val maintenanceBody = json.decodeFromString(MaintenanceResponse.serializer(), rawErrorText)
                    return Result.Error(
                        meta = errorResponse.meta,
                        code = "521",
                        message = errorResponse.meta?.message,
                        data = maintenanceBody
                    )
                }

                val errorCode = errorResponse.meta?.code ?: 0
                val rawErrorMessage = errorResponse.meta

                // With a detail present, meta's own message is shown and describeError is only a
                // fallback; otherwise describeError always runs. Example: code 400, message "Bad",
                // no detail gives describeError(400, "Bad"); no meta gives describeError(0, null).
                val displayMessage = if (rawErrorMessage?.detail != null) {
                    rawErrorMessage.message ?: ErrorMessages.describeError(errorCode, rawErrorMessage.description)
                } else {
                    ErrorMessages.describeError(
                        errorCode,
                        rawErrorMessage?.message ?: rawErrorMessage?.description,
                    )
                }

                when (errorCode) {
                    401 -> {
                        AppLogger.e("키 만료")
                        return Result.Error(
                            meta = errorResponse.meta,
                            type = ErrorCode.LOGOUT
                        )
                    }
                    4016, 4020 -> {
                        AppLogger.e("다른 서비스 가입자")
                        // A third decode of the same text; if it fails, the catch below returns -2
                        // instead.
                        val anotherServiceBody = json.decodeFromString(AnotherServiceMemberResponse.serializer(), rawErrorText)
                        return Result.Error(
                            code = errorCode.toString(),
                            message = displayMessage,
                            data = anotherServiceBody,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    }
                }

                return Result.Error(
                    meta = errorResponse.meta,
                    code = errorCode.toString(),
                    message = displayMessage
                )

            } catch (e: Exception) {
                // Without a return, this is the value of the try expression and so of the else
                // branch that handleResponse returns.
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    }

    /**
     * Handles both failure points of the 200 branch: the exception is logged and wrapped with code
     * -2.
     */
    private fun logSerializeError(e: Exception): Result.Error {
        AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)

        return Result.Error(
            exception = e,
            code = "-2",
            message = ErrorMessages.describeError(-2, null)
        )
    }

}
