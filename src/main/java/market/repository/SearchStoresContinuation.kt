/*
 * Runs a seller search for a query with optional extra parameters and emits one Result describing
 * the outcome to the given collector. A 200 body has its empty arrays and objects rewritten to
 * null by replaceOutsideStrings, is checked for a 503 meta code and is otherwise decoded as
 * SellerListData. Other statuses are decoded from the error body, where HTTP 521 means maintenance
 * and meta codes 401, 4016 and 4020 get their own error types. The result is built completely
 * before the single emit at the end.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.SellerListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Holds one search request; repository supplies the product API and the session and user ids.
 */
internal class SearchStoresContinuation(
    private val repository: ShopApi,
    private val query: String,
    private val queryParams: HashMap<String, String>?
) {

    /**
     * The Json is built again on each call; lenient, unknown-key-tolerant decoding lets partial or
     * loosely formatted server JSON still reach the DTOs.
     */
    suspend fun invoke(collector: FlowCollector<Result<*>>) {
        val json = Json {
            encodeDefaults = true
            prettyPrint = true
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }
        val result = try {
            var bodyContent: String? = null
            // A null queryParams is sent as an empty map. The session and user ids are read again on
            // every call.
            val response = repository.productApi.searchSellers(repository.sessionId, repository.userId, query, queryParams?.toMap().orEmpty())

            when (response.code()) {
                200 -> {
                    try {
                        // A null body becomes the literal null, which RootData cannot be decoded
                        // from, so it ends in the -2 error.
                        bodyContent = response.body() ?: "null"

                        // Empty arrays and objects are decoded as null
                        if (bodyContent.contains("[]", false)) {
                            AppLogger.debug("[] replace")
                            // This replaces every empty array in the parsed body, leaving string values intact.
                            // For example, {"sellers":[]} becomes {"sellers":null} before
                            // decoding.
                            bodyContent = replaceOutsideStrings(bodyContent, "[]")
                        }
                        // contains is a plain substring test, so this check also passes when "{}"
                        // appears only inside a string; which occurrences change is left to
                        // replaceOutsideStrings.
                        if (bodyContent.contains("{}", false)) {
                            AppLogger.debug("{} replace")
                            bodyContent = replaceOutsideStrings(bodyContent, "{}")
                        }

                        val root = json.decodeFromString(RootData.serializer(), bodyContent)

                        // meta.code, not the HTTP status, decides here: a 200 carrying code 503 is
                        // still a maintenance error, and a missing code reads as 0, which means
                        // success.
                        when (root.meta?.code ?: 0) {
                            503 -> {
                                AppLogger.error("서버 점검")
                                // Only the data of the maintenance response is passed on, unlike
                                // the 521 branch below, which passes the whole object.
                                val fromJsonString = json.decodeFromString(MaintenanceResponse.serializer(), bodyContent)
                                Result.Error(
                                    meta = root.meta,
                                    data = fromJsonString.data,
                                    type = ErrorCode.MAINTENANCE
                                )
                            }

                            else -> {
                                Result.Success(json.decodeFromString<SellerListData>(bodyContent))
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure from the RootData, MaintenanceResponse or SellerListData
                        // decode is logged and becomes code -2 with the -2 message.
                        AppLogger.exception(e,"safeApiCallFlowSerialize JSON Error : " + e.message,e);
                        Result.Error(
                            exception = e,
                            code = "-2",
                            message = ErrorMessages.describeError(-2, null)
                        )
                    }

                }

                else -> {
                    // A missing error body becomes an empty string, which fails to decode and
                    // gives the -2 error.
                    val errorContent = response.errorBody()?.string() ?: ""
                    try {
                        val root = json.decodeFromString(RootData.serializer(), errorContent)
                        if (response.code() == 521) {
                            val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorContent)
                            val meta = root.meta
                            Result.Error(
                                meta = meta,
                                code = "521",
                                message = meta?.message,
                                data = maintenance
                            )
                        } else {
                            val errorCode = root.meta?.code ?: 0
                            val meta = root.meta
                            // The message prefers meta.message as is only when meta.detail is set;
                            // otherwise describeError formats it from the code plus message or
                            // description. Code 500 with no meta at all gives describeError(0,
                            // null).
                            val message = if (meta?.detail != null) {
                                meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                            } else {
                                ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                            }
                            when {
                                // The logout error keeps meta but sets neither code nor message.
                                errorCode == 401 -> {
                                    AppLogger.error("키 만료")
                                    Result.Error(
                                        meta = root.meta,
                                        type = ErrorCode.LOGOUT
                                    )
                                }

                                // The error body is decoded again as AnotherServiceMemberResponse;
                                // meta is not passed on here.
                                errorCode == 4016 || errorCode == 4020 -> {
                                    AppLogger.error("다른 서비스 가입자")
                                    val anotherService = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorContent)
                                    Result.Error(
                                        code = errorCode.toString(),
                                        message = message,
                                        data = anotherService,
                                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                    )
                                }

                                else -> {
                                    // The code is passed as text, so a missing meta gives "0".
                                    Result.Error(
                                        meta = root.meta,
                                        code = errorCode.toString(),
                                        message = message
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Result.Error(
                            exception = e,
                            code = "-2",
                            message = ErrorMessages.describeError(-2, null)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Reached when searchSellers or reading the error body throws; the Error has no code
            // and uses the message for 0.
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = ErrorMessages.describeError(0, null)
            )
        }

        // Emitted once, after every branch has produced its Result; an exception from emit itself
        // is not caught here.
        collector.emit(result)
    }
}
