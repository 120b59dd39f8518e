/*
 * Fetches the first page of trash-tab bookmarks from bookmarkApi and emits one Result to the given
 * collector. The request always asks for 30 items from offset 0 and sends the repository's
 * sessionId as authorization. For a non-200 status, the error body is decoded and the Result is
 * picked by status 521 or by the meta code. For a 200 status, the body is normalized, checked for
 * meta code 503 and otherwise decoded as ProductListWithIdList. Failures are caught and turned
 * into error Results, so the collector gets a value instead of an exception.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListWithIdList
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * 휴지통 북마크 조회(tab-type = "trash")에 대한 코루틴
 */
class BookmarksTrashCoroutine(
    private val repository: ShopApi
) {
    /**
     * Every branch of the expression below yields a Result.Error or Result.Success, and the single
     * emit happens only after the request and all decoding are done.
     */
    suspend operator fun invoke(collector : FlowCollector<Result<*>>) {
        // The options map holds only strings, so the boolean and the numbers are converted, giving
        // "true", "30" and "0".
        val params = HashMap<String, String>()
        params["tab-type"] = "trash"
        params["is-first"] = true.toString()
        params["limit"] = 30.toString()
        params["offset"] = 0.toString()

        // The outer catch covers failures that the inner catches do not reach, such as the
        // getBookmarks call itself.
        val result = try {
            // All decodes below share this lenient configuration: unknown keys are skipped and
            // ill-fitting values are coerced, so extra server fields do not break parsing.
            val json = Json {
                encodeDefaults = true
                allowStructuredMapKeys = true
                isLenient = true
                ignoreUnknownKeys = true
                coerceInputValues = true
            }
            val response = repository.bookmarkApi.getBookmarks(
                authorization = repository.sessionId,
                options = params
            )
            val statusCode = response.code()

            // Any status other than 200, including other 2xx codes, takes the error path.
            if (statusCode != 200) {
                // A missing error body becomes an empty string, which fails to decode and ends in
                // the -2 catch below.
                val responseStr = response.errorBody()?.string() ?: ""
                try {
                    // The body is read as RootData only to reach its meta block; a failure here is
                    // turned into a -2 error.
                    val errorBody = json.decodeFromString<RootData>(responseStr)

                    // Here 521 is checked on the HTTP status, and the same text is decoded again
                    // as MaintenanceResponse, which is attached whole as data.
                    if (statusCode == 521) {
                        val errorData =
                            json.decodeFromString<MaintenanceResponse>(responseStr)
                        Result.Error(
                            meta = errorBody.meta,
                            code = "521",
                            message = errorBody.meta?.message,
                            data = errorData
                        )
                    } else {
                        // A missing meta or code falls back to 0.
                        val errorCode = errorBody.meta?.code ?: 0
                        // With a detail present, the server message is used if there is one.
                        // Without a detail, describeError receives the message or else the
                        // description. Example: meta {code: 5000, message: "x", detail: null}
                        // gives describeError(5000, "x").
                        val errorMessage = if (errorBody.meta?.detail != null) {
                            errorBody.meta.message ?: ErrorMessages.describeError(
                                errorCode,
                                errorBody.meta.description
                            )
                        } else {
                            ErrorMessages.describeError(
                                errorCode,
                                errorBody.meta?.message ?: errorBody.meta?.description
                            )
                        }

                        // This branch uses the meta code from the body, not the HTTP status.
                        when (errorCode.toInt()) {
                            401 -> {
                                AppLogger.warning("키 만료")
                                // The LOGOUT error carries only meta, with no code or message.
                                Result.Error(
                                    meta = errorBody.meta,
                                    type = ErrorCode.LOGOUT
                                )
                            }

                            // For 4016 and 4020 the body is decoded a third time. If that decode
                            // fails, the outer catch turns it into a -2 error.
                            4016, 4020 -> {
                                AppLogger.warning("다른 서비스 가입자")
                                Result.Error(
                                    data = json.decodeFromString<AnotherServiceMemberResponse>(
                                        responseStr
                                    ),
                                    code = errorCode.toString(),
                                    message = errorMessage,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            }

                            else -> {
                                Result.Error(
                                    meta = errorBody.meta,
                                    code = errorCode.toString(),
                                    message = errorMessage
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // -2 marks an error body that could not be decoded.
                    val errorCode = -2
                    val errorMessage = ErrorMessages.describeError(errorCode, null)
                    Result.Error(
                        exception = e,
                        code = errorCode.toString(),
                        message = errorMessage
                    )
                }
            } else {
                try {
                    // A null body is read as the text "null".
                    var responseStr = response.body() ?: "null"

                    // 빈배열 처리
                    if (responseStr.contains("[]")) {
                        AppLogger.debug("[] replace")
                        responseStr = responseStr.replace("[]", "null")
                    }
                    // The "{}" pass runs after the "[]" pass and also replaces every match
                    // anywhere in the text. For example, {"list":[],"meta":{}} becomes
                    // {"list":null,"meta":null}.
                    if (responseStr.contains("{}")) {
                        AppLogger.debug("{} replace")
                        responseStr = responseStr.replace("{}", "null")
                    }

                    // RootData is decoded only to read meta; the same text is decoded again below
                    // into the chosen type.
                    val rootData = json.decodeFromString<RootData>(responseStr)

                    // A missing meta or code gives 0, which leads to the success decode.
                    val errCode = if (rootData.meta?.code != null) {
                        rootData.meta.code
                    } else {
                        0
                    }

                    // A 503 meta code inside an HTTP 200 reply means maintenance. Unlike the 521
                    // path, only maintenanceResponse.data is attached.
                    if (errCode == 503) {
                        AppLogger.warning(
                            "서버 점검"
                        )
                        val maintenanceResponse =
                            json.decodeFromString<MaintenanceResponse>(responseStr)
                        Result.Error(
                            meta = rootData.meta,
                            type = ErrorCode.MAINTENANCE,
                            data = maintenanceResponse.data
                        )
                    } else {
                        val data = json.decodeFromString<ProductListWithIdList>(responseStr)

                        Result.Success(
                            data = data
                        )
                    }
                } catch (e: Exception) {
                    // Decode failures on a 200 reply are logged and returned with code -2, the
                    // same code used for unreadable error bodies.
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    val errCode = -2
                    val errMsg = ErrorMessages.describeError(errCode, null)
                    Result.Error(
                        exception = e,
                        code = errCode.toString(),
                        message = errMsg
                    )
                }
            }
        } catch (e: Exception) {
            // This path sets no code field; it returns only the exception and the message for 0.
            val errCode = 0

            val errMsg = ErrorMessages.describeError(errCode, null)
            e.printStackTrace()

            Result.Error(
                exception = e,
                message = errMsg
            )
        }

        collector.emit(result)
    }
}
