package market.repository

import app.errors.ErrorMessages
import app.log.AppLogger
import app.model.ErrorType
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.MyProfileData
import co.d_2
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import oq.t_2

/**
 * Produces a single Result per call; every exception inside becomes a Result.Error rather than
 * escaping.
 */
internal suspend inline fun FlowCollector<Result<MyProfileData>>.getUsersSelf(
    repository: LoginRepositoryImpl,
) {
    val result: Result<MyProfileData> = try {
        val jsonSafe = t_2.a {
            a = true
            e = true
            d = true
            c = true
            g = true
        }

        val rawResponse = repository.userApi.fetchUsersSelf(repository.getSessionTokenOrEmpty())

        val httpStatus = rawResponse.a.d
        if (httpStatus != 200) {
            val errorBody = rawResponse.c?.f().orEmpty()
            try {
                val errorData = jsonSafe.a(errorBody, RootData.serializer())
                if (httpStatus == 521) {
                    val maintenanceData = jsonSafe.a(errorBody, MaintenanceResponse.serializer())
                    Result.Error(
                        errorMeta = errorData.meta,
                        errorCode = "521",
                        errorMessage = errorData.meta?.message,
                        errorContent = maintenanceData,
                    )
                } else {
                    // Branching uses the meta code inside the body rather than the HTTP status;
                    // absent meta or code yields 0, which reaches the generic branch.
                    val errorCode = errorData.meta?.code ?: 0
                    // When detail is present the server message takes priority; otherwise the code
                    // table builds the text.
                    val errorMessage = if (errorData.meta?.detail == null) {
                        ErrorMessages.describeError(
                            errorCode,
                            errorData.meta?.message ?: errorData.meta?.description,
                        )
                    } else {
                        errorData.meta?.message ?: ErrorMessages.describeError(errorCode, errorData.meta?.description)
                    }

                    if (errorCode == 401) {
                        AppLogger.error("키 만료")
                        // Only meta and the LOGOUT type are set; the computed message is dropped
                        // for 401.
                        Result.Error(
                            errorMeta = errorData.meta,
                            errorType = ErrorType.LOGOUT,
                        )
                    } else if (errorCode == 4016 || errorCode == 4020) {
                        AppLogger.error("다른 서비스 가입자")
                        // The error body is parsed again as the member response; errorMeta is left
                        // unset here.
                        val anotherServiceMemberResponse =
                            jsonSafe.a(errorBody, AnotherServiceMemberResponse.serializer())
                        Result.Error(
                            errorCode = errorCode.toString(),
                            errorMessage = errorMessage,
                            errorContent = anotherServiceMemberResponse,
                            errorType = ErrorType.ANOTHER_SERVICE_MEMBER,
                        )
                    } else {
                        Result.Error(
                            errorMeta = errorData.meta,
                            errorCode = errorCode.toString(),
                            errorMessage = errorMessage,
                        )
                    }
                }
            } catch (exception: Exception) {
                // Error bodies that fail to decode in any shape map to code "-2".
                val message = ErrorMessages.describeError(-2, null)
                Result.Error(
                    exception = exception,
                    errorCode = "-2",
                    errorMessage = message,
                )
            }
        } else {
            try {
                // Without a body the literal "null" is parsed instead.
                var responseBody = rawResponse.b as String? ?: "null"
                // Empty JSON arrays and objects are decoded as null
                if (responseBody.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responseBody = responseBody.replace("[]", "null")
                }
                if (responseBody.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseBody = responseBody.replace("{}", "null")
                }
                val rootError = jsonSafe.a(responseBody, RootData.serializer())
                val errorCode = rootError?.meta?.code ?: 0
                // A 200 reply whose meta code is 503 is still an error; only maintenance.data is
                // kept, unlike HTTP 521, which keeps the whole maintenance response.
                if (errorCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = jsonSafe.a(responseBody, MaintenanceResponse.serializer())
                    Result.Error(
                        errorMeta = rootError?.meta,
                        errorContent = maintenance.data,
                        errorType = ErrorType.MAINTENANCE,
                    )
                } else {
                    val parsed = jsonSafe.a(
                        responseBody,
                        d_2.c(jsonSafe.b, typeOf<MyProfileData>()),
                    )
                    Result.Success(parsed as MyProfileData)
                }
            } catch (exception: Exception) {
                AppLogger.exception(exception, "safeApiCallFlowSerialize JSON Error : ${exception.message}", exception)
                val message = ErrorMessages.describeError(-2, null)
                Result.Error(
                    exception = exception,
                    errorCode = "-2",
                    errorMessage = message,
                )
            }
        }
    } catch (exception: Exception) {
        // Non-parsing failures get the code 0 message and no errorCode.
        val message = ErrorMessages.describeError(0, null)
        exception.printStackTrace()
        Result.Error(
            exception = exception,
            errorMessage = message,
        )
    }
    // Outside the try, so collector exceptions propagate instead of becoming a Result.
    emit(result)
}
