/*
 * Sends one order-completed request and turns its outcome into a single Result inside a cold Flow.
 * invoke creates the Json configuration and fetches the token and response through the repository.
 * It then delegates to handleResponse, which applies the same classification as the inventory
 * restore: non-200 bodies are sorted by HTTP 521 and by meta.code, and 200 bodies are checked for
 * meta.code 503. On success the payload is decoded as OrderCompleteAdData rather than RootData.
 * Every outcome, including exceptions, is emitted as one value.
 */
package market.repository

import app.model.Result
import app.model.ErrorCode
import app.model.RootData
import app.model.dto.MaintenanceResponse
import app.model.dto.AnotherServiceMemberResponse
import logging.AppLogger
import app.errors.ErrorMessages
import brandi.response.OrderCompleteAdData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Wraps one order-completed call in a cold Flow. Each collection makes the call again and emits
 * exactly one Result, either success or error.
 */
internal class OrderCompleteAdFunction(
    private val repository: OrderRepositoryImpl
) {
    /**
     * The suspend modifier is not needed to build the flow. All network work runs later, on each
     * collection.
     */
    suspend operator fun invoke() :Flow<Result<Any?>> {

        return flow {
            // The lenient settings let the RootData, MaintenanceResponse and OrderCompleteAdData
            // models decode the same text even when it carries fields a model does not declare.
            val json = Json {
                ignoreUnknownKeys = true
                isLenient = true
                coerceInputValues = true
                allowStructuredMapKeys = true
                encodeDefaults = true
            }

            // Exceptions from getAccessToken, getOrderCompleted or the errorBody read all fall to
            // the catch below, which gives a Result.Error with a null code.
            val emitserialize = try {
                val response =
                    repository.homeApi.getOrderCompleted(repository.getAccessToken())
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

            // This emit is the only one in the flow, so a collector always receives exactly one
            // value.
            emit(emitserialize)
        }
    }

    private fun handleResponse(json : Json,response: Response<String>): Result<Any?> {
        if(response.code() != 200){
            // If errorBody is null, the empty string that replaces it cannot decode as RootData,
            // so the -2 error is returned.
            val errorBodyRaw = response.errorBody()?.string() ?: ""
            return try {
                val errorBody = json.decodeFromString<RootData>(errorBodyRaw)

                // The HTTP status 521 takes priority over whatever meta.code the body contains.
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
                    // With detail set, a non-null meta.message wins outright. Otherwise
                    // describeError receives the code together with message or, failing that,
                    // description. For a body with code 4020, no detail and description "d", the
                    // result is describeError(4020, "d").
                    val errormsg = if(errorBody.meta?.detail != null)
                        errorBody.meta.message ?: ErrorMessages.describeError(error_code, errorBody.meta.description)
                    else
                        ErrorMessages.describeError(error_code,errorBody.meta?.message ?: errorBody.meta?.description)

                    // The LOGOUT result carries the meta but no code or message.
                    if(error_code == 401) {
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
                        // Meta is dropped for these two codes. If the body does not also decode as
                        // AnotherServiceMemberResponse, the decode throws and the -2 result is
                        // returned.
                        AppLogger.warn("다른 서비스 가입자")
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
                        // This is the fallback for every remaining meta.code, including 0 when
                        // meta or its code is missing.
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
                // A null body becomes the text "null", which does not decode as RootData and
                // ends in the -2 result.
                val responseBody = response.body() ?: "null"

                // 빈 배열, 빈 객체는 null 로 치환
                val responseText = if (responseBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responseBody.replace("[]", "null")
                } else responseBody

                // The {} rewrite runs on the text already stripped of [], so both substitutions
                // can apply to one body.
                val responseText2 = if (responseText.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseText.replace("{}", "null")
                } else responseText

                // A 200 body is decoded as RootData only to read meta.code. The same text is
                // decoded again below.
                val errorBody = json.decodeFromString<RootData>(responseText2)
                val error_code = errorBody.meta?.code ?: 0
                // A 200 status can still signal maintenance through meta.code 503, which yields
                // ErrorCode.MAINTENANCE instead of success.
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
                    // A body that passes the RootData check but does not fit OrderCompleteAdData
                    // throws here and ends in the -2 result.
                    Result.Success(data = json.decodeFromString<OrderCompleteAdData>(responseText2))
                }
            } catch (e: Exception) {
                // Only this 200 path logs its decoding exception.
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
