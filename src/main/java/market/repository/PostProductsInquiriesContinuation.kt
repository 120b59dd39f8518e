/*
 * Posts one product inquiry for productId with the caller's JSON body and session id through
 * productApi, and emits one Result<RootData> to the collector. Error replies follow the same
 * ladder as emitOrdersCoupons: HTTP 521 means maintenance, and the meta codes 401, 4016 and 4020
 * map to logout or other-service-member errors. A 200 reply is cleaned with replaceOutsideStrings
 * and decoded as RootData, which is itself the success payload. Decoding failures give code "-2",
 * and anything else gives a code-less error.
 */
package market.repository

import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import com.google.gson.JsonObject
import logging.AppLogger
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import app.errors.ErrorMessages

// Body of the flow built by ShopApi.postProductsInquiries: calls the API and emits one mapped result.
internal suspend fun FlowCollector<Result<RootData>>.emitPostProductsInquiries(
    repository: ShopApi,
    productId: String,
    requestJson: JsonObject,
) {
    val result: Result<RootData> = try {
        // Lenient settings let the one body be read as RootData, MaintenanceResponse or
        // AnotherServiceMemberResponse without failing on keys each type lacks.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            allowStructuredMapKeys = true
            encodeDefaults = true
        }

        // Network or setup exceptions thrown here bypass the inner catches and end in the outer
        // one.
        val apiCall = repository.productApi.postProductInquiry(repository.sessionId, productId, requestJson)
        if (apiCall.raw().code != HttpURLConnection.HTTP_OK) {
            // An absent error body turns into "", whose decode throws and yields the -2 result.
            val error = apiCall.errorBody()?.string() ?: ""
            try {
                val rootData = json.decodeFromString(RootData.serializer(), error)
                if (apiCall.raw().code == 521) {
                    val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), error)
                    Result.Error(
                        meta = rootData.meta,
                        code = "521",
                        message = rootData.meta?.message,
                        data = maintenance
                    )
                } else {
                    // A null meta or code falls back to 0, reaching the else branch with code "0".
                    val code = rootData.meta?.code ?: 0
                    // If detail is set, meta.message wins and describeError is only its fallback;
                    // without detail, code 404 and description "D" with no message gives
                    // describeError(404, "D").
                    val message = if (rootData.meta?.detail != null) {
                        rootData.meta?.message ?: ErrorMessages.describeError(code, rootData.meta?.description)
                    } else {
                        ErrorMessages.describeError(code, rootData.meta?.message ?: rootData.meta?.description)
                    }

                    when (code) {
                        401 -> {
                            AppLogger.error("키 만료")
                            Result.Error(meta = rootData.meta, type = ErrorCode.LOGOUT)
                        }

                        // Both meta codes decode the full body again as
                        // AnotherServiceMemberResponse and drop meta from the error.
                        4016, 4020 -> {
                            AppLogger.error("다른 서비스 가입자")
                            val response = json.decodeFromString(AnotherServiceMemberResponse.serializer(), error)
                            Result.Error(code = code.toString(), message = message,
                                data = response, type = ErrorCode.ANOTHER_SERVICE_MEMBER
                            )
                        }

                        else -> {
                            Result.Error(meta = rootData.meta, code = code.toString(), message = message)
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
            try {
                // A null body is turned into the text "null"; a body of another type fails the
                // cast and is reported as -2.
                var error = apiCall.body() as String? ?: "null"
                // Empty arrays and objects are decoded as nulls.
                if (error.contains("[]")) {
                    AppLogger.debug("[] replace")
                    // The token is handed to replaceOutsideStrings instead of a plain
                    // String.replace.
                    error = replaceOutsideStrings(error, "[]")
                }
                if (error.contains("{}")) {
                    AppLogger.debug("{} replace")
                    error = replaceOutsideStrings(error, "{}")
                }
                val response = json.decodeFromString(RootData.serializer(), error)
                val meta = response?.meta

                // Meta code 503 inside a 200 reply is treated as maintenance, carrying only
                // maintenance.data.
                if (meta?.code == 503) {
                    AppLogger.error("서버 점검")
                    val maintenance = json.decodeFromString(MaintenanceResponse.serializer(), error)
                    Result.Error(
                        meta = response.meta,
                        data = maintenance.data,
                        type = ErrorCode.MAINTENANCE
                    )
                } else {
                    // The RootData decoded above is returned directly, with no second decode.
                    Result.Success(data = response)
                }
            } catch (e: Exception) {
                AppLogger.exception(
                    e,
                    "safeApiCallFlowSerialize JSON Error : ${e.message}",
                    e
                )
                Result.Error(
                    exception = e,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null)
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Last-resort result: it has no code, and its message comes from describeError(0, null).
        Result.Error(
            exception = e,
            message = ErrorMessages.describeError(0, null)
        )
    }
    // The emit runs once, after every Exception has been mapped, so each call yields one Result.
    emit(result)
}
