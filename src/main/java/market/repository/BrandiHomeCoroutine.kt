/*
 * Fetches the home-screen data through CachedFetcher.fetch and emits exactly one Result to the
 * collector. The call passes the app preferences, AdType.IS_HOME_AD and a fetch lambda, and
 * whatever fetch returns is what gets emitted. Inside the lambda, a preference flag picks homeApi
 * or productApi for the request. An HTTP 200 body is decoded as RootData to check for a
 * maintenance code, then as BrandiHomeData. Any other status is turned into a typed Result.Error
 * from the error body's meta block.
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import ads.AdType
import cache.CachedFetcher
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import logging.AppLogger
import app.model.RootData
import brandi.response.BrandiHomeData
import retrofit2.Response
import java.util.HashMap

/**
 * main supplies the session manager, the session and user ids and both API clients; params is
 * copied with toMap on every request.
 */
class BrandiHomeCoroutine(
    private val main: ShopApi,
    private val params: HashMap<String, String>
) {
    /**
     * Emission happens after fetch returns, so an exception thrown by the collector is not turned
     * into a Result.Error by the catches inside the lambda.
     */
    suspend fun invoke(collector: FlowCollector<Result<BrandiHomeData>>) {
        val sessionManager = main.sessionManager
        val prefs = sessionManager.appPreferences
        val result: Result<BrandiHomeData> = CachedFetcher.fetch(
            prefs,
            AdType.IS_HOME_AD,
            fetch = fetch@{
                try {
                    // ignoreUnknownKeys lets extra server fields through. coerceInputValues
                    // replaces a null or unknown enum value with the property's default where one
                    // exists. isLenient accepts loosely quoted JSON.
                    val json = Json {
                        ignoreUnknownKeys = true
                        isLenient = true
                        coerceInputValues = true
                        explicitNulls = true
                        prettyPrint = true
                    }
                    // The flag is read inside the lambda, so its value at fetch time picks the
                    // endpoint: homeApi when set, productApi otherwise.
                    val isHomeAd = main.sessionManager.appPreferences.isHomeAd
                    val response: Response<String> = if (isHomeAd) {
                        main.homeApi.getHome(
                            main.sessionId,
                            main.userId,
                            "android",
                            params.toMap()
                        )
                    } else {
                        main.productApi.getHome(
                            main.sessionId,
                            main.userId,
                            "android",
                            params.toMap()
                        )
                    }
                    // Only an HTTP status of exactly 200 takes the body path. Other statuses, 2xx
                    // included, go to the error-body path below.
                    val code = response.raw().code
                    if (code == 200) {
                        try {
                            // A missing body becomes the literal text "null", so the rewrites and
                            // decoding below always get a string.
                            var errorBodyText = response.body() ?: "null"
                            // Empty JSON arrays and objects are treated as null before decoding
                            if (errorBodyText.contains("[]", false)) {
                                AppLogger.debug("[] replace")
                                errorBodyText =
                                    errorBodyText.replace("[]", "null")
                            }
                            if (errorBodyText.contains("{}", false)) {
                                AppLogger.debug("{} replace")
                                errorBodyText =
                                    errorBodyText.replace("{}", "null")
                            }
                            // A 200 response can still carry meta.code 503. The first decode as
                            // RootData is only there to read meta.code.
                            val errorBody: RootData? = json.decodeFromString<RootData>(errorBodyText)
                            if (errorBody?.meta?.code == 503) {
                                AppLogger.error("서버 점검")
                                // The same text is decoded a second time. Only its data part is
                                // returned, with type MAINTENANCE and no code or message set.
                                val maintenanceError = json.decodeFromString<MaintenanceResponse>(
                                    errorBodyText
                                )
                                return@fetch Result.Error(
                                    meta = errorBody?.meta,
                                    data = maintenanceError.data,
                                    type = ErrorCode.MAINTENANCE
                                )
                            }
                            val innerSerializer = json.serializersModule.serializer<BrandiHomeData>()
                            val listSerializer = innerSerializer
                            // listSerializer is the same BrandiHomeData serializer taken from the
                            // Json instance's serializers module.
                            val data = json.decodeFromString(listSerializer, errorBodyText)
                            return@fetch Result.Success(data)
                        } catch (e: Exception) {
                            // Any decode failure on the 200 path returns code "-2" with the text
                            // from describeError(-2, null).
                            AppLogger.exception(e, "safeApiCallFlowSerialize JSON Error : " + e.message, e)
                            return@fetch Result.Error(
                                exception = e,
                                code = (-2).toString(),
                                message = ErrorMessages.describeError(-2, null)
                            )
                        }
                    }
                    // A missing error body becomes "". That fails the RootData decode and ends in
                    // the "-2" catch below.
                    val errorBodyText = response.errorBody()?.string() ?: ""
                    return@fetch try {
                        val errorBody = json.decodeFromString<RootData>(errorBodyText)
                        // 521 is tested against the HTTP status, not meta.code. Unlike the 503
                        // case, the whole MaintenanceResponse is passed as data.
                        if (code == 521) {
                            val maintenanceError = json.decodeFromString<MaintenanceResponse>(
                                errorBodyText
                            )
                            Result.Error(
                                meta = errorBody.meta,
                                code = "521",
                                message = errorBody.meta?.message,
                                data = maintenanceError
                            )
                        } else {
                            // code2 falls back to 0 when meta or its code is missing.
                            val code2 = errorBody.meta?.code ?: 0
                            // When meta.detail is present, the server's message wins, and
                            // describeError with the description is only the fallback. Otherwise
                            // describeError(code2, message or description) is used: with detail
                            // null and message "X", it gets (code2, "X").
                            val msg = if (errorBody.meta?.detail != null) {
                                errorBody.meta?.message ?: ErrorMessages.describeError(
                                    code2,
                                    errorBody.meta?.description
                                )
                            } else {
                                ErrorMessages.describeError(
                                    code2,
                                    errorBody.meta?.message ?: errorBody.meta?.description
                                )
                            }
                            // 401 returns type LOGOUT carrying only meta; msg is not used in this
                            // branch.
                            if (code2 == 401) {
                                AppLogger.error("키 만료")
                                Result.Error(meta = errorBody.meta, type = ErrorCode.LOGOUT)
                            } else if (code2 == 4016 || code2 == 4020) {
                                AppLogger.error("다른 서비스 가입자")
                                // The body is decoded again as AnotherServiceMemberResponse. If
                                // that fails, the outer catch returns the "-2" error.
                                val userError =
                                    json.decodeFromString<AnotherServiceMemberResponse>(
                                        errorBodyText
                                    )
                                Result.Error(
                                    code = code2.toString(),
                                    message = msg,
                                    data = userError,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            } else {
                                Result.Error(
                                    meta = errorBody.meta,
                                    code = code2.toString(),
                                    message = msg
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
                } catch (e: Exception) {
                    // This catches exceptions from building Json, from either getHome call and
                    // from reading the error body. It returns describeError(0, null) text with no
                    // code field.
                    val errorMessage = ErrorMessages.describeError(0, null)
                    e.printStackTrace()
                    return@fetch Result.Error(
                        exception = e,
                        message = errorMessage
                    )
                }
            }
        )
        collector.emit(result)
    }
}
