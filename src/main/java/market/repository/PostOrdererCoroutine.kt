/*
 * Calls the orderer endpoint of shopApi with the session token and the given JSON body, turns the
 * Retrofit response into a Result<RootData> and emits that single Result to the collector. The
 * private parseResponse does the mapping, first by HTTP status and then by the meta code inside
 * the decoded JSON, so a 200 can still become an error. Decode failures inside parseResponse end
 * as code -2. Failures outside it end as the describeError(0, null) message.
 */
package market.repository

import app.model.Result
import app.model.RootData
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import retrofit2.Response

internal suspend fun LocalRemoteRepositoryImpl.postOrdererCoroutine(
    emitter: FlowCollector<@JvmSuppressWildcards Result<RootData>>,
    body: JsonObject
) {
    // Besides the request itself, this catch also receives failures from reading the error body,
    // because parseResponse reads it before entering its own try.
    val result = try {
        // coerceInputValues lets a null or unknown enum value fall back to a property's default
        // instead of failing, and ignoreUnknownKeys tolerates extra fields in the body.
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
            encodeDefaults = true
            explicitNulls = true
        }
        shopApi
            .postOrderer(authorization = sessionTokenOrEmpty, jsonObject = body)
            .parseResponse(json)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(exception = e, message = ErrorMessages.describeError(0, null))
    }
    emitter.emit(result)
}

private fun Response<*>.parseResponse(json: Json): Result<RootData> {
    // Only exactly 200 counts as success. Any other status, 201 or 204 included, takes this path,
    // where a null errorBody() becomes an empty string that fails to decode and ends as -2.
    if (raw().code != 200) {
        val errorString = errorBody()?.string() ?: ""
        return try {
            // This decode runs before the status check, so any non-200 body that is not an
            // RootData, 521 included, yields code -2.
            val errorResponse = json.decodeFromString<RootData>(errorString)
            when (raw().code) {
                // A 521 is decoded from the same text twice, as RootData for meta and message and
                // as MaintenanceResponse for data. It never reaches the meta code cases below.
                521 -> {
                    val custom521ErrorData = json.decodeFromString<MaintenanceResponse>(errorString)
                    Result.Error(
                        meta = errorResponse.meta,
                        code = "521",
                        message = errorResponse.meta?.message,
                        data = custom521ErrorData
                    )
                }

                else -> {
                    val error = errorResponse.meta
                    val errorCode = error?.code ?: 0
                    // Example: meta with detail set, message null and code 4020 gives
                    // describeError(4020, description). With detail null it gives
                    // describeError(code, message ?: description), so message wins over
                    // description. A missing meta counts as code 0.
                    val errorDetailInfo = if (error?.detail != null) {
                        error.message ?: ErrorMessages.describeError(
                            errorCode,
                            error.description
                        )
                    } else {
                        ErrorMessages.describeError(
                            errorCode,
                            error?.message ?: error?.description
                        )
                    }
                    when (errorCode) {
                        401 -> {
                            AppLogger.error("키 만료")
                            // The LOGOUT result carries only meta and type, with no code or
                            // message.
                            Result.Error(meta = error, type = ErrorCode.LOGOUT)
                        }

                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            // The error text is decoded again as AnotherServiceMemberResponse. If
                            // that fails, the surrounding catch turns the whole result into code
                            // -2.
                            val dto =
                                json.decodeFromString<AnotherServiceMemberResponse>(errorString)
                            Result.Error(
                                code = errorCode.toString(),
                                message = errorDetailInfo,
                                data = dto,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        else -> {
                            Result.Error(
                                meta = error,
                                code = errorCode.toString(),
                                message = errorDetailInfo
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(-2, null)
            )
        }
    } else {
        return try {
            // The cast needs the body to arrive as a String, since any other type throws and ends
            // as -2. A null body becomes the text null before decoding.
            var bodyText = body() as String? ?: "null"
            // The rewrite is textual over the whole body, string values included. For example
            // {"items":[],"meta":{}} becomes {"items":null,"meta":null}, and [{}] becomes [null].
            if (bodyText.contains("[]")) {
                AppLogger.debug("[] replace")
                bodyText = bodyText.replace("[]", "null")
            }
            if (bodyText.contains("{}")) {
                AppLogger.debug("{} replace")
                bodyText = bodyText.replace("{}", "null")
            }
            val rootData = json.decodeFromString<RootData>(bodyText)
            val error = rootData.meta
            // A missing meta counts as code 0 and so as success. Only a meta code of 503 turns a
            // 200 into a MAINTENANCE error.
            val errorCode = error?.code ?: 0
            when (errorCode) {
                503 -> {
                    AppLogger.error("서버 점검")
                    val maintenance = json.decodeFromString<MaintenanceResponse>(bodyText)
                    Result.Error(meta = error, data = maintenance.data, type = ErrorCode.MAINTENANCE)
                }

                else -> {
                    // The Success value comes from decoding the rewritten text a second time, not
                    // from rootData.
                    Result.Success(json.decodeFromString<RootData>(bodyText))
                }
            }
        } catch (e: Exception) {
            // A failed cast, decode or second decode in this branch is logged and reported as -2,
            // the same code the non-200 path uses.
            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(
                exception = e,
                code = "-2",
                message = ErrorMessages.describeError(-2, null)
            )
        }
    }
}
