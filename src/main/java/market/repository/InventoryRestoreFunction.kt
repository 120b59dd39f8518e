/*
 * Wraps one restore-inventory call for a single checkoutId in a cold Flow that emits one Result.
 * invoke builds a lenient Json, calls the shop API with the repository's access token, and hands
 * the Retrofit response to handleResponse. handleResponse classifies the response by HTTP status
 * and by the meta block of the decoded RootData. Exceptions thrown inside handleResponse's own try
 * blocks become the -2 error. Any exception that escapes those blocks becomes a code-less error.
 */
package market.repository

import app.model.Result
import app.model.ErrorCode
import app.model.RootData
import app.model.dto.MaintenanceResponse
import app.model.dto.AnotherServiceMemberResponse
import logging.AppLogger
import app.errors.ErrorMessages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Restores inventory for one checkoutId. Every collection of the returned Flow repeats the call
 * and emits a single Result.
 */
internal class InventoryRestoreFunction(
    private val repository: OrderRepositoryImpl,
    private val checkoutId : String
) {
    /**
     * Calling invoke only builds the flow, so no request is sent until the flow is collected.
     */
    suspend operator fun invoke() :Flow<Result<Any?>> {

        return flow {
            // coerceInputValues turns nulls for non-null fields that have defaults into those
            // defaults. That matters once empty arrays and objects are rewritten to null further
            // down.
            val json = Json {
                ignoreUnknownKeys = true
                isLenient = true
                coerceInputValues = true
                allowStructuredMapKeys = true
                encodeDefaults = true
            }

            // The token lookup, the request and the errorBody read in handleResponse all run
            // inside this try. A failure in any of them gives the error built with
            // describeError(0, null) and a null code.
            val emitserialize = try {
                val response =
                    repository.shopApi.restoreCheckoutInventory(repository.getAccessToken(),checkoutId)
                handleResponse(json,response)
            } catch(e : Exception) {
                // api 에러
                e.printStackTrace()
                Result.Error(
                    exception = e,
                    meta = null,
                    code = null,
                    message = ErrorMessages.describeError(0, null),
                    data = null,
                    type = null
                )
            }

            emit(emitserialize)
        }
    }

    private fun handleResponse(json : Json,response: Response<String>): Result<Any?> {
        if(response.code() != 200){
            // A missing error body becomes an empty string, which fails to decode as RootData and
            // ends in the -2 result.
            val errorBodyRaw = response.errorBody()?.string() ?: ""
            return try {
                val errorBody = json.decodeFromString<RootData>(errorBodyRaw)

                // HTTP 521 is checked before meta.code. It keeps the whole MaintenanceResponse as
                // data, with code "521".
                if (response.code() == 521) {
                    val errorMaintenanceBody =
                        json.decodeFromString<MaintenanceResponse>(errorBodyRaw)
                    Result.Error(
                        exception = null,
                        meta = errorBody.meta,
                        code = "521",
                        message = errorBody.meta?.message,
                        data = errorMaintenanceBody,
                        type = null
                    )
                } else {
                    val error_code = errorBody.meta?.code ?: 0
                    // If meta.detail is present, meta.message is used as it stands, and
                    // describeError runs only when message is null. Without detail, describeError
                    // gets message, falling back to description. For example, code 4016 with
                    // detail set and message "x" gives "x", while the same body without detail
                    // gives describeError(4016, "x").
                    val errormsg = if(errorBody.meta?.detail != null)
                        errorBody.meta.message ?: ErrorMessages.describeError(error_code,errorBody.meta.description)
                    else
                        ErrorMessages.describeError(error_code,errorBody.meta?.message ?: errorBody.meta?.description)

                    // Code 401 maps to ErrorCode.LOGOUT with a null message, so the errormsg
                    // computed above goes unused here.
                    if(error_code == 401){
                        AppLogger.warn("키 만료")
                        Result.Error(
                            exception = null,
                            meta = errorBody.meta,
                            code = null,
                            message = null,
                            data = null,
                            type = ErrorCode.LOGOUT
                        )
                    } else if(error_code == 4016 || error_code == 4020) {
                        AppLogger.warn("다른 서비스 가입자")
                        // If the body does not also decode as AnotherServiceMemberResponse, the -2
                        // result is returned.
                        val errorAnotherServiceBody = json.decodeFromString<AnotherServiceMemberResponse>(errorBodyRaw)
                        Result.Error(
                            exception = null,
                            meta = null,
                            code = error_code.toString(),
                            message = errormsg,
                            data = errorAnotherServiceBody,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    } else {
                        // Any other code keeps meta and the code as a string. A body with no meta
                        // gives code "0".
                        Result.Error(
                            exception = null,
                            meta = errorBody.meta,
                            code = error_code.toString(),
                            message = errormsg,
                            data = null,
                            type = null
                        )
                    }

                }
            } catch (e: Exception) {
                // json 파싱 에러, api 에러
                Result.Error(
                    exception = e,
                    meta = null,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null),
                    data = null,
                    type = null
                )
            }
        } else {
            return try {
                // A null body turns into "null", which does not decode as RootData, giving
                // the -2 result.
                val responseBody = response.body() ?: "null"

                // 빈 배열, 빈 객체는 null 로 치환
                val responseText = if (responseBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responseBody.replace("[]", "null")
                } else responseBody

                // This step works on the output of the [] step, so a body holding both patterns
                // has both rewritten before decoding.
                val responseText2 = if (responseText.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseText.replace("{}", "null")
                } else responseText

                val errorBody = json.decodeFromString<RootData>(responseText2)
                val error_code = errorBody.meta?.code ?: 0
                // meta.code 503 on a 200 response becomes ErrorCode.MAINTENANCE. Only the data
                // field of MaintenanceResponse is carried, unlike the 521 path, which keeps the
                // whole object.
                if(error_code == 503) {
                    AppLogger.warn("서버 점검")
                    val errorMaintenanceBody = json.decodeFromString<MaintenanceResponse>(responseText2)
                    Result.Error(
                        exception = null,
                        meta = errorBody.meta,
                        code = null,
                        message = null,
                        data = errorMaintenanceBody.data,
                        type = ErrorCode.MAINTENANCE
                    )
                } else {
                    // On success the payload is the same RootData shape, decoded a second
                    // time.
                    Result.Success(data = json.decodeFromString<RootData>(responseText2))
                }
            } catch (e: Exception) {
                // Decode failures here are logged before the -2 result is returned. The non-200
                // path returns the same code without logging.
                AppLogger.error(e,"safeApiCallFlowSerialize JSON Error : ${e.message}",e)
                Result.Error(
                    exception = e,
                    meta = null,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null),
                    data = null,
                    type = null,
                )
            }
        }
    }
}
