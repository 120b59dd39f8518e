/*
 * Sends self-verification data to repository.userService.updateVerification, with the session
 * token as authorization, the JSON object as body and the fields map as query parameters. It then
 * maps the response to one Result<RootData> for the collector given to invoke. Error bodies are
 * decoded and classified by HTTP 521 or by meta code 401, 4016 or 4020. Success bodies are decoded
 * after every [] and {} is turned into null, with meta code 503 reported as maintenance. All
 * exceptions become Result.Error, so invoke emits once per call.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * 본인인증 정보를 서버로 보내고 결과를 flowCollector 로 전달한다.
 */
internal class PutUsersSelfVerificationCall(
    private val repository: UserRepositoryImpl,
    private val gson: JsonObject,
    private val fields: HashMap<String, String>
) {

    /**
     * Each call sends a new request and reads fields at that moment, so changes made to the map
     * before invoking are included.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<Result<RootData>>,
    ) {

        val safeApiCallFlow = try {
            // Built anew on each call; unknown keys are skipped and lenient parsing is accepted,
            // so extra or loosely formatted server fields do not fail the decode.
            val _json = Json {
                this.encodeDefaults = true
                this.prettyPrint = true
                this.isLenient = true
                this.ignoreUnknownKeys = true
                this.coerceInputValues = true
            }
            // 1. 서버 호출
            val response: Response<String> = repository.userService.updateVerification(
                authorization = repository.getSessionToken(),
                _jsonObject = gson,
                queryMap = fields.toMap()
            )

            // 2. Status 체크 200이 아니면
            if (response.code() != 200) {

                // An absent error body becomes an empty string whose decode throws, giving the -2
                // error from the catch below.
                val errorString = response.errorBody()?.string() ?: ""

                try {
                    // 에러 구조 파싱
                    val errorBodyData = _json.decodeFromString<RootData>(string = errorString)

                    // HTTP 521 is handled before the meta code is read; the body is decoded again
                    // as MaintenanceResponse and passed whole as data, with the meta message as
                    // the message.
                    if (response.code() == 521) {
                        val errorData = _json.decodeFromString<MaintenanceResponse>(string = errorString)
                        Result.Error(
                            meta = errorBodyData.meta,
                            code = "${response.code()}",
                            message = errorBodyData.meta?.message,
                            data = errorData
                        )
                    } else {

                        val meta = errorBodyData.meta
                        // Falls back to 0 when meta or its code is missing, which reaches the else
                        // branch below.
                        val errroCode: Int = meta?.code ?: 0
                        // 에러 메시지 결정
                        val errorMessage: String = if (meta?.detail != null) {
                            // When detail is set, meta.message is used as is if present, otherwise
                            // describeError(errroCode, description). When detail is null,
                            // describeError gets message or, failing that, description. For
                            // example, detail null, message null and description "D" give
                            // describeError(errroCode, "D").
                            meta.message ?: ErrorMessages.describeError(errroCode, meta.description)
                        } else {
                            ErrorMessages.describeError(errroCode, meta?.message ?: meta?.description)
                        }
                        val errroCodeString: String = errroCode.toString()

                        when (errroCode) {
                            401 -> {
                                // 키 만료 로그아웃
                                AppLogger.warn("키 만료")

                                // Only meta and the LOGOUT type are passed here, with no code or
                                // message.
                                Result.Error(
                                    meta = errorBodyData.meta,
                                    type = ErrorCode.LOGOUT
                                )
                            }

                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")

                                // Decoded again from the raw error body; a body that does not fit
                                // this type ends in the -2 catch.
                                val jsonBodyData = _json.decodeFromString<AnotherServiceMemberResponse>(string = errorString)

                                Result.Error(
                                    code = errroCodeString,
                                    message = errorMessage,
                                    data = jsonBodyData,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            }

                            else -> {
                                Result.Error(
                                    meta = errorBodyData.meta,
                                    code = errroCodeString,
                                    message = errorMessage
                                )
                            }
                        }

                    }
                } catch (e: Exception) {
                    // 파싱 실패 또는 알 수 없는 에러 처리
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null)
                    )
                }

            } else {
                try {
                    // A null body is turned into the text null. Replacing [] and {} with null
                    // means {"data":{}} is decoded as {"data":null}.
                    var jsonString = response.body() ?: "null"
                    if (jsonString.contains("[]")) {
                        AppLogger.debug("[] replace")
                        jsonString = jsonString.replace("[]", "null")
                    }
                    if (jsonString.contains("{}")) {
                        AppLogger.debug("{} replace")
                        jsonString = jsonString.replace("{}", "null")
                    }
                    val jsonBodyData = _json.decodeFromString<RootData>(string = jsonString)

                    // Checked on the decoded success body, so a 200 response with meta code 503
                    // still becomes a MAINTENANCE error.
                    val errroCode = jsonBodyData?.meta?.code ?: 0

                    when(errroCode) {
                        // 점검 화면 예외 처리
                        503 -> {
                            AppLogger.warn("서버 점검")
                            val errorData = _json.decodeFromString<MaintenanceResponse>(string = jsonString)
                            Result.Error(
                                meta = jsonBodyData.meta,
                                data = errorData.data,
                                type = ErrorCode.MAINTENANCE
                            )
                        }

                        else -> {
                            // 정상 처리
                            Result.Success(_json.decodeFromString<RootData>(string = jsonString))
                        }
                    }

                } catch (e: Exception) {
                    // Decode failures on the success path are logged with the exception before
                    // being returned as code -2.
                    AppLogger.error(
                        e,
                        "safeApiCallFlowSerialize JSON Error : ${e.message}",
                        e
                    )
                    Result.Error(
                        exception = e,
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            }
        } catch ( e: Exception ) {
            e.printStackTrace()
            // Catches what the service call itself throws; the result carries the exception and
            // describeError(0, null) but no code.
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }

        // Every path above yields a Result, so exactly one value is emitted.
        flowCollector.emit(
            value = safeApiCallFlow
        )
    }
}
