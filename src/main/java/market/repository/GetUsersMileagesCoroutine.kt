/*
 * Fetches one page of the user's mileage records and emits a single result into the calling flow.
 * The session token and a paging map go to the user service. A non-200 status decodes the error
 * body and picks a maintenance, logout, other-service-member or generic error. A 200 body is
 * normalised, checked for a maintenance code in its meta, and otherwise decoded as
 * UsersMileageData, with every exception turned into an error value.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.model.dto.AnotherServiceMemberResponse as AnotherServiceErrorBody
import app.model.dto.MaintenanceResponse as MaintenanceErrorBody
import app.errors.ErrorMessages
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import app.model.Result as ApiResult
import app.model.RootData as ErrorResponse
import app.model.ErrorCode as ErrorType
import kotlinx.serialization.json.Json
import brandi.response.UsersMileageData

suspend fun FlowCollector<ApiResult<UsersMileageData>>.getUsersMileages(
    repository: PayBackRepositoryImpl,
    offset: Int
) {
    val result: ApiResult<UsersMileageData> = try {
        // The parser is built on each call. Ignoring unknown keys and coercing inputs lets one
        // body be decoded as several different types below without failing on fields that belong
        // to the others.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = true
            allowStructuredMapKeys = true
        }

        // 1. 인증 토큰 및 파라미터 준비
        val sessionToken = PayBackRepositoryImpl.getSessionTokenOrEmpty(repository)
        // The page size is fixed at 30, so a caller moves through pages with offsets 0, 30, 60 and
        // so on. Both values are sent as strings.
        val paramsData = hashMapOf(
            "offset" to offset.toString(),
            "limit" to "30"
        )

        val response = repository.userService.getMileages(sessionToken, paramsData)

        // 2. HTTP 상태 코드가 성공이 아닌 경우 에러 처리
        val statusCode = response.code()
        if (statusCode != 200) {
            // A missing error body becomes an empty string, which the root decode rejects, so the
            // result ends in the -2 catch below.
            val errorBody = response.errorBody()?.string().orEmpty()
            try {
                val errorResponse = json.decodeFromString(ErrorResponse.serializer(), errorBody)

                // The 521 check runs only after the root decode succeeds. For example, a 521
                // status with an unparsable body yields code "-2", not "521".
                if (statusCode == 521) {
                    val maintenanceErrorBody = json.decodeFromString(MaintenanceErrorBody.serializer(), errorBody)
                    ApiResult.Error(
                        meta = errorResponse.meta,
                        code = "521",
                        message = errorResponse.meta?.message,
                        data = maintenanceErrorBody
                    )
                } else {
                    val meta = errorResponse.meta
                    // When there is no meta, the code falls back to 0, which reaches the else
                    // branch of the when.
                    val errorCode = meta?.errorCode() ?: 0

                    // When meta carries an exception, the server message is kept and describeError
                    // is only the fallback. Otherwise describeError always builds the text from
                    // the code and the message or description.
                    val message = if (meta?.exception != null) {
                        meta.message ?: ErrorMessages.describeError(errorCode, meta.description)
                    } else {
                        ErrorMessages.describeError(errorCode, meta?.message ?: meta?.description)
                    }

                    when (errorCode) {
                        // This 401 is the code inside meta, not the HTTP status. The result
                        // carries only meta and the LOGOUT type.
                        401 -> {
                            AppLogger.error("키 만료")
                            ApiResult.Error(meta = errorResponse.meta, type = ErrorType.LOGOUT)
                        }
                        4016,
                        4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            // This is another decode of the same body. If it throws, the -2 catch
                            // replaces the ANOTHER_SERVICE_MEMBER result.
                            val anotherServiceBody = json.decodeFromString(AnotherServiceErrorBody.serializer(), errorBody)
                            ApiResult.Error(
                                code = errorCode.toString(),
                                message = message,
                                data = anotherServiceBody,
                                type = ErrorType.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        else -> {
                            ApiResult.Error(
                                meta = errorResponse.meta,
                                code = errorCode.toString(),
                                message = message
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                val errorCode = -2
                ApiResult.Error(
                    exception = e,
                    code = errorCode.toString(),
                    message = ErrorMessages.describeError(errorCode, null)
                )
            }
        } else {
            // 3. 성공 응답 본문 처리
            try {
                // A null body becomes the text "null", which the root decode cannot accept, so it
                // ends as a -2 error.
                var responseBody = response.body() ?: "null"
                // Empty arrays and objects are decoded as null
                if (responseBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responseBody = responseBody.replace("[]", "null")
                }

                if (responseBody.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseBody = responseBody.replace("{}", "null")
                }

                val errorResponse = json.decodeFromString(ErrorResponse.serializer(), responseBody)

                // 서비스 점검 확인
                if ((errorResponse?.meta?.code ?: 0) == 503) {
                    AppLogger.error("서버 점검")
                    val maintenanceErrorBody = json.decodeFromString(MaintenanceErrorBody.serializer(), responseBody)
                    ApiResult.Error(
                        meta = errorResponse.meta,
                        data = maintenanceErrorBody.meta,
                        type = ErrorType.MAINTENANCE
                    )
                } else {
                    // 정상 데이터 디코딩 (UsersMileageData)
                    ApiResult.Success(json.decodeFromString<UsersMileageData>(responseBody))
                }
            } catch (e: Exception) {
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                val errorCode = -2
                ApiResult.Error(
                    exception = e,
                    code = errorCode.toString(),
                    message = ErrorMessages.describeError(errorCode, null)
                )
            }
        }
    } catch (e: Exception) {
        // Code 0 covers failures outside the inner decode blocks, such as the service call
        // throwing. Decoding failures use -2 instead.
        val message = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        ApiResult.Error(
            exception = e,
            message = message
        )
    }
    // The emit call sits outside the try, so an exception thrown by the collector reaches the
    // caller unwrapped.
    emit(result)
}
