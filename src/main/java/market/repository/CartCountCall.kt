/*
 * Requests the cart count with the repository's access token and turns the response into one
 * Result, which is emitted to the collector once all parsing ends. A non-200 status is read from
 * the error body as RootData and sorted by HTTP 521 or by meta.code into logout, other-service or
 * generic errors. A 200 body has its empty arrays and objects rewritten to null and is checked for
 * an in-body 503; otherwise it is decoded as AlarmCountResponse. Decode failures give code -2, and
 * other failures give a Result with no code.
 */
package market.repository

import kotlinx.serialization.serializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.Json
import app.model.Result
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import brandi.response.AlarmCountResponse
import app.errors.ErrorMessages

/**
 * Fetches the cart count once and passes exactly one Result to collector, whatever happens.
 */
class CartCountCall(
    val repository: OrderRepositoryImpl,
) : suspend (FlowCollector<Result<Any>>) -> Unit {

    /**
     * Decoder settings used for every body here: unknown keys are skipped and unquoted strings are
     * accepted. With coerceInputValues, an explicit null or an unknown enum value takes the
     * property's default where one exists.
     */
    object CartCountJsonConfig : (JsonBuilder) -> Unit {
        override fun invoke(builder: JsonBuilder) {
            builder.encodeDefaults = true
            builder.allowStructuredMapKeys = true
            builder.isLenient = true
            builder.ignoreUnknownKeys = true
            builder.coerceInputValues = true
        }
    }

    override suspend fun invoke(
        collector: FlowCollector<Result<Any>>,
    ) {
        val result: Result<Any> = try {
            val jsonParser = Json(builderAction = CartCountJsonConfig)
            // An exception here, from the token lookup or the request, bypasses both inner try
            // blocks and lands in the outer catch.
            val apiError = repository.shopApi.getCartCount(repository.getAccessToken())

            val code = (apiError.code())
            // Only exactly 200 takes the success branch, so any other status, other 2xx codes
            // included, is handled from the error body. A missing error body becomes an empty
            // string, which fails to decode and ends as -2.
            if (code != 200) {
                val errorMsg = apiError.errorBody()?.string() ?: ""
                try {
                    // Parsing RootData first means a 521 body that does not fit it yields the
                    // -2 result.
                    val errorResponse = jsonParser.decodeFromString(RootData.serializer(), errorMsg)
                    if (code == 521) {
                        // The 521 result carries the full MaintenanceResponse as data, takes meta
                        // and message from RootData, and sets no ErrorCode type.
                        val maintenance = jsonParser.decodeFromString(MaintenanceResponse.serializer(), errorMsg)
                        Result.Error(
                            meta = errorResponse.meta,
                            code = "521",
                            message = errorResponse.meta?.message,
                            data = maintenance,
                        )
                    } else {
                        // Past the 521 check the case is chosen by meta.code in the body, not by
                        // the HTTP status. An HTTP 400 whose meta.code is 401 still yields LOGOUT,
                        // and a missing meta or code gives 0 and the generic error.
                        val errorBody = errorResponse.meta
                        val errorCode = errorBody?.code ?: 0
                        // Traced: meta {code 400, message "x"} with no detail gives
                        // describeError(400, "x"). With detail set, "x" is used as is, and only a
                        // null message falls back to describeError(400, description).
                        val errorMessage = if (errorBody?.detail != null) {
                            errorBody.message ?: ErrorMessages.describeError(errorCode, errorBody.description)
                        } else {
                            ErrorMessages.describeError(errorCode, errorBody?.message ?: errorBody?.description)
                        }

                        when (errorCode) {
                            401 -> {
                                AppLogger.warn("키 만료")
                                Result.Error(
                                    meta = errorBody,
                                    type = ErrorCode.LOGOUT,
                                )
                            }

                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                // The same error body is decoded again as
                                // AnotherServiceMemberResponse; if that fails, the catch below
                                // returns -2 instead of ANOTHER_SERVICE_MEMBER.
                                val anotherServiceBody = jsonParser.decodeFromString(AnotherServiceMemberResponse.serializer(), errorMsg)
                                Result.Error(
                                    code = errorCode.toString(),
                                    message = errorMessage,
                                    data = anotherServiceBody,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            }

                            else -> {
                                Result.Error(
                                    code = errorCode.toString(),
                                    message = errorMessage,
                                    meta = errorBody,
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    Result.Error(
                        exception = e,
                        code = "-2",  // JSON 파싱 에러
                        message = ErrorMessages.describeError(-2, null),
                    )
                }
            } else {
                try {
                    val errorResult = (apiError.body() as String?) ?: "null"
                    // 빈 배열/객체는 null 로 치환한 뒤 파싱
                    val bodyResult = if (errorResult.contains("[]")
                    ) {
                        AppLogger.debug("[] replace")
                        errorResult.replace("[]", "null")
                    } else {
                        errorResult
                    }
                    // Works on the output of the [] step, so {"a":[],"b":{}} becomes
                    // {"a":null,"b":null} and [{}] becomes [null].
                    val finalBody = if (bodyResult.contains("{}")
                    ) {
                        AppLogger.debug("{} replace")
                        bodyResult.replace("{}", "null")
                    } else {
                        bodyResult
                    }

                    val errorResponse = jsonParser.decodeFromString(RootData.serializer(), finalBody)
                    val errorCode = errorResponse?.meta?.code ?: 0
                    when (errorCode) {
                        503 -> {
                            AppLogger.warn("서버 점검")
                            val maintenance = jsonParser.decodeFromString(MaintenanceResponse.serializer(), finalBody)
                            Result.Error(
                                meta = errorResponse.meta,
                                type = ErrorCode.MAINTENANCE,
                                data = maintenance.data
                            )
                        }

                        else -> {
                            // Every meta code other than 503 lands here, including 0 and codes
                            // such as 401 that the error branch treats specially, and is returned
                            // as success if the body decodes.
                            Result.Success(
                                data = jsonParser.decodeFromString(
                                    serializer<AlarmCountResponse>(),
                                    finalBody),
                            )
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    Result.Error(
                        exception = e,
                        code = "-2",  // JSON 파싱 에러
                        message = ErrorMessages.describeError(-2, null),
                    )
                }
            }
        } catch (e: Exception) {
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(exception = e, message = errorMessage)
        }

        // The only emit sits after the try, so it runs once per invoke with whatever result was
        // built, and an exception thrown by emit is not turned into a Result.
        collector.emit(result)
    }

}
