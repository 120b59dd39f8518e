/*
 * Posts a new delivery address, built from the given JSON object, with the repository's access
 * token, and emits exactly one Result to the collector per invoke. invoke calls the delivery API
 * and hands the raw string response to handleResponse. handleResponse sends a non-200 status to
 * decodeError and a 200 body to decodeSuccess. All decoding uses one Json configured by
 * OrderJsonSettings, and any decoding exception becomes an Error with code "-2". The result types
 * and branches match those of PbSellerBookmarksCall, but empty-token replacement here is a plain
 * text replace.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import app.errors.ErrorMessages
import app.model.Result
import com.google.gson.JsonObject
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.AppLogger
import app.model.ErrorCode
import app.model.RootData
import brandi.response.DeliveryAddressesData
import retrofit2.Response

/**
 * requestBody is passed as-is to addDeliveryAddress on every invoke, so each call of one instance
 * posts the same body.
 */
class PostDeliveryAddressesCall(
    private val repository: OrderRepositoryImpl,
    private val requestBody: JsonObject,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<DeliveryAddressesData>>) {
        collector.emit(
            try {
                // A new Json is built on each invoke and then shared by every decode step of that
                // call.
                val json = Json(builderAction = OrderJsonSettings)
                val response = repository.deliveryApi.addDeliveryAddress(
                    repository.getAccessToken(),
                    requestBody,
                )
                handleResponse(json, response)
            } catch (e: Exception) {
                // Reached mostly when getting the token or calling the API fails, since
                // handleResponse catches its own decoding errors.
                val errMessage = ErrorMessages.describeError(0, null)
                e.printStackTrace()
                Result.Error(exception = e, message = errMessage)
            }
        )
    }

    private fun handleResponse(
        json: Json,
        response: Response<String>,
    ): Result<DeliveryAddressesData> {
        val code = response.code()
        // Exactly 200 is the only success. Any other code, even another 2xx, goes to decodeError,
        // and a missing error body is read as "".
        if (code != 200) {
            val errJson = response.errorBody()?.string().orEmpty()
            return try {
                decodeError(json, code, errJson)
            } catch (serializationError: Exception) {
                Result.Error(
                    exception = serializationError,
                    code = "-2",
                    message = ErrorMessages.describeError(-2, null),
                )
            }
        }
        try {
            // A null body is turned into the text "null" so it still runs through decodeSuccess
            // and this catch.
            val jsonString = response.body() ?: "null"
            return decodeSuccess(json, jsonString)
        } catch (serializationError: Exception) {
            AppLogger.exception(
                serializationError,
                "safeApiCallFlowSerialize JSON Error : ${serializationError.message}",
                serializationError,
            )
            return Result.Error(
                exception = serializationError,
                code = "-2",
                message = ErrorMessages.describeError(-2, null),
            )
        }
    }

    private fun decodeError(
        json: Json,
        httpCode: Int,
        errJson: String,
    ): Result<DeliveryAddressesData> {
        val root = json.decodeFromString<RootData>(errJson)
        // HTTP 521 re-decodes the body as MaintenanceResponse and returns it whole with code "521"
        // and meta's message.
        if (httpCode == 521) {
            val maint = json.decodeFromString<MaintenanceResponse>(errJson)
            return Result.Error(
                meta = root.meta,
                code = "521",
                message = root.meta?.message,
                data = maint,
            )
        } else {
            // Defaults to 0 when meta or its code is missing. For example, detail null, message
            // "Invalid" and code 4020 give describeError(4020, "Invalid"). A non-null detail
            // prefers meta.message as it stands.
            val bizCode = root.meta?.code ?: 0
            val msg = when {
                root.meta?.detail != null -> root.meta?.message ?: ErrorMessages.describeError(bizCode, root.meta?.description)
                else -> ErrorMessages.describeError(bizCode, root.meta?.message ?: root.meta?.description)
            }
            // 401 gives a LOGOUT Error without a message. 4016 and 4020 decode the body again as
            // AnotherServiceMemberResponse and tag the Error ANOTHER_SERVICE_MEMBER. Any other
            // code returns meta, the code string and msg.
            return when (bizCode) {
                401 -> {
                    AppLogger.error("키 만료")
                    Result.Error(meta = root.meta, type = ErrorCode.LOGOUT)
                }
                4016, 4020 -> {
                    AppLogger.error("다른 서비스 가입자")
                    val otherData = json.decodeFromString<AnotherServiceMemberResponse>(errJson)
                    Result.Error(
                        code = bizCode.toString(),
                        message = msg,
                        data = otherData,
                        type = ErrorCode.ANOTHER_SERVICE_MEMBER,
                    )
                }
                else -> Result.Error(meta = root.meta, code = bizCode.toString(), message = msg)
            }
        }
    }

    private fun decodeSuccess(
        json: Json,
        rawJson: String,
    ): Result<DeliveryAddressesData> {
        var detectedJson = rawJson

        // [] → null, {} → null
        if (detectedJson.contains("[]")) {
            AppLogger.debug("[] replace")
            // Every occurrence is rewritten, including those inside string values. For example,
            // {"items":[],"memo":"[]"} becomes {"items":null,"memo":"null"}.
            detectedJson = detectedJson.replace("[]", "null")
        }
        if (detectedJson.contains("{}")) {
            AppLogger.debug("{} replace")
            // Runs after the [] pass on its output, so {"a":{},"b":[]} ends as
            // {"a":null,"b":null}.
            detectedJson = detectedJson.replace("{}", "null")
        }

        val root = json.decodeFromString<RootData>(detectedJson)
        // A 200 response whose meta code is 503 is reported as a MAINTENANCE Error carrying only
        // maint.data.
        if (root.meta?.code == 503) {
            AppLogger.error("서버 점검")
            val maint = json.decodeFromString<MaintenanceResponse>(detectedJson)
            return Result.Error(
                meta = root.meta,
                type = ErrorCode.MAINTENANCE,
                data = maint.data,
            )
        }
        // The same normalized text is decoded a third time, now as the full payload type.
        return Result.Success(
            json.decodeFromString<DeliveryAddressesData>(detectedJson)
        )
    }

    /**
     * The same settings as the bookmark call. ignoreUnknownKeys lets the partial RootData decode
     * skip payload fields, and coerceInputValues maps a JSON null to a default value where a
     * property is non-nullable.
     */
    private object OrderJsonSettings : Function1<JsonBuilder, Unit> {
        override fun invoke(builder: JsonBuilder) {
            builder.encodeDefaults = true
            builder.allowStructuredMapKeys = true
            builder.isLenient = true
            builder.ignoreUnknownKeys = true
            builder.coerceInputValues = true
        }
    }
}
