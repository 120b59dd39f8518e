/*
 * Checks cart availability through the delivery API and emits one Result per collection. fetch
 * sends the access token and optional query map. It decodes a 200 body after turning empty arrays
 * and objects into null, and passes any other status to errorResponse. errorResponse sorts the
 * reply by HTTP 521 or by meta.code. Decoding failures give code "-2", and request failures give a
 * describeError(0, null) message with no code.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import brandi.response.CartIsAvailableData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** OrderRepositoryImpl.getCartIsAvailable 의 flow 본문 */
internal class CartAvailabilityCoroutine(
    private val repository: OrderRepositoryImpl,
    private val queryParams: HashMap<String, String>?
) {
    /**
     * Emits exactly one Result per collection, and failures are returned as ApiResultError
     * rather than thrown.
     */
    suspend operator fun invoke(coll: FlowCollector<Result<CartIsAvailableData>>) {
        coll.emit(fetch())
    }

    private suspend fun fetch(): Result<CartIsAvailableData> {
        return try {
            val json = Json { CartJsonSettings(this) }

            // A null queryParams is sent as an empty map. If the token lookup or the request
            // throws, the outer catch handles it.
            val response = repository.deliveryApi.isCartAvailable(repository.getAccessToken(), queryParams?.toMap().orEmpty())

            if (response.code() != 200) {
                // An absent error body becomes "", which fails RootData decoding and lands in the
                // "-2" catch.
                val errorJson = response.errorBody()?.string() ?: ""
                try {
                    errorResponse(json, response.code(), errorJson)
                } catch (e: Exception) {
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message  = ErrorMessages.describeError(-2, null)
                    )
                }
            }
            else {
                try {
                    // A null body becomes the text null, which then goes through the same
                    // replacements and decoding.
                    var jsonString = response.body() ?: "null" // 200 OK 임에도 불구하고 body가 비어서 오는경우가 있다.

                    // Replacement is textual, so {"list":[]} becomes {"list":null}, letting empty
                    // collections decode as null.
                    if (jsonString.contains("[]"))
                    {
                        AppLogger.debug("[] replace")
                        jsonString = jsonString.replace("[]", "null")
                    }

                    if (jsonString.contains("{}"))
                    {
                        AppLogger.debug("{} replace")
                        jsonString = jsonString.replace("{}", "null")
                    }

                    val errorResponseModel = json.decodeFromString<RootData>(jsonString)
                    // No meta or code gives 0, so the reply is decoded as CartIsAvailableData.
                    val errorCode = errorResponseModel.meta?.code ?: 0

                    // Maintenance on a 200 reply is detected from meta.code 503, and only its data
                    // field goes into the error.
                    if (errorCode == 503) {
                        AppLogger.error("서버 점검")
                        val errorBodyModel = json.decodeFromString<MaintenanceResponse>(jsonString)

                        Result.Error(
                            meta = errorResponseModel.meta,
                            data = errorBodyModel.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    }
                    else
                    {
                        val responseModel = json.decodeFromString<CartIsAvailableData>(jsonString)
                        Result.Success(responseModel)
                    }

                } catch (e: Exception) {
                    // Catches failures of the RootData, maintenance or CartIsAvailableData decode.
                    AppLogger.exception(e,"safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message  = ErrorMessages.describeError(-2, null)
                    )
                }
            }
        } catch (e: Exception) {
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message  = message)
        }
    }

    /**
     * HTTP 521 is checked before meta.code and returns the full maintenance model with code "521".
     * Codes 401, 4016 and 4020 are read from the body's meta, not the status. Exceptions thrown
     * here are caught by fetch.
     */
    private fun errorResponse(json: Json, httpCode: Int, errorJson: String): Result<CartIsAvailableData> {

        val httpResponseModel = json.decodeFromString<RootData>(errorJson)
        if (httpCode == 521) {
            val errorBodyModel = json.decodeFromString<MaintenanceResponse>(errorJson)

            return Result.Error(
                meta = httpResponseModel.meta,
                code = "521",
                message  = httpResponseModel.meta?.message,
                data = errorBodyModel
            )
        }

        val errorCode = httpResponseModel.meta?.code ?: 0
        // When detail is set, meta.message wins and describeError is only the fallback. Otherwise
        // describeError receives message or, failing that, description.
        val errorMessage = if(httpResponseModel.meta?.detail != null){
            httpResponseModel.meta?.message
                ?: ErrorMessages.describeError(errorCode, httpResponseModel.meta?.description)
        } else{
            ErrorMessages.describeError(errorCode, httpResponseModel.meta?.message ?: httpResponseModel.meta?.description)
        }

        // Expired key: a LOGOUT error with meta only.
        if (errorCode == 401) {
            AppLogger.error("키 만료")

            return Result.Error(
                meta = httpResponseModel.meta,
                type = ErrorCode.LOGOUT
            )
        }

        // Codes from another service's members carry the re-decoded body and the computed message,
        // but not meta.
        if (errorCode == 4016 || errorCode == 4020) {
            AppLogger.error("다른 서비스 가입자")

            val errorBodyModel = json.decodeFromString<AnotherServiceMemberResponse>(errorJson)

            return Result.Error(
                code = "$errorCode",
                message  = errorMessage,
                data = errorBodyModel,
                type = ErrorCode.ANOTHER_SERVICE_MEMBER
            )
        }

        // All remaining codes, including 0 when meta is missing, end here.
        return Result.Error(meta = httpResponseModel.meta, code = "$errorCode", message  = errorMessage)
    }

    // < JsonBuilder Setting 설정 시작 >
    private object CartJsonSettings {
        operator fun invoke(builder: JsonBuilder) {
            with(builder) {
                prettyPrint = true
                ignoreUnknownKeys = true
                isLenient = true
                coerceInputValues = true
                encodeDefaults = true
            }
        }
    }
}
