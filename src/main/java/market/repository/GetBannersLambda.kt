/*
 * Fetches the banner payload through the shop API and turns the HTTP response into one Result
 * emitted into a flow. collectBanners calls fetchBanners, which sends the request with the session
 * id as authorization and routes by status: 200 goes to parseSuccessResponse, any other status to
 * parseErrorResponse. Both parsers decode with one lenient Json built per fetch. A thrown call
 * failure returns an error built from describeError(0, null), and a decode failure inside either
 * parser returns code "-2".
 */
package market.repository

import app.errors.ErrorMessages
import app.model.ErrorCode
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import app.model.RootData
import brandi.response.MyBannersData
import retrofit2.Response

/** Flow body of [ShopApi]'s banner request: calls the API and emits the parsed result. */
internal object GetBannersLambda {

    /**
     * Decoding settings shared by both parsers: unknown keys are skipped, and coerceInputValues
     * lets an invalid value fall back to a property's default instead of failing.
     */
    private val BannersJsonConfigurer: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
        allowSpecialFloatingPointValues = true
        coerceInputValues = true
        encodeDefaults = true
    }

    suspend fun FlowCollector<Result<MyBannersData>>.collectBanners(repo: ShopApi) {
        // Emits exactly one value per collection, either success or error.
        emit(fetchBanners(repo))
    }

    private suspend fun fetchBanners(repo: ShopApi): Result<MyBannersData> {
        val json = Json(builderAction = BannersJsonConfigurer)
        val rawResponse = try {
            repo.shopApi.getBanners(authorization = repo.sessionId)
        } catch (e: Exception) {
            // Early return, so a call that throws never reaches parsing; the message is built for
            // code 0.
            return Result.Error(exception = e, message = ErrorMessages.describeError(0, null)).also { e.printStackTrace() }
        }

        return try {
            when (rawResponse.code()) {
                200 -> parseSuccessResponse(json, rawResponse)
                else -> parseErrorResponse(json, rawResponse)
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
                    // AnotherServiceMemberResponse; unlike the other branches, this error carries
                    // no meta.
                    4016, 4020 -> {
                        AppLogger.warn("다른 서비스 가입자")
                        val anotherMember: AnotherServiceMemberResponse = json.decodeFromString(errorJson)
                        Result.Error(code = errorCode.toString(), message = errorMsg, data = anotherMember, type = ErrorCode.ANOTHER_SERVICE_MEMBER)
                    }
                    else -> Result.Error(meta = dataResponse.meta, code = errorCode.toString(), message = errorMsg)
                }
            }
        } catch (e: Exception) {
            // Any decode failure in this method gives code "-2".
            Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
        }
    }

    private fun parseSuccessResponse(json: Json, rawResponse: Response<String>): Result<MyBannersData> {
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
                // A third decode of the same string, this time into the banner type.
                val responseData: MyBannersData = json.decodeFromString(jsonString)
                Result.Success(data = responseData)
            }
        } catch (e: Exception) {
            AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
            Result.Error(exception = e, code = "-2", message = ErrorMessages.describeError(-2, null))
        }
    }

}
