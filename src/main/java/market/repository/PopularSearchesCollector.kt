/*
 * Requests popular search keywords from the recommend API and emits one Result describing the
 * outcome to a flow collector. collect performs the call and routes 200 responses to handleBody
 * and all others to handleError. Both handlers share a Json instance, built on each call, that is
 * lenient, ignores unknown keys and coerces invalid input values. Decoding failures in either
 * handler become code "-2"; other failures in collect become the code-0 message.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.RootData
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.KeywordResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.ErrorCode

class PopularSearchesCollector(
    private val repository: ShopApi,
    private val params: java.util.HashMap<String, String>
) {

    /**
     * The emit comes after the try, so exactly one Result is sent per call. An exception raised by
     * the collector itself is not caught here.
     */
    suspend fun collect(collector: FlowCollector<Result<Any>>) {


        var result: Result<Any>

        try {

            val json = Json {
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
                coerceInputValues = true
                explicitNulls = true
            }

            val response =
                repository.recommendApi2.getPopularSearches(repository.sessionId, params.toMap())

            // Only status 200 counts as success. A null error body is replaced by an empty string,
            // which fails to decode and surfaces as -2.
            result = if (response.code() != 200) {
                handleError(json, response.code(), response.errorBody()?.string() ?: "")
            } else {
                handleBody(json, response.body() ?: "null")
            }
        } catch (e: Exception) {
            val error = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            result = Result.Error(exception = e, message = error)
        }

        collector.emit(result)
    }

    /**
     * Only the 521 check uses the HTTP status; every other case uses the code in the body's meta.
     * For example, a 404 whose meta code is 4016 is reported as ANOTHER_SERVICE_MEMBER.
     */
    private fun handleError(json: Json, statusCode: Int, errorBody: String): Result<Any> {
        return try {

            val errorResponse = json.decodeFromString<RootData>(errorBody)

            if (statusCode == 521) {

                val msg = errorResponse.meta?.message

                return Result.Error(
                    meta = errorResponse.meta,
                    code = statusCode.toString(),
                    message = msg,
                    data = json.decodeFromString<MaintenanceResponse>(errorBody)
                )

            } else {

                val code = errorResponse.meta?.code ?: 0

                // The server message is preferred when detail exists. Otherwise describeError
                // receives message, or description if message is null.
                val errorMsg: String?
                if (errorResponse.meta?.detail != null) {
                    errorMsg = errorResponse.meta.message
                        ?: ErrorMessages.describeError(code, errorResponse.meta.description)
                } else {
                    errorMsg = ErrorMessages.describeError(
                        code,
                        errorResponse.meta?.message ?: errorResponse.meta?.description
                    )
                }

                if (code == 401) {
                    AppLogger.logError("키 만료")
                    return Result.Error(
                        meta = errorResponse.meta,
                        type = ErrorCode.LOGOUT,
                    )
                } else if (code == 4016 || code == 4020) {
                    AppLogger.logError("다른 서비스 가입자")

                    // Decoding the body as AnotherServiceMemberResponse can throw, and in that
                    // case this response becomes the -2 error instead.
                    return Result.Error(
                        code = code.toString(),
                        message = errorMsg,
                        data = json.decodeFromString<AnotherServiceMemberResponse>(errorBody),
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                    )
                }

                Result.Error(
                    meta = errorResponse.meta,
                    code = code.toString(),
                    message = errorMsg,
                )
            }


        } catch (e: Exception) {
            val error = ErrorMessages.describeError(-2, null)
            Result.Error(exception = e, code = "-2", message = error)
        }

    }

    private fun handleBody(
        json: Json,
        body: String
    ): Result<Any> {
        return try {
            var modifiedJson = body
            // Empty arrays and objects are decoded as null
            if (modifiedJson.contains("[]")) {
                AppLogger.logDebug("[] replace")
                // Every later decode reads the text returned by this helper, not the original
                // body.
                modifiedJson = replaceOutsideStrings(modifiedJson, "[]")
            }
            if (modifiedJson.contains("{}")) {
                AppLogger.logDebug("{} replace")
                modifiedJson = replaceOutsideStrings(modifiedJson, "{}")
            }

            // Every 200 body is first parsed as RootData; a parse failure turns the success
            // into the -2 error.
            val errorResponse = json.decodeFromString<RootData>(modifiedJson)

            // Meta code 503 in a 200 body means maintenance. A missing meta or code becomes 0 and
            // goes on to the keyword decode.
            val code = errorResponse?.meta?.code ?: 0

            if (code == 503) {
                // 서버 점검
                AppLogger.logError("서버 점검")

                return Result.Error(
                    meta = errorResponse.meta,
                    data = json.decodeFromString<MaintenanceResponse>(modifiedJson).data,
                    type = ErrorCode.MAINTENANCE
                )
            }

            // The rewritten text is decoded a second time, now as KeywordResult, and a mismatch
            // lands in the catch below with code -2.
            Result.Success(json.decodeFromString<KeywordResult>(modifiedJson))

        } catch (e: Exception) {
            AppLogger.logException(
                e,
                "safeApiCallFlowSerialize JSON Error : ${e.message}",
                e
            )
            val error = ErrorMessages.describeError(-2, null)
            Result.Error(exception = e, code = "-2", message = error)
        }
    }

}
