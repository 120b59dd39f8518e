/*
 * Sends an email address and certification code, with the session token, to the certification
 * service and reduces the reply to one Result<CertificationData> for a flow collector. The class
 * has the same flow as the bookmark deletion: execute wraps the request and any thrown exception,
 * and handleResponse branches on HTTP status. Error bodies become logout, other-service-member,
 * maintenance (status 521) or plain errors keyed on meta code. A 200 body is cleaned of empty
 * arrays and objects, checked for meta code 503 and then decoded. Any decode failure yields the
 * code -2.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import brandi.response.CertificationData
import retrofit2.Response

/**
 * One email certification request per invocation; exactly one Result is emitted.
 */
class EmailCertifyApiCall(
    private val repository: UserRepositoryImpl,
    private val email: String,
    private val certifyCode: String,
) {
    /**
     * Only one emit happens per invocation, whether the result is a success or an error.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<CertificationData>>) {
        collector.emit(execute())
    }

    private suspend fun execute(): Result<CertificationData> {
        return try {
            val json = Json(builderAction = EmailCertifyJsonConfig)
            // The token comes from getSessionToken directly, and only the token, email and code
            // are sent.
            handleResponse(json, repository.certificationService.getEmailCertification(repository.getSessionToken(), email, certifyCode))
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions from getSessionToken or the request give a message from describeError(0,
            // null) and no code.
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }
    }

    private fun handleResponse(json: Json, response: Response<String>): Result<CertificationData> {
        val responseText = if (response.code() == 200) {
            try {
                // If body() is null, the text null goes on to the decoding below.
                response.body() ?: "null"
            } catch (e: Exception) {
                return jsonError(e)
            }
        } else {
            val errorBody = response.errorBody()?.string() ?: ""
            return try {
                // A body that does not fit RootData, including an empty one, ends as the JSON
                // error, even on status 521.
                val errorData = json.decodeFromString<RootData>(errorBody)
                // This check uses the HTTP status and passes the whole MaintenanceResponse as
                // data.
                if (response.code() == 521) {
                    val maintenanceBody = json.decodeFromString<MaintenanceResponse>(errorBody)
                    return Result.Error(
                        meta = errorData.meta,
                        code = "521",
                        message = errorData.meta?.message,
                        data = maintenanceBody
                    )
                }

                val codeInt = errorData.meta?.code ?: 0
                // If detail is present, meta.message wins when set. Otherwise describeError builds
                // the text from the code and the message or description.
                val errorMessage = when (errorData.meta?.detail) {
                    null -> ErrorMessages.describeError(codeInt, errorData.meta?.message ?: errorData.meta?.description)
                    else -> errorData.meta?.message ?: ErrorMessages.describeError(codeInt, errorData.meta?.description)
                }

                // For example, meta code 4020 gives code "4020" with type ANOTHER_SERVICE_MEMBER,
                // and a body without meta gives code "0".
                when (codeInt) {
                    CODE_SESSION_TIMEOUT -> {
                        AppLogger.warn("키 만료")
                        // The logout error has no code or message, only meta and type.
                        Result.Error(meta = errorData.meta, type = ErrorCode.LOGOUT)
                    }
                    CODE_AUTH, CODE_SELLER_ONLY -> {
                        AppLogger.warn("다른 서비스 가입자")
                        // If this second decode of the error body fails, the catch below returns
                        // -2 instead.
                        Result.Error(
                            data = json.decodeFromString<AnotherServiceMemberResponse>(errorBody),
                            code = codeInt.toString(),
                            message = errorMessage,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    }
                    else -> Result.Error(meta = errorData.meta, code = codeInt.toString(), message = errorMessage)
                }
            } catch (e: Exception) {
                // No logging happens on this path, unlike jsonError.
                Result.Error(
                    exception = e,
                    code = CODE_JSON_ERROR.toString(),
                    message = ErrorMessages.describeError(CODE_JSON_ERROR, null)
                )
            }
        }

        return try {
            // Empty arrays and objects are decoded as null
            var cleanedJson = responseText
            // Every "[]" is replaced before any "{}", wherever the text appears in the body.
            if (cleanedJson.contains("[]")) {
                AppLogger.debug("[] replace")
                cleanedJson = cleanedJson.replace("[]", "null")
            }
            if (cleanedJson.contains("{}")) {
                AppLogger.debug("{} replace")
                cleanedJson = cleanedJson.replace("{}", "null")
            }
            // Success bodies are also read as RootData; unknown keys are ignored so this step
            // passes.
            val errorResponse = json.decodeFromString<RootData>(cleanedJson)
            // Only an explicit meta code of 503 counts here, because a missing meta or code reads
            // as 0.
            if ((errorResponse.meta?.code ?: 0) == CODE_SERVER_MAINTENANCE) {
                AppLogger.warn("서버 점검")
                // Unlike the 521 branch, only the inner data of MaintenanceResponse is returned,
                // with type MAINTENANCE.
                Result.Error(
                    meta = errorResponse.meta,
                    data = json.decodeFromString<MaintenanceResponse>(cleanedJson).data,
                    type = ErrorCode.MAINTENANCE
                )
            } else {
                Result.Success(json.decodeFromString<CertificationData>(cleanedJson))
            }
        } catch (e: Exception) {
            jsonError(e)
        }
    }

    /**
     * Shared by the body-read failure and the success-path decoding failures.
     */
    private fun jsonError(exception: Exception): Result<CertificationData> {
        AppLogger.error(exception, "safeApiCallFlowSerialize JSON Error : ${exception.message}", exception)
        return Result.Error(
            exception = exception,
            code = CODE_JSON_ERROR.toString(),
            message = ErrorMessages.describeError(CODE_JSON_ERROR, null)
        )
    }

    private companion object {
        /**
         * Sent to callers as the string "-2".
         */
        const val CODE_JSON_ERROR = -2
        const val CODE_SERVER_MAINTENANCE = 503
        const val CODE_SESSION_TIMEOUT = 401
        const val CODE_AUTH = 4016
        const val CODE_SELLER_ONLY = 4020

        /**
         * Decoding only: ignoreUnknownKeys lets the same text fit RootData and the target, and
         * coerceInputValues replaces a null with the default of a non-nullable property that has
         * one.
         */
        val EmailCertifyJsonConfig: JsonBuilder.() -> Unit = {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            prettyPrint = true
            encodeDefaults = true
        }
    }
}
