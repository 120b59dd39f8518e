/*
 * Fetches the seller bookmark list through the shop API and emits one Result describing the
 * outcome to a flow collector. collect makes the call and routes 200 responses to handleBody and
 * all others to handleError. Each handler builds its own Result and turns any decoding failure
 * into code "-2". Both handlers share one lenient Json instance that collect creates on every
 * call, and the same params are sent each time.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.RootData
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.BookmarkedAndRecommendedSellersData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.ErrorCode

class BookmarksSellersIsFirstCollector(
    private val repository: ShopApi,
    private val params: java.util.HashMap<String, String>
) {

    /**
     * Every path assigns result before the emit. Because the emit sits outside the try, exactly
     * one Result is sent, and an exception thrown by the collector reaches the caller.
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

            val response = repository.bookmarkApi.getSellerBookmarks(
                repository.sessionId,
                params.toMap()
            )

            // Any status other than 200, including other 2xx codes, is handled as an error. A
            // missing error body becomes an empty string, which cannot decode and so yields the -2
            // error.
            result = if (response.code() != 200) {
                handleError(json, response.code(), response.errorBody()?.string() ?: "")
            } else {
                handleBody(json, response.body() ?: "null")
            }
        } catch (e: Exception) {
            // Only failures outside the two handlers reach this catch, such as the network call
            // itself. The Result carries the code-0 message but no code field.
            val error = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            result = Result.Error(exception = e, message = error)
        }

        collector.emit(result)
    }

    /**
     * The error kind comes from the code in the body's meta, not from the HTTP status, except for
     * 521. For example, HTTP 400 with meta code 401 still yields LOGOUT.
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

                // When detail is non-null, the server message is used as is and describeError is
                // only a fallback. Otherwise describeError always builds the text, taking message,
                // or description if message is null.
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
                    // For these codes the body is decoded a second time, as
                    // AnotherServiceMemberResponse. If that decode fails, the outer catch returns
                    // the -2 error instead.
                    AppLogger.logError("다른 서비스 가입자")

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
                // The replacement works on the raw text, so every occurrence changes. For example,
                // {"a":[],"b":{}} becomes {"a":null,"b":null} after both steps.
                modifiedJson = modifiedJson.replace("[]", "null")
            }
            if (modifiedJson.contains("{}")) {
                AppLogger.logDebug("{} replace")
                modifiedJson = modifiedJson.replace("{}", "null")
            }

            // A 200 body must also decode as RootData; if it can't, the whole response
            // becomes the -2 error.
            val errorResponse = json.decodeFromString<RootData>(modifiedJson)

            // A 200 response can still report maintenance through meta code 503. A missing meta or
            // code counts as 0 and falls through to success.
            val code = errorResponse?.meta?.code ?: 0

            if (code == 503) {
                // 서버 점검
                AppLogger.logError("서버 점검")

                // Unlike the 521 path in handleError, only the data field of MaintenanceResponse
                // is attached here, with no code or message.
                return Result.Error(
                    meta = errorResponse.meta,
                    data = json.decodeFromString<MaintenanceResponse>(modifiedJson).data,
                    type = ErrorCode.MAINTENANCE
                )
            }

            Result.Success(json.decodeFromString<BookmarkedAndRecommendedSellersData>(modifiedJson))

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
