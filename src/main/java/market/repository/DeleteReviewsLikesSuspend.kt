/*
 * Sends a request to delete the like on review reviewId and emits the outcome as a single
 * Result<RootData>. invokeSuspend emits what deleteReviewsLikesResult returns. That method builds
 * a lenient Json, calls reviewApi.deleteReviewLike with the repository's sessionId, and then
 * branches on the HTTP status. Status 200 goes through successResult and every other status
 * through errorResult. Exceptions in these steps are caught and returned as Result.Error:
 * jsonFailure gives code -2 for body and parse failures, and unexpectedError covers the rest.
 */
package market.repository

import app.model.ErrorCode
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages.describeError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer
import logging.AppLogger
import app.model.RootData

class DeleteReviewsLikesSuspend(
    private val repository: ShopApi,
    private val reviewId: String,
) {
    // 응답 파싱에 사용하는 관대한 Json 설정
    object DeleteReviewsLikesJsonConfig {
        /**
         * Written as an extension on JsonBuilder so the Json { } builder can apply it through
         * with(...). Unknown keys, unquoted values and NaN or Infinity then decode instead of
         * throwing.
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
     * Needs a FlowCollector receiver, for example inside flow { }, and emits exactly one value per
     * call.
     */
    suspend fun FlowCollector<Result<RootData>>.invokeSuspend() {
        emit(deleteReviewsLikesResult())
    }

    private suspend fun deleteReviewsLikesResult(): Result<RootData> {
        // Building the Json object is guarded too, so a configuration failure also comes back as a
        // Result.Error.
        val json = try {
            Json { with(DeleteReviewsLikesJsonConfig) { instance() } }
        } catch (e: Exception) {
            return unexpectedError(e)
        }
        val response = try {
            // The session id is read when the request is made, not when the object is constructed.
            val sessionId = repository.sessionId
            repository.reviewApi.deleteReviewLike(sessionId, reviewId)
        } catch (e: Exception) {
            return unexpectedError(e)
        }
        return try {
            // Only 200 is treated as success, so 201 or 204 would be handled by errorResult.
            when(response.raw().code) {
                200 -> {
                    val body = try {
                        // A null body becomes the text null, which cannot decode as RootData in
                        // successResult, so the outcome is the -2 error from jsonFailure.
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
                    // A missing error body becomes an empty string, which fails to decode in
                    // errorResult and falls into the -2 catch below.
                    val err = response.errorBody()?.string() ?: ""
                    try {
                        errorResult(json, err, response.raw().code)
                    } catch (e: Exception) {
                        // Gives the same code and message as jsonFailure, but without logging.
                        Result.Error(e, code = "-2", message = describeError(-2, null))
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures outside the inner guards, such as reading response.raw().
            unexpectedError(e)
        }
    }

    private fun errorResult(json: Json, err: String, code: Int): Result<RootData> {
        // The body must parse as RootData before any branch runs, so a non-JSON error body ends as
        // -2.
        val data_ = json.decodeFromString(RootData.serializer(), err)
        // For HTTP 521 the whole body is also decoded as MaintenanceResponse and attached as data.
        // The meta message is passed through without describeError.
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
        // When meta.detail is set, the server message wins. Otherwise the message or description
        // is only the fallback passed to describeError, for example meta {code 4001, message "x"}
        // gives describeError(4001, "x").
        val mess_ = when {
            meta?.detail != null -> {
                meta.message ?: describeError(code_, meta.description)
            }
            else -> describeError(code_, meta?.message ?: meta?.description)
        }
        // This checks the code inside meta, not the HTTP status. The LOGOUT error carries only
        // meta.
        if (code_ == 401) {
            AppLogger.warn("키 만료")
            return Result.Error(
                meta = data_.meta, type = ErrorCode.LOGOUT
            )
        } else if (code_ == 4016 || code_ == 4020) {
            AppLogger.warn("다른 서비스 가입자")
            // The same error body is decoded a second time, with the member-specific response
            // type.
            val anotherMember = json.decodeFromString(AnotherServiceMemberResponse.serializer(), err)
            return Result.Error(code = code_.toString(), message = mess_, type = ErrorCode.ANOTHER_SERVICE_MEMBER, data = anotherMember)
        } else {
            return Result.Error(meta = data_.meta, code = code_.toString(), message = mess_)
        }
    }

    private fun successResult(json: Json, raw: String): Result<RootData> {
        var body = raw
        // Every occurrence of [] and then {} in the text becomes null, so {"meta":{},"list":[]}
        // becomes {"meta":null,"list":null}. A body that is just {} turns into null and fails to
        // decode.
        if (body.contains("[]")) {
            AppLogger.debug("[] replace")
            body = body.replace("[]", "null")
        }
        if (body.contains("{}")) {
            AppLogger.debug("{} replace")
            body = body.replace("{}", "null")
        }
        val data_ = json.decodeFromString(RootData.serializer(), body)
        val code_ = data_.meta?.code ?: 0
        // An HTTP 200 whose meta.code is 503 is still reported as a MAINTENANCE error carrying
        // maintenance.data.
        if (code_ == 503) {
            AppLogger.warn("서버 점검")
            val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), body)
            return Result.Error(meta = data_.meta, data = maintenance.data, type = ErrorCode.MAINTENANCE)
        } else {
            // The body is decoded again, with a serializer looked up from the Json's serializers
            // module.
            val responseTypeParser: RootData = json.decodeFromString(json.serializersModule.serializer<RootData>(), body)
            return Result.Success(data = responseTypeParser)
        }
    }

    // JSON 처리 실패는 -2 에러로 변환한다(스택 트레이스 출력 없음).
    private fun jsonFailure(e: Exception): Result<RootData> {
        return try {
            AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(e, code = "-2", message = describeError(-2, null))
        } catch (ex: Exception) {
            unexpectedError(ex)
        }
    }

    private fun unexpectedError(e: Exception): Result<RootData> {
        // Uses the generic message for code 0. Unlike the -2 paths, no code is set on the error.
        val mess_ = describeError(0, null)
        e.printStackTrace()
        return Result.Error(e, message = mess_)
    }
}
