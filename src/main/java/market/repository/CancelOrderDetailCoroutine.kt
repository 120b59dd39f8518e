/*
 * Cancels one order detail through the shop API and turns the HTTP reply into a single Result for
 * a flow collector. invoke emits what fetch returns. fetch calls the endpoint with the
 * repository's access token. A 200 reply goes through body cleanup and decoding, and any other
 * status is handed to errorResponse. Decoding failures become Result.Error with code "-2", and
 * exceptions from the call itself get only a describeError(0, null) message.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import brandi.response.OrderCancelResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** OrderRepositoryImpl.postOrdersDetailByOrderDetailIdCancel 의 flow 본문 */
internal class CancelOrderDetailCoroutine(
    private val repository: OrderRepositoryImpl,
    private val orderId: String,
    private val orderDetailId: String,
    private val body: JsonObject,
    private val queryParams: HashMap<String, String>
) {
    /**
     * Collecting emits a single Result. Errors from the cancel call are wrapped, not rethrown.
     */
    suspend operator fun invoke(coll: FlowCollector<Result<OrderCancelResponse>>) {
        coll.emit(fetch())
    }

    private suspend fun fetch(): Result<OrderCancelResponse> {
        return try {
            val json = Json { CancelJsonSettings(this) }

            // queryParams is copied into a read-only Map. If getAccessToken or the request throws,
            // both inner branches are skipped and the outer catch handles it.
            val response = repository.shopApi.postOrderCancel(repository.getAccessToken(), orderId, orderDetailId, body, queryParams.toMap())

            // Any status other than 200, including other 2xx codes, takes the error path.
            if (response.code() != 200) {
                // A missing error body becomes an empty string, which cannot be decoded as
                // RootData, so it ends in the "-2" result below.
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
                    var jsonString = response.body() ?: "null" // 200 OK 임에도 불구하고 body가 비어서 오는경우가 있다.

                    // Every matching substring is replaced, not only whole values. For example
                    // {"items":[],"meta":{}} becomes {"items":null,"meta":{}} here and
                    // {"items":null,"meta":null} after the next step.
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

                    // meta is read from the success body too. ignoreUnknownKeys lets RootData
                    // and OrderCancelResponse each read the same text.
                    val errorResponseModel = json.decodeFromString<RootData>(jsonString)
                    // A missing meta or code counts as 0, which falls through to the success
                    // decode.
                    val errorCode = errorResponseModel.meta?.code ?: 0

                    // On a 200 reply, maintenance is signalled by meta.code 503 rather than by the
                    // HTTP status, and only the data part of the maintenance model is passed on.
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
                        val responseModel = json.decodeFromString<OrderCancelResponse>(jsonString)
                        Result.Success(responseModel)
                    }

                } catch (e: Exception) {
                    AppLogger.exception(e,"safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message  = ErrorMessages.describeError(-2, null)
                    )
                }
            }
        } catch (e: Exception) {
            // Unlike the decoding failures, this error carries no code.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message  = message)
        }
    }

    /**
     * The 521 check uses the HTTP status and keeps the whole maintenance model. All later checks
     * use meta.code from the body, whatever the status. Decoding exceptions propagate to fetch's
     * catch.
     */
    private fun errorResponse(json: Json, httpCode: Int, errorJson: String): Result<OrderCancelResponse> {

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
        // With meta.detail present, the server message is used as is. Otherwise describeError gets
        // the message or the description. For example, code 4000 with message "X" and no detail
        // gives describeError(4000, "X").
        val errorMessage = if(httpResponseModel.meta?.detail != null){
            httpResponseModel.meta?.message
                ?: ErrorMessages.describeError(errorCode, httpResponseModel.meta?.description)
        } else{
            ErrorMessages.describeError(errorCode, httpResponseModel.meta?.message ?: httpResponseModel.meta?.description)
        }

        // Token expiry returns a LOGOUT error that carries meta but no code or message.
        if (errorCode == 401) {
            AppLogger.error("키 만료")

            return Result.Error(
                meta = httpResponseModel.meta,
                type = ErrorCode.LOGOUT
            )
        }

        if (errorCode == 4016 || errorCode == 4020) {
            AppLogger.error("다른 서비스 가입자")

            // These two codes re-read the body as AnotherServiceMemberResponse, and meta itself is
            // not passed on.
            val errorBodyModel = json.decodeFromString<AnotherServiceMemberResponse>(errorJson)

            return Result.Error(
                code = "$errorCode",
                message  = errorMessage,
                data = errorBodyModel,
                type = ErrorCode.ANOTHER_SERVICE_MEMBER
            )
        }

        return Result.Error(meta = httpResponseModel.meta, code = "$errorCode", message  = errorMessage)
    }

    // < JsonBuilder Setting 설정 시작 >
    private object CancelJsonSettings {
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
