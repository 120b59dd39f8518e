/*
 * Calls the coupon download endpoint with the repository's session id and the caller's body, turns
 * the HTTP response into one Result, and emits it to the collector. Non-200 bodies are parsed as
 * RootData and mapped to maintenance, another-service-member, logout or generic errors. 200 bodies
 * have empty brackets replaced by null, are checked for meta code 503, and are then decoded as
 * CouponCallBackListData. Decoding failures give code -2, and other exceptions give an error with
 * no code.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.Result
import com.google.gson.JsonObject
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.CouponCallBackListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.model.ErrorCode
import app.model.RootData

/**
 * 쿠폰 다운로드 코루틴
 */
internal suspend fun FlowCollector<Result<CouponCallBackListData>>.downloadCoupons(
    repository: ShopApi,
    body: JsonObject,
) {
    // Each branch ends with return@run or a final expression, so result holds one Result that is
    // built before anything is emitted.
    val result: Result<CouponCallBackListData> = run {
        try {
            // 공통 JSON 설정 사용
            val json = Json(builderAction = JSON_SETTINGS)

            val response = repository.shopApi.downloadCoupons(
                repository.sessionId,
                body
            )

            // Only 200 counts as success; any other status, including other 2xx codes, takes the
            // error-body path.
            if (response.code() != 200) {
                // 에러 바디 문자열 변환
                val errorBodyString = response.errorBody()?.string() ?: ""

                // An empty or malformed error body, or a failed second decode further down, falls
                // to the catch below and becomes code -2.
                try {
                    // 에러 바디도 RootData로 파싱
                    val errorRoot = json.decodeFromString<RootData>(errorBodyString)

                    // 521 is tested on the HTTP status, so it takes precedence over any meta code,
                    // and the whole MaintenanceResponse is attached as data.
                    if (response.code() == 521) {
                        // 521 에러: 점검 중
                        val maintenanceResponse =
                            json.decodeFromString<MaintenanceResponse>(errorBodyString)
                        return@run Result.Error(
                            meta = errorRoot.meta,
                            code = "521",
                            message = errorRoot.meta?.message,
                            data = maintenanceResponse
                        )
                    } else {
                        // 일반적인 서버 에러 (meta에서 정보 추출)
                        val errorCode = errorRoot.meta?.code ?: 0
                        // When detail is present, the server message is used as is, with
                        // describeError(code, description) as the fallback; without detail,
                        // describeError gets message or else description. Example: code 500,
                        // message null, detail set and description "d" gives describeError(500,
                        // "d").
                        val errorMessage = if (errorRoot.meta?.detail != null) {
                            errorRoot.meta.message ?: ErrorMessages.describeError(errorCode, errorRoot.meta.description)
                        } else {
                            ErrorMessages.describeError(
                                errorCode,
                                errorRoot.meta?.message ?: errorRoot.meta?.description
                            )
                        }

                        // AnotherServiceMember Error
                        if (errorCode == 4016 || errorCode == 4020) {
                            // 4016 and 4020 are checked before 401, and this result carries the
                            // decoded AnotherServiceMemberResponse as data instead of meta.
                            AppLogger.error("다른 서비스 가입자")
                            val data =
                                json.decodeFromString<AnotherServiceMemberResponse>(errorBodyString)
                            return@run Result.Error(
                                data = data,
                                code = "$errorCode",
                                message = errorMessage,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        if (errorCode == 401) {
                            AppLogger.error("키 만료")
                            return@run Result.Error(meta = errorRoot.meta, type = ErrorCode.LOGOUT)
                        } else {
                            // A missing meta or code makes errorCode 0, which is reported as code
                            // "0".
                            return@run Result.Error(
                                meta = errorRoot.meta,
                                code = "$errorCode",
                                message = errorMessage
                            )
                        }
                    }
                } catch (e: Exception) {
                    // JSON 파싱 실패 시 일반 에러 반환
                    val emsg = ErrorMessages.describeError(-2, null)
                    return@run Result.Error(e, null, "${-2}", emsg)
                }
            }

            // 성공 응답 처리
            return@run try {
                // A null body becomes the text null and goes through the same parsing and catch.
                var finalStr = response.body() ?: "null"
                // 빈 배열/객체 문자열을 null로 치환
                if (finalStr.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // This is a plain text substitution over the whole payload, so {"items":[]}
                    // becomes {"items":null}.
                    finalStr = finalStr.replace("[]", "null")
                }
                if (finalStr.contains("{}")) {
                    AppLogger.debug("{} replace")
                    // It runs after the bracket step, so "meta":{} becomes "meta":null and
                    // errorCode below falls back to 0.
                    finalStr = finalStr.replace("{}", "null")
                }

                // Root의 Meta를 파싱하여 상태 확인
                val root = json.decodeFromString<RootData>(finalStr)
                // This 503 is the meta code inside a 200 body, not the HTTP status that the 521
                // check uses.
                val errorCode = root.meta?.code ?: 0

                // 503 서버 점검 상태 체크
                if (errorCode == 503) {
                    AppLogger.error("서버 점검")
                    val maintenanceResponse =
                        json.decodeFromString<MaintenanceResponse>(finalStr)
                    // Unlike the 521 case, only the inner data is attached, together with the
                    // MAINTENANCE type.
                    return@run Result.Error(
                        meta = root.meta,
                        data = maintenanceResponse.data,
                        type = ErrorCode.MAINTENANCE,
                    )
                }

                val responseData = json.decodeFromString<CouponCallBackListData>(finalStr)
                Result.Success(responseData)

            } catch (e: Exception) {
                AppLogger.logException(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                val emsg = ErrorMessages.describeError(-2, null)
                return@run Result.Error(e, null, "${-2}", emsg)
            }

        } catch (e: Exception) {
            // Exceptions outside the inner try blocks, such as those from the API call, end here
            // and give a null code with describeError(0, null) as the message.
            e.printStackTrace()
            val emsg = ErrorMessages.describeError(0, null)
            Result.Error(e, null, null, emsg)
        }
    }

    emit(result)
}
