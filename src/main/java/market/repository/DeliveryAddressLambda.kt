/*
 * Creates a delivery-addresses request through the repository's shop API, using its access token
 * and the given query parameters, and emits exactly one Result to a flow collector. invoke builds
 * a lenient Json configuration, makes the call and passes the Retrofit response to
 * convertToResult. convertToResult sorts the response into a success, maintenance, logout,
 * other-service-member or generic error. If the token lookup or the call throws, invoke turns the
 * exception into an Error instead of propagating it.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import brandi.response.DeliveryAddressesData
import retrofit2.Response

class DeliveryAddressLambda(val repository: OrderRepositoryImpl, val queryParams: HashMap<String, String>) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Any?>>
    ) {
        val result: Result<Any?> = try {
            // ignoreUnknownKeys lets the same text be decoded as RootData, MaintenanceResponse and
            // the payload type, each reading only its own fields. coerceInputValues replaces nulls
            // or unknown enum values in non-null fields that have defaults with those defaults.
            val json = Json {
                this.ignoreUnknownKeys = true
                this.isLenient = true
                this.coerceInputValues = true
                this.encodeDefaults = true
                this.prettyPrint = true
            }
            val response = repository.shopApi.getDeliveryAddresses(
                authorization = repository.getAccessToken(),
                options = queryParams.toMap()
            )
            // convertToResult catches its own decode failures, so the catch below mostly sees
            // failures from getAccessToken or the network call.
            convertToResult(json = json, response = response)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }
        // The emit happens outside the try, so an exception thrown by the collector is not turned
        // into a Result.
        collector.emit(result)
    }

    private fun convertToResult(json: Json, response: Response<String>): Result<Any?> {
        val statusCode = response.code()
        // Only exactly 200 counts as success, so 201, 204 and every other status go through this
        // error branch.
        if (statusCode != 200) {
            // The error body stream can be read only once, so it is kept as a string and reused by
            // every decode below. A missing body becomes an empty string.
            val errorBodyString = response.errorBody()?.string() ?: ""
            try {
                val errorBodyApp = json.decodeFromString(RootData.serializer(), errorBodyString)
                val detailsItem = errorBodyApp.meta
                // A 521 status returns the whole body decoded as MaintenanceResponse, before
                // meta.code is looked at.
                if (statusCode == 521) {
                    val maintenance: MaintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), "$errorBodyString")
                    return Result.Error(code = "521", message = detailsItem?.message, meta = detailsItem, data = maintenance)
                }
                val errorCode = detailsItem?.code ?: 0
                // With meta {code: 1234, detail set, message null, description "d"}, the text is
                // describeError(1234, "d"). Without detail, the text is describeError(code,
                // message ?: description), so message is preferred over description.
                val errorMessageKo = if (detailsItem?.detail != null) {
                    detailsItem.message ?: ErrorMessages.describeError(errorCode, detailsItem.description)
                } else {
                    ErrorMessages.describeError(errorCode, detailsItem?.message ?: detailsItem?.description)
                }
                when (errorCode) {
                    401 -> {
                        AppLogger.error("키 만료")
                        return Result.Error(meta = detailsItem, type = ErrorCode.LOGOUT)
                    }
                    // Both codes decode the body again as AnotherServiceMemberResponse and return
                    // it as data, without meta.
                    4016, 4020 -> {
                        AppLogger.error("다른 서비스 가입자")
                        val data: AnotherServiceMemberResponse = json.decodeFromString(AnotherServiceMemberResponse.serializer(), "$errorBodyString")
                        return Result.Error(code = errorCode.toString(), message = errorMessageKo, data = data, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                    }
                    else -> return Result.Error(code = errorCode.toString(), message = errorMessageKo, meta = detailsItem)
                }
            } catch (e: Exception) {
                // Any decode failure in the error branch, including a body that is not JSON, gives
                // code "-2".
                return Result.Error(e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
            }
        }
        try {
            // Empty arrays and objects in the body are decoded as null
            var bodyString = "${response.body()}"
            // The replacement is plain text over the whole raw body and runs before any decoding.
            if (bodyString.contains("[]")) {
                AppLogger.debug("[] replace")
                bodyString = bodyString.replace("[]", "null")
            }
            if (bodyString.contains("{}")) {
                AppLogger.debug("{} replace")
                bodyString = bodyString.replace("{}", "null")
            }
            // A successful response may still report server maintenance
            val rootData = json.decodeFromString(RootData.serializer(), bodyString)
            // A missing meta or code counts as 0, so it can never match 503.
            val resultCode = rootData.meta?.code ?: 0
            // A 503 inside a 200 body returns only maintenance.data, unlike the 521 branch above,
            // which returns the whole MaintenanceResponse.
            if (resultCode == 503) {
                AppLogger.error("서버 점검")
                val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), bodyString)
                return Result.Error(meta = rootData.meta, data = maintenance.data, type = ErrorCode.MAINTENANCE)
            }
            // The same text is decoded a third time, now into DeliveryAddressesData, which becomes
            // the success payload.
            val data = json.decodeFromString<DeliveryAddressesData>(bodyString)
            return Result.Success(data)
        } catch (e: Exception) {
            // A failure in any of the three decodes ends here and is reported with the same "-2"
            // code as error-body failures.
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return Result.Error(e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
        }
    }
}
