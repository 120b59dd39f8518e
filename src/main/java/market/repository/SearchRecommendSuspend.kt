/*
 * Requests products recommended for a given productId, sending the session id from ShopApi, and
 * emits a single Result. Error responses are decoded from the error body into a Result.Error, with
 * HTTP 521 treated as maintenance and any other status classified by the meta code in the body. A
 * 200 body is rewritten so that empty arrays and objects become null, read once as RootData to
 * look for a maintenance code, then decoded as ProductListData. Exceptions are caught at each
 * level and converted into Result.Error, and the Json settings come from
 * SearchRecommendJsonConfig.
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

/**
 * The suppression covers the cast of the typeOf-resolved serializer to
 * KSerializer<ProductListData>.
 */
@Suppress("UNCHECKED_CAST")
internal suspend inline fun FlowCollector<Result<ProductListData>>.searchRecommend(
    repository: ShopApi,
    productId: String,
    params: HashMap<String, String>?,
) {
    // The result is built first and emitted once, outside the error handling
    val result: Result<ProductListData> = try {
        val json = Json(builderAction = SearchRecommendJsonConfig)
        // When params is null, no extra options are sent.
        val retrofit = repository.recommendApi2.getRecommendedProducts(
            token = repository.sessionId,
            productId = productId,
            options = params?.toMap().orEmpty(),
        )

        val statusCode = retrofit.code()
        // A status of exactly 200 is required for success, so a response such as 204 is treated as
        // an error.
        if (statusCode != 200) {

            // An absent error body becomes an empty string, whose decode fails and falls to the -2
            // catch.
            val jsonErrorBody: String = retrofit.errorBody()?.string() ?: ""

            try {
                when (retrofit.code()) {
                    521 -> {
                        // RootData supplies meta and message, while a second decode of the same
                        // text as MaintenanceResponse becomes the error data.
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

                        // This is taken from the decoded meta rather than the HTTP status, and
                        // defaults to 0.
                        val errorCode = meta?.code ?: 0
                        // Example: with detail present, a non-null message wins; otherwise
                        // describeError(code, description) is used. With detail absent,
                        // describeError(code, message ?: description) is used.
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
                            // A meta code of 401 produces a LOGOUT error with meta only.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                AppLogger.warn("키 만료")
                                Result.Error(
                                    meta = meta,
                                    type = ErrorCode.LOGOUT
                                )
                            }

                            // The body is decoded again as AnotherServiceMemberResponse, and a
                            // failure there ends in the -2 catch.
                            4016, 4020 -> {
                                AppLogger.warn("다른 서비스 가입자")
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

                    // Replacement works on raw text: {"list":[]} becomes {"list":null}, which
                    // coerceInputValues maps to a field's default when it is non-nullable.
                    if (value.contains("[]")) {
                        AppLogger.debug("[] replace")
                        value = value.replace("[]", "null")
                    }
                    if (value.contains("{}")) {
                        AppLogger.debug("{} replace")
                        value = value.replace("{}", "null")
                    }

                    // RootData is decoded only to inspect meta.code before the full decode.
                    val jsonData = `json`.decodeFromString(RootData.serializer(), value)
                    val meta = jsonData?.meta

                    // Only a meta code of 503 is treated as maintenance; anything else, a missing
                    // meta included, is returned as Success.
                    when (meta?.code ?: 0) {
                        HttpURLConnection.HTTP_UNAVAILABLE -> {
                            AppLogger.warn("서버 점검")
                            val maintenance =
                                `json`.decodeFromString(MaintenanceResponse.serializer(), value);
                            // Here only maintenance.data is attached, whereas the 521 path
                            // attaches the whole response.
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
                // Parse errors on a 200 body are logged and mapped to code -2.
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
        // Exceptions not handled inside, such as from the request call, use describeError(0, null)
        // and leave the code unset.
        val errorMessage = ErrorMessages.describeError(0, null)
        e.printStackTrace()
        Result.Error(
            exception = e,
            message = errorMessage,
        )
    }
    // The collector receives one value per call, after all branches have resolved.
    emit(result)
}

/**
 * A builder applied to each new Json instance that relaxes parsing and coerces null or unknown
 * values to defaults.
 */
val SearchRecommendJsonConfig: JsonBuilder.() -> Unit = {
    encodeDefaults = true
    allowStructuredMapKeys = true
    isLenient = true
    ignoreUnknownKeys = true
    coerceInputValues = true
}
