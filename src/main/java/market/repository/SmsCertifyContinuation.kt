/*
 * Asks certificationService for the SMS certification status of a number and emits the outcome as
 * one Result from a cold Flow. It follows the same path as the other repository calls: non-200
 * error bodies are decoded as RootData and routed by status 521 or by meta code to maintenance,
 * logout, other-service-member or generic errors. A 200 body is normalized and checked for meta
 * code 503. Decode failures become code -2, and request failures become an error with no code.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import java.net.HttpURLConnection

/**
 * Builds the Json used by every decode in requestSmsCertify. Unknown keys are ignored, so
 * RootData, MaintenanceResponse and AnotherServiceMemberResponse can each be read from the same
 * text.
 */
private object SmsJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            this.ignoreUnknownKeys = true
            this.isLenient = true
            this.allowStructuredMapKeys = true
            this.coerceInputValues = true
            this.encodeDefaults = true
        }
    }
}

/**
 * number is forwarded unchanged. The call is made only when the returned flow is collected.
 */
fun UserRepositoryImpl.requestSmsCertify(
    number: String
): Flow<Result<RootData>> = flow {
    val result: Result<RootData> = try {
        val json = Json(builderAction = SmsJsonConfig)
        // An empty token is still sent; the server's answer then decides the result.
        val sessionToken = getSessionTokenOrEmpty()
        val response = certificationService.getSmsCertificationStatus(sessionToken, number)

        when {
            // Only exactly 200 counts as a response to decode as data; every other status uses
            // errorBody.
            response.raw().code != HttpURLConnection.HTTP_OK -> {
                // Read once and kept, because the body text is decoded up to three times. A
                // missing body gives "", which fails to decode and yields -2.
                val responseJson = response.errorBody()?.string() ?: ""

                try {
                    val baseErrorResponse = json.decodeFromString<RootData>(responseJson)
                    val errorDetail = baseErrorResponse.meta

                    // The HTTP status 521 is checked before any meta code.
                    when (response.raw().code) {
                        521 -> {
                            val maintenanceErrorResponse =
                                json.decodeFromString<MaintenanceResponse>(responseJson)

                            Result.Error(
                                meta = errorDetail,
                                code = "521",
                                message = errorDetail?.message,
                                data = maintenanceErrorResponse
                            )
                        }
                        else -> {
                            // A missing meta gives 0, which ends in the generic error with code
                            // "0".
                            val errorCode = errorDetail?.code ?: 0
                            // describeError is skipped only when detail is present and message is
                            // non-null.
                            val message = if (errorDetail?.detail != null) {
                                errorDetail.message
                                    ?: ErrorMessages.describeError(errorCode, errorDetail.description)
                            } else {
                                ErrorMessages.describeError(
                                    errorCode,
                                    errorDetail?.message ?: errorDetail?.description
                                )
                            }

                            // Branches on the body's meta code, not the HTTP status.
                            when (errorCode) {
                                401 -> {
                                    AppLogger.error("키 만료")
                                    Result.Error(
                                        meta = errorDetail,
                                        type = ErrorCode.LOGOUT
                                    )
                                }
                                // If the body does not match AnotherServiceMemberResponse, the decode
                                // throws and the -2 error is returned.
                                4016, 4020 -> {
                                    AppLogger.error("다른 서비스 가입자")
                                    val anotherErrorResponse =
                                        json.decodeFromString<AnotherServiceMemberResponse>(
                                            responseJson
                                        )

                                    // This error omits meta; the decoded member response travels
                                    // in data.
                                    Result.Error(
                                        code = errorCode.toString(),
                                        message = message,
                                        data = anotherErrorResponse,
                                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                    )
                                }

                                else -> {
                                    Result.Error(
                                        meta = errorDetail,
                                        code = errorCode.toString(),
                                        message = message
                                    )
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Also catches exceptions thrown inside the branches above.
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            }
            else -> {
                try {
                    // A null body becomes "null", which fails to decode as RootData and
                    // yields -2.
                    var bodyString: String = response.body() ?: "null"

                    // Empty arrays and objects are decoded as null
                    if( bodyString.contains("[]") ) {
                        AppLogger.debug("[] replace")
                        // Replaces every occurrence, so {"a":[]} becomes {"a":null}.
                        bodyString = bodyString.replace("[]", "null")
                    }

                    if( bodyString.contains("{}") ) {
                        AppLogger.debug("{} replace")
                        // Applied after the array pass, so [{}] becomes [null].
                        bodyString = bodyString.replace("{}", "null")
                    }

                    val baseErrorResponse = json.decodeFromString<RootData>(bodyString)

                    // A missing meta counts as success.
                    if (baseErrorResponse.meta?.code == 503) {
                        AppLogger.error("서버 점검")
                        val maintenanceErrorResponse =
                            json.decodeFromString<MaintenanceResponse>(bodyString)

                        // Stores only the inner data of MaintenanceResponse and sets no code.
                        Result.Error(
                            meta = baseErrorResponse.meta,
                            data = maintenanceErrorResponse.data,
                            type = ErrorCode.MAINTENANCE
                        )

                    } else {
                        // The success payload is RootData itself, so the same text is decoded
                        // twice as one type.
                        Result.Success(json.decodeFromString<RootData>(bodyString))
                    }

                } catch (e: Exception) {
                    // The exception is logged and also kept in the error for callers.
                    AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    Result.Error(
                        code = "-2",
                        exception = e,
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Network and token failures end here with no code and describeError's text for 0.
        e.printStackTrace()
        Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null)
        )
    }

    // Exactly one value is emitted per collection.
    emit(result)
}
