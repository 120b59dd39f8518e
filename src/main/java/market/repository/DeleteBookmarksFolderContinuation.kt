/*
 * Sends a delete request for one bookmark folder through the repository's shop API and emits the
 * outcome as one Result on the supplied collector. The reply handling matches the coupon-products
 * flow: a 200 body is patched as text, checked through RootData's meta code, and decoded as
 * MaintenanceResponse or FolderDeleteData. Other statuses are mapped from the decoded error body
 * to LOGOUT, ANOTHER_SERVICE_MEMBER, maintenance or generic errors. Every exception raised while
 * requesting or decoding is turned into Result.Error before the single emit at the end.
 */
package market.repository

import logging.AppLogger
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import brandi.response.FolderDeleteData

/**
 * Only the folder id varies between requests; no query parameters are sent.
 */
class DeleteBookmarksFolderContinuation (
    private val repository: ShopApi,
    private val folderId: String
) {

    /**
     * Only ignoreUnknownKeys, isLenient and coerceInputValues change how text is read; the other
     * two flags concern encoding.
     */
    private object JsonConfig {
        fun configure(builder: JsonBuilder) {
            builder.apply {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                coerceInputValues = true
                prettyPrint = true
            }
        }
    }

    suspend operator fun invoke(
        collector: FlowCollector<Result<FolderDeleteData>>
    ) {
        val json = Json { JsonConfig.configure(this) }

        val result: Result<FolderDeleteData> = try {
            val shopApi = repository.shopApi
            // The session id is passed as the authorization argument.
            val response = shopApi.deleteBookmarkFolder(
                authorization = repository.sessionId,
                folderId = folderId
            )

            // A status other than exactly 200, including another 2xx code, is treated as an error
            // reply.
            val statusCode = response.raw().code
            when (statusCode) {
                200 -> {
                    try {
                        // A null body is replaced by the text null, which cannot decode as
                        // RootData and so falls into the -2 catch.
                        val responseBody = response.body() ?: "null"

                        // Every [] in the text, even one inside a quoted string, becomes null; for
                        // example "ids":[] turns into "ids":null.
                        val replace = if (responseBody.contains("[]")) {
                            AppLogger.debug("[] replace")
                            responseBody.replace("[]", "null")
                        } else {
                            responseBody
                        }
                        // Applied after the [] step, so {"a":[]} first becomes {"a":null} and is
                        // not reduced further here, while a bare {} value becomes null.
                        val replaceBrackets = if (replace.contains("{}")) {
                            AppLogger.debug("{} replace")
                            replace.replace("{}", "null")
                        } else {
                            replace
                        }

                        // Read only for meta; a missing meta or code gives 0, which means success
                        // below.
                        val baseResponse = json.decodeFromString<RootData>(replaceBrackets)
                        val appApiErrorCode = baseResponse.meta?.code ?: 0

                        // Maintenance on HTTP 200 is detected from meta code 503 alone.
                        if (appApiErrorCode == 503) {
                            AppLogger.error("서버 점검")

                            val maintenanceResponse =
                                json.decodeFromString<MaintenanceResponse>(replaceBrackets)
                            Result.Error(
                                meta = baseResponse.meta,
                                data = maintenanceResponse.data,
                                type = ErrorCode.MAINTENANCE
                            )
                        } else {
                            // The patched text is decoded a second time into the payload type.
                            val data = json.decodeFromString<FolderDeleteData>(replaceBrackets)
                            Result.Success(data)
                        }
                    } catch (e: Exception) {
                        // Reports any decoding failure on the success path with code -2.
                        AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                        val errorMessage = ErrorMessages.describeError(-2, null)
                        Result.Error(
                            exception = e,
                            code = "-2",
                            message = errorMessage
                        )
                    }
                }
                else -> {
                    // Read once as a string because the body is decoded more than once below; a
                    // missing body becomes an empty string, which ends in the -2 catch.
                    val errorBodyString = response.errorBody()?.string() ?: ""

                    try {
                        // 에러 응답 파싱 시도
                        val errorBaseResponse =
                            json.decodeFromString<RootData>(errorBodyString)

                        // Maintenance here is keyed on HTTP 521 and returns the whole
                        // MaintenanceResponse, unlike the 200 path, which returns only its data
                        // field.
                        when (statusCode) {
                            521 -> {
                                val maintenanceResponse =
                                    json.decodeFromString<MaintenanceResponse>(errorBodyString)

                                Result.Error(
                                    meta = errorBaseResponse.meta,
                                    code = statusCode.toString(),
                                    message = errorBaseResponse.meta?.message,
                                    data = maintenanceResponse
                                )
                            }

                            else -> {
                                val appApiErrorCode = errorBaseResponse.meta?.code ?: 0
                                // When meta.detail is present, the server message wins and
                                // describeError is only a fallback; otherwise describeError always
                                // builds the message, given message or else description as its
                                // hint.
                                val errorMessage = if (errorBaseResponse.meta?.detail != null) {
                                    errorBaseResponse.meta?.message
                                        ?: ErrorMessages.describeError(appApiErrorCode, errorBaseResponse.meta?.description)
                                } else {
                                    ErrorMessages.describeError(
                                        appApiErrorCode,
                                        errorBaseResponse.meta?.message ?: errorBaseResponse.meta?.description
                                    )
                                }

                                // Matches on the meta code; the HTTP status is not consulted in
                                // this switch.
                                when (appApiErrorCode) {
                                    401 -> {
                                        AppLogger.error("키 만료")
                                        // A LOGOUT result holds meta and type only.
                                        Result.Error(
                                            meta = errorBaseResponse.meta,
                                            type = ErrorCode.LOGOUT
                                        )
                                    }

                                    4016 -> {
                                        AppLogger.error("다른 서비스 가입자")
                                        // A second decode of the error body; a mismatch raises
                                        // into the catch below and gives -2.
                                        val anotherServiceMemberResponse = json.decodeFromString<AnotherServiceMemberResponse>(errorBodyString)
                                        Result.Error(
                                            code = appApiErrorCode.toString(),
                                            message = errorMessage,
                                            data = anotherServiceMemberResponse,
                                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                        )
                                    }

                                    // Same handling as 4016.
                                    4020 -> {
                                        AppLogger.error("다른 서비스 가입자")
                                        val anotherServiceMemberResponse = json.decodeFromString<AnotherServiceMemberResponse>(errorBodyString)
                                        Result.Error(
                                            code = appApiErrorCode.toString(),
                                            message = errorMessage,
                                            data = anotherServiceMemberResponse,
                                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                        )
                                    }

                                    else -> {
                                        // Any other meta code keeps meta, the code as text and the
                                        // chosen message.
                                        Result.Error(
                                            meta = errorBaseResponse.meta,
                                            code = appApiErrorCode.toString(),
                                            message = errorMessage
                                        )
                                    }
                                }
                            }
                        }
                    } catch (errorParseException: Exception) {
                        // 에러 바디 파싱 실패 시 에러 코드로 메시지 설명
                        val errorMessage = ErrorMessages.describeError(-2, null)
                        // An error body that is not valid RootData JSON ends here.
                        Result.Error(
                            exception = errorParseException,
                            code = "-2",
                            message = errorMessage
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures from the request itself or from reading the raw response, reported
            // through describeError with code 0 and no code field.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = errorMessage
            )
        }

        // The collector receives the result outside every try, so its own exceptions are not
        // caught here.
        collector.emit(result)
    }
}
