/*
 * Calls the coupon-shop order resend endpoint for one detail id, turns the HTTP reply into a
 * single Result and emits it to a flow collector. All the work happens in invoke. It builds a
 * lenient Json decoder from CouponJsonConfig, calls reviewApi with the session token, then
 * branches first on the HTTP status and then on meta.code in the decoded RootData envelope.
 * Maintenance, logout, other-service-member and generic failures all become Error values, and
 * exceptions are caught so that the collector still receives one item.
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
import brandi.response.PbOrderResendResponseData

/**
 * Holds only the repository, which supplies the API and the token, and the detail id sent with the
 * resend; every invoke makes a fresh call.
 */
class CouponDetailResendRequest(
    private val repository: PayBackRepositoryImpl,
    private val detailId: String
) {
    /**
     * Decoder settings used for every decode in invoke. coerceInputValues lets a null that was
     * written in place of [] or {} fall back to a property's default. ignoreUnknownKeys lets the
     * same body be read as RootData, MaintenanceResponse and the target type.
     */
    object CouponJsonConfig {
        fun configure(builder: JsonBuilder) = with(builder) {
            isLenient = true
            ignoreUnknownKeys = true
            allowSpecialFloatingPointValues = true
            coerceInputValues = true
            encodeDefaults = true
        }
    }
    suspend operator fun invoke(collector: FlowCollector<Result<PbOrderResendResponseData>>) {
        val result: Result<PbOrderResendResponseData> = try {
            val json = Json(builderAction = CouponJsonConfig::configure)
            // Any exception thrown by this call skips the inner handlers and ends in the outer
            // catch.
            val response = repository.reviewApi.resendCouponshopOrder(PayBackRepositoryImpl.getSessionTokenOrEmpty(repository), detailId)

            // Branches on the raw HTTP status, not on the envelope. Only exactly 200 takes the
            // success path, so a 201 or 204 reply is treated as an error body.
            when (response.raw().code) {
                200 -> {
                    try {
                        // A missing body becomes the text null, which cannot decode into RootData
                        // and so ends in the -2 error below.
                        var bodyStr = response.body() ?: "null"

                        // Every [] and {} anywhere in the text is rewritten to null. For example,
                        // {"meta":{"code":0},"list":[]} becomes {"meta":{"code":0},"list":null}.
                        if (bodyStr.contains("[]")) {
                            AppLogger.debug("[] replace")
                            bodyStr = bodyStr.replace("[]", "null")
                        }
                        if (bodyStr.contains("{}")) {
                            AppLogger.debug("{} replace")
                            bodyStr = bodyStr.replace("{}", "null")
                        }

                        val rootDTO = json.decodeFromString<RootData>(bodyStr)
                        // A missing meta or code counts as 0 and falls through to the success
                        // branch.
                        val error = rootDTO.meta?.code ?: 0
                        when (error) {
                            // Maintenance can arrive as meta.code 503 inside an HTTP 200 reply.
                            // Only MaintenanceResponse.data is kept here, while the 521 branch
                            // below keeps the whole response.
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
                                // The rewritten text is decoded a second time, as the target type,
                                // from the same top-level JSON.
                                val data = json.decodeFromString<PbOrderResendResponseData>(bodyStr)
                                val success = Success(data)
                                success
                            }
                        }
                    } catch (e: Exception) {
                        // Any decode failure on the 200 path, including the null body, is reported
                        // as code -2.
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
                    // A missing error body becomes an empty string, which fails to decode and
                    // gives -2. Unlike the 200 path, no [] or {} rewriting happens here.
                    val errorBody = response.errorBody()?.string() ?: ""
                    try {
                        val rootDTO = json.decodeFromString<RootData>(errorBody)

                        // 점검 중일 경우
                        if (response.raw().code == 521) {
                            // HTTP 521 is checked only after RootData has decoded, so a 521 with
                            // an unreadable body still ends as -2.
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
                            var errorCode = rootDTO.meta?.code ?: 0
                            val errorMeta = rootDTO.meta
                            // When detail is present, the server's message is used as it is.
                            // Otherwise describeError gets the code plus message, or description
                            // as a fallback. For example, code 4000 with only a description passes
                            // that description.
                            var errorText = if (errorMeta?.detail != null) {
                                errorMeta.message ?: ErrorMessages.describeError(errorCode, errorMeta.description)
                            } else {
                                ErrorMessages.describeError(errorCode, errorMeta?.message ?: errorMeta?.description)
                            }

                            // A 401 in meta.code, not in the HTTP status, marks an expired key.
                            // This Error carries neither a message nor a code.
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
                                // The error body is decoded once more. If that decode fails, the
                                // -2 catch below takes over.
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
                                // Every other meta.code, including 0 when meta is absent, becomes
                                // a generic Error carrying the code as text.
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
            // Reached when the API call or the Json setup throws. This Error has no code, only the
            // message for code 0.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Error(
                exception = e,
                message = message
            )
        }
        // The emit sits outside every try block, so an exception thrown by the collector
        // propagates to the caller.
        collector.emit(result)
    }
}
