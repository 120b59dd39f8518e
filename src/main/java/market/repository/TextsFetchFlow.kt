/*
 * Fetches texts from the review API with the session token and the given params, and emits exactly
 * one Result<TextsData> built from the HTTP response. A non-200 status is classified by decoding
 * the error body. A 200 status has its body rewritten, checked for maintenance, then decoded as
 * TextsData. A decode failure in either branch gives code -2, and an exception from the call
 * itself gives an error with no code.
 */
package market.repository

import logging.AppLogger
import app.model.RootData
import app.model.ErrorCode
import app.model.dto.MaintenanceResponse
import app.errors.ErrorMessages
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

/** Emits texts fetch success/error. */
internal suspend fun FlowCollector<Result<TextsData>>.textsFetchFlow(
    repository: LocalRemoteRepositoryImpl,
    params: Map<String, String>,
) {
    val result: Result<TextsData> = try {
        // These settings let responses with extra fields, unquoted values or NaN/Infinity still
        // decode. A null for a non-nullable property that has a default takes that default.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            allowSpecialFloatingPointValues = true
            explicitNulls = true
        }
        val response = repository.reviewApi.getTexts(
            repository.getSessionTokenOrEmpty(),
            params,
        )
        // Only status 200 counts as success, so 201 or 204 also take the error path.
        if (response.code() != 200) {
            // 네트워크 실패 시
            val errorBody = response.errorBody()?.string() ?: ""

            try {
                // An empty or non-JSON error body throws here and ends in the -2 error below.
                val errorBodyObj = json.decodeFromString<RootData>(errorBody)
                // The 521 check uses the HTTP status, while the checks below use meta.code from
                // the body.
                if(response.code() == 521) {
                    val maintenanceErrorBody = json.decodeFromString<MaintenanceResponse>(errorBody)
                    Result.Error(
                        meta = errorBodyObj.meta,
                        code = "521",
                        message = errorBodyObj.meta?.message,
                        data = maintenanceErrorBody,
                    )
                } else {
                    val errorCode = errorBodyObj.meta?.code ?: 0
                    // With meta.detail present, meta.message is used as is. Otherwise the text
                    // comes from describeError. Example: meta {code 4016, message "x", detail
                    // null} gives describeError(4016, "x").
                    val errorMessage = if (errorBodyObj.meta?.detail != null) {
                        errorBodyObj.meta?.message ?: ErrorMessages.describeError(errorCode, errorBodyObj.meta?.description)
                    } else {
                        ErrorMessages.describeError(errorCode, errorBodyObj.meta?.message ?: errorBodyObj.meta?.description)
                    }
                    // Example: {"meta":{"code":401}} gives an error typed LOGOUT that carries only
                    // meta.
                    if (errorCode == 401) {
                        val logoutCode = ErrorCode.LOGOUT
                        AppLogger.error("키 만료")
                        Result.Error(
                            meta = errorBodyObj.meta,
                            type = logoutCode
                        )
                    } else if (errorCode == 4016 || errorCode == 4020){
                        AppLogger.error("다른 서비스 가입자")
                        // The same body is decoded a second time for its service-specific fields.
                        // If that fails, the catch below yields -2.
                        val anotherServiceBody = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                        Result.Error(
                            code = errorCode.toString(),
                            message = errorMessage,
                            data = anotherServiceBody,
                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                        )
                    } else {
                        Result.Error(
                            meta = errorBodyObj.meta,
                            code = errorCode.toString(),
                            message = errorMessage
                        )
                    }
                }
            } catch (e: Exception) {
                Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        } else {
            // success case
            try {
                // A null body becomes the text "null". Decoding that as RootData fails,
                // giving the -2 error.
                var jsonString = response.body() ?: "null"
                // 빈 리스트와 빈 오브젝트를 null로 치환
                if(jsonString.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // Every occurrence is replaced, so {"items":[]} becomes {"items":null}. A body
                    // of just {} becomes null and then fails RootData decoding.
                    jsonString = jsonString.replace("[]", "null")
                }
                if(jsonString.contains("{}")) {
                    AppLogger.debug("{} replace")
                    jsonString = jsonString.replace("{}", "null")
                }

                // RootData is read only for meta.code. A missing meta or code counts as 0.
                val baseResponse = json.decodeFromString<RootData>(jsonString)
                val errorCode = baseResponse.meta?.code ?: 0

                // A 200 response whose meta.code is 503 is treated as maintenance before any
                // payload decoding.
                if (errorCode == 503) {
                    AppLogger.error("서버 점검")
                    val errorBodyObj = json.decodeFromString<MaintenanceResponse>(jsonString)
                    Result.Error(
                        meta = baseResponse.meta,
                        type = ErrorCode.MAINTENANCE,
                        data = errorBodyObj.data
                    )
                } else {
                    val data = json.decodeFromString<TextsData>(jsonString)
                    Result.Success(data)
                }
            } catch (e: Exception) {
                AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)

                Result.Error(
                    exception = e,
                    code = (-2).toString(),
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    } catch (e: Exception) {
        // Reached when the API call itself throws.
        e.printStackTrace()
        Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null)
        )
    }
    // emit is outside the try, so an exception raised while collecting is not turned into a
    // Result.
    emit(result)
}
