/*
 * Fetches the comments of event eventId, optionally filtered by queryParams, and emits the result
 * as one Result<CommentsListData>. invokeSuspend emits the value from getEventsCommentsResult.
 * That method builds a lenient Json, calls reviewApi.getEventComments with the current sessionId,
 * and routes status 200 to successResult and all other statuses to errorResult. On success the
 * body is first decoded as RootData only to inspect meta.code, then decoded again as
 * CommentsListData. Error bodies are always read through RootData and the shared maintenance and
 * member response types. Exceptions in these steps are turned into Result.Error, with code -2 for
 * body and JSON problems and a generic code-0 message otherwise.
 */
package market.repository

import app.model.ErrorCode
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.CommentsListData
import app.errors.ErrorMessages.describeError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer
import logging.AppLogger
import app.model.RootData

class GetEventsCommentsSuspend(
    private val repository: ShopApi,
    private val eventId: String,
    private val queryParams: HashMap<String, String>?,
) {
    // 응답 파싱에 사용하는 관대한 Json 설정
    object GetEventsCommentsJsonConfig {
        /**
         * Applied inside the Json { } builder through with(GetEventsCommentsJsonConfig). It
         * relaxes decoding for unknown keys, coerced nulls, lenient syntax and special
         * floating-point values.
         */
        fun JsonBuilder.instance() {
            ignoreUnknownKeys = true
            coerceInputValues = true
            encodeDefaults = true
            isLenient = true
            allowSpecialFloatingPointValues = true
        }
    }

    /**
     * Call this from a flow builder; each invocation performs one request and emits one value.
     */
    suspend fun FlowCollector<Result<CommentsListData>>.invokeSuspend() {
        emit(getEventsCommentsResult())
    }

    private suspend fun getEventsCommentsResult(): Result<CommentsListData> {
        // Even creating the Json is guarded, so nothing thrown here reaches the collector.
        val json = try {
            Json { with(GetEventsCommentsJsonConfig) { instance() } }
        } catch (e: Exception) {
            return unexpectedError(e)
        }
        val response = try {
            // The session id is taken from the repository at request time.
            val sessionId = repository.sessionId
            // A null queryParams is sent as an empty map.
            repository.reviewApi.getEventComments(sessionId, eventId, queryParams?.toMap().orEmpty())
        } catch (e: Exception) {
            return unexpectedError(e)
        }
        return try {
            // Any status other than 200, including other 2xx codes, is treated as an error
            // response.
            when(response.raw().code) {
                200 -> {
                    val body = try {
                        // A null body is passed on as the text null, which fails to decode as
                        // RootData and ends in jsonFailure's -2 result.
                        response.body() ?: "null"
                    } catch (e: Exception) {
                        return jsonFailure(e)
                    }
                    try {
                        successResult(json, body)
                    } catch (e: Exception) {
                        jsonFailure(e)
                    }
                }
                else -> {
                    // With no error body the empty string is decoded, which throws and is mapped
                    // to -2 just below.
                    val err = response.errorBody()?.string() ?: ""
                    try {
                        errorResult(json, err, response.raw().code)
                    } catch (e: Exception) {
                        Result.Error(e, code = "-2", message = describeError(-2, null))
                    }
                }
            }
        } catch (e: Exception) {
            // Handles anything the inner try blocks do not, for example a failure reading
            // response.raw().
            unexpectedError(e)
        }
    }

    private fun errorResult(json: Json, err: String, code: Int): Result<CommentsListData> {
        // Error bodies are parsed as RootData, not CommentsListData, because only meta is needed
        // here.
        val data_ = json.decodeFromString(RootData.serializer(), err)
        // HTTP 521 returns immediately with the full MaintenanceResponse as data and meta.message
        // as the message.
        if (code == 521) {
            val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), err)
            val meta_ = data_.meta
            return Result.Error(
                meta = meta_,
                code = "521",
                message = meta_?.message,
                data = maintenance,
            )
        }
        val meta = data_.meta
        var code_ = meta?.code ?: 0
        // With meta.detail present, meta.message is used directly. Otherwise describeError gets
        // the code plus message or description, for example code 0 with no meta gives
        // describeError(0, null).
        val mess_ = when {
            meta?.detail != null -> {
                meta.message ?: describeError(code_, meta.description)
            }
            else -> describeError(code_, meta?.message ?: meta?.description)
        }
        // A meta.code of 401 becomes a LOGOUT error holding only meta.
        if (code_ == 401) {
            AppLogger.warn("키 만료")
            return Result.Error(
                meta = data_.meta, type = ErrorCode.LOGOUT
            )
        } else if (code_ == 4016 || code_ == 4020) {
            AppLogger.warn("다른 서비스 가입자")
            val anotherMember = json.decodeFromString(AnotherServiceMemberResponse.serializer(), err)
            return Result.Error(code = code_.toString(), message = mess_, type = ErrorCode.ANOTHER_SERVICE_MEMBER, data = anotherMember)
        } else {
            return Result.Error(meta = data_.meta, code = code_.toString(), message = mess_)
        }
    }

    private fun successResult(json: Json, raw: String): Result<CommentsListData> {
        var body = raw
        // The raw text is rewritten before decoding, so {"meta":{},"comments":[]} becomes
        // {"meta":null,"comments":null}. Both replacements apply to the text wherever [] or {}
        // appears.
        if (body.contains("[]")) {
            AppLogger.debug("[] replace")
            body = body.replace("[]", "null")
        }
        if (body.contains("{}")) {
            AppLogger.debug("{} replace")
            body = body.replace("{}", "null")
        }
        // The first decode reads only meta.code. A missing meta counts as code 0.
        val data_ = json.decodeFromString(RootData.serializer(), body)
        val code_ = data_.meta?.code ?: 0
        // meta.code 503 on a 200 response is reported as MAINTENANCE with maintenance.data instead
        // of a success.
        if (code_ == 503) {
            AppLogger.warn("서버 점검")
            val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), body)
            return Result.Error(meta = data_.meta, data = maintenance.data, type = ErrorCode.MAINTENANCE)
        } else {
            // The same rewritten body is decoded a second time, now into the comments type.
            val responseTypeParser: CommentsListData = json.decodeFromString(json.serializersModule.serializer<CommentsListData>(), body)
            return Result.Success(data = responseTypeParser)
        }
    }

    // JSON 처리 실패는 -2 에러로 변환한다(스택 트레이스 출력 없음).
    private fun jsonFailure(e: Exception): Result<CommentsListData> {
        return try {
            AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(e, code = "-2", message = describeError(-2, null))
        } catch (ex: Exception) {
            unexpectedError(ex)
        }
    }

    private fun unexpectedError(e: Exception): Result<CommentsListData> {
        // The error gets the code-0 generic message and the exception, with no code string.
        val mess_ = describeError(0, null)
        e.printStackTrace()
        return Result.Error(e, message = mess_)
    }
}
