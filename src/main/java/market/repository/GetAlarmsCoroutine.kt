/*
 * Fetches the alarm list through shopApi.getAlarms and turns the HTTP response into one Result
 * inside a cold Flow. A non-200 response has its error body decoded as RootData and is sorted by
 * HTTP 521 or by meta.code: 401 means logout, 4016/4020 means a member of another service, and
 * anything else is a generic error. A 200 body is rewritten, checked for meta.code 503
 * maintenance, then decoded as AlarmNotification. Decode failures in either branch become code
 * "-2"; anything thrown outside them becomes an Error with no code and describeError(0, null) as
 * its message.
 */
package market.repository

import app.model.ErrorCode
import app.errors.ErrorMessages.describeError
import logging.AppLogger
import app.model.Result
import app.model.RootData
import brandi.response.AlarmNotification
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * 알림 리스트
 */
object GetAlarmsCoroutine {
    /**
     * These are decoding options for every body read here. isLenient accepts relaxed JSON,
     * ignoreUnknownKeys skips fields the models lack, and coerceInputValues lets a null for a
     * non-nullable property with a default take that default.
     */
    private val GetAlarmsJsonConfig: JsonBuilder.()->Unit = {
        isLenient = true
        ignoreUnknownKeys = true
        prettyPrint = true
        coerceInputValues = true
        encodeDefaults = true
    }
    /**
     * This is an extension value on ShopApi, called as repo.getAlarms(params). Every
     * collect repeats the request, and exactly one Result is emitted.
     */
    val getAlarms = fun
        ShopApi.(parameterMap: HashMap<String, String>?): Flow<Result<AlarmNotification>> = flow {
            emit (
            try {
                // A new Json is built on each collect inside the outer try, so a failure here is
                // reported like a failed call.
                val json: Json = Json(builderAction = GetAlarmsJsonConfig)
                // A null parameterMap is sent as an empty map. Otherwise an immutable copy is sent.
                val response = shopApi.getAlarms(
                    sessionId,
                    parameterMap?.toMap().orEmpty(),
                )

                // Only exactly 200 is success, so a 201 or 204 also goes down the error path.
                val statusCode = response.code()
                if (statusCode != 200) { // 에러
                    // 에러와 점검 분리 및 로그아웃
                    val rawErrorBody = response.errorBody()?.string()?:""
                    // The error body was read before this try, so a failure while reading it
                    // reaches the outer catch and never gets code "-2".
                    try {
                        // Every non-200 body is decoded as RootData first; if that fails, the
                        // catch returns "-2" before any status is checked.
                        val baseDto = json.decodeFromString(RootData.serializer(), rawErrorBody)

                        // 에러 타입별 처리
                        if (statusCode == 521) { // 521 점검
                            // 521 is matched on the HTTP status, not meta.code, and the body is
                            // decoded again so the whole MaintenanceResponse is sent as data.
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
                            val metaCode = baseDto.meta?.code?:0
                            // When detail is set, meta.message is used as is; describeError runs
                            // only if that message is null, and then it receives null.
                            val globalMsg = if (baseDto.meta?.detail != null) { // errors 가 있으면 msg 를 우선 사용
                                baseDto.meta.message?: describeError(metaCode, baseDto.meta.message)
                            } else {
                                // Without detail, message is preferred over description, and the
                                // chosen one goes through describeError with metaCode. For
                                // example, message null and description "d" gives
                                // describeError(code, "d").
                                val msg = if (baseDto.meta?.message == null) baseDto.meta?.description else baseDto.meta?.message
                                describeError(metaCode, msg)
                            }

                            // This branches on meta.code from the body, which can differ from the
                            // HTTP status. A missing meta gives 0 and lands in the generic case.
                            when (metaCode) { // 토큰 만료
                                401 -> { // 401 일시 토큰 만료
                                    AppLogger.error( "키 만료")
                                    // The logout Error carries only meta and the type, with no
                                    // code or message.
                                    Result.Error(
                                        meta = baseDto.meta,
                                        type = ErrorCode.LOGOUT,
                                    )
                                }

                                4016, 4020 -> { // 다른 서비스 가입자
                                    AppLogger.error("다른 서비스 가입자")
                                    // This decode is inside the inner try, so a body that does not
                                    // fit AnotherServiceMemberResponse turns the whole result into
                                    // "-2". Unlike the other cases, this Error omits meta.
                                    val anotherServiceMemberData = json.decodeFromString(
                                        AnotherServiceMemberResponse.serializer(),
                                        rawErrorBody,
                                    )
                                    Result.Error(
                                        code = metaCode.toString(),
                                        message = globalMsg,
                                        data = anotherServiceMemberData,
                                        type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                    )
                                }

                                else -> {
                                    Result.Error(
                                        meta = baseDto.meta,
                                        code = metaCode.toString(),
                                        message = globalMsg,
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Result.Error(
                            exception = e,
                            code = (-2).toString(),
                            message = describeError(-2, null),
                        )
                    }
                } else { // 성공 코드 (일부 서버는 200 응답코드로 에러를 처리함)
                    try {
                        // A missing body becomes the literal text null before decoding.
                        var getResponse = response.body() ?: "null" // 성공 데이터 null일때 "null" 문자열 처리
                        // The swap is a plain substring replace over the whole text, including
                        // inside string values. For example, {"data":{"items":[]}} becomes
                        // {"data":{"items":null}}, and with coerceInputValues a non-nullable field
                        // that has a default falls back to that default.
                        if (getResponse.contains("[]")) {
                            AppLogger.debug("[] replace")
                            getResponse = getResponse.replace("[]","null")
                        }
                        if (getResponse.contains("{}")) {
                            AppLogger.debug("{} replace")
                            getResponse = getResponse.replace("{}","null")
                        }
                        // The body is decoded twice: first as RootData only to read meta.code,
                        // then as the target type, because a 200 can still carry an error code.
                        val rawRootData = json.decodeFromString(RootData.serializer(), getResponse)
                        val code = rawRootData?.meta?.code ?: 0

                        // Any meta.code other than 503, error codes included, is decoded as
                        // success data.
                        if (code == 503) { // 503 서버 점검
                            AppLogger.error("서버 점검")
                            // Only the data part is passed here, whereas the 521 branch passes the
                            // whole MaintenanceResponse.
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
                            // This decodes the rewritten text, so AlarmNotification sees null
                            // wherever the server sent [] or {}.
                            val successData = json.decodeFromString<AlarmNotification>(getResponse)

                            // 데이터를 성공적으로 반환
                            Result.Success(  // Success 내부에 데이터를 포함
                                data = successData
                            )
                        }
                    } catch (e: Exception) {
                        // Success-path failures are logged before being mapped to "-2"; error-path
                        // failures are not logged.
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
                // The stack trace is printed, and the Error has no code, unlike the inner "-2"
                // results.
                e.printStackTrace()
                Result.Error(
                    exception = e,
                    message = message
                )
            }
        )
    }
}
