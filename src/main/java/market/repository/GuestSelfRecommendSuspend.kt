/*
 * Requests the guest self-recommendation list with the session id and user id held by ShopApi, and
 * emits exactly one Result. A non-200 response has its error body decoded into a Result.Error,
 * chosen by the HTTP status or by the code in the body's meta. A 200 body has its empty arrays and
 * objects replaced, is checked for a maintenance code, and is then decoded into ProductListData.
 * Failures from the request or from parsing become Result.Error values and are not thrown.
 */
package market.repository

import kotlinx.serialization.serializer
import app.errors.ErrorMessages
import logging.AppLogger
import app.model.ErrorCode
import app.model.Result
import app.model.RootData
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import brandi.response.ProductListData
import java.net.HttpURLConnection
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

@Suppress("UNCHECKED_CAST")
internal suspend inline fun FlowCollector<Result<ProductListData>>.guestSelfRecommend(
    repository: ShopApi,
    params: HashMap<String, String>?,
) {
    // The result is built first and emitted once, outside the error handling
    val result: Result<ProductListData> = try {
        // A fresh Json is built per call, and ignoreUnknownKeys lets one payload be decoded first
        // as RootData for its meta and again as the full type.
        val json = Json(builderAction = GuestSelfRecommendJsonConfig)
        // A null params map is sent as an empty options map.
        val retrofit = repository.recommendApi2.getSelfRecommendWithSid(
            token = repository.sessionId,
            sid = repository.userId,
            options = params?.toMap().orEmpty(),
        )

        val statusCode = retrofit.code()
        // Only exactly 200 takes the success path; every other code, other 2xx included, goes to
        // error handling.
        if (statusCode != 200) {

            // With no error body this is empty, so decoding below throws and the catch returns the
            // -2 error.
            val jsonErrorBody: String = retrofit.errorBody()?.string() ?: ""

            try {
                when (retrofit.code()) {
                    521 -> {
                        // The same body is decoded twice, as RootData for meta and message and as
                        // MaintenanceResponse for the data.
                        val rootData = json.decodeFromString(RootData.serializer(), jsonErrorBody)

                        val maintenanceResponse = json.decodeFromString(MaintenanceResponse.serializer(), jsonErrorBody)

                        Result.Error(
                            data = maintenanceResponse,
                            meta = rootData.meta,
                            message = rootData.meta?.message,
                            code = "521"
                        )
                    }

                    else -> {
                        val meta =
                            json.decodeFromString(RootData.serializer(), jsonErrorBody).meta

                        // This code comes from the body's meta, not the HTTP status, and a missing
                        // meta gives 0.
                        val errorCode = meta?.code ?: 0
                        // Example: if detail is set and message is "A", the result is "A". If
                        // detail is set and there is no message, describeError(code, description)
                        // is used. If detail is null, describeError(code, message ?: description)
                        // is used, so a missing meta gives describeError(0, null).
                        val errorMessage = when {
                            meta?.detail != null -> meta.message
                                ?: ErrorMessages.describeError(
                                    errorCode,
                                    meta.description
                                )

                            else -> ErrorMessages.describeError(
                                errorCode, meta?.message
                                    ?: meta?.description
                            )
                        }

                        when (errorCode) {
                            // A meta code of 401 yields a logout error that carries only meta and
                            // type, without the message or code computed above.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                AppLogger.warn("키 만료")
                                Result.Error(
                                    meta = meta,
                                    type = ErrorCode.LOGOUT
                                )
                            }

                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
                                // If this second decode fails, the enclosing catch returns the -2
                                // error instead.
                                Result.Error(
                                    data = `json`.decodeFromString(AnotherServiceMemberResponse.serializer(), jsonErrorBody),
                                    code = errorCode.toString(),
                                    message = errorMessage,
                                    type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                )
                            }


                            else -> {
                                Result.Error(
                                    code = errorCode.toString(),
                                    message = errorMessage,
                                    meta = meta,
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                val errorMessage = ErrorMessages.describeError(-2, null)
                val errorCode = -2
                Result.Error(
                    exception = e,
                    code = errorCode.toString(),
                    message = errorMessage,
                )
            }
        } else {
          try {
                retrofit.body().run {
                    var value: String = this ?: "null"

                    // Example: {"data":{"items":[]}} becomes {"data":{"items":null}}, and
                    // coerceInputValues then gives a non-nullable field that has a default its
                    // default value.
                    if (value.contains("[]")) {
                        AppLogger.debug("[] replace")
                        value = value.replace("[]", "null")
                    }
                    if (value.contains("{}")) {
                        AppLogger.debug("{} replace")
                        value = value.replace("{}", "null")
                    }

                    // This decode only reads meta.code; the rest of the payload is ignored here.
                    val jsonData = `json`.decodeFromString(RootData.serializer(), value)
                    val meta = jsonData?.meta

                    // A 503 in the meta of a 200 body means maintenance; any other code, including
                    // 0 for a missing meta, leads to a second decode as ProductListData.
                    when (meta?.code ?: 0) {
                        HttpURLConnection.HTTP_UNAVAILABLE -> {
                            AppLogger.warn("서버 점검")
                            val maintenance =
                                `json`.decodeFromString(MaintenanceResponse.serializer(), value);
                            Result.Error(
                                data = maintenance.data,
                                meta = jsonData.meta,
                                type = ErrorCode.MAINTENANCE
                            )
                        }

                        else -> Result.Success(
                            json.decodeFromString(
                                `json`.serializersModule.serializer(typeOf<ProductListData>()) as KSerializer<ProductListData>,
                                value
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                // Any parse failure on the success path is logged and reported with code -2.
                AppLogger.error(e, "safeApiCallFlowSerialize JSON Error : ${e.message}", e)
                val errorMessage = ErrorMessages.describeError(-2, null)
                val errorCode = -2
                Result.Error(
                    exception = e,
                    message = errorMessage,
                    code = errorCode.toString(),
                )
            }
        }
    } catch (e: Exception) {
        // Failures outside the inner handlers, such as the request throwing, get describeError(0,
        // null) and no code.
        val errorMessage = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(
            exception = e,
            message = errorMessage,
        )
    }
    emit(result)
}

/**
 * Passed as the builder to Json on every call: lenient input, unknown keys ignored, invalid or
 * null values coerced to defaults, defaults encoded, structured map keys allowed.
 */
val GuestSelfRecommendJsonConfig: JsonBuilder.() -> Unit = {
    encodeDefaults = true
    allowStructuredMapKeys = true
    isLenient = true
    ignoreUnknownKeys = true
    coerceInputValues = true
}
