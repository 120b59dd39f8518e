/*
 * Sends a like for one review and emits the outcome into a flow as a single Result<RootData>. The
 * request uses the ShopApi's sessionId as its authorization value, and parseLikeResponse then
 * splits the reply by HTTP status. On 200, the body's meta code is checked for maintenance before
 * the body is decoded again as the success value. Every other status goes to parseErrorBody, which
 * maps it to a logout, other-service-member, maintenance or generic error.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * No token is fetched here. The sessionId field is read as-is at call time.
 */
internal suspend fun FlowCollector<Result<RootData>>.postReviewsLikes(repository: ShopApi, reviewId: String) {
    val safeJson = Json {
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    // Network or call-setup exceptions end up in the outer catch and are reported with the code-0
    // message.
    val result = try {
        val apiResponse = repository.reviewApi.postReviewLike(
            authorization = repository.sessionId,
            reviewId = reviewId,
        )

        apiResponse.parseLikeResponse(safeJson)
    } catch (e: Exception) {
        val data = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(exception = e, message = data)
    }

    emit(result)
}

/**
 * 좋아요 API 응답 파싱 (공통 에러 처리 + 성공 데이터 RootData 반환)
 */
private fun Response<String>.parseLikeResponse(safeJson: Json): Result<RootData> {
    // Statuses other than 200 go to the error branch, even when they are 2xx.
    if (this.code() == 200) {
        return try {
            // A null body is replaced by the text "null" so the string operations below still run.
            var responseBody = this.body() ?: "null"
            // Every empty array and empty object in the text becomes null, not only whole values.
            // For example, {"meta":{},"data":[]} turns into {"meta":null,"data":null}.
            if (responseBody.contains("[]")) {
                AppLogger.debug("[] replace")
                responseBody = responseBody.replace("[]", "null")
            }
            if (responseBody.contains("{}")) {
                AppLogger.debug("{} replace")
                responseBody = responseBody.replace("{}", "null")
            }

            val rootData = safeJson.decodeFromString(RootData.serializer(), responseBody)

            // A body without meta has code 0 and returns success.
            val code = rootData.meta?.code ?: 0
            if (code == 503) {
                AppLogger.error("서버 점검")
                val maintResponse = safeJson.decodeFromString(MaintenanceResponse.serializer(), responseBody)
                Result.Error(
                    meta = rootData.meta,
                    type = ErrorCode.MAINTENANCE,
                    data = maintResponse.data,
                )
            } else {
                // The success value is the whole decoded root, so callers read meta and data from
                // it.
                Result.Success(safeJson.decodeFromString(RootData.serializer(), responseBody))
            }
        } catch (e: Exception) {
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
        }
    } else {
        // An absent error body yields empty text. Decoding that fails, and the catch below turns
        // it into code -2.
        val errorText = this.errorBody()?.string() ?: ""
        return try {
            parseErrorBody(safeJson, this.code(), errorText)
        } catch (e: Exception) {
            Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
        }
    }
}

/**
 * 에러 응답 본문 파싱
 */
private fun parseErrorBody(safeJson: Json, statusCode: Int, errorText: String): Result<RootData> {
    // This function is file-private. Its name matches the one in the cancel-call file, but the two
    // are separate functions.
    val rootData = safeJson.decodeFromString(RootData.serializer(), errorText)

    // A 521 HTTP status wins over any meta code in the body.
    if (statusCode == 521) {
        val maint = safeJson.decodeFromString(MaintenanceResponse.serializer(), errorText)
        return Result.Error(meta = rootData.meta, code = "521", message = rootData.meta?.message, data = maint)
    }

    val code = rootData.meta?.code ?: 0
    // detail != null이면 서버 제공 메시지 우선, null이면 로컬 매핑
    val errMsg = if (rootData.meta?.detail != null) {
        // If detail is present but message is null, the local mapping is used with the
        // description.
        rootData.meta.message ?: ErrorMessages.describeError(code, rootData.meta.description)
    } else {
        ErrorMessages.describeError(code, rootData.meta?.message ?: rootData.meta?.description)
    }

    // For example, meta code 4016 or 4020 gives ANOTHER_SERVICE_MEMBER, and code 0 from a missing
    // meta falls to else.
    return when (code) {
        401 -> {
            AppLogger.error("키 만료")
            Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
        }
        4016, 4020 -> {
            // 다른 서비스 가입자
            AppLogger.error("다른 서비스 가입자")
            // This second decode reads the same error text into the member response type.
            val anotherServiceResponse = safeJson.decodeFromString(AnotherServiceMemberResponse.serializer(), errorText)
            Result.Error(code = code.toString(), message = errMsg, data = anotherServiceResponse, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
        }
        else -> {
            Result.Error(meta = rootData.meta, code = code.toString(), message = errMsg)
        }
    }
}
