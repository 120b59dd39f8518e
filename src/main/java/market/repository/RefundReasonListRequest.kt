/*
 * Fetches the refund reasons for one order detail through shopApi, using the repository's access
 * token, and maps the outcome to a Result. invoke drives the whole exchange. It decodes with a
 * lenient configuration, checks the HTTP status, then reads meta.code from a RootData envelope to
 * pick between success, maintenance, logout, other-service-member and generic errors. Decode
 * failures become code -2, and failures of the call itself become a code-less Error.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import app.model.Result.Error
import app.model.ErrorCode
import app.model.RootData
import app.model.Result.Success
import brandi.response.RefundReasonListResponse

/**
 * Runs one refund-reason lookup for orderDetailNo and emits exactly one Result to the collector,
 * whatever happens.
 */
class RefundReasonListRequest(
    private val repository: OrderRepositoryImpl,
    private val orderDetailNo : String
) {
    /**
     * The same lenient options are applied to each decode. Without ignoreUnknownKeys, reading one
     * body as RootData, MaintenanceResponse and RefundReasonListResponse in turn would fail on
     * keys each type lacks.
     */
    object RefundJsonConfig {
        fun configure(builder: JsonBuilder) = with(builder) {
            isLenient = true
            ignoreUnknownKeys = true
            allowSpecialFloatingPointValues = true
            coerceInputValues = true
            encodeDefaults = true
        }
    }

    suspend operator fun invoke(collector: FlowCollector<Result<RefundReasonListResponse>>) {
        val result: Result<RefundReasonListResponse> = try {
            // A new Json instance is built on every invoke, so calls share no decoder state.
            val json = Json(builderAction = RefundJsonConfig::configure)
            // The token comes from repository.getAccessToken(). An exception here bypasses the
            // inner handlers.
            val response = repository.shopApi.getRefundReasons(repository.getAccessToken(), orderDetailNo)

            // Any status other than exactly 200 goes to the error-body branch.
            when (response.raw().code) {
                200 -> {
                    try {
                        // A null body is turned into the text null, which fails the RootData
                        // decode and yields -2.
                        var bodyStr = response.body() ?: "null"
                        // The text is rewritten before decoding, so every empty array and empty
                        // object, at any depth, reaches the decoder as null. Combined with
                        // coerceInputValues, a field with a default then takes that default.
                        if (bodyStr.contains("[]")) {
                            AppLogger.debug("[] replace")
                            bodyStr = bodyStr.replace("[]", "null")
                        }
                        if (bodyStr.contains("{}")) {
                            AppLogger.debug("{} replace")
                            bodyStr = bodyStr.replace("{}", "null")
                        }

                        val rootDTO = json.decodeFromString<RootData>(bodyStr)
                        // With no meta, or no code in it, the value is 0, and 0 means success
                        // here.
                        val error = rootDTO.meta?.code ?: 0
                        when (error) {
                            // The body reports maintenance as 503 even though HTTP returned 200.
                            // The Error's data is MaintenanceResponse.data, not the whole object.
                            503 -> {
                                AppLogger.warn("서버 점검")
                                val maintenanceResponse = json.decodeFromString<MaintenanceResponse>(bodyStr)
                                val challengeErrorResponse = Error(
                                    meta = rootDTO.meta,
                                    type = ErrorCode.MAINTENANCE,
                                    data = maintenanceResponse.data
                                )
                                challengeErrorResponse
                            }
                            else -> {
                                // The full rewritten body is read again as
                                // RefundReasonListResponse.
                                val data = json.decodeFromString<RefundReasonListResponse>(bodyStr)
                                val success = Success(data)
                                success
                            }
                        }
                    } catch (e: Exception) {
                        // This covers the RootData, MaintenanceResponse and
                        // RefundReasonListResponse decodes alike.
                        AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                        val errorResponse = Error(
                            code = "-2",
                            exception = e,
                            message = ErrorMessages.describeError(-2, null)
                        )
                        errorResponse
                    }
                }
                else -> {
                    // An absent error body yields "", which cannot decode, so the result is the -2
                    // Error.
                    val errorBody = response.errorBody()?.string() ?: ""
                    try {
                        val rootDTO = json.decodeFromString<RootData>(errorBody)

                        // 점검 중일 경우
                        if (response.raw().code == 521) {
                            // For HTTP 521, data holds the entire MaintenanceResponse, and the
                            // message comes straight from meta.
                            val maintenanceResponse =
                                json.decodeFromString<MaintenanceResponse>(
                                    errorBody
                                )
                            val errorResponse = Error(
                                meta = rootDTO.meta,
                                code = "521",
                                message = rootDTO.meta?.message,
                                data = maintenanceResponse
                            )
                            errorResponse
                        } else {
                            // When meta is missing, this is 0, and the final else reports code 0.
                            var errorCode = rootDTO.meta?.code ?: 0
                            val errorMeta = rootDTO.meta
                            // Message choice: with detail set, meta.message wins and describeError
                            // is the fallback. Without detail, describeError always runs, with
                            // message or else description as its second argument.
                            var errorText = if (errorMeta?.detail != null) {
                                errorMeta.message ?: ErrorMessages.describeError(errorCode, errorMeta.description)
                            } else {
                                ErrorMessages.describeError(errorCode, errorMeta?.message ?: errorMeta?.description)
                            }

                            // Only meta.code 401 triggers logout. An HTTP 401 whose meta carries
                            // another code goes to the generic Error.
                            if (errorCode == 401) {
                                // 토큰 만료
                                AppLogger.warn("키 만료")
                                val errorResponse = Error(
                                    meta = rootDTO.meta,
                                    type = ErrorCode.LOGOUT
                                )
                                errorResponse
                            } else if (errorCode == 4016 || errorCode == 4020) {
                                // 다른 서비스 가입자
                                AppLogger.warn("다른 서비스 가입자")
                                // For codes 4016 and 4020, the error body is parsed a further
                                // time. This Error carries no meta.
                                val anotherServiceMemberResponse =
                                    json.decodeFromString<AnotherServiceMemberResponse>(
                                        errorBody
                                    )
                                val errorResponse = Error(
                                    code = errorCode.toString(),
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                    message = errorText,
                                    data = anotherServiceMemberResponse
                                )
                                errorResponse
                            } else {
                                // The fallback keeps meta, the numeric code as text, and the
                                // chosen message.
                                val errorResponse = Error(
                                    meta = rootDTO.meta,
                                    code = errorCode.toString(),
                                    message = errorText
                                )
                                errorResponse
                            }
                        }
                    } catch (e: Exception) {
                        val errorResponse = Error(
                            code = "-2",
                            exception = e,
                            message = ErrorMessages.describeError(-2, null)
                        )
                        errorResponse
                    }
                }
            }

        } catch (e: Exception) {
            // Catches exceptions from the network call and Json setup. This Error has no code, and
            // the message comes from describeError with 0.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Error(
                exception = e,
                message = message
            )
        }
        // Collector failures are not caught here and reach the caller.
        collector.emit(result)
    }
}
