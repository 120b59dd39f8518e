/*
 * Sends the device registration JSON through repository.userApi.addDevice with the session token
 * from the repository, turns the HTTP response into one Result<RootData>, and emits it to the
 * collector passed to invoke. Non-200 responses are parsed from the error body into Result.Error
 * values, chosen by HTTP status 521 or by the meta code. 200 responses have empty arrays and
 * objects nulled out and are decoded as RootData, becoming Result.Success unless the meta code is
 * 503. Every failure along the way is caught, so the collector always gets exactly one value.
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
 * FCM 디바이스 정보를 서버로 보내고 결과를 flowCollector 로 전달한다.
 */
internal class PostDeviceFcmCall(
    private val repository: LocalRemoteRepositoryImpl,
    private val gson: JsonObject
) {

    suspend operator fun invoke(
        flowCollector: FlowCollector<Result<RootData>>,
    ) {

        val safeApiCallFlow = try {
            // A new decoder is built on each call. ignoreUnknownKeys lets extra server fields
            // pass, coerceInputValues lets invalid input values fall back to property defaults,
            // and isLenient accepts loosely quoted input.
            val _json = Json {
                this.encodeDefaults = true
                this.prettyPrint = true
                this.isLenient = true
                this.ignoreUnknownKeys = true
                this.coerceInputValues = true
            }
            // 1. 서버 호출
            val response: Response<String> = repository.userApi.addDevice(
                token = repository.getSessionTokenOrEmpty(),
                jsonObject = gson
            )

            // 2. Status 체크 200이 아니면
            if (response.code() != 200) {

                // With no error body, the empty string is decoded, which throws and lands in the
                // catch below as code -2.
                val errorString = response.errorBody()?.string() ?: ""

                try {
                    // 에러 구조 파싱
                    val errorBodyData = _json.decodeFromString<RootData>(string = errorString)

                    // This checks the HTTP status, not the meta code; the same body is decoded a
                    // second time as MaintenanceResponse and attached whole as data.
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
                        val errorCode: Int = meta?.code ?: 0
                        // 에러 메시지 결정
                        val errorMessage: String = if (meta?.detail != null) {
                            // When a detail is present, the server message wins and describeError
                            // is only a fallback; without one, describeError always runs. Example:
                            // meta code 1000 with detail set and message "X" gives "X", while the
                            // same with detail null gives describeError(1000, "X").
                            meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                        } else {
                            ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                        }
                        val errorCodeString: String = errorCode.toString()

                        // The branch follows the meta code from the body, so an HTTP 400 whose
                        // meta code is 401 still yields ErrorCode.LOGOUT; a missing meta gives 0
                        // and takes the else branch.
                        when (errorCode) {
                            401 -> {
                                // 키 만료 로그아웃
                                AppLogger.warn("키 만료")

                                Result.Error(
                                    meta = errorBodyData.meta,
                                    type = ErrorCode.LOGOUT
                                )
                            }

                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")

                                // The raw error body is decoded again into the member response; if
                                // it does not match that type, the catch below returns code -2
                                // instead.
                                val jsonBodyData = _json.decodeFromString<AnotherServiceMemberResponse>(string = errorString)

                                Result.Error(
                                    code = errorCodeString,
                                    message = errorMessage,
                                    data = jsonBodyData,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            }

                            else -> {
                                Result.Error(
                                    meta = errorBodyData.meta,
                                    code = errorCodeString,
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
                    // A missing body becomes the text null before decoding. Every [] and {} in the
                    // text is replaced, so {"meta":{...},"data":[]} is decoded with data set to
                    // null.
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

                    // Even with HTTP 200, a meta code of 503 is turned into a MAINTENANCE error
                    // carrying the decoded maintenance data.
                    val errorCode = jsonBodyData?.meta?.code ?: 0

                    when(errorCode) {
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
            // Reached when the call itself throws, such as on a network failure; the error has no
            // code and a message from describeError(0, null).
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }

        // The only emit, done after every branch above has produced a value.
        flowCollector.emit(
            value = safeApiCallFlow
        )
    }
}
