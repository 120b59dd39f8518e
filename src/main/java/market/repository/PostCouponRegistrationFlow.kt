/*
 * Sends one coupon download request through the product API with the stored session id and a Gson
 * JsonObject of parameters, and turns the reply into one Result for a flow collector. invoke makes
 * the call and hands the response to handleResponse; any Exception on the way becomes an error
 * value. handleResponse splits on HTTP status: a 200 body has empty brackets nulled, is checked
 * for maintenance code 503 and decoded as CouponCallBackData. Any other status is decoded as
 * RootData and mapped to maintenance, logout, another-service-member or generic errors. Decoding
 * failures become code -2 errors.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import brandi.response.CouponCallBackData
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Runs one coupon-registration request per invoke and always emits exactly one Result, whether
 * the call succeeds, fails or cannot be decoded.
 */
class PostCouponRegistrationFlow(shopApi: ShopApi, jsonObject: JsonObject) {
    private val repository: ShopApi = shopApi
    private val params: JsonObject = jsonObject

    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        // Built afresh on each invoke; unknown keys are skipped, so the same body can decode into
        // RootData, MaintenanceResponse and CouponCallBackData in turn.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            explicitNulls = true
            allowSpecialFloatingPointValues = true
        }

        // Failures from downloadCoupons or handleResponse come here as an error built from
        // describeError(0, null), without a code argument.
        val apiResult: Result<Any> = try {
            val response = repository.productApi.downloadCoupons(repository.sessionId, params)
            handleResponse(json, response)
        } catch (e: Exception) {
            e.printStackTrace()

            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }
        // The emit sits outside the try, so an exception thrown by the collector is not turned
        // into a Result.
        collector.emit(apiResult)
    }

    private fun handleResponse(json: Json, response: Response<*>): Result<Any> {
        return if (response.code() == 200) {
            val jsonString: String = try {
                // If the body is not a String, the cast throws and logSerializeError gives -2; a
                // null body turns into the text null and goes on to decoding.
                response.body() as String? ?: "null"
            } catch (e: Exception) {
                return logSerializeError(e)
            }

            try {
                // Empty arrays and objects are turned into null before decoding
                var replacedString = jsonString
                // Every "[]" in the text is replaced, then every "{}"; for example
                // {"meta":{"code":0},"data":{}} becomes {"meta":{"code":0},"data":null}, while
                // "[{}]" ends as "[null]" because the second step sees the object only after the
                // first.
                if (replacedString.contains("[]")) {
                    AppLogger.log("[] replace")
                    replacedString = replacedString.replace("[]", "null")
                }
                if (replacedString.contains("{}")) {
                    AppLogger.log("{} replace")
                    replacedString = replacedString.replace("{}", "null")
                }

                // A 200 body is first read as RootData because it can still carry error code
                // 503. A missing error object gives code 0.
                val errorResponse = json.decodeFromString(RootData.serializer(), replacedString)
                val errorCode = errorResponse.meta?.code ?: 0

                if (errorCode == 503) {
                    AppLogger.e("서버 점검")
                    // Re-decodes the same text and keeps only the data of the MaintenanceResponse.
                    val maintenanceErrorResponse = json.decodeFromString(MaintenanceResponse.serializer(), replacedString)
                    val errorInfo = maintenanceErrorResponse.data

                    return Result.Error(
                        meta = errorResponse.meta,
                        data = errorInfo,
                        type = ErrorCode.MAINTENANCE
                    )
                }

                // Reached for any meta code except 503, including the 0 of a missing meta; a
                // failure here is also a -2 error.
                val callBackData: CouponCallBackData = json.decodeFromString<CouponCallBackData>(replacedString)

                return Result.Success(callBackData)

            } catch (e: Exception) {
                return logSerializeError(e)
            }

        } else {
            // An absent error body gives "", which cannot decode as RootData, so the catch returns
            // -2.
            val rawErrorText = response.errorBody()?.string() ?: ""
            try {
                val errorResponse = json.decodeFromString(RootData.serializer(), rawErrorText)

                // HTTP 521 is handled before the meta code is read, so the code in the body does
                // not matter; message comes straight from meta and data is the whole
                // MaintenanceResponse.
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

                // With detail set, meta.message is used as is, else describeError(code,
                // description); without detail, describeError(code, message ?: description) always
                // runs. Example: no meta gives describeError(0, null).
                val displayMessage = if (rawErrorMessage?.detail != null) {
                    rawErrorMessage.message ?: ErrorMessages.describeError(errorCode, rawErrorMessage.description)
                } else {
                    ErrorMessages.describeError(
                        errorCode,
                        rawErrorMessage?.message ?: rawErrorMessage?.description,
                    )
                }

                // These codes come from the body, not the HTTP status; 401 returns a logout error
                // with only meta.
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
                        // Decodes the text once more; a failure falls to the catch and gives -2.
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
                // The try expression's value, which the else branch and so handleResponse return.
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    }

    /**
     * Shared by both failure points of the 200 branch: logs the exception and returns code -2.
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
