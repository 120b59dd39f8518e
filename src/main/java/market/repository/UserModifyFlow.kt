/*
 * Sends a profile update to the user service (request body, an optional multipart part and params)
 * and reduces the HTTP response to one emitted Result<ProfileModifyData>. HTTP 521 and meta.code
 * 503 carry maintenance data, meta.code 401 maps to LOGOUT, and 4016/4020 map to
 * ANOTHER_SERVICE_MEMBER. Any other non-200 response is a plain error with meta.code and a
 * message. JSON that fails to decode yields code -2, and a thrown call yields an error with no
 * code.
 */
package market.repository

import logging.AppLogger
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import brandi.response.ProfileModifyData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlin.jvm.internal.Ref

/** Emits profile update success/error. */
internal suspend fun FlowCollector<Result<ProfileModifyData>>.userModifyFlow(
    repository: UserRepositoryImpl,
    request: RequestBody,
    contentRef: Ref.ObjectRef<MultipartBody.Part?>,
    params: HashMap<String, String>,
) {
    val result: Result<ProfileModifyData> = try {
        // A fresh Json instance is built on every call, with the same lenient options for both
        // error and success bodies.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            allowSpecialFloatingPointValues = true
            explicitNulls = true
        }
        // contentRef.element is read once, at call time, and may be null. params.toMap() passes a
        // read-only copy instead of the caller's HashMap.
        val response = repository.userService.modifyUser(
            repository.getSessionToken(),
            request,
            contentRef.element,
            params.toMap()
        )
        if (response.code() != 200) {
            // 네트워크 실패 시
            val errorBody = response.errorBody()?.string() ?: ""

            try {
                val errorBodyObj = json.decodeFromString<RootData>(errorBody)
                if(response.code() == 521) {
                    // A 521 body must also decode as MaintenanceResponse, or this branch ends as
                    // -2.
                    val maintenanceErrorBody = json.decodeFromString<MaintenanceResponse>(errorBody)
                    Result.Error(
                        meta = errorBodyObj.meta,
                        code = "521",
                        message = errorBodyObj.meta?.message,
                        data = maintenanceErrorBody,
                    )
                } else {
                    // A missing meta or code becomes 0, which then picks both the message and the
                    // final branch.
                    val errorCode = errorBodyObj.meta?.code ?: 0
                    // Example: meta {code 500, message null, description "d", detail null} gives
                    // describeError(500, "d").
                    val errorMessage = if (errorBodyObj.meta?.detail != null){
                        errorBodyObj.meta?.message ?: ErrorMessages.describeError(errorCode, errorBodyObj.meta?.description)
                    } else {
                        ErrorMessages.describeError(errorCode, errorBodyObj.meta?.message ?: errorBodyObj.meta?.description)
                    }
                    // The logout check reads meta.code from the body, not the HTTP status.
                    if (errorCode == 401) {
                        val logoutCode = ErrorCode.LOGOUT
                        AppLogger.error("키 만료")
                        Result.Error(
                            meta = errorBodyObj.meta,
                            type = logoutCode
                        )
                    } else if (errorCode == 4016 || errorCode == 4020){
                        AppLogger.error("다른 서비스 가입자")
                        val anotherServiceBody = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                        // This error carries the decoded body as data but no meta.
                        Result.Error(
                            code = errorCode.toString(),
                            message = errorMessage,
                            data = anotherServiceBody,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    } else {
                        // Example: meta.code 4000 gives code "4000" with the chosen message.
                        Result.Error(
                            meta = errorBodyObj.meta,
                            code = errorCode.toString(),
                            message = errorMessage
                        )
                    }
                }
            } catch (e: Exception) {
                // Any decode failure in this branch lands here as -2 and is not logged.
                Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        } else {
            // success case
            try {
                // A missing body becomes the literal "null". It cannot decode into RootData,
                // so it ends as the -2 error.
                var jsonString = response.body() ?: "null"
                // 빈 리스트와 빈 오브젝트를 null로 치환
                if(jsonString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // Example: {"data":{"tags":[]}} becomes {"data":{"tags":null}}.
                    jsonString = jsonString.replace("[]", "null")
                }
                if(jsonString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    // This runs after the list rewrite, so {"a":{}} becomes {"a":null}.
                    jsonString = jsonString.replace("{}", "null")
                }

                val baseResponse = json.decodeFromString<RootData>(jsonString)
                val errorCode = baseResponse.meta?.code ?: 0

                // A 200 response whose meta.code is 503 becomes a MAINTENANCE error holding only
                // the data part of MaintenanceResponse.
                if (errorCode == 503) {
                    AppLogger.error("서버 점검")
                    val errorBodyObj = json.decodeFromString<MaintenanceResponse>(jsonString)
                    Result.Error(
                        meta = baseResponse.meta,
                        type = ErrorCode.MAINTENANCE,
                        data = errorBodyObj.data
                    )
                } else {
                    // The rewritten string is decoded again as the real payload, and its failure
                    // is caught below.
                    val data = json.decodeFromString<ProfileModifyData>(jsonString)
                    Result.Success(data)
                }
            } catch (e: Exception) {
                // Unlike the error branch, this decode failure is logged before becoming -2.
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)

                Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // No code is set here, only the exception and describeError(0, null).
        Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null)
        )
    }
    // emit runs once, after every branch has produced its value.
    emit(result)
}
