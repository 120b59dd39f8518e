/*
 * Sends the find-ID identity verification request to userService with the session token and the
 * given JSON body, and turns the reply into a single Result of FindUserData pushed to the
 * FlowCollector. Status 200 goes through text normalization, a meta-code maintenance check and
 * decoding of the target type. Other statuses are decoded from the error body and classified by
 * HTTP status 521 or by the meta code. Thrown exceptions become Error values instead of
 * propagating.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.Result.Error
import app.model.Result.Success
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import com.google.gson.JsonObject
import brandi.response.FindUserData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer

/**
 * 아이디 찾기 본인확인 응답을 [Result]로 변환해 방출하는 collector.
 *
 * @property repository UserRepositoryImpl 인스턴스 (userService 접근)
 * @property body 본인확인 요청 body
 */
class FindIdVerificationCollector(
    private val repository: UserRepositoryImpl,
    private val body: JsonObject
) {

    /**
     * Keeps the decoder options in one builder lambda, which the Json instance created in collect
     * uses for every decode.
     */
    private object FindIdJsonSettingsConfigurer {
        val JSON_SETTINGS: JsonBuilder.() -> Unit = {
            ignoreUnknownKeys = true
            prettyPrint = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
        }
    }

    suspend fun collect(collector: FlowCollector<Result<FindUserData>>) {
        val kotlinxJson = Json(builderAction = FindIdJsonSettingsConfigurer.JSON_SETTINGS)
        val result: Result<FindUserData> = try {
            // The token comes from getSessionToken() and is sent together with the constructor's
            // body.
            val response = repository.userService.verifyFindId(repository.getSessionToken(), body)
            if (response.raw().code == 200) {
                try {
                    // This local body shadows the request body property, so from here on body
                    // means the response text. A null response body becomes the text "null" before
                    // the rewrites.
                    var body = response.body() as String? ?: "null"
                    if (body.contains("[]")) {
                        AppLogger.debug("[] replace")
                        body = body.replace("[]", "null")
                    }
                    if (body.contains("{}")) {
                        AppLogger.debug("{} replace")
                        body = body.replace("{}", "null")
                    }
                    val rootData = kotlinxJson.decodeFromString<RootData>(body)
                    val errorCode = rootData.meta?.code
                    if (errorCode == 503) {
                        AppLogger.warn("서버 점검")
                        val maintenanceResponse = kotlinxJson.decodeFromString<MaintenanceResponse>(body)
                        Error(meta = rootData.meta, data = maintenanceResponse.data, type = ErrorCode.MAINTENANCE)
                    } else {
                        val successData = kotlinxJson.decodeFromString(
                            kotlinxJson.serializersModule.serializer<FindUserData>(),
                            body
                        )
                        Success(data = successData)
                    }
                } catch (e: Exception) {
                    // Decoding failures on the 200 path, including text that fits neither RootData
                    // nor FindUserData, are logged and reported with code -2.
                    val logMessage = "safeApiCallFlowSerialize JSON Error : ${e.message}"
                    AppLogger.error(e, logMessage, e)
                    Error(exception = e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
                }
            } else {
                val error = response.errorBody()?.string() ?: ""
                try {
                    val meta = kotlinxJson.decodeFromString<RootData>(error)
                    // On this path maintenance is detected from the HTTP status 521, whereas the
                    // success path checks meta code 503.
                    if (response.raw().code == 521) {
                        val maintenanceTimeResponse = kotlinxJson.decodeFromString<MaintenanceResponse>(error)
                        Error(meta = meta.meta, code = "521", message = meta.meta?.message, data = maintenanceTimeResponse)
                    } else {
                        // The code is 0 when meta or its code is absent, so such replies reach the
                        // final branch with code "0".
                        val error_code = meta.meta?.code ?: 0
                        val errorMessage = if (meta.meta?.detail != null) {
                            meta.meta.message ?: ErrorMessages.describeError(error_code, meta.meta.description)
                        } else {
                            ErrorMessages.describeError(error_code, meta.meta?.message ?: meta.meta?.description)
                        }
                        when {
                            // Meta code 401 yields a LOGOUT error that carries only meta, with no
                            // code or message.
                            error_code == 401 -> {
                                AppLogger.warn("키 만료")
                                Error(meta = meta.meta, type = ErrorCode.LOGOUT)
                            }
                            // For 4016 and 4020 the whole error body is decoded a second time. If
                            // it does not fit AnotherServiceMemberResponse, the catch below
                            // returns code -2 instead.
                            error_code == 4016 || error_code == 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                val anotherServiceMemberResponse = kotlinxJson.decodeFromString<AnotherServiceMemberResponse>(error)
                                Error(code = error_code.toString(), message = errorMessage, data = anotherServiceMemberResponse, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                            }
                            else -> Error(meta = meta.meta, code = error_code.toString(), message = errorMessage)
                        }
                    }
                } catch (e: Exception) {
                    Error(exception = e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed call is reported with the message for 0 and no code.
            Error(exception = e, message = ErrorMessages.describeError(0, null))
        }
        // Exactly one Result reaches the collector per call, whichever branch produced it.
        collector.emit(result)
    }
}
