/*
 * Loads the main screen product list and emits it into a flow as a Result. collectMainNew hands
 * fetchMainNew to CachedFetcher.fetch with the app preferences and emits whatever fetch returns.
 * fetchMainNew picks mainProductApi or productApi by the isHomeAd preference, sends the session
 * id, user id, the platform "android" and the caller's query parameters, then routes by status:
 * 200 to parseSuccessResponse, anything else to parseErrorResponse. A thrown call failure becomes
 * an error built from describeError(0, null), and a decode failure inside either parser becomes
 * code "-2".
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import cache.CachedFetcher
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import app.model.RootData
import brandi.response.ProductListData
import retrofit2.Response
import ads.AdType

/**
 * Flow body of [ShopApi]'s main screen request: fetches the main data through
 * [CachedFetcher] under [AdType.IS_HOME_AD] and emits the parsed result.
 */
internal object GetMainNewLambda {

    private val MainNewJsonConfigurer: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
        allowSpecialFloatingPointValues = true
        coerceInputValues = true
        encodeDefaults = true
    }

    suspend fun FlowCollector<Result<ProductListData>>.collectMainNew(
        repo: ShopApi,
        params: HashMap<String, String>,
    ) {
        val prefs = repo.sessionManager.appPreferences
        // The fetch runs inside the lambda, so whether fetchMainNew is actually called depends on
        // CachedFetcher.fetch.
        emit(CachedFetcher.fetch(prefs, AdType.IS_HOME_AD) { fetchMainNew(repo, params) })
    }

    private suspend fun fetchMainNew(repo: ShopApi, params: HashMap<String, String>): Result<ProductListData> {
        val json = Json(builderAction = MainNewJsonConfigurer)
        val rawResponse = try {
            // the home-ad flag picks which API serves the main data
            val homeAd = repo.sessionManager.appPreferences.isHomeAd()
            val sessionId = repo.sessionId
            val usersId = repo.userId
            // Copies the caller's map into the read-only map the API takes.
            val queryMap = params.toMap()
            if (homeAd) {
                repo.mainProductApi.getMainInfo(sessionId, usersId, "android", queryMap)
            } else {
                repo.productApi.getMainInfo(sessionId, usersId, "android", queryMap)
            }
        } catch (e: Exception) {
            // Early return, so a request that throws, including the preference read above, never
            // reaches parsing.
            return Result.Error(exception = e, message = ErrorMessages.describeError(0, null)).also { e.printStackTrace() }
        }

        return try {
            if (rawResponse.code() == 200) {
                parseSuccessResponse(json, rawResponse)
            } else {
                parseErrorResponse(json, rawResponse)
            }
        } catch (e: Exception) {
            // Catches anything that escapes the parsers, which both catch their own decode
            // failures.
            Result.Error(exception = e, message = ErrorMessages.describeError(0, null)).also { e.printStackTrace() }
        }
    }

    private fun parseErrorResponse(json: Json, rawResponse: Response<String>): Result.Error {
        val errorStatus = rawResponse.code()
        val errorJson = rawResponse.errorBody()?.string() ?: ""
        return try {
            // Decodes the body first as RootData only to read meta, then again into a type chosen
            // by status or meta code.
            val dataResponse: RootData = json.decodeFromString(errorJson)
            // The 521 branch checks the HTTP status, while the branches below check meta.code from
            // the body.
            if (errorStatus == 521) {
                val errorResponse: MaintenanceResponse = json.decodeFromString(errorJson)
                Result.Error(meta = dataResponse.meta, code = "521", message = dataResponse.meta?.message, data = errorResponse)
            } else {
                val errorCode = dataResponse.meta?.code ?: 0
                // When meta.detail is present, the server message is used as is, with
                // describeError over description as the fallback; otherwise describeError receives
                // message or, failing that, description. Example: code 4000, detail null, message
                // "x" gives describeError(4000, "x").
                val errorMsg = if (dataResponse.meta?.detail != null) {
                    dataResponse.meta?.message ?: ErrorMessages.describeError(errorCode, dataResponse.meta?.description)
                } else {
                    ErrorMessages.describeError(errorCode, dataResponse.meta?.message ?: dataResponse.meta?.description)
                }
                when (errorCode) {
                    401 -> {
                        AppLogger.warn("키 만료")
                        Result.Error(meta = dataResponse.meta, type = ErrorCode.LOGOUT)
                    }
                    // For 4016 and 4020, decodes the same body again as
                    // AnotherServiceMemberResponse; this error carries no meta.
                    4016, 4020 -> {
                        AppLogger.warn("다른 서비스 가입자")
                        val anotherMemberResponse: AnotherServiceMemberResponse = json.decodeFromString(errorJson)
                        Result.Error(code = errorCode.toString(), message = errorMsg, data = anotherMemberResponse, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                    }
                    else -> Result.Error(meta = dataResponse.meta, code = errorCode.toString(), message = errorMsg)
                }
            }
        } catch (e: Exception) {
            // Any decode failure in this method gives code "-2".
            Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
        }
    }

    private fun parseSuccessResponse(json: Json, rawResponse: Response<String>): Result<ProductListData> {
        return try {
            var jsonString = rawResponse.body() ?: "null"
            // empty arrays and objects are decoded as null
            if (jsonString.contains("[]", false)) {
                AppLogger.debug("[] replace")
                jsonString = jsonString.replace("[]", "null")
            }
            if (jsonString.contains("{}", false)) {
                AppLogger.debug("{} replace")
                jsonString = jsonString.replace("{}", "null")
            }
            val dataResponse: RootData = json.decodeFromString(jsonString)
            // A 200 response can still carry a maintenance notice: meta.code 503 in the body
            // yields a MAINTENANCE error holding the maintenance data instead of a success.
            if (dataResponse.meta?.code == 503) {
                AppLogger.warn("서버 점검")
                val errorResponse: MaintenanceResponse = json.decodeFromString(jsonString)
                Result.Error(meta = dataResponse.meta, data = errorResponse.data, type = ErrorCode.MAINTENANCE)
            } else {
                // A third decode of the same string, this time into the product list type.
                val responseData: ProductListData = json.decodeFromString(jsonString)
                Result.Success(data = responseData)
            }
        } catch (e: Exception) {
            AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
        }
    }
}
