/*
 * Fetches the reviews that can be written for one user id and emits the outcome as a single Result
 * into a flow collector. fetchResult calls reviewApi.getUserReviews with the session id, the user
 * id and the optional params, then maps the response the same way as the product search. A non-200
 * status becomes a Result.Error variant chosen by HTTP 521 or meta code. A 200 body has empty
 * arrays and objects rewritten to null and becomes UsersReviewWriteData or a maintenance error,
 * and any exception becomes Result.Error. JSON settings come from a private config object.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import brandi.response.UsersReviewWriteData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal class GetWritableReviewsContinuation(
    private val repository: ShopApi,
    private val userId: String,
    private val params: HashMap<String, String>?
) {
    suspend fun invoke(collector: FlowCollector<Result<Any>>) {
        // There is no caching layer here: the request runs on every invoke and its Result is
        // emitted directly.
        collector.emit(fetchResult())
    }

    private suspend fun fetchResult(): Result<Any> {
        try {
            // Json takes a JsonBuilder lambda with a receiver; a function reference taking a
            // JsonBuilder parameter fits that type, so configure runs on the builder.
            val json = Json(builderAction = WritableReviewsJsonConfig::configure)
            // A null params map is sent as an empty query map.
            val response = repository.reviewApi.getUserReviews(
                repository.sessionId,
                this.userId,
                this.params?.toMap().orEmpty()
            )

            if (response.code() != 200) {
                // A missing error body becomes an empty string, which cannot decode as RootData
                // and lands in the -2 catch.
                val errorBody = response.errorBody()?.string() ?: ""
                return try {
                    val parsedError = json.decodeFromString(RootData.serializer(), errorBody)
                    // 521 is read from the HTTP status, and the full MaintenanceResponse is passed
                    // as data.
                    if (response.code() == 521) {
                        val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), errorBody)
                        Result.Error(
                            meta = parsedError.meta,
                            code = "521",
                            message = parsedError.meta?.message,
                            data = maintenance
                        )
                    } else {
                        val resultCode = parsedError.meta?.code ?: 0
                        // With meta.detail present, the raw server message wins; otherwise the
                        // code is described from message or description, so a missing meta gives
                        // describeError(0, null).
                        val message = if (parsedError.meta?.detail != null) {
                            parsedError.meta?.message ?: ErrorMessages.describeError(resultCode, parsedError.meta?.description)
                        } else {
                            ErrorMessages.describeError(resultCode, parsedError.meta?.message ?: parsedError.meta?.description)
                        }
                        // This branches on meta.code, not the HTTP status: 401 maps to LOGOUT,
                        // 4016 and 4020 to ANOTHER_SERVICE_MEMBER after a second decode of the
                        // error body, and any other code to a plain error with meta.
                        when (resultCode) {
                            401 -> {
                                AppLogger.error("키 만료")
                                Result.Error(
                                    type = ErrorCode.LOGOUT,
                                    meta = parsedError.meta
                                )
                            }
                            4016, 4020 -> {
                                AppLogger.error("다른 서비스 가입자")
                                val another = json.decodeFromString(AnotherServiceMemberResponse.serializer(), errorBody)
                                Result.Error(
                                    code = resultCode.toString(),
                                    message = message,
                                    data = another,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            }
                            else -> {
                                Result.Error(
                                    code = resultCode.toString(),
                                    message = message,
                                    meta = parsedError.meta
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure decoding the error body, including the second decode for 4016 or
                    // 4020, collapses into code -2.
                    Result.Error(
                        exception = e,
                        code = (-2).toString(),
                        message = ErrorMessages.describeError(-2, null)
                    )
                }
            }

            try {
                // A null body is turned into the text null so it follows the same decode and
                // catch.
                var bodyString = response.body() ?: "null"
                // Empty arrays and objects are decoded as null.
                if (bodyString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    bodyString = bodyString.replace("[]", "null")
                }
                if (bodyString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    bodyString = bodyString.replace("{}", "null")
                }

                // This first decode only reads meta.code; the body is decoded again below as the
                // result type.
                val parsed = json.decodeFromString(RootData.serializer(), bodyString)
                val resultCode = parsed.meta?.code ?: 0
                // meta.code 503 in a 200 body gives MAINTENANCE with only maintenance.data; every
                // other code decodes UsersReviewWriteData as a success.
                return if (resultCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), bodyString)
                    Result.Error(
                        meta = parsed.meta,
                        type = ErrorCode.MAINTENANCE,
                        data = maintenance.data
                    )
                } else {
                    val data = json.decodeFromString<UsersReviewWriteData>(bodyString)
                    Result.Success(data)
                }
            } catch (e: Exception) {
                // A decoding failure of a 200 body is logged with its exception and returned as
                // code -2.
                AppLogger.report(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                return Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        } catch (e: Exception) {
            // Catches exceptions from the network call and anything outside the inner tries; the
            // error has the exception and the code-0 description but no code.
            val message = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            return Result.Error(
                exception = e,
                message = message
            )
        }
    }

    /**
     * Unlike the inline config in the search request, this sets allowStructuredMapKeys and omits
     * prettyPrint; the decoding flags isLenient, ignoreUnknownKeys and coerceInputValues match.
     */
    private object WritableReviewsJsonConfig {
        fun configure(builder: JsonBuilder) {
            builder.encodeDefaults = true
            builder.allowStructuredMapKeys = true
            builder.isLenient = true
            builder.ignoreUnknownKeys = true
            builder.coerceInputValues = true
        }
    }
}
