package market.repository

import app.model.ApiResult
import app.model.ErrorResponse
import app.model.ErrorType
import app.model.dto.AnotherServiceErrorBody
import app.model.dto.MaintenanceErrorBody
import bq.i_2
import co.d_2
import f00.AppLogger
import kotlin.jvm.internal.k0_2
import nm.r0_2
import oq.e_2
import oq.t_2
import tp.r_2
import tp.v_2
import brandi.response.WritableReviewsApiResponse
import app.errors.ErrorMessages

/**
 * Runs one reviews request and turns every outcome into a single ApiResult; no exception from the
 * request or from parsing leaves the try.
 */
class WritableReviewsCall(
    val repository: ShopApi,
    val paramKey: String,
    val queryParams: HashMap<String, String>?,
) : suspend (i_2<ApiResult<Any>>) -> Unit {

    /**
     * The error and success parsers both use these flags, so changing one changes both paths;
     * CartCountCall sets the same five.
     */
    object WritableReviewsJsonConfig : (e_2) -> Unit {
        override fun invoke(builder: e_2) {
            builder.a = true
            builder.e = true
            builder.d = true
            builder.c = true
            builder.g = true
        }
    }

    override suspend fun invoke(
        collector: i_2<ApiResult<Any>>,
    ) {
        val result: ApiResult<Any> = try {
            val jsonParser = t_2.a(WritableReviewsJsonConfig)
            val apiError = repository.shopApi.getUserReviews(
                repository.getSessionId(),
                paramKey,
                queryParams?.let { r0_2.k(it) }
            )

            // Any status other than 200, including other 2xx codes, takes the error branch.
            val code = (apiError.a.d)
            if (code != 200) {
                val errorMsg = apiError.c?.f() ?: ""
                try {
                    // ErrorResponse is parsed before the 521 check, so a 521 body that does not
                    // fit it ends as the -2 result, not a maintenance one.
                    val errorResponse = jsonParser.a(errorMsg, ErrorResponse.serializer())
                    // HTTP 521 keeps the whole maintenance body in dmg; the 503 case under status
                    // 200 keeps only its data and sets ErrorType.MAINTENANCE instead.
                    if (code == 521) {
                        val maintenance = jsonParser.a(errorMsg, MaintenanceErrorBody.serializer())
                        ApiResult.ApiResultError(
                            body = errorResponse.error,
                            code = "521",
                            msg = errorResponse.error?.message,
                            dmg = maintenance,
                        )
                    } else {
                        val errorBody = errorResponse.error
                        // From here codes come from the body, not the HTTP status; a missing error
                        // object gives 0 and falls to the else case.
                        val errorCode = errorBody?.errorCode() ?: 0
                        // With details present the server message is shown as is; otherwise, e.g.
                        // code 4016 without details gives describeError(4016, message).
                        val errorMessage = if (errorBody?.details != null) {
                            errorBody.message ?: ErrorMessages.describeError(errorCode, errorBody.description)
                        } else {
                            ErrorMessages.describeError(errorCode, errorBody?.message ?: errorBody?.description)
                        }

                        when (errorCode) {
                            401 -> {
                                AppLogger.warn("키 만료")
                                ApiResult.ApiResultError(
                                    body = errorBody,
                                    appError = ErrorType.LOGOUT,
                                )
                            }

                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                // A third parse of the same body; if it fails, the -2 result
                                // replaces the ANOTHER_SERVICE_MEMBER one.
                                val anotherServiceBody = jsonParser.a(errorMsg, AnotherServiceErrorBody.serializer())
                                ApiResult.ApiResultError(
                                    code = errorCode.toString(),
                                    msg = errorMessage,
                                    dmg = anotherServiceBody,
                                    appError = ErrorType.ANOTHER_SERVICE_MEMBER
                                )
                            }

                            else -> {
                                ApiResult.ApiResultError(
                                    code = errorCode.toString(),
                                    msg = errorMessage,
                                    body = errorBody,
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in this block lands here with the exception kept in error;
                    // nothing is logged.
                    ApiResult.ApiResultError(
                        error = e,
                        code = "-2",  // JSON 파싱 에러
                        msg = ErrorMessages.describeError(-2, null),
                    )
                }
            } else {
                try {
                    val errorResult = (apiError.b as String?) ?: "null"
                    // 빈 배열/객체는 null 로 치환한 뒤 파싱
                    val bodyResult = if (v_2.r(
                            errorResult,
                            "[]",
                            false
                        )
                    ) {
                        AppLogger.debug("[] replace")
                        r_2.n(errorResult, "[]", "null")
                    } else {
                        errorResult
                    }
                    val finalBody = if (v_2.r(
                            bodyResult,
                            "{}",
                            false
                        )
                    ) {
                        AppLogger.debug("{} replace")
                        r_2.n(bodyResult, "{}", "null")
                    } else {
                        bodyResult
                    }

                    val errorResponse = jsonParser.a(finalBody, ErrorResponse.serializer())
                    // Reads the raw code field, not errorCode() as the non-200 branch does.
                    val errorCode = errorResponse?.error?.code ?: 0
                    // Only 503 diverts a 200 response; any other code, including 0 when there is
                    // no error object, gives Success.
                    when (errorCode) {
                        503 -> {
                            AppLogger.warn("서버 점검")
                            val maintenance = jsonParser.a(finalBody, MaintenanceErrorBody.serializer())
                            ApiResult.ApiResultError(
                                body = errorResponse.error,
                                appError = ErrorType.MAINTENANCE,
                                dmg = maintenance.data
                            )
                        }

                        else -> {
                            // The same text is parsed again, this time as
                            // WritableReviewsApiResponse.
                            ApiResult.Success(
                                body = jsonParser.a(
                                    finalBody,
                                    d_2.c(jsonParser.b, k0_2.b(WritableReviewsApiResponse::class.java)),
                                ),
                            )
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                    ApiResult.ApiResultError(
                        error = e,
                        code = "-2",  // JSON 파싱 에러
                        msg = ErrorMessages.describeError(-2, null),
                    )
                }
            }
        } catch (e: Exception) {
            // Reached when something outside the inner try blocks throws, such as the request; the
            // result has no code.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            ApiResult.ApiResultError(error = e, msg = errorMessage)
        }

        // Called outside the try, so an exception from collector propagates instead of becoming an
        // error result.
        collector.a(result)
    }

}
