/*
 * Fetches one event through productApi using sessionId and eventId, and emits one
 * Result<CouponItemModel>. On status 200 it checks meta.code in the body for maintenance;
 * otherwise it decodes the whole body as CouponItemModel. On status 521 and every other status it
 * decodes the error body as RootData and builds errors from meta. Decoding failures inside a
 * branch give the -2 error, and failures outside, such as in the request, give the code 0 message
 * with a null code.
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
import brandi.response.CouponItemModel

/**
 * Returns a block for a flow builder that emits exactly one Result. Every failure inside
 * becomes Result.Error and is not thrown.
 */
internal fun ShopApi.getEventsByIdSuspend(eventId: String, queryParams: HashMap<String, String>?): suspend FlowCollector<Result<CouponItemModel>>.() -> Unit = {

    val result = try {
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            explicitNulls = true
            encodeDefaults = true // 기본값 포함
        }

        // A null queryParams is sent as an empty map.
        val response = productApi.getEvent(sessionId, eventId, queryParams?.toMap().orEmpty())
        // Only HTTP 200 counts as success; any other status, including other 2xx codes, takes an
        // error-body path.
        when (response.raw().code) {
            200 -> {
                try {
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
                    // This decode is only for reading meta, but it must succeed first. So a body
                    // that fits CouponItemModel but not RootData still gives -2.
                    val baseResponse = json.decodeFromString<RootData>(responseBody)
                    val errorCode = baseResponse.meta?.code ?: 0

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
                        // The success value comes from a separate decode of the rewritten text, so
                        // an empty array or object reaches CouponItemModel as null.
                        Result.Success(json.decodeFromString<CouponItemModel>(responseBody))
                    }
                } catch (e: Exception) {
                    AppLogger.logError(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                    Result.Error(e, null, "-2", ErrorMessages.describeError(-2, null), null, null)
                }
            }

            521 -> {
                // An absent error body becomes "", which fails to decode and yields -2.
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    val errorResponse = json.decodeFromString<RootData>(errorBody)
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

                    // The choice turns on meta.exception. When it is set, a non-null meta.message
                    // is used as is. When it is null, describeError gets the code and the message,
                    // or the description if the message is null. Example: exception null, code
                    // 4001, message null and description "d" give describeError(4001, "d").
                    val errorMessage =
                        if (errorResponse.meta?.exception != null) {
                            errorResponse.meta?.message
                                ?: ErrorMessages.describeError(errorCode, errorResponse.meta?.description)
                        } else {
                            ErrorMessages.describeError(
                                errorCode,
                                errorResponse.meta?.message ?: errorResponse.meta?.description
                            )
                        }

                    when (errorCode) {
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

                        // For both 4016 and 4020 the error body is decoded again as
                        // AnotherServiceMemberResponse; a failure there is caught below and
                        // becomes -2.
                        4016, 4020 -> {
                            // 다른 서비스 가입자
                            AppLogger.e("다른 서비스 가입자")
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
                            // Unmatched codes, including 0 from a missing meta, keep meta and
                            // carry the numeric code as text.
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
        // The code field stays null and the message uses code 0, so callers can tell request
        // failures from -2 decode failures.
        Result.Error(e, null, null, ErrorMessages.describeError(0, null), null, null)
    }

    emit(result)
}
