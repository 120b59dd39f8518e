/*
 * Loads the user's attendance data with the session token and emits it as a single Result, mapping
 * every failure to Result.Error instead of throwing. fetch makes one call to the user service. A
 * non-200 status sends control through parsing of the error body. A 200 status sends it through
 * text cleanup, a meta.code check for maintenance and decoding into AttendanceData. collect only
 * forwards that one result to the collector.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.AttendanceData
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Holds only the repository; userService and getSessionToken are read from it on each fetch.
 */
internal class UserAttendanceFetcher(
    private val repository: UserRepositoryImpl,
) {
    suspend fun collect(collector: FlowCollector<Result<AttendanceData>>) {
        collector.emit(fetch())
    }

    private suspend fun fetch(): Result<AttendanceData> {
        // isLenient accepts loosely formatted JSON such as unquoted values, and ignoreUnknownKeys
        // skips fields AttendanceData does not declare.
        val json = Json { ignoreUnknownKeys = true;prettyPrint = true;isLenient = true;encodeDefaults = true;coerceInputValues = true }
        try {
            val response = repository.userService.getAttendance(
                authorization = repository.getSessionToken()
            )
            val code = response.raw().code
            if (code != HttpURLConnection.HTTP_OK) {
                val error = response.errorBody()?.string().orEmpty()
                try {
                    // Any decode failure here, including on an empty error body produced by
                    // orEmpty, lands in the catch that returns code -2.
                    val errorJson = json.decodeFromString<RootData>(error)
                    // Checked against the HTTP status; the whole error body is decoded again as
                    // MaintenanceResponse and passed as data.
                    if (code == 521) {
                        return Result.Error(
                            meta = errorJson.meta,
                            code = "521",
                            message = errorJson.meta?.message,
                            data = json.decodeFromString<MaintenanceResponse>(error)
                        )
                    } else {
                        // Example: meta {code: 401} gives errorCode 401 and a LOGOUT result, while
                        // a body with no meta gives 0 and a generic error with code "0".
                        val errorCode = errorJson.meta?.code ?: 0
                        // With detail null and message "m", the message is
                        // describeError(errorCode, "m"); with detail set, "m" is used as it
                        // stands.
                        val errorMessage = errorJson.meta?.detail?.let {
                            errorJson.meta?.message ?: ErrorMessages.describeError(errorCode, errorJson.meta?.description)
                        } ?: run {
                            ErrorMessages.describeError(errorCode, errorJson.meta?.message ?: errorJson.meta?.description)
                        }

                        if (errorCode == 401) {
                            AppLogger.warn("키 만료")
                            return Result.Error(meta = errorJson.meta, type = ErrorCode.LOGOUT)
                        } else if (errorCode == 4016 || errorCode == 4020) {
                            // Both 4016 and 4020 map to ANOTHER_SERVICE_MEMBER, and the body is
                            // decoded again as AnotherServiceMemberResponse so its fields travel
                            // with the error.
                            AppLogger.warn("다른 서비스 가입자")
                            return Result.Error(
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                                code = errorCode.toString(),
                                message = errorMessage,
                                data = json.decodeFromString<AnotherServiceMemberResponse>(error)
                            )
                        } else {
                            return Result.Error(
                                meta = errorJson.meta,
                                code = errorCode.toString(),
                                message = errorMessage
                            )
                        }
                    }
                } catch (e: Exception) {
                    return Result.Error(e, code = "-2", message = ErrorMessages.describeError(-2, null))
                }
            }

            try {
                // A null body is turned into the text null, so it still passes through the
                // decoding and its catch.
                var body = response.body() ?: "null"
                // Empty arrays and objects are decoded as null
                if (body.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // This is a textual replace: every [] in the body, including one inside a
                    // string value, becomes null before decoding.
                    body = body.replace("[]", "null")
                }
                if (body.contains("{}")) {
                    AppLogger.debug("{} replace")
                    body = body.replace("{}", "null")
                }
                return json.decodeFromString<RootData>(body).let { rootData ->
                    val code = rootData.meta?.code ?: 0
                    // Maintenance can arrive inside a 200 response as meta.code 503; only the data
                    // field of the maintenance payload is kept.
                    if (code == 503) {
                        AppLogger.warn("서버 점검")
                        return Result.Error(
                            meta = rootData.meta,
                            type = ErrorCode.MAINTENANCE,
                            data = json.decodeFromString<MaintenanceResponse>(body).data
                        )
                    } else {
                        // Reached for any meta.code other than 503, including the default 0 when
                        // meta is missing.
                        Result.Success(json.decodeFromString<AttendanceData>(body))
                    }
                }
            } catch (e: Exception) {
                // Decoding failures on a 200 body are logged and returned with code -2.
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                return Result.Error(e, code = "-2", message = ErrorMessages.describeError(-2, null))
            }
        } catch (e: Exception) {
            // Catches exceptions from the service call or from anything outside the inner try
            // blocks; the error carries describeError(0, null) and no code.
            e.printStackTrace()
            return Result.Error(e, message = ErrorMessages.describeError(0, null))
        }
    }
}
