/*
 * Calls the review API with the session id, user id and query parameters, and maps the response to
 * a single Result for the collector. Non-200 responses are decoded from the error body and
 * classified by HTTP 521 or by meta.code. A 200 body is normalised, checked for maintenance and
 * decoded as WritableReviewsApiResponse. Each decode sits inside an inner try that returns code
 * -2, and anything thrown outside those blocks, such as by the request, is caught by the outer
 * try.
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
import brandi.response.UsersReviewWriteIsFirstData as WritableReviewsApiResponse
import app.errors.ErrorMessages

/**
 * Runs one reviews request and turns every outcome into a single Result; no exception from the
 * request or from parsing leaves the try.
 */
class WritableReviewsCall(
    val repository: ShopApi,
    val userId: String,
    val queryParams: HashMap<String, String>?,
) : suspend (FlowCollector<Result<Any>>) -> Unit {

    /**
     * Leniency settings for all decodes below: fields the response type lacks are ignored and
     * unquoted values are tolerated. With coerceInputValues, a null or unknown enum value for a
     * property with a default takes that default.
     */
    object WritableReviewsJsonConfig : (JsonBuilder) -> Unit {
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
            val jsonParser = Json(builderAction = WritableReviewsJsonConfig)
            // A null queryParams is sent as an empty map.
            val apiError = repository.reviewApi.getUserReviews(
                repository.sessionId,
                userId,
                queryParams.orEmpty()
            )

            val code = (apiError.code())
            // Success means exactly 200: a 204, for example, goes down the error path.
            if (code != 200) {
                // Reading the error body happens outside the inner try, so a failure here reaches
                // the outer catch. An absent body becomes an empty string, which fails to decode
                // and returns -2.
                val errorMsg = apiError.errorBody()?.string() ?: ""
                try {
                    // RootData is parsed before the 521 check, so a 521 body that does not
                    // fit it ends as the -2 result, not a maintenance one.
                    val errorResponse = jsonParser.decodeFromString(RootData.serializer(), errorMsg)
                    // HTTP 521 keeps the whole maintenance body in dmg; the 503 case under status
                    // 200 keeps only its data and sets ErrorCode.MAINTENANCE instead.
                    if (code == 521) {
                        val maintenance = jsonParser.decodeFromString(MaintenanceResponse.serializer(), errorMsg)
                        Result.Error(
                            meta = errorResponse.meta,
                            code = "521",
                            message = errorResponse.meta?.message,
                            data = maintenance,
                        )
                    } else {
                        val errorBody = errorResponse.meta
                        // From here meta.code, not the HTTP status, picks the case; a body without
                        // meta or code yields 0 and falls to the generic error with code "0".
                        val errorCode = errorBody?.code ?: 0
                        // When detail is present, the server message wins and describeError(code,
                        // description) is only its fallback. Without detail, describeError gets
                        // the message, or the description if the message is null.
                        val errorMessage = if (errorBody?.detail != null) {
                            errorBody.message ?: ErrorMessages.describeError(errorCode, errorBody.description)
                        } else {
                            ErrorMessages.describeError(errorCode, errorBody?.message ?: errorBody?.description)
                        }

                        when (errorCode) {
                            // The logout result carries only meta and a type, so neither the code
                            // nor errorMessage is set.
                            401 -> {
                                AppLogger.warn("키 만료")
                                Result.Error(
                                    meta = errorBody,
                                    type = ErrorCode.LOGOUT,
                                )
                            }

                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                // This case needs a second successful decode of the full error
                                // body; otherwise it ends as -2 rather than
                                // ANOTHER_SERVICE_MEMBER.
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
                    // The body is used as raw text; a null body turns into the text null and is
                    // parsed like any other.
                    val errorResult = (apiError.body() as String?) ?: "null"
                    // 빈 배열/객체는 null 로 치환한 뒤 파싱
                    val bodyResult = if (errorResult.contains("[]")
                    ) {
                        AppLogger.debug("[] replace")
                        errorResult.replace("[]", "null")
                    } else {
                        errorResult
                    }
                    val finalBody = if (bodyResult.contains("{}")
                    ) {
                        AppLogger.debug("{} replace")
                        bodyResult.replace("{}", "null")
                    } else {
                        bodyResult
                    }

                    // The same text is read twice, first only for its meta envelope and then as
                    // the full type of the chosen branch, so either decode failing gives -2.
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
                            // Any meta code other than 503 reaches here, including 0 and values
                            // such as 401 that the error branch handles, and yields success if the
                            // body decodes.
                            Result.Success(
                                jsonParser.decodeFromString(
                                    serializer<WritableReviewsApiResponse>(),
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

        // emit is called once, after the result is fixed, so collectors see a single value; an
        // exception from emit itself is not caught.
        collector.emit(result)
    }

}
