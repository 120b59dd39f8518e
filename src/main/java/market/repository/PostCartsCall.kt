/*
 * Posts a cart request with an access token, the user id and a fixed client type, turns the HTTP
 * response into a single Result and emits it to the collecting flow. A non-200 response is read
 * from its error body: HTTP 521 becomes a maintenance error, and otherwise meta.code selects a
 * logout, another-service-member or generic error. A 200 body is cleaned, checked for a 503 meta
 * code and otherwise decoded as AlarmCountResponse. Parse failures become code -2, and failures
 * before parsing become an error with no code.
 */
package market.repository

import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.AlarmCountResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * 서비스 API
 *
 *
 * @param repository 서비스 리포지터리
 */
public suspend fun FlowCollector<Result<Any?>>.postCartsCall(repository: OrderRepositoryImpl, cartRequest: JsonObject) {

    // Every decode below uses this lenient decoder. Unknown keys are skipped, so RootData can be
    // read out of any payload, and coerceInputValues lets null or unknown values fall back to
    // property defaults.
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
        explicitNulls = true
    }

    val result: Result<Any?> = try {
        val authorization = repository.getAccessToken()
        // A missing user id is sent as an empty string instead of stopping the call.
        val xUserId = repository.authSession.filterDataSource.userId.orEmpty()
        val xClientType = "android"
        val call = repository.homeCartApi.postCart(authorization, xUserId, xClientType, cartRequest)

        // Only exactly 200 counts as success, so 201 or 204 take this branch and are read from
        // errorBody.
        if (call.raw().code != 200) {
            // A missing error body becomes an empty string, which fails to decode and ends in the
            // -2 catch below.
            var errorString: String = call.errorBody()?.string() ?: ""
            try {
                val rootDto = json.decodeFromString<RootData>(errorString)
                val meta = rootDto.meta

                // This check uses the HTTP status, while the branches below switch on meta.code
                // from the body.
                if (call.raw().code == 521) {
                    val dto = json.decodeFromString<MaintenanceResponse>(errorString)
                    Result.Error(
                        meta = meta,
                        code = "521",
                        message = meta?.message,
                        data = dto,
                    )
                } else {
                    // A missing meta or code maps to 0, which falls to the generic else branch.
                    val code = meta?.code ?: 0
                    // Without extra info the server message is only passed along as detail text
                    val errorMsg = if (meta?.detail != null) {
                        meta.message ?: ErrorMessages.describeError(code, meta.description)
                    } else {
                        ErrorMessages.describeError(code, meta?.message ?: meta?.description)
                    }

                    when (code) {
                        // This 401 is the body's meta code, not the HTTP status, and the result
                        // carries only meta and the LOGOUT type.
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(
                                meta = meta,
                                type = ErrorCode.LOGOUT,
                            )
                        }
                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            // The same error text is decoded a second time so the member DTO's
                            // extra fields reach the caller.
                            val dto = json.decodeFromString<AnotherServiceMemberResponse>(errorString)
                            Result.Error(
                                code = code.toString(),
                                message = errorMsg,
                                data = dto,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                            )
                        }
                        else -> {
                            Result.Error(
                                meta = meta,
                                code = code.toString(),
                                message = errorMsg,
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                // Reached when the error body is not valid for RootData or for the DTO of the
                // chosen branch.
                Result.Error(
                    e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null),
                )
            }
        } else {
            try {
                // A null body becomes the JSON literal null rather than a Kotlin null.
                var body: String = call.body() ?: "null"
                // []일때
                if (body.contains("[]")) {
                    AppLogger.debug("[] replace")
                    body = body.replace("[]", "null")
                }
                if (body.contains("{}")) {
                    AppLogger.debug("{} replace")
                    body = body.replace("{}", "null")
                }

                val rootDto = json.decodeFromString<RootData>(body)
                val code = rootDto.meta?.code ?: 0

                // A 200 response can still report maintenance through meta.code 503, and it is
                // then returned as an error carrying the maintenance data.
                if (code == 503) {
                    AppLogger.error("서버 점검")
                    val dto = json.decodeFromString<MaintenanceResponse>(body)
                    Result.Error(
                        meta = rootDto.meta,
                        data = dto.data,
                        type = ErrorCode.MAINTENANCE,
                    )
                } else {

                    val dto = json.decodeFromString<AlarmCountResponse>(body)

                    Result.Success(dto)
                }
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                Result.Error(
                    e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null),
                )
            }
        }
    } catch (e: Exception) {
        // Reached when the token lookup or the request itself throws; describeError gets 0 and the
        // result has no code.
        val errorMsg = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(e, message = errorMsg)
    }

    // Exactly one Result is emitted per call, after every branch has settled.
    emit(result)
}
