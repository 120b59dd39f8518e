/*
 * Requests common metadata with the session token and the given flags, and emits exactly one
 * Result from a cold flow, so each collection sends a new request. A 200 body has empty arrays and
 * objects replaced by null and is decoded as RootData for its meta code. It is then decoded as
 * maintenance data when that code is 503, or as CommonMetaData otherwise. Error bodies are decoded
 * the same way and classified by HTTP status 521, then by meta codes 401, 4016 and 4020, with a
 * generic error for the rest.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.dto.AnotherServiceMemberResponse
import app.model.ErrorCode
import app.model.dto.MaintenanceResponse
import app.model.RootData
import app.model.Result
import logging.AppLogger
import brandi.response.CommonMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * As an extension on LocalRemoteRepositoryImpl, it reaches shopApi and getSessionTokenOrEmpty.
 * params is forwarded to the request unchanged.
 */
internal fun LocalRemoteRepositoryImpl.getCommonMetaData(
    params: Map<String, Boolean>
): Flow<Result<Any>> = flow {
    // A new Json is built on each collection. Ignoring unknown keys lets RootData and
    // CommonMetaData be read from the same text, and coerceInputValues maps explicit nulls onto
    // defaults for non-nullable properties.
    val json = Json {
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    val result = try {
        val call = shopApi.getCommonMeta(getSessionTokenOrEmpty(), params)
        when (call.code()) {
            200 -> {
                try {
                    // A null body becomes the text "null", which fails RootData decoding and lands
                    // in the "-2" catch below.
                    var response = call.body() ?: "null"

                    if (response.contains("[]")) {
                        AppLogger.d("[] replace")
                        response = response.replace("[]", "null")
                    }

                    if (response.contains("{}")) {
                        AppLogger.d("{} replace")
                        response = response.replace("{}", "null")
                    }

                    val rootData = json.decodeFromString<RootData>(response)

                    // Meta code 0, from a missing meta, falls to success. 503 means maintenance
                    // even though HTTP reported 200.
                    when (rootData.meta?.code ?: 0) {
                        503 -> {
                            AppLogger.e("서버 점검")
                            val data = json.decodeFromString<MaintenanceResponse>(response)
                            Result.Error(
                                meta = rootData.meta,
                                data = data.data,
                                code = null,
                                message = null,
                                type = ErrorCode.MAINTENANCE,
                                exception = null
                            )
                        }

                        else -> {
                            // This decodes the whole text again; RootData was needed only for the
                            // code.
                            val data = json.decodeFromString<CommonMetaData>(response)
                            Result.Success(data)
                        }
                    }

                } catch (e: Exception) {
                    // Logs any failure from normalising or decoding the 200 body before it is
                    // mapped to code "-2".
                    AppLogger.exception(
                        e,
                        "safeApiCallFlowSerialize JSON Error : " + e.message,
                        e
                    )
                    Result.Error(
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                        meta = null,
                        data = null,
                        exception = e,
                        type = null
                    )
                }
            }
            else -> {
                // The error body is read outside the inner try, so an exception there reaches the
                // outer catch. An absent body becomes "" and fails decoding.
                val errorResponse = call.errorBody()?.string() ?: ""
                try {
                    val rootData = json.decodeFromString<RootData>(errorResponse)

                    when (call.code()) {
                        // HTTP status, not meta code, selects maintenance here. The code is the
                        // status as text, e.g. "521", and the message comes from meta.
                        521 -> {
                            val errorData = json.decodeFromString<MaintenanceResponse>(errorResponse)
                            Result.Error(
                                meta = rootData.meta,
                                data = errorData,
                                code = "${call.code()}",
                                message = rootData.meta?.message,
                                exception = null,
                                type = null
                            )
                        }
                        else -> {
                            val metaCode = rootData.meta?.code ?: 0
                            // Example: meta {code 500, detail null, message m} gives
                            // describeError(500, m). With detail set and message m, the result is
                            // m itself.
                            val errorMessage =
                                if (rootData.meta?.detail != null) {
                                    rootData.meta.message
                                        ?: ErrorMessages.describeError(metaCode, rootData.meta.description)
                                } else {
                                    ErrorMessages.describeError(
                                        metaCode,
                                        rootData.meta?.message ?: rootData.meta?.description
                                    )
                                }

                            // 401 returns LOGOUT carrying meta only, and errorMessage is dropped.
                            val isLogout = when (metaCode) {
                                401 -> {
                                    AppLogger.e("키 만료")
                                    true
                                }
                                else -> {
                                    false
                                }
                            }

                            if (isLogout) {
                                Result.Error(
                                    meta = rootData.meta,
                                    data = null,
                                    code = null,
                                    message = null,
                                    type = ErrorCode.LOGOUT,
                                    exception = null
                                )
                            } else {
                                // 4016 and 4020 need AnotherServiceMemberResponse decoded from the
                                // same error body. A failure there also becomes "-2".
                                val isAnotherService = when (metaCode) {
                                    4016, 4020 -> {
                                        AppLogger.e("다른 서비스 가입자")
                                        true
                                    }
                                    else -> false
                                }
                                if (isAnotherService) {
                                    val errorData =
                                        json.decodeFromString<AnotherServiceMemberResponse>(
                                            errorResponse
                                        )
                                    Result.Error(
                                        meta = null,
                                        data = errorData,
                                        code = "${metaCode}",
                                        message = errorMessage,
                                        exception = null,
                                        type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                    )
                                } else {
                                    Result.Error(
                                        meta = rootData.meta,
                                        data = null,
                                        code = "${metaCode}",
                                        message = errorMessage,
                                        type = null,
                                        exception = null
                                    )
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Any decode failure on the error path gives "-2" without logging.
                    Result.Error(
                        code = "-2",
                        message = ErrorMessages.describeError(-2, null),
                        meta = null,
                        data = null,
                        exception = e,
                        type = null
                    )
                }
            }
        }
    } catch (exp: Exception) {
        // Reached when the request itself throws. The stack trace is printed and no code is set.
        val errorMessage = ErrorMessages.describeError(0, null)
        exp.printStackTrace()
        Result.Error(
            code = null,
            message = errorMessage,
            exception = exp,
            meta = null,
            data = null,
            type = null
        )
    }
    // The single value is emitted only after every branch above has produced its Result.
    emit(result)
}
