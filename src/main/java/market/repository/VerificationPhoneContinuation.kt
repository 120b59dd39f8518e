package market.repository

import com.google.gson.JsonObject
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import errors.ErrorMessages
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.Logger
import model.ApiResult
import model.ErrorType
import app.model.RootData
import brandi.response.VerificationData

/**
 * Performs one phone-verification call and turns every outcome, including decode and transport
 * failures, into a single ApiResult.
 */
internal class VerificationPhoneContinuation(
    private val repository: UserRepositoryImpl,
    private val requestBody: JsonObject,
    private val fields: HashMap<String, String>
) {

    /**
     * Emits exactly one result; an exception escaping request() becomes an Error with code 0 and a
     * message built without the exception.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult<VerificationData>>) {
        val result: ApiResult<VerificationData> = try {
            request()
        } catch (e: Exception) {
            val errorMessage = ErrorMessages.describeError(errorCode = 0, e = null)
            e.printStackTrace()
            ApiResult.Error(
                exception = e,
                errorMessage = errorMessage
            )
        }
        collector.emit(result)
    }

    private suspend fun request(): ApiResult<VerificationData> {
        val json: Json = Json {
            encodeDefaults = true
            prettyPrint = true
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }

        val userService = repository.userService


        val response = userService.verifyPhone(repository.getSessionToken(), requestBody, fields.toMap())

        val httpResponseCode = response.raw().code

        // Only 200 counts as success; any other status, including other 2xx codes, takes the error
        // path.
        if (httpResponseCode != 200) {
            // A missing error body becomes "", which fails to decode and ends in the -2 result
            // below.
            val errorBody = response.errorBody()?.string() ?: ""
            try {
                // Decoded before the 521 check, so a maintenance body must also parse as RootData
                // or the call reports -2.
                val errorServerResponse = json.decodeFromString<RootData>(errorBody)

                // 점검 사항 체크
                if (httpResponseCode == 521) {
                    val maintenanceResponse = json.decodeFromString<MaintenanceResponse>(errorBody)

                    return ApiResult.Error(
                        serverError = errorServerResponse.meta,
                        errorCode = "521",
                        errorMessage = errorServerResponse.meta?.message,
                        anotherServiceMembers = maintenanceResponse
                    )
                }
                // From here the code comes from meta.code, not the HTTP status; a missing meta
                // gives 0.
                val errorCode = errorServerResponse.meta?.code ?: 0;

                // With details present, the server message is used as is; otherwise it only feeds
                // describeError.
                val errorMessage = if (errorServerResponse.meta?.details != null) {
                    errorServerResponse.meta.message ?: ErrorMessages.describeError(
                        errorCode = errorCode,
                        e = errorServerResponse.meta.description
                    )
                } else {
                    ErrorMessages.describeError(
                        errorCode = errorCode,
                        e = errorServerResponse.meta?.message ?: errorServerResponse.meta?.description
                    )
                }

                if (errorCode == 401) {
                    Logger.warn("키 만료")
                    // Session expiry carries no message, only the LOGOUT supplement.
                    return ApiResult.Error(
                        serverError = errorServerResponse.meta,
                        supplement = ErrorType.LOGOUT
                    )
                } else if (errorCode == 4016 || errorCode == 4020) {
                    Logger.warn("다른 서비스 가입자")
                    // The whole error body is decoded a second time; if that fails, the catch
                    // below returns -2.
                    val anotherServiceMembers =
                        json.decodeFromString<AnotherServiceMemberResponse>(errorBody)

                    return ApiResult.Error(
                        errorCode = errorCode.toString(),
                        errorMessage = errorMessage,
                        anotherServiceMembers = anotherServiceMembers,
                        supplement = ErrorType.ANOTHER_SERVICE_MEMBER
                    )
                }
                return ApiResult.Error(
                    serverError = errorServerResponse.meta,
                    errorCode = errorCode.toString(),
                    errorMessage = errorMessage
                )
            } catch (e: Exception) {
                // -2 marks any error body that could not be decoded.
                return ApiResult.Error(
                    exception = e,
                    errorCode = (-2).toString(),
                    errorMessage = ErrorMessages.describeError(errorCode = -2, e = null)
                )
            }
        }

        try {
            // These rewrites happen before every decode, so RootData, the maintenance data and
            // VerificationData all read the altered text.
            var originBody = response.body() ?: "null"

            // Empty arrays and objects are decoded as null
            if (originBody.contains("[]", false)) {
                Logger.debug("[] replace")
                originBody = originBody.replace("[]", "null")
            }

            if (originBody.contains("{}", false)) {
                Logger.debug("{} replace")
                originBody = originBody.replace("{}", "null")
            }


            val rootData: RootData? = json.decodeFromString<RootData>(originBody)

            val code = rootData?.meta?.code ?: 0

            // On a 200 reply, maintenance shows up as meta.code 503; only its data part is passed
            // on, while the 521 branch passes the whole response.
            if (code == 503) {
                Logger.warn("서버 점검")

                return ApiResult.Error(
                    serverError = rootData?.meta,
                    anotherServiceMembers = json.decodeFromString<MaintenanceResponse>(originBody).data,
                    supplement = ErrorType.MAINTENANCE
                )
            }

            val dataModel = json.decodeFromString<VerificationData>(originBody)

            return ApiResult.Success(dataModel)
        } catch (e: Exception) {
            Logger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            return ApiResult.Error(
                exception = e,
                errorCode = (-2).toString(),
                errorMessage = ErrorMessages.describeError(-2, null)
            )
        }
    }

}
