/*
 * Calls the attendance endpoint once and turns the HTTP response into a single Result, which it
 * emits to a flow collector. On HTTP 200 it cleans the body text, reads meta.code and returns
 * either a maintenance error or a Success holding the decoded RootData. On any other status it
 * decodes the error body and maps it, by HTTP status or meta.code, to maintenance, logout,
 * other-service-member or generic errors. Parse failures become code "-2", and anything else
 * thrown becomes a generic error with no code.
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
import app.errors.ErrorMessages

class PostAttendanceSafeCall(
    private val repository: UserRepositoryImpl
) {
    /**
     * Each call sends exactly one Result to the collector, because fetch turns failures into
     * Result.Error instead of throwing them.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Result<Any?>>) {
        flowCollector.emit(fetch())
    }

    private suspend fun fetch(): Result<Any?> {
        return try {
            // The config is rebuilt on every fetch; ignoreUnknownKeys lets RootData pick out only
            // meta from bodies that also carry other fields.
            val json = Json {
                encodeDefaults = true
                allowStructuredMapKeys = true
                isLenient = true
                ignoreUnknownKeys = true
                coerceInputValues = true
            }
            val repositoryPostAttendance = repository.userService.postAttendance(
                repository.getSessionToken()
            )
            // The HTTP status picks the branch: 200 reads body(), and every other status reads
            // errorBody().
            val resultCode = repositoryPostAttendance.code()
            return if (resultCode == 200) {
                val objResult = try {
                    // A null body becomes the text "null"; if the cast throws, the return inside
                    // the catch leaves fetch at once with the "-2" parse error.
                    repositoryPostAttendance.body() as String? ?: "null"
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
                    // meta.code comes from the body, not the HTTP status, and a missing meta
                    // counts as 0, so only a body code of 503 turns a 200 into a maintenance
                    // error.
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
                        // The same cleaned text is decoded a second time and becomes the Success
                        // payload.
                        val serializerClass = json.decodeFromString(serializer<RootData>(), objResultFail)
                        Result.Success(serializerClass)
                    }
                } catch (exception: Exception) {
                    exception.jsonError
                }
            } else {
                // With no error body the text is empty, so the decode below throws and ends in the
                // "-2" catch.
                val string = repositoryPostAttendance.errorBody()?.string() ?: ""
                try {
                    val rootData = json.decodeFromString(RootData.serializer(), string)
                    // The HTTP status 521 is checked before meta.code, and its result carries the
                    // HTTP code and the server message unchanged.
                    if (resultCode == 521) {
                        val maintenanceResponse =
                            json.decodeFromString(MaintenanceResponse.serializer(), string)
                        return Result.Error(
                            meta = rootData.meta,
                            code = resultCode.toString(),
                            message = rootData.meta?.message,
                            data = maintenanceResponse
                        )
                    }
                    // From here on, only meta.code decides, so an HTTP 400 whose meta.code is 401
                    // still ends as LOGOUT.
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
                        Result.Error(
                            meta = rootData.meta,
                            type = ErrorCode.LOGOUT
                        )
                    } else if (errorCode == 4016 || errorCode == 4020) {
                        // Codes 4016 and 4020 both decode the whole error body a second time as
                        // AnotherServiceMemberResponse, and this result leaves meta out.
                        AppLogger.warn("다른 서비스 가입자")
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
                    // This returns the same "-2" result as jsonError but writes nothing to
                    // AppLogger.
                    Result.Error(e, code = (-2).toString(), message = ErrorMessages.describeError(-2, null))
                }
            }
        } catch (exception: Exception) {
            // Reached when the request itself or token lookup throws, and it gives the message for
            // code 0 with no code field.
            val string = ErrorMessages.describeError(0, null)
            exception.printStackTrace()
            Result.Error(
                exception,
                message = string
            )
        }
    }

    /**
     * JSON 파싱 실패 공통 처리.
     */
    private val Exception.jsonError: Result<Any?>
        get() {
            // A getter, so every access logs again and builds a new Result.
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
