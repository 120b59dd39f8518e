package market.repository

import logging.AppLogger
import app.errors.ErrorMessages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Restores inventory for one checkoutId. Every collection of the returned Flow repeats the call
 * and emits a single ApiResult.
 */
internal class InventoryRestoreFunction(
    private val repository: ShopApiClient,
    private val checkoutId : String
) {
    suspend operator fun invoke() :Flow<ApiResult<Any?>> {

        return flow {
            // The lenient settings let partial or extra fields decode. With coerceInputValues, a
            // null for a non-null property that has a default takes the default.
            val json = Json {
                ignoreUnknownKeys = true
                isLenient = true
                coerceInputValues = true
                allowStructuredMapKeys = true
                encodeDefaults = true
            }

            // Code 0 here means the call itself threw, for example on the network or the token
            // lookup. Code -2 results come from handleResponse.
            val emitserialize = try {
                val response =
                    repository.couponRepository.restoreCheckoutInventory(repository.getAccessToken(),checkoutId)
                handleResponse(json,response)
            } catch(e : Exception) {
                // api 에러
                e.printStackTrace()
                ApiResult.Error(
                    exception = e,
                    errorBodyResponse = null,
                    errorBodyCode = null,
                    errorMsg = ErrorMessages.describeError(0, null),
                    errorBodyMaintenance = null,
                    errorType = null
                )
            }

            emit(emitserialize)
        }
    }

    private fun handleResponse(json : Json,response: Response<String>): ApiResult<Any?> {
        if(response.code() != 200){
            // The body stream is consumed once, so it is stored as text for the repeated decodes.
            // An absent body gives "", which fails to decode and yields the -2 result.
            val errorBodyRaw = response.errorBody()?.string() ?: ""
            return try {
                val errorBody = json.decodeFromString<ErrorResponse>(errorBodyRaw)

                // The HTTP status 521 wins before meta.code is examined.
                if (response.code() == 521) {
                    val errorMaintenanceBody =
                        json.decodeFromString<MaintenanceErrorBody>(errorBodyRaw)
                    ApiResult.Error(
                        exception = null,
                        errorBodyResponse = errorBody.meta,
                        errorBodyCode = "521",
                        errorMsg = errorBody.meta?.message,
                        errorBodyMaintenance = errorMaintenanceBody,
                        errorType = null
                    )
                } else {
                    // The code is 0 when meta or its code is absent.
                    val error_code = errorBody.meta?.code ?: 0
                    // The raw server message is used only when meta.data is non-null. Otherwise
                    // describeError builds it from the code and message, or from the type.
                    val errormsg = if(errorBody.meta?.data != null)
                        errorBody.meta.message ?: ErrorMessages.describeError(error_code,errorBody.meta.type)
                    else
                        ErrorMessages.describeError(error_code,errorBody.meta?.message ?: errorBody.meta?.type)

                    // A meta.code of 401 means logout regardless of the HTTP status.
                    if(error_code == 401){
                        AppLogger.warn("키 만료")
                        ApiResult.Error(
                            exception = null,
                            errorBodyResponse = errorBody.meta,
                            errorBodyCode = null,
                            errorMsg = null,
                            errorBodyMaintenance = null,
                            errorType = ErrorType.LOGOUT
                        )
                    } else if(error_code == 4016 || error_code == 4020) {
                        AppLogger.warn("다른 서비스 가입자")
                        // If the body does not also decode as AnotherServiceErrorBody, the -2
                        // result is returned.
                        val errorAnotherServiceBody = json.decodeFromString<AnotherServiceErrorBody>(errorBodyRaw)
                        ApiResult.Error(
                            exception = null,
                            errorBodyResponse = null,
                            errorBodyCode = error_code.toString(),
                            errorMsg = errormsg,
                            errorBodyMaintenance = errorAnotherServiceBody,
                            errorType = ErrorType.ANOTHER_SERVICE_MEMBER
                        )
                    } else {
                        ApiResult.Error(
                            exception = null,
                            errorBodyResponse = errorBody.meta,
                            errorBodyCode = error_code.toString(),
                            errorMsg = errormsg,
                            errorBodyMaintenance = null,
                            errorType = null
                        )
                    }

                }
            } catch (e: Exception) {
                // json 파싱 에러, api 에러
                ApiResult.Error(
                    exception = e,
                    errorBodyResponse = null,
                    errorBodyCode = (-2).toString(),
                    errorMsg = ErrorMessages.describeError(-2, null),
                    errorBodyMaintenance = null,
                    errorType = null
                )
            }
        } else {
            return try {
                // A null body turns into "null", which does not decode as ErrorResponse, giving
                // the -2 result.
                val responseBody = response.body() ?: "null"

                // 빈 배열, 빈 객체는 null 로 치환
                val responseText = if (responseBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responseBody.replace("[]", "null")
                } else responseBody

                val responseText2 = if (responseText.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseText.replace("{}", "null")
                } else responseText

                val errorBody = json.decodeFromString<ErrorResponse>(responseText2)
                val error_code = errorBody.meta?.code ?: 0
                // A 503 in meta.code inside a 200 response signals maintenance, and only info is
                // forwarded.
                if(error_code == 503) {
                    AppLogger.warn("서버 점검")
                    val errorMaintenanceBody = json.decodeFromString<MaintenanceErrorBody>(responseText2)
                    ApiResult.Error(
                        exception = null,
                        errorBodyResponse = errorBody.meta,
                        errorBodyCode = null,
                        errorMsg = null,
                        errorBodyMaintenance = errorMaintenanceBody.info,
                        errorType = ErrorType.MAINTENANCE
                    )
                } else {
                    // On success the payload is the same ErrorResponse shape, decoded a second
                    // time.
                    ApiResult.Success(data = json.decodeFromString<ErrorResponse>(responseText2))
                }
            } catch (e: Exception) {
                AppLogger.error(e,"safeApiCallFlowSerialize JSON Error : ${e.message}",e)
                ApiResult.Error(
                    exception = e,
                    errorBodyResponse = null,
                    errorBodyCode = (-2).toString(),
                    errorMsg = ErrorMessages.describeError(-2, null),
                    errorBodyMaintenance = null,
                    errorType = null,
                )
            }
        }
    }
}
