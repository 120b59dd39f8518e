/*
 * Calls the review API for a member's available review count and turns the HTTP response into one
 * Result, which it emits to the given collector. A 200 body is first rewritten and decoded as
 * RootData to read meta.code, then decoded again as either a maintenance response or an
 * AvailableReviewResponse. Other statuses have their error body decoded as RootData and mapped to
 * logout, other-service-member, maintenance or generic errors. Decode failures in either branch
 * become a code -2 error, and any other exception becomes a generic error, so exactly one result
 * is emitted per call.
 */
package market.repository

import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import app.model.RootData
import app.model.ErrorCode
import app.errors.ErrorMessages.describeError
import logging.AppLogger
import app.model.Result
import brandi.response.AvailableReviewResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class AvailableReviewCountFetch(
    private val repository: ShopApi,
    private val memberNo: String
) {
    suspend fun fetch(collector: FlowCollector<Result<AvailableReviewResponse>>) {
        val result = try {
            // The Json instance is rebuilt on each call. ignoreUnknownKeys lets extra fields pass,
            // coerceInputValues replaces a null or unknown enum value with the property's default,
            // and isLenient accepts unquoted strings.
            val json = Json {
                encodeDefaults = true
                ignoreUnknownKeys = true
                isLenient = true
                allowStructuredMapKeys = true
                coerceInputValues = true
            }
            // A failure here, such as a network exception, skips both branches and reaches the
            // outer catch.
            val response = repository.reviewApi.getUserReviewCount(repository.sessionId, memberNo)
            when (response.code()) {
                // ┌🌹── success 🌹──┐
                200 -> {
                    //access success data
                    val responseBody = response.body()
                    try {
                        // A missing body becomes the text null, which cannot decode into RootData,
                        // so it ends in the -2 error below.
                        var bodyString = responseBody ?: "null"
                        // empty JSON arrays and objects are read as null
                        if (bodyString.contains("[]")) {
                            AppLogger.debug("[] replace")
                            bodyString = bodyString.replace("[]", "null")
                        }
                        // This runs after the array pass, so a body that is exactly {} becomes
                        // null and then fails decoding as a missing body does.
                        if (bodyString.contains("{}")) {
                            AppLogger.debug("{} replace")
                            bodyString = bodyString.replace("{}", "null")
                        }
                        val errorMeta =
                            json.decodeFromString<RootData>(bodyString)
                        // A missing meta or code counts as 0 and takes the success path.
                        val code = errorMeta.meta?.code ?: 0
                        // A 503 inside a 200 body is treated as maintenance. The body is decoded
                        // again as MaintenanceResponse, and only its data field is carried along
                        // with type MAINTENANCE.
                        if (code == 503) {
                            AppLogger.warning("서버 점검")
                            val errorBody =
                                json.decodeFromString<MaintenanceResponse>(
                                    bodyString
                                )
                            Result.Error(
                                meta = errorMeta.meta,
                                data = errorBody.data,
                                type = ErrorCode.MAINTENANCE
                            )
                        } else {
                            val data =
                                json.decodeFromString<AvailableReviewResponse>(
                                    bodyString
                                )
                            Result.Success(data)
                        }
                    } catch (e: Exception) {
                        AppLogger.error(
                            e,
                            "safeApiCallFlowSerialize JSON Error : ${e.message}",
                            e
                        )
                        // This covers any decode failure of the 200 body; the failure is logged
                        // first.
                        Result.Error(
                            exception = e,
                            message = describeError(-2, null),
                            code = (-2).toString()
                        )
                    }
                }
                // ├🌹── failure 🌹──┤
                else -> {
                    //server error status code
                    //access error json
                    val errorBody = response.errorBody()?.string() ?: ""
                    // A missing error body gives an empty string, which fails RootData decoding
                    // and lands in the -2 catch.
                    try {
                        //access error data
                        val errorMeta: RootData =
                            json.decodeFromString<RootData>(errorBody)

                        //error logic
                        if (response.code() == 521) {
                            // HTTP 521 is the maintenance case for error responses. Unlike the 503
                            // path, it carries the whole MaintenanceResponse plus the status code
                            // and server message, and sets no type.
                            val maintenanceErrorBody: MaintenanceResponse =
                                json.decodeFromString<MaintenanceResponse>(
                                    errorBody
                                )
                            Result.Error(
                                meta = errorMeta.meta,
                                code = response.code().toString(),

                                message = errorMeta.meta?.message,

                                data = maintenanceErrorBody
                            )
                        } else {
                            // From here the branch depends on meta.code in the body, not on the
                            // HTTP status.
                            val code = errorMeta.meta?.code ?: 0
                            // With no detail, describeError builds the text from the code, with
                            // message or description as input. With detail present, the server
                            // message is used as is, and describeError runs only when message is
                            // null.
                            val message = when (errorMeta.meta?.detail) {
                                null -> {
                                    describeError(code, errorMeta.meta?.message ?: errorMeta.meta?.description)
                                }
                                else -> {
                                    errorMeta.meta?.message ?: describeError(code, errorMeta.meta?.description)
                                }
                            }
                            when (code) {
                                // Body code 401 yields a LOGOUT error carrying only meta; the
                                // message computed above is not attached.
                                401 -> {
                                    AppLogger.warning("키 만료")
                                    Result.Error(meta = errorMeta.meta, type = ErrorCode.LOGOUT)
                                }
                                // Codes 4016 and 4020 decode the body again as
                                // AnotherServiceMemberResponse, and a failure there falls to the
                                // -2 catch.
                                4016,
                                4020 -> {
                                    AppLogger.warning("다른 서비스 가입자")
                                    val errorBody =
                                        json.decodeFromString<AnotherServiceMemberResponse>(
                                            errorBody
                                        )
                                    Result.Error(
                                        code = code.toString(),
                                        message = message,
                                        data = errorBody,
                                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                    )
                                }
                                else -> {
                                    // Every other body code keeps its meta, code and chosen
                                    // message.
                                    Result.Error(
                                        meta = errorMeta.meta,
                                        code = code.toString(),
                                        message = message
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Unlike the 200 branch, a decode failure here is not logged.
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = describeError(-2, null)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This generic error uses describeError with code 0 and sets no code field.
            Result.Error(exception = e, message = describeError(0, null))
        }
        // The emit runs outside the try blocks, so an exception thrown by the collector reaches
        // the caller.
        collector.emit(result)
    }
}
