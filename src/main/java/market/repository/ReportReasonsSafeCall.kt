package market.repository

import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import brandi.response.ReviewReportReasonsData

/**
 * Turns one report-reasons request into exactly one Result. Every failure, including the call
 * itself throwing, comes back as Result.Error rather than as an exception.
 */
class ReportReasonsSafeCall(
    private val repository : ShopApi
){
    /**
     * Emits a single value per call, so a collector sees either Success or Error, never both.
     */
    suspend operator fun invoke(flow: FlowCollector<Result<*>>) = flow.emit(
        safeApiCallFlowSerialize()
    )

    private suspend fun safeApiCallFlowSerialize() : Result<*> {
        return try {
            /**
            / Json DecPojo Settings
             */
            //isLenient : JSON 프로퍼티가 문자열, 숫자, 정수, 불리언 등의 리터럴 형식 대신 따옴표 처리되지 않은 리터럴을 사용하는 것을 의미합니다. JSON 선행 따옴표
            //explicitNulls : false 값일 때는 null 값을 갖는 프로퍼티는 JSON 출력에서 완전히 생략됩니다. "prop":null을 생략할 수 있습니다.

            val json = Json {
                isLenient = true
                ignoreUnknownKeys = true    //ignoreUnknownKeys : 알 수 없는 이름을 가진 JSON을 무시함
                // With coerceInputValues, a null or unknown enum value for a non-nullable property
                // that has a default takes the default. This matters after the [] and {} rewrite
                // below turns empty values into null.
                coerceInputValues = true
                explicitNulls = true
                encodeDefaults =true
            }
            // An exception from the call itself lands in the outer catch, which gives
            // describeError(0) and no code.
            val response =  repository.reviewApi.getReportReasons(repository.sessionId)

            when(response.code()) {
                200 -> {
                    try {
                        // A missing body becomes the literal null, which decoding into
                        // RootData rejects, so it ends in the -2 result.
                        var bodyJsonStr = response.body() ?: "null"
                        //[] 빈 값 수정
                        if (bodyJsonStr.contains("[]")) {
                            AppLogger.debug("[] replace")
                            bodyJsonStr = bodyJsonStr.replace("[]", "null")
                        }
                        // The rewrite works on the raw text, [] first. {"list":[],"meta":{}}
                        // becomes {"list":null,"meta":null}, while a body that is only {} becomes
                        // null and fails decoding.
                        if (bodyJsonStr.contains("{}")) {
                            AppLogger.debug("{} replace")
                            bodyJsonStr = bodyJsonStr.replace("{}", "null")
                        }

                        // A 200 can still carry a maintenance error, so the body is read as
                        // RootData first. ignoreUnknownKeys lets the same text decode as each
                        // type.
                        val errorResponse = json.decodeFromString<RootData>(bodyJsonStr)
                        if(errorResponse.meta?.code == 503){
                            AppLogger.error("서버 점검")

                            val maintenanceErrorBody = json.decodeFromString<MaintenanceResponse>(bodyJsonStr)
                            // Only the info part of the maintenance body is passed on here, unlike
                            // the 521 branch.
                            return Result.Error(
                                meta = errorResponse.meta,
                                type = ErrorCode.MAINTENANCE,
                                data = maintenanceErrorBody.data
                            )
                        } else {
                            //Json Dec
                            return Result.Success(
                                json.decodeFromString<ReviewReportReasonsData>(bodyJsonStr)
                            )
                        }

                    } catch (e: Exception) {
                        AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                        // JSON 디코딩 에러 코드 : -2
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = ErrorMessages.describeError(-2, null)
                        )
                    }
                }

                521 -> {
                    // errorBody() can be read only once, so its text is kept and decoded twice
                    // from the string.
                    val bodyJsonStr = response.errorBody()?.string() ?: ""
                    try {
                        val errorResponse = json.decodeFromString<RootData>(bodyJsonStr)
                        val maintenanceErrorBody = json.decodeFromString<MaintenanceResponse>(bodyJsonStr)
                        // 521 keeps the whole MaintenanceResponse and the HTTP code, without an
                        // ErrorCode.
                        return Result.Error(
                            meta = errorResponse.meta,
                            code = response.code().toString(),
                            message = errorResponse.meta?.message,
                            data = maintenanceErrorBody
                        )
                    } catch (e: Exception) {
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = ErrorMessages.describeError(-2, null)
                        )
                    }
                }

                else -> {
                    val bodyJsonStr = response.errorBody()?.string() ?: ""
                    try {
                        val errorResponse = json.decodeFromString<RootData>(bodyJsonStr)
                        var errorMessage: String? = null
                        // From here on the code comes from the body's error, not the HTTP status.
                        // With no error object it is 0.
                        val resultStatusCode =  errorResponse.meta?.code ?: 0
                        val resultMessageCode =  errorResponse.meta?.description

                        // data 가 있으면 서버 메시지를 우선 사용
                        errorMessage = if(errorResponse.meta?.detail != null) {
                            // error is non-null here because its data was just checked, so the
                            // server message wins and describeError is only a fallback.
                            errorResponse.meta.message ?: ErrorMessages.describeError(resultStatusCode, resultMessageCode)
                        } else {
                            // Without data, describeError picks the text, given the server message
                            // or else the type.
                            ErrorMessages.describeError(resultStatusCode, errorResponse.meta?.message ?: resultMessageCode)
                        }

                        //일부 특정 상황과 에러 일 때만 로그아웃
                        if (resultStatusCode == 401) {
                            // Only body code 401 leads to logout, and that result carries no
                            // message or code.
                            AppLogger.error("키 만료")
                            Result.Error(
                                meta = errorResponse.meta,
                                type = ErrorCode.LOGOUT
                            )
                        } else if (resultStatusCode == 4016 || resultStatusCode == 4020) {
                            AppLogger.error("다른 서비스 가입자")
                            // A body that does not fit AnotherServiceMemberResponse ends in the -2
                            // result below.
                            val anotherServiceErrorBody = json.decodeFromString<AnotherServiceMemberResponse>(bodyJsonStr)
                            return Result.Error(
                                message = errorMessage,
                                code = resultStatusCode.toString(),
                                data = anotherServiceErrorBody,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        } else {
                            // When no return is taken, the value of this if chain is the
                            // function's result.
                            Result.Error(
                                meta = errorResponse.meta,
                                message = errorMessage,
                                code = resultStatusCode.toString()
                            )
                        }
                    } catch (e: Exception) {
                        // -2 marks an unreadable body, kept apart from the 0 used when the call
                        // fails.
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = ErrorMessages.describeError(-2, null)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = message
            )
        }
    }
}
