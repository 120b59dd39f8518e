/*
 * Fetches the user's mileage and emits one Result, sharing PostAttendanceSafeCall's flow except
 * for the repository, the token source and the success type. A 200 body has its "[]" and "{}"
 * replaced by "null", is checked for meta.code 503 (maintenance), and is otherwise decoded as
 * UsersMileageData. Error bodies are decoded as RootData and sorted by HTTP 521, then by meta.code
 * 401, 4016/4020 or other codes. Parse failures yield code "-2", and other exceptions yield a
 * generic error.
 */
package market.repository

import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import brandi.response.UsersMileageData
import app.errors.ErrorMessages

class UsersMileageSafeCall(
    private val repository: PayBackRepositoryImpl
) {
    /**
     * Only one value is emitted per invocation, and fetch catches Exception so that value is
     * always a Result.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Result<Any?>>) {
        flowCollector.emit(fetch())
    }

    private suspend fun fetch(): Result<Any?> {
        return try {
            // Rebuilt per call; coerceInputValues lets a null given for a non-null property that
            // has a default fall back to that default.
            val json = Json {
                encodeDefaults = true
                allowStructuredMapKeys = true
                isLenient = true
                ignoreUnknownKeys = true
                coerceInputValues = true
            }
            // The token comes from a helper on PayBackRepositoryImpl that takes the repository
            // instance, and the HTTP status read next decides which body is parsed.
            val res = repository.userService.getMileage(PayBackRepositoryImpl.getSessionTokenOrEmpty(repository))
            val code = res.code()
            return if (code == 200) {
                val objResult = try {
                    // Here return exits fetch itself, not just this try, so a failed cast skips
                    // all decoding.
                    res.body() as String? ?: "null"
                } catch (exception: Exception) {
                    return exception.jsonError
                }

                try {
                    // 빈 배열/객체 표기는 "null"로 치환한 뒤 파싱한다.
                    val str = if (objResult.contains("[]")) {
                        AppLogger.debug("[] replace")
                        objResult.replace("[]", "null")
                    } else {
                        objResult
                    }
                    val objResultFail = if (str.contains("{}")) {
                        AppLogger.debug("{} replace")
                        str.replace("{}", "null")
                    } else {
                        str
                    }

                    val rootData = json.decodeFromString(RootData.serializer(), objResultFail)
                    // A missing meta gives 0, which falls through to the success decode.
                    val errorCode = rootData?.meta?.code ?: 0

                    if (errorCode == 503) {
                        AppLogger.warn("서버 점검")
                        val serializerClass = json.decodeFromString(MaintenanceResponse.serializer(), objResultFail)
                        Result.Error(
                            meta = rootData.meta,
                            data = serializerClass.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    } else {
                        // The payload type here is UsersMileageData, and a decode failure in this
                        // step also lands in the "-2" catch below.
                        val serializerClass = json.decodeFromString(serializer<UsersMileageData>(), objResultFail)
                        Result.Success(serializerClass)
                    }
                } catch (exception: Exception) {
                    exception.jsonError
                }
            } else {
                // An absent error body becomes "", which fails to decode and yields "-2".
                val string = res.errorBody()?.string() ?: ""
                try {
                    val rootData = json.decodeFromString(RootData.serializer(), string)
                    // This tests the HTTP status, while the later checks test meta.code in the
                    // body.
                    if (code == 521) {
                        val maintenanceResponse =
                            json.decodeFromString(MaintenanceResponse.serializer(), string)
                        return Result.Error(
                            meta = rootData.meta,
                            code = code.toString(),
                            message = rootData.meta?.message,
                            data = maintenanceResponse
                        )
                    }
                    val errorCode = rootData.meta?.code ?: 0
                    val meta = rootData.meta
                    // details가 있으면 서버 메시지를 우선 사용한다.
                    val errorMessage = if (meta?.detail != null) {
                        meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                    } else {
                        ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                    }
                    if (errorCode == 401) {
                        AppLogger.warn("키 만료")
                        // A meta.code of 401 becomes ErrorCode.LOGOUT with meta but no message.
                        Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                    } else if (errorCode == 4016 || errorCode == 4020) {
                        AppLogger.warn("다른 서비스 가입자")
                        // The error text is decoded again into the other-service-member shape, and
                        // a failure there also goes to the "-2" catch.
                        val anotherServiceMemberResponse =
                            json.decodeFromString(AnotherServiceMemberResponse.serializer(), string)
                        Result.Error(
                            code = errorCode.toString(),
                            message = errorMessage,
                            data = anotherServiceMemberResponse,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    } else {
                        Result.Error(
                            meta = rootData.meta,
                            code = errorCode.toString(),
                            message = errorMessage
                        )
                    }
                } catch (e: Exception) {
                    // Any decode failure on the error path ends here, without logging.
                    Result.Error(e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
                }
            }
        } catch (exception: Exception) {
            // Covers failures outside the parsing blocks, such as the service call throwing, and
            // prints the stack trace.
            val string = ErrorMessages.describeError(0, null)
            exception.printStackTrace()
            Result.Error(exception, message = string)
        }
    }

    /**
     * JSON 파싱 실패 공통 처리.
     */
    private val Exception.jsonError: Result<Any?>
        get() {
            // Every read of this property logs the exception and returns a new "-2" error.
            AppLogger.error(
                this,
                "safeApiCallFlowSerialize JSON Error : ${this.message}",
                this
            )
            val describeError = ErrorMessages.describeError(-2, null)
            return Result.Error(
                this,
                code = (-2).toString(),
                message = describeError
            )
        }
}
