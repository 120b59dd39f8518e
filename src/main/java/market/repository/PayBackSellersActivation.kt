/*
 * Calls the seller activation endpoint for one seller and turns the raw string reply into a single
 * Result that is emitted to a flow collector. invoke gathers the session token, member number and
 * device id from the repository, makes the call, and passes the response to handleResponse.
 * handleResponse sorts the reply by HTTP status and by the meta code inside the JSON. Every
 * failure, whether thrown by the call or met while decoding, becomes a Result.Error, so the
 * collector gets one value per invoke unless emit itself throws.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import brandi.response.PayBackSellersResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer
import retrofit2.Response

/**
 * The seller id is fixed at construction, so each instance targets one seller; the repository
 * supplies the API and session values on every call.
 */
class PayBackSellersActivation (

    private val repository: PayBackRepositoryImpl,
    private val sellerId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<PayBackSellersResponse>>) {
        val result: Result<PayBackSellersResponse> = try {
            // A fresh Json is built on each call from PayBackJsonSettings, inside the try, so an
            // error here also ends as a Result.Error.
            val json = Json { PayBackJsonSettings(this) }
            val payBackApi = repository.sellerBookmarkApi
            val token = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository)
            // Guests and members without a known member number are sent as "2".
            val memberId = repository.getMemberNo()
            val deviceId = PayBackRepositoryImpl.getSessionUserIdOrEmpty(repository)
            // All four arguments are strings, so the order token, device id, member id, seller id
            // must match the API method's parameters; a swap would still compile.
            val response = payBackApi.getSellerActivation(token, deviceId, memberId, sellerId)
            handleResponse<PayBackSellersResponse>(response, json)
        } catch (ex: Exception) {
            // Code 0 marks a failure before any response was sorted, such as a thrown network
            // error, as opposed to -2 for a reply that could not be decoded.
            val errorCodeWithMessage = ErrorMessages.describeError(0, null)
            ex.printStackTrace()
            Result.Error(exception = ex, message = errorCodeWithMessage)
        }
        collector.emit(result)
    }

    /**
     * Inline with a reified T so serializer<T>() resolves for the concrete response type at the
     * call site. Only status 200 counts as a reply to decode as data; every other status,
     * including other 2xx codes, goes to the error branch.
     */
    private inline fun <reified T> handleResponse(
        response: Response<String>,
        json: Json
    ): Result<T> {
        if (response.code() == 200) {
            // A missing body becomes the text "null". That cannot decode as an RootData
            // object, so it ends in the -2 parse error below.
            val dataResp = response.body() ?: "null"
            try {
                // Example: {"meta":{"code":200},"items":[]} becomes
                // {"meta":{"code":200},"items":null}, so empty lists and objects decode as null;
                // the replacement is plain text and applies wherever the two characters appear
                // side by side.
                var dataStr = dataResp
                //대소문자 구분
                if (dataStr.contains("[]")) {
                    AppLogger.d("[] replace")
                    dataStr = dataStr.replace("[]", "null")
                }
                if (dataStr.contains("{}")) {
                    AppLogger.d("{} replace")
                    dataStr = dataStr.replace("{}", "null")
                }
                // A 200 body is first read as an RootData. ignoreUnknownKeys lets the same
                // text decode again as T.
                val errorResponse = json.decodeFromString(RootData.serializer(), dataStr)
                val code = errorResponse.meta?.code ?: 0
                // A 200 reply can still carry meta code 503, which is reported as maintenance and
                // not as success; the body is decoded again as MaintenanceResponse to pass its
                // data along.
                return if (code == 503) {
                    AppLogger.e("서버 점검")
                    val maintenanceErrorBody = json.decodeFromString(MaintenanceResponse.serializer(), dataStr)
                    Result.Error(meta = errorResponse.meta, type = ErrorCode.MAINTENANCE, data = maintenanceErrorBody.data)

                } else {
                    val data = json.decodeFromString(json.serializersModule.serializer<T>(), dataStr)
                    Result.Success(data)
                }
            } catch (ex: Exception) {
                // Catches decode failures of both RootData and T, so a body whose shape does not
                // match T yields code "-2" instead of throwing.
                AppLogger.exception(ex, "safeApiCallFlowSerialize JSON Error : " + ex.message, ex)
                val errorCodeWithMessage = ErrorMessages.describeError(-2, null)
                return Result.Error(
                    code = "-2", message = errorCodeWithMessage, exception = ex
                )
            }
        } else {
            // An absent error body becomes "", which fails to decode and ends as the -2 error
            // below.
            val errorContent = response.errorBody()?.string() ?: ""
            return try {
                val errorResponse = json.decodeFromString(RootData.serializer(), errorContent)

                // Here maintenance is signalled by HTTP status 521, while in the 200 branch it is
                // meta code 503; the message is taken straight from meta without describeError.
                if (response.code() == 521) {
                    val dataEx = json.decodeFromString(
                        deserializer = MaintenanceResponse.serializer(),
                        string = errorContent
                    )
                    Result.Error(meta = errorResponse.meta, code = "521", message = errorResponse.meta?.message, data = dataEx)
                } else {
                    // With no meta the code falls back to 0, so none of the special cases below
                    // match and a generic error with code "0" results.
                    val detailCode = errorResponse.meta?.code ?: 0
                    // With a detail present the server's own message is preferred and
                    // describeError with the description is only the fallback; without detail the
                    // text always goes through describeError.
                    val detailMessage = if (errorResponse.meta?.detail != null) {
                        errorResponse.meta.message ?: ErrorMessages.describeError(detailCode ,errorResponse.meta.description)
                    } else {
                        ErrorMessages.describeError(detailCode, errorResponse.meta?.message ?: errorResponse.meta?.description)
                    }

                    if (detailCode == 401) {
                        AppLogger.e("키 만료")
                        // An expired key gives the LOGOUT type with meta only and no message.
                        Result.Error(meta = errorResponse.meta, type = ErrorCode.LOGOUT)
                    } else if (detailCode == 4016 || detailCode == 4020) {
                        AppLogger.e("다른 서비스 가입자")
                        // If this second decode fails, the outer catch turns the whole reply into
                        // the -2 error and the 4016 or 4020 code is not reported.
                        val dataEx = json.decodeFromString(
                            deserializer = AnotherServiceMemberResponse.serializer(),
                            string = errorContent
                        )
                        Result.Error(code = "${detailCode}", message = detailMessage, type = ErrorCode.ANOTHER_SERVICE_MEMBER, data = dataEx)
                    } else {
                        Result.Error(meta = errorResponse.meta, code = "${detailCode}", message = detailMessage)
                    }
                }
            } catch (parseException: Exception) {
                val errorCodeWithMessage = ErrorMessages.describeError(-2, null)
                Result.Error(code ="-2", message = errorCodeWithMessage, exception = parseException)
            }
        }
    }
    /**
     * Lenient parsing and ignored unknown keys let one body decode as RootData,
     * MaintenanceResponse and the target type in turn.
     */
    object PayBackJsonSettings {
        operator fun invoke(json : JsonBuilder) = with(json) {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = true
            explicitNulls = true
        }
    }
}
