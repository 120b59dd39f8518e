/*
 * Fetches the reviews for one key on behalf of the current session, and emits the outcome to a
 * flow collector as a single Result. invoke takes sessionId from the ShopApi instance and calls
 * reviewApi.getUserReviews with the optional params, then classifies the reply in handleResponse.
 * An HTTP status other than 200 is decoded as an error envelope, where HTTP 521 or the meta codes
 * 401, 4016 and 4020 each get their own result. A 200 body is decoded as UsersReviewsIsFirstData
 * unless its meta code is 503. Every decoding failure after the call is reported as code "-2".
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.UsersReviewsIsFirstData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import retrofit2.Response

class UsersReviewsIsFirstFlow(
    private val repository: ShopApi,
    private val key: String,
    private val params: HashMap<String, String>?
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result<*>>
    ) {
        /**
         * 응답 JSON을 역직렬화하여 Result.Success 또는 Result.Error를 만들고 collector로 전달.
         */
        val result: Result<*> = try {
            // A new Json is created on each call, configured by the JsonConfigurer companion
            // object below.
            val json = Json(builderAction = JsonConfigurer)
            val accessToken = repository.sessionId
            // A null params map is sent as an empty map, and toMap copies the HashMap into a
            // read-only Map first.
            val response = repository.reviewApi.getUserReviews(accessToken, key, params?.toMap().orEmpty())

            handleResponse(json, response)

        } catch (e: Exception) {
            // This catch covers failures before a Response exists, such as reading sessionId or
            // the network call, and reports code 0.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = message
            )
        }
        // The single emit happens after the try, so a failure inside the collector is not wrapped
        // as a Result.
        collector.emit(result)
    }


    private fun handleResponse(
        json: Json,
        response: Response<String>
    ): Result<*> {
        val code = response.raw().code

        if (code != 200) {
            // An absent error body becomes an empty string, which RootData decoding rejects,
            // giving the code -2 result below.
            val errorBody = response.errorBody()?.string() ?: ""
            return try {
                parseError(json, code, errorBody)
            } catch (e: Exception) {
                val errorCode = -2
                Result.Error(
                    exception = e,
                    code = errorCode.toString(),
                    message = ErrorMessages.describeError(errorCode, null)
                )
            }
        }

        val rawBody = try {
            response.body() ?: "null"
        } catch (e: Exception) {
            return jsonError(e)
        }

        return try {
            parseSuccess(json, rawBody)
        } catch (e: Exception) {
            jsonError(e)
        }
    }

    private fun parseError(
        json: Json,
        code: Int,
        rawBody: String
    ): Result<*> {
        // The HTTP status picks the 521 case, and every other status then branches on the meta
        // code from this envelope.
        val errorResponse = json.decodeFromString<RootData>(rawBody)
        when (code) {
            521 -> {
                // For 521 the whole body is decoded as MaintenanceResponse and returned as data,
                // with code "521" and the meta message.
                val maintenance = json.decodeFromString<MaintenanceResponse>(rawBody)
                return Result.Error(
                    meta = errorResponse.meta,
                    code = code.toString(),
                    message = errorResponse.meta?.message,
                    data = maintenance
                )
            }
        }
        val meta = errorResponse.meta
        // The code defaults to 0 when meta or its code is absent, so the result takes the generic
        // else branch.
        val errorCode = meta?.code ?: 0
        // When detail is present, meta.message wins. Otherwise describeError gets message, or
        // description when message is null, as its fallback text.
        val description = if (meta?.detail != null) {
            meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
        } else {
            ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
        }

        when (errorCode) {
            // Meta code 401 returns LOGOUT with only meta attached.
            401 -> {
                AppLogger.error("키 만료")
                return Result.Error(
                    meta = errorResponse.meta,
                    type = ErrorCode.LOGOUT
                )
            }

            4016, 4020 -> {
                AppLogger.error("다른 서비스 가입자")
                // For 4016 and 4020 the body is decoded again as AnotherServiceMemberResponse, and
                // a failure is caught in handleResponse as code -2.
                val data = json.decodeFromString<AnotherServiceMemberResponse>(rawBody)
                return Result.Error(
                    code = errorCode.toString(),
                    message = description,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                    data = data
                )
            }

            else -> {
                return Result.Error(
                    code = errorCode.toString(),
                    meta = errorResponse.meta,
                    message = description
                )
            }
        }
    }

    private fun parseSuccess(json: Json, rawBody: String): Result<*> {
        var body = rawBody
        // 빈 배열 []이나 빈 객체 {}는 null로 바꾼 뒤 역직렬화
        if (body.contains("[]")) {
            AppLogger.debug("[] replace")
            body = body.replace("[]", "null")
        }
        if (body.contains("{}")) {
            AppLogger.debug("{} replace")
            body = body.replace("{}", "null")
        }

        val data = json.decodeFromString<RootData>(body)
        val status = data.meta?.code ?: 0

        // A 200 reply whose meta code is 503 is still returned as a MAINTENANCE error, carrying
        // maintenanceData.data.
        if (status == 503) {
            AppLogger.error("서버 점검")
            val maintenanceData = json.decodeFromString<MaintenanceResponse>(body)
            return Result.Error(
                meta = data.meta,
                data = maintenanceData.data,
                type = ErrorCode.MAINTENANCE
            )
        }
        // The success payload is typed as UsersReviewsIsFirstData and decoded from the rewritten
        // body.
        val data2 = json.decodeFromString<UsersReviewsIsFirstData>(body)
        return Result.Success(
            data = data2
        )
    }

    /**
     * This is reached when the success body cannot be read or decoded: it logs with the exception
     * and returns code "-2".
     */
    private fun jsonError(e: Exception): Result.Error {
        AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
        val errorCode = -2
        return Result.Error(
            exception = e,
            code = errorCode.toString(),
            message = ErrorMessages.describeError(errorCode, null)
        )
    }

    /**
     * Passed as builderAction in invoke. Extra server fields are ignored, lenient parsing is on,
     * and null or unknown enum values fall back to property defaults.
     */
    companion object JsonConfigurer : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.coerceInputValues = true
            builder.encodeDefaults = true
            builder.explicitNulls = true
        }
    }
}
