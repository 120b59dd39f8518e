/*
 * Registers push data through userService.registerPush and emits exactly one Result in a cold
 * Flow, so each collect sends the request again. headerMap is copied and sent as the query map
 * with the token from getSessionToken(). A non-200 error body is sorted by HTTP 521 or by
 * meta.code: 401, 4016/4020, or anything else. A 200 body is rewritten, then either flagged as
 * meta.code 503 maintenance or decoded as UserPushData. Decode failures in either branch yield
 * code "-2"; failures outside them carry no code and describeError(0, null).
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages.describeError
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.UserPushData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Push 등록
 */
object PostPushCoroutine {
    /**
     * isLenient, ignoreUnknownKeys and coerceInputValues shape how the error, maintenance and
     * UserPushData bodies below are decoded.
     */
    private val PostPushJsonConfig: JsonBuilder.()->Unit = {
        isLenient = true
        ignoreUnknownKeys = true
        prettyPrint = true
        coerceInputValues = true
        encodeDefaults = true
    }
    val postPush = fun
    /**
     * headerMap is non-null, and toMap() copies it, so later changes by the caller do not reach
     * the request.
     */
    UserRepositoryImpl.(headerMap: HashMap<String, String>): Flow<Result<UserPushData>> = flow {
            emit (
            try {
                // A new Json is built on each collect inside the outer try.
                val json: Json = Json(builderAction = PostPushJsonConfig)
                val response = userService.registerPush(
                    getSessionToken(),
                    queryMap = headerMap.toMap(),
                )
                // Only exactly 200 is success; every other status takes the error path.
                val statusCode = response.code()
                if (statusCode != 200) { // 에러
                    // 에러와 점검 분리 및 로그아웃
                    val rawErrorBody = response.errorBody()?.string()?:""
                    // A failure while reading errorBody happens before this try, so it reaches the
                    // outer catch without code "-2".
                    try {
                        // A body that is not valid RootData jumps straight to the "-2" catch.
                        val baseDto = json.decodeFromString(RootData.serializer(), rawErrorBody)

                        // 에러 타입별 처리
                        if (statusCode == 521) { // 521 점검
                            // 521 is taken from the HTTP status and wins over any meta.code.
                            val maintenanceData = json.decodeFromString(
                                MaintenanceResponse.serializer(),
                                rawErrorBody
                            )

                            // msg 필드를 이용해서 오류 메시지를 공통으로 처리
                            val generalMessage = baseDto.meta?.message
                            Result.Error(
                                meta = baseDto.meta,
                                code = "521",
                                message = generalMessage,
                                data = maintenanceData,
                            )
                        } else { // 또는 에러가 발생 하는 경우
                            // 1. 공통 에러 처리
                            val metaCode = baseDto.meta?.code ?: 0
                            // With detail present, meta.message is kept; describeError is called
                            // only when it is null, so it receives null.
                            val globalMsg = if (baseDto.meta?.detail != null) {
                                // errors 가 있으면 msg 를 우선 사용
                                baseDto.meta.message ?: describeError(metaCode, baseDto.meta.message)
                            } else {
                                val msg = if (baseDto.meta?.message == null) baseDto.meta?.description else baseDto.meta?.message
                                describeError(metaCode, msg)
                            }
                            // 2. errors 처리 (에러코드별 / 또는 공통)
                            val isLogout = (metaCode == 401) // 401 일시 토큰 만료
                            // meta.code 401, not the HTTP status, triggers logout, and that Error
                            // has no code or message.
                            if (isLogout) { // 토큰 만료
                                AppLogger.error( "키 만료")
                                Result.Error(
                                    meta = baseDto.meta,
                                    type = ErrorCode.LOGOUT,
                                )
                            } else if(metaCode == 4016 || metaCode == 4020) { // 다른 서비스 가입자
                                AppLogger.error("다른 서비스 가입자")
                                val anotherServiceMemberData = json.decodeFromString(
                                    AnotherServiceMemberResponse.serializer(),
                                    rawErrorBody,
                                )
                                // A failed AnotherServiceMemberResponse decode turns this into
                                // "-2"; this Error omits meta.
                                Result.Error(
                                    code = metaCode.toString(),
                                    message = globalMsg,
                                    data = anotherServiceMemberData,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                )
                            } else {
                                Result.Error(
                                    meta = baseDto.meta,
                                    code = metaCode.toString(),
                                    message = globalMsg,
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Error-path decode failures are not logged.
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = describeError(-2, null),
                        )
                    }
                } else { // 성공 코드 (일부 서버는 200 응답코드로 에러를 처리함)
                    try {
                        var getResponse = response.body() ?: "null" // 성공 데이터 간혹 null일때는 null 을 string으로 변경
                        // Every "[]", then every "{}", is replaced even inside strings, so
                        // {"data":{}} becomes {"data":null} before decoding.
                        if (getResponse.contains("[]")) {
                            AppLogger.debug("[] replace")
                            getResponse = getResponse.replace("[]","null")
                        }
                        if (getResponse.contains("{}")) {
                            AppLogger.debug("{} replace")
                            getResponse = getResponse.replace("{}","null")
                        }
                        // This first decode only exposes meta.code, because a 200 may still report
                        // a server error.
                        val rawRootData = json.decodeFromString(RootData.serializer(), getResponse)
                        val code = rawRootData?.meta?.code ?: 0

                        // Only 503 is singled out; other codes fall through to UserPushData.
                        if (code == 503) { // 503 서버 점검
                            AppLogger.error("서버 점검")
                            // Only getMaintenanceInfo.data is passed, not the whole response as in
                            // the 521 case.
                            val getMaintenanceInfo =
                                json.decodeFromString(
                                    MaintenanceResponse.serializer(),
                                    getResponse
                                )
                            // 2. errors 처리 (에러코드별 / 또는 공통)
                            Result.Error(
                                meta = rawRootData.meta,
                                data = getMaintenanceInfo.data,
                                type = ErrorCode.MAINTENANCE,
                            )
                        } else {
                            // This reads the same rewritten text, so [] and {} arrive as null.
                            val successData = json.decodeFromString<UserPushData>(getResponse)

                            // 데이터를 성공적으로 반환
                            Result.Success(  // Success 내부에 데이터를 포함
                                data = successData
                            )
                        }
                    } catch (e: Exception) {
                        AppLogger.exception(e,"safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                        // JSON 직렬화/역직렬화 또는 데이터 매핑 중 발생한 오류
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = describeError(-2, null),
                        )
                    }
                }
            } catch (e: Exception) {
                // API 호출 자체 실패 (네트워크 오류 등)
                val message = describeError(0, null)
                // Failures of the call itself end here with the stack trace printed and no code
                // set.
                e.printStackTrace()
                Result.Error(
                    exception = e,
                    message = message
                )
            }
        )
    }
}
