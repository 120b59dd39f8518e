/*
 * Sends one request that cancels a single detail line of an order, and turns the HTTP reply into
 * one Result that is emitted to a flow collector. invoke builds a Json configured by the companion
 * object, reads an access token from the repository, calls shopApi.cancelOrder and hands the
 * Response to handleResponse. A non-200 status goes to parseError and a 200 body goes to
 * parseSuccess. A decoding failure on either path becomes Result.Error with code "-2". An
 * exception thrown before a response exists becomes Result.Error built from describeError(0,
 * null), and each call emits exactly one result.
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import retrofit2.Response

class OrderDetailCancelFlow(
    private val repository: OrderRepositoryImpl,
    private val orderId: String,
    private val orderDetailId: String
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result<*>>
    ) {
        /**
         * 응답 JSON을 역직렬화하여 Result.Success 또는 Result.Error를 만들고 collector로 전달.
         */
        val result: Result<*> = try {
            // A fresh Json is built on every call, and the companion object is passed as the
            // builder lambda, so its settings apply here.
            val json = Json(builderAction = DetailCancelJsonConfigurer)
            val accessToken = repository.getAccessToken()
            val response =
                repository.shopApi.cancelOrder(
                    accessToken,
                    orderId,
                    orderDetailId
                )
            handleResponse(json, response)

        } catch (e: Exception) {
            // Code 0 is passed with no server text, and the exception itself is kept in the Result
            // so callers can inspect it.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = message
            )
        }
        // emit sits outside the try, so an exception thrown by the collector reaches the caller
        // instead of becoming a Result.Error.
        collector.emit(result)
    }

    private fun handleResponse(
        json: Json,
        response: Response<String>,
    ): Result<*> {
        // The raw status code is used, so any status other than 200, including other 2xx codes,
        // takes the error path.
        val code = response.raw().code
        if (code != 200) {
            // A missing error body becomes an empty string, which fails to decode in parseError
            // and ends in the catch below with code -2.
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
            // A null body is replaced with the literal text null, and decoding that into the
            // non-null RootData throws, which ends in jsonError.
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
        // The body is first read as RootData for its meta, and for HTTP 521 the same text is
        // decoded a second time as MaintenanceResponse.
        val errorResponse = json.decodeFromString<RootData>(rawBody)
        when (code) {
            521 -> {
                val data = json.decodeFromString<MaintenanceResponse>(rawBody)
                return Result.Error(
                    meta = errorResponse.meta,
                    message = errorResponse.meta?.message,
                    data = data,
                    code = "521"
                )
            }
        }
        val error = errorResponse.meta
        // A missing meta or meta code gives 0, which falls to the else branch below.
        val errorCode = errorResponse.meta?.code ?: 0
        // When detail is present, the server message is used as is and describeError only fills in
        // a null message. For example, detail set with message "x" yields "x".
        val errorString = if (error?.detail != null) {
            error.message ?: ErrorMessages.describeError(errorCode, error.description)
        } else {
            ErrorMessages.describeError(errorCode, error?.message ?: error?.description)
        }

        when (errorCode) {
            // Meta code 401 marks the result as LOGOUT and carries no message or code string.
            401 -> {
                AppLogger.error("키 만료")
                return Result.Error(
                    meta = errorResponse.meta,
                    type = ErrorCode.LOGOUT
                )
            }
            // Both codes decode the whole body again as AnotherServiceMemberResponse, and a
            // failure there becomes code -2 in handleResponse.
            4016, 4020 -> {
                AppLogger.error("다른 서비스 가입자")
                val data = json.decodeFromString<AnotherServiceMemberResponse>(rawBody)
                return Result.Error(
                    code = errorCode.toString(),
                    message = errorString,
                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                    data = data
                )
            }
            else -> {
                return Result.Error(
                    code = errorCode.toString(),
                    meta = errorResponse.meta,
                    message = errorString,
                )
            }
        }
    }

    /**
     * Parses successful JSON response body
     */
    private fun parseSuccess(json: Json, rawBody: String): Result<*> {
        // The replacement matches plain substrings, so {"meta":{"code":200},"data":[]} becomes
        // {"meta":{"code":200},"data":null} before decoding.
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
        // A 200 reply can still carry meta code 503, which is returned as a MAINTENANCE error
        // holding only the inner data of MaintenanceResponse.
        val status = data.meta?.code ?: 0
        if (status == 503) {
            AppLogger.error("서버 점검")
            val maintenanceData = json.decodeFromString<MaintenanceResponse>(body)
            return Result.Error(
                meta = data?.meta,
                data = maintenanceData.data,
                type = ErrorCode.MAINTENANCE
            )
        }
        val data2 = json.decodeFromString<RootData>(body)
        return Result.Success(
            data = data2
        )
    }

    /**
     * This is the shared fallback when reading the success body or decoding it fails: it logs the
     * exception and returns code "-2" with describeError(-2, null).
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
     * Used as the builderAction in invoke. Unknown keys are skipped, and coerceInputValues turns
     * null or unknown enum values into the property default where one exists.
     */
    companion object DetailCancelJsonConfigurer : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.coerceInputValues = true
            builder.encodeDefaults = true
            builder.explicitNulls = true
        }
    }
}
