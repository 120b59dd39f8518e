/*
 * Loads the first main-screen data, calling one of two product endpoints depending on a stored
 * home-ad flag, and emits the resulting Result. The request and its parsing are wrapped as a
 * lambda and handed to CachedFetcher.fetch together with the app preferences and
 * AdType.IS_HOME_AD, and whatever that returns is emitted. Parsing follows one fixed path: a 200
 * body becomes MainNewFirstData or a maintenance error. Other statuses become maintenance, logout,
 * other-service-member or generic errors, and decode failures become code "-2".
 */
package market.repository

import kotlinx.serialization.decodeFromString
import ads.AdType
import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import cache.CachedFetcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLogger
import brandi.response.MainNewFirstData

internal suspend fun FlowCollector<Result<*>>.getMainNewFirst(
    repo: ShopApi,
    body: HashMap<String, String>
) {
    // The fetch lambda is only passed here. Whether and when it runs is decided inside
    // CachedFetcher.fetch.
    val result = CachedFetcher.fetch(
        repo.sessionManager.appPreferences,
        AdType.IS_HOME_AD
    ) { fetchMainNewFirst(repo, body) }
    emit(result)
}

/**
 * Returns the Result instead of emitting it, so it can serve as the value-producing lambda above.
 */
private suspend fun fetchMainNewFirst(
    repo: ShopApi,
    body: HashMap<String, String>,
): Result<*> {
    return try {
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            explicitNulls = true
            coerceInputValues = true
            allowStructuredMapKeys = true
        }

        // The flag only picks the API object. Both calls send the same session token, user id,
        // "android" and a map copy of the request body.
        val isHomeAd = repo.sessionManager.appPreferences.isHomeAd()

        val response = if (isHomeAd) {
            repo.mainProductApi.getMainData(
                token = repo.sessionId,
                sid = repo.userId,
                deviceOs = "android",
                options = body.toMap(),
            )
        } else {
            repo.productApi.getMainData(
                token = repo.sessionId,
                sid = repo.userId,
                deviceOs = "android",
                options = body.toMap(),
            )
        }

        // The status is taken from the raw response, so a 200 here still needs its meta code
        // checked below.
        val statusCode = response.raw().code

        if (statusCode == 200) {
            try {
                var responseStr = response.body() ?: "null"

                // Empty arrays and objects are decoded as null
                if (responseStr.contains("[]")) {
                    AppLogger.debug("[] replace")
                    responseStr = responseStr.replace("[]", "null")
                }

                if (responseStr.contains("{}")) {
                    AppLogger.debug("{} replace")
                    responseStr = responseStr.replace("{}", "null")
                }

                // Only meta is needed from this decode. Unknown keys in the full body are ignored.
                val commonDto = json.decodeFromString(RootData.serializer(), responseStr)
                // Without meta or a code the value is 0, which leads to the success decode.
                val code = commonDto.meta?.code ?: 0

                if (code == 503) {
                    AppLogger.warning("서버 점검")
                    // The same rewritten string is decoded a second time into the maintenance
                    // shape.
                    val maintenanceDto = json.decodeFromString(MaintenanceResponse.serializer(), responseStr)
                    Result.Error(
                        meta = commonDto.meta,
                        data = maintenanceDto.data,
                        type = ErrorCode.MAINTENANCE,
                    )
                } else {
                    // Decoding into MainNewFirstData can still fail. That failure lands in the
                    // catch and is reported as code "-2".
                    val dto = json.decodeFromString<MainNewFirstData>(responseStr)
                    Result.Success(dto)
                }
            } catch (e: Exception) {
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                Result.Error(
                    exception = e,
                    message = ErrorMessages.describeError(-2, null),
                    code = "-2",
                )
            }
        } else {
            // An absent error body gives an empty string, and decoding it throws into the "-2"
            // catch.
            val responseStr = response.errorBody()?.string() ?: ""
            try {
                val commonDto = json.decodeFromString(RootData.serializer(), responseStr)

                // HTTP 521 signals maintenance regardless of meta.code, and the whole maintenance
                // response is attached as data.
                if (statusCode == 521) {
                    val maintenanceDto = json.decodeFromString(MaintenanceResponse.serializer(), responseStr)
                    Result.Error(
                        meta = commonDto.meta,
                        code = "521",
                        message = commonDto.meta?.message,
                        data = maintenanceDto,
                    )
                } else {
                    val code = commonDto.meta?.code ?: 0
                    // If detail is set, the server's own message wins, with describeError as the
                    // fallback. Otherwise describeError decides, given message or else description
                    // as a hint.
                    val message = if (commonDto.meta?.detail != null) {
                        commonDto.meta?.message
                            ?: ErrorMessages.describeError(code, commonDto.meta?.description)
                    } else {
                        ErrorMessages.describeError(code, commonDto.meta?.message ?: commonDto.meta?.description)
                    }

                    if (code == 401) {
                        AppLogger.warning("키 만료")
                        // A 401 carried in meta.code, not the HTTP status, produces a LOGOUT error
                        // with only meta attached.
                        Result.Error(meta = commonDto.meta, type = ErrorCode.LOGOUT)
                    } else {
                        if (code == 4016 || code == 4020) {
                            AppLogger.warning("다른 서비스 가입자")
                        }

                        // For codes 4016 and 4020 the body is decoded once more into
                        // AnotherServiceMemberResponse. If that decode throws, the "-2" error is
                        // returned instead.
                        if (code == 4016 || code == 4020) {
                            val anotherServiceMemberResponse =
                                json.decodeFromString(AnotherServiceMemberResponse.serializer(), responseStr)
                            Result.Error(
                                code = code.toString(),
                                message = message,
                                data = anotherServiceMemberResponse,
                                type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                            )
                        } else {
                            // Every other code keeps meta, the numeric code as text and the chosen
                            // message.
                            Result.Error(
                                meta = commonDto.meta,
                                code = code.toString(),
                                message = message,
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                Result.Error(
                    exception = e,
                    message = ErrorMessages.describeError(-2, null),
                    code = "-2",
                )
            }
        }
    } catch (e: Exception) {
        // Covers failures of the request call or of reading the error body. The returned error has
        // no code.
        val message = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(
            exception = e,
            message = message,
        )
    }
}
