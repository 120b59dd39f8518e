/*
 * Deletes one review through reviewApi and turns the HTTP reply into a single Result<RootData> for
 * a flow collector. The HTTP status picks one of three paths. A 200 decodes the body, a 521
 * decodes the error body as a maintenance-style error, and any other status decodes the error body
 * and maps meta.code to a typed error. Inside a path, a decoding failure gives the -2 error; a
 * failure outside them, such as in the request, gives the code 0 message with a null code.
 * sessionId and reviewApi come from the ShopApi receiver.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.errors.ErrorMessages
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger

/**
 * Returns a block for a flow builder. It emits exactly one Result, because every failure below
 * becomes Result.Error instead of being thrown.
 */
internal fun ShopApi.deleteReviewsSuspend(reviewId: String): suspend FlowCollector<Result<RootData>>.() -> Unit = {
    val result = try {
        // ignoreUnknownKeys lets one body decode as several shapes (RootData,
        // MaintenanceResponse). coerceInputValues replaces a null with the property default where
        // a default exists.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            explicitNulls = true
            encodeDefaults = true // 기본값 포함
        }

        // Any exception from this request skips all status handling and lands in the outer catch.
        val response = reviewApi.deleteReview(authorization = sessionId, reviewId = reviewId)

        // This branches on the HTTP status of the raw response. The 503 and 401 checks below read
        // meta.code from the decoded JSON, so the two kinds of code are separate.
        when (response.raw().code) {
            200 -> {
                try {
                    // A missing body becomes the text "null". That text cannot decode into
                    // RootData, so this case ends in the -2 result.
                    var responseBody = response.body() ?: "null"
                    // Empty arrays and objects are decoded as null
                    if (responseBody.contains("[]")) {
                        AppLogger.d("[] replace")
                        responseBody = responseBody.replace("[]", "null")
                    }
                    if (responseBody.contains("{}")) {
                        AppLogger.d("{} replace")
                        responseBody = responseBody.replace("{}", "null")
                    }
                    // This decode only reads meta. If meta or meta.code is absent, errorCode is 0
                    // and the body goes on to the success branch.
                    val baseResponse = json.decodeFromString<RootData>(responseBody)
                    val errorCode = baseResponse.meta?.code ?: 0

                    // A 200 reply can still report maintenance in meta.code. The same body is then
                    // decoded again as MaintenanceResponse, and only its data part is passed on.
                    if (errorCode == 503) {
                        AppLogger.e("서버 점검")
                        val maintenanceResponse = json.decodeFromString<MaintenanceResponse>(responseBody)
                        Result.Error(
                            exception = null,
                            meta = baseResponse.meta,
                            code = null,
                            message = null,
                            data = maintenanceResponse.data,
                            type = ErrorCode.MAINTENANCE
                        )
                    } else {
                        // RootData is decoded a second time for the success value, from the same
                        // rewritten text.
                        Result.Success(json.decodeFromString<RootData>(responseBody))
                    }
                } catch (e: Exception) {
                    AppLogger.logError(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                    Result.Error(e, null, "-2", ErrorMessages.describeError(-2, null), null, null)
                }
            }

            521 -> {
                // A missing error body becomes the empty string, which cannot decode, so it ends
                // in the -2 result below.
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    val errorResponse = json.decodeFromString<RootData>(errorBody)
                    // Both decodes must succeed. Here the whole MaintenanceResponse is kept as
                    // data and type stays null, so callers tell this case apart by code "521".
                    val dataResponse = json.decodeFromString<MaintenanceResponse>(errorBody)

                    Result.Error(
                        exception = null,
                        meta = errorResponse.meta,
                        code = "521",
                        message = errorResponse.meta?.message,
                        data = dataResponse,
                        type = null
                    )
                } catch (e: Exception) {
                    Result.Error(e, null, "-2", ErrorMessages.describeError(-2, null), null, null)
                }
            }

            else -> {
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    val errorResponse = json.decodeFromString<RootData>(errorBody)
                    val errorCode = errorResponse.meta?.code ?: 0

                    // The message depends on meta.detail. With detail set and message "m", "m" is
                    // used as is; with detail set, message null and description "d", the result is
                    // describeError(code, "d"). With detail null, describeError gets "m", or "d"
                    // when message is null.
                    val errorMessage =
                        if (errorResponse.meta?.detail != null) {
                            errorResponse.meta?.message
                                ?: ErrorMessages.describeError(errorCode, errorResponse.meta?.description)
                        } else {
                            ErrorMessages.describeError(
                                errorCode,
                                errorResponse.meta?.message ?: errorResponse.meta?.description
                            )
                        }

                    when (errorCode) {
                        // A 401 in meta.code maps to LOGOUT, carrying only meta, with code and
                        // message left null.
                        401 -> {
                            AppLogger.e("키 만료")
                            Result.Error(
                                exception = null,
                                meta = errorResponse.meta,
                                code = null,
                                message = null,
                                data = null,
                                type = ErrorCode.LOGOUT
                            )
                        }

                        4016, 4020 -> {
                            // 다른 서비스 가입자
                            AppLogger.e("다른 서비스 가입자")
                            // The same error body is decoded again as
                            // AnotherServiceMemberResponse. If that fails, the catch below returns
                            // -2, and meta is not carried on this path.
                            val data = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                            Result.Error(
                                exception = null,
                                meta = null,
                                code = errorCode.toString(),
                                message = errorMessage,
                                data = data,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        else -> {
                            // Any other meta.code, including 0 when meta or code is missing, gives
                            // a plain error with the code as text and no type.
                            Result.Error(
                                exception = null,
                                meta = errorResponse.meta,
                                code = errorCode.toString(),
                                message = errorMessage,
                                data = null,
                                type = null
                            )
                        }
                    }
                } catch (e: Exception) {
                    Result.Error(e, null, "-2", ErrorMessages.describeError(-2, null), null, null)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Code 0 is used for the message here, unlike -2, which marks decoding failures inside a
        // status branch.
        Result.Error(e, null, null, ErrorMessages.describeError(0, null), null, null)
    }

    emit(result)
}
