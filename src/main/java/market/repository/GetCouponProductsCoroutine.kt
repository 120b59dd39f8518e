/*
 * Fetches the products a coupon can be used on and emits the outcome as one Result to a flow
 * collector. invoke sends the session id, coupon id and optional query options. It then routes a
 * 200 reply to successResult and any other status to errorResult. Both helpers share one leniently
 * configured Json instance and fold their own decoding failures into Result.Error, so invoke emits
 * one value per call. A success body is read twice: first as RootData to inspect meta, then as
 * CouponAvailableProductData for the returned data.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.CouponAvailableProductData
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import retrofit2.Response

class GetCouponProductsCoroutine(
    private val repository: ShopApi,
    private val couponId: String,
    private val query: HashMap<String, String>?
) {

    /**
     * Decoding rules shared by every parse here: unknown fields are dropped, invalid values fall
     * back to defaults, and loose JSON syntax is tolerated. The pretty-print and encode-defaults
     * flags only affect encoding.
     */
    private object GetCouponProductsJsonConfig : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            with(builder) {
                prettyPrint = true
                ignoreUnknownKeys = true
                coerceInputValues = true
                isLenient = true
                encodeDefaults = true
            }
        }
    }

    suspend operator fun invoke(
        collector: FlowCollector<Result<CouponAvailableProductData>>
    ) {
        val result = try {
            // Creating the Json inside the try lets any setup failure fall to the generic catch.
            val jsonConfig = Json(builderAction = GetCouponProductsJsonConfig)
            val response = repository.productApi.getCouponProducts(
                token = repository.sessionId,
                coupon_id = couponId,
                options = query?.toMap() ?: emptyMap()
            )

            // Any status other than exactly 200, including other 2xx codes, is handled as an
            // error.
            if (response.code() != 200) {
                errorResult(jsonConfig, response)
            } else {
                successResult(jsonConfig, response)
            }
        } catch (e: Exception) {
            // With code 0 and no text, ErrorMessages supplies its default message. The exception
            // is kept for the caller.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(e, null, null, errorMessage, null, null)
        }

        collector.emit(result)
    }

    private fun errorResult(
        jsonConfig: Json,
        response: Response<String>
    ): Result<CouponAvailableProductData> {
        val code = response.code()
        // An absent error body becomes "". Decoding "" throws, giving the -2 result.
        val errorString = response.errorBody()?.string() ?: ""

        return try {
            val error = jsonConfig.decodeFromString(RootData.serializer(), errorString)

            // HTTP 521 returns the body as a MaintenanceResponse, with meta's message as the text
            // and "521" as the code.
            if (code == 521) {
                val maintenanceResponse = jsonConfig.decodeFromString(MaintenanceResponse.serializer(), errorString)
                Result.Error(null, error.meta, "521", error.meta?.message, maintenanceResponse, null)
            } else {
                val errorMessage = error.meta
                val errorCode = errorMessage?.code ?: 0
                val strType = errorMessage?.description
                val errorText = errorMessage?.message ?: strType
                val errorData = errorMessage?.detail

                // The message is picked as follows: with detail present, the server message is
                // used if set, else describeError(code, description). Without detail,
                // describeError receives message ?: description. For example, {code:4000,
                // message:"m", detail:null} gives describeError(4000, "m").
                val strErr = if (errorData != null) {
                    errorMessage?.message ?: ErrorMessages.describeError(errorCode, strType)
                } else {
                    ErrorMessages.describeError(errorCode, errorText)
                }

                // Expired sessions are detected from meta's code, not the HTTP status, and map to
                // LOGOUT.
                if (errorCode == 401) {
                    AppLogger.e("키 만료")
                    Result.Error(null, error.meta, null, null, null, ErrorCode.LOGOUT)
                } else if (errorCode == 4016 || errorCode == 4020) {
                    AppLogger.e("다른 서비스 가입자")
                    // For 4016 and 4020 the full body is decoded again as
                    // AnotherServiceMemberResponse. Meta is not passed on in this case.
                    val anotherServiceError = jsonConfig.decodeFromString(AnotherServiceMemberResponse.serializer(), errorString)
                    Result.Error(null, null, errorCode.toString(), strErr, anotherServiceError, ErrorCode.ANOTHER_SERVICE_MEMBER)
                } else {
                    Result.Error(null, error.meta, errorCode.toString(), strErr, null, null)
                }
            }
        } catch (parseEx: Exception) {
            // All parse failures in this branch report code -2.
            Result.Error(parseEx, null, (-2).toString(), ErrorMessages.describeError(-2, null), null, null)
        }
    }

    private fun successResult(
        jsonConfig: Json,
        response: Response<String>
    ): Result<CouponAvailableProductData> {
        return try {
            // A missing body becomes "null". Decoding that as RootData fails, so the result is -2.
            val responseBody = response.body() ?: "null"
            // Empty arrays and objects are decoded as null
            val fixedBody = responseBody.let {
                var result = it
                // All "[]" then all "{}" substrings are replaced anywhere in the text. For
                // example, {"meta":{},"data":[]} becomes {"meta":null,"data":null}.
                if (result.contains("[]")) {
                    AppLogger.log("[] replace")
                    result = result.replace("[]", "null")
                }
                if (result.contains("{}")) {
                    AppLogger.log("{} replace")
                    result = result.replace("{}", "null")
                }
                result
            }
            val rootData = jsonConfig.decodeFromString(RootData.serializer(), fixedBody)
            val errorCode = rootData.meta?.code ?: 0

            // Maintenance can arrive inside a 200 reply as meta code 503. It is reported as
            // MAINTENANCE with the MaintenanceResponse data.
            if (errorCode == 503) {
                AppLogger.e("서버 점검")
                val errorResponse = jsonConfig.decodeFromString(MaintenanceResponse.serializer(), fixedBody)
                Result.Error(null, rootData.meta, null, null, errorResponse.data, ErrorCode.MAINTENANCE)
            } else {
                // The body must also fit CouponAvailableProductData. If it does not, the catch
                // below returns -2 even though the RootData decode succeeded.
                val data = jsonConfig.decodeFromString<CouponAvailableProductData>(fixedBody)
                Result.Success(data)
            }
        } catch (e: Exception) {
            AppLogger.logException(
                e,
                "safeApiCallFlowSerialize JSON Error : ${e.message}",
                e
            )
            // Code -2 marks a success body that could not be decoded. The exception is logged
            // first.
            Result.Error(e, null, (-2).toString(), ErrorMessages.describeError(-2, null), null, null)
        }
    }
}
