/*
 * Loads the shop's main-page data and emits one Result into the given collector. The request,
 * parsing and error mapping all run inside the lambda passed to CachedFetcher.fetch with the
 * home-ad type. Whatever that call returns is what gets emitted. A 200 reply is first read as
 * RootData to look for a maintenance code, and otherwise decoded as MainLuckListData2. Any other
 * status is decoded as RootData and mapped by its meta code to logout, other-service member,
 * maintenance or a described error. Parse failures become code -2, and a failed request becomes a
 * code-0 message.
 */
package market.repository

import app.model.ErrorCode
import ads.AdType
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import cache.CachedFetcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import brandi.response.MainLuckListData2

internal suspend fun mainOnlyFetch(
    collector: FlowCollector<Result<*>>,
    repo: ShopApi,
    queryParams: HashMap<String, String>?
) {
    val prefs = repo.sessionManager.appPreferences
    // The lambda evaluates to a Result built by one of the branches below, and the value
    // CachedFetcher.fetch returns is the one emitted at the end.
    val cached = CachedFetcher.fetch(prefs, AdType.IS_HOME_AD) {
        try {
            // ignoreUnknownKeys lets one body be decoded several times into types of different
            // shape, first RootData for its meta and then the full payload. coerceInputValues
            // turns nulls for non-nullable fields that have defaults into those defaults, which
            // matters after the empty-value replacement below.
            val json = Json {
                encodeDefaults = true
                allowStructuredMapKeys = true
                isLenient = true
                ignoreUnknownKeys = true
                coerceInputValues = true
            }
            // The stored home-ad flag picks the endpoint: true uses mainProductApi and false uses
            // productApi, with the same token, sid, device OS and options.
            val homeAd = repo.sessionManager.appPreferences.isHomeAd()
            // A null queryParams sends an empty map.
            val parameters = queryParams?.toMap()
            val response = if (homeAd) {
                repo.mainProductApi.getMainData(
                    token = repo.sessionId,
                    sid = repo.userId,
                    deviceOs = "android",
                    options = parameters.orEmpty()
                )
            } else {
                repo.productApi.getMainData(
                    token = repo.sessionId,
                    sid = repo.userId,
                    deviceOs = "android",
                    options = parameters.orEmpty()
                )
            }
            // Only status 200 counts as success; every other code, including other 2xx codes, goes
            // to the error-body branch.
            if (response.code() == 200) {
                try {
                    // A missing body becomes the text "null", which cannot decode as RootData, so
                    // it ends in the catch below with code -2.
                    val errorBody = response.body() ?: "null"
                    // Empty JSON arrays and objects are decoded as null
                    val responseBody = if (errorBody.contains("[]")) {
                        AppLogger.debug("[] replace")
                        errorBody.replace("[]", "null")
                    } else {
                        errorBody
                    }
                    // A body that is exactly {} turns into null here and then fails to decode,
                    // giving code -2.
                    val finalResponse = if (responseBody.contains("{}")) {
                        AppLogger.debug("{} replace")
                        responseBody.replace("{}", "null")
                    } else {
                        responseBody
                    }
                    val data = json.decodeFromString<RootData>(finalResponse)
                    // A missing meta or meta code counts as 0, which leads to the success decode.
                    val code = data.meta?.code ?: 0
                    // Maintenance can arrive inside a 200 reply as meta code 503; the body is then
                    // decoded again as MaintenanceResponse, and only its data part is attached.
                    if (code == 503) {
                        AppLogger.warn("서버 점검")
                        val maintenance = json.decodeFromString<MaintenanceResponse>(finalResponse)
                        Result.Error(
                            meta = data.meta,
                            type = ErrorCode.MAINTENANCE,
                            data = maintenance.data
                        )
                    } else {
                        val result = json.decodeFromString<MainLuckListData2>(finalResponse)
                        Result.Success(result)
                    }
                } catch (e: Exception) {
                    // Every decode above is covered here, so a 503 body that does not fit
                    // MaintenanceResponse also ends as code -2.
                    AppLogger.logError(
                        e,
                        "safeApiCallFlowSerialize JSON Error : ${e.message}",
                        e
                    )
                    val errorCode = -2
                    Result.Error(
                        code = errorCode.toString(),
                        exception = e,
                        message = ErrorMessages.describeError(errorCode, null)
                    )
                }
            } else {
                // A missing error body becomes an empty string, which fails to decode and yields
                // -2.
                val errorBody = response.errorBody()?.string() ?: ""
                try {
                    val errorData = json.decodeFromString<RootData>(errorBody)
                    val errorCode = response.code()
                    // Here the HTTP status, not the meta code, signals maintenance; unlike the 503
                    // case, the whole MaintenanceResponse is attached and the message comes from
                    // meta.
                    if (errorCode == 521) {
                        val maintenance = json.decodeFromString<MaintenanceResponse>(errorBody)
                        Result.Error(
                            code = errorCode.toString(),
                            message = errorData.meta?.message,
                            meta = errorData.meta,
                            data = maintenance
                        )
                    } else {
                        val code = errorData.meta?.code ?: 0
                        // With detail present, meta.message wins: detail set and message "x" gives
                        // "x". Without detail, describeError always runs and receives message or
                        // description: detail null and message "x" gives describeError(code, "x").
                        val description = if (errorData.meta?.detail != null) {
                            errorData.meta?.message ?: ErrorMessages.describeError(
                                code,
                                errorData.meta?.description
                            )
                        } else {
                            ErrorMessages.describeError(
                                code,
                                errorData.meta?.message ?: errorData.meta?.description
                            )
                        }
                        // Branching uses the body's meta code, so a 400 reply whose meta code is
                        // 401 still maps to LOGOUT.
                        when (code) {
                            401 -> {
                                AppLogger.warn("키 만료")
                                Result.Error(
                                    meta = errorData.meta,
                                    type = ErrorCode.LOGOUT
                                )
                            }
                            // If the body does not fit AnotherServiceMemberResponse, the catch
                            // below reports -2 instead.
                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                val anotherService = json.decodeFromString<AnotherServiceMemberResponse>(errorBody)
                                Result.Error(
                                    code = code.toString(),
                                    message = description,
                                    data = anotherService,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            }
                            else -> {
                                Result.Error(
                                    meta = errorData.meta,
                                    code = code.toString(),
                                    message = description
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    val errorCode = -2
                    Result.Error(
                        code = errorCode.toString(),
                        exception = e,
                        message = ErrorMessages.describeError(errorCode, null)
                    )
                }
            }
        } catch (e: Exception) {
            // Reached when the request itself throws; no code string is set, and the message is
            // describeError for code 0.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            Result.Error(
                exception = e,
                message = errorMessage
            )
        }
    }
    collector.emit(cached)
}
