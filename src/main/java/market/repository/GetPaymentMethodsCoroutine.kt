/*
 * Calls the payment-method endpoint with the access token and param, then reduces the reply to one
 * Result that is emitted to a flow collector. On HTTP 200, request() rewrites empty JSON arrays
 * and objects to null, reads the shared meta envelope to spot maintenance, and only then decodes
 * the full payment-method model. On other statuses it decodes the error body and picks the error
 * from the HTTP status first, then from meta.code. Every decode uses the JsonConfig settings, and
 * each Exception inside request() ends as a Result.Error.
 */
package market.repository

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.Json
import app.errors.ErrorMessages
import app.model.Result
import app.model.dto.AnotherServiceMemberResponse
import app.model.dto.MaintenanceResponse
import logging.AppLogger
import app.model.ErrorCode
import app.model.RootData
import brandi.response.FastPayMethodResponse
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

class GetPaymentMethodsCoroutine(private val repository: OrderRepositoryImpl, private val param: HashMap<String, String>) {

    /**
     * The request finishes before emit is called, so the collector receives exactly one value per
     * invocation and nothing while the call is in flight.
     */
    suspend operator fun invoke(terms: FlowCollector<Result<FastPayMethodResponse>>) = terms.emit(request())

    private suspend fun request(): Result<FastPayMethodResponse> {
        try {
            val jsonDecoder = Json(builderAction = JsonConfig)

            return repository.shopApi.getPaymentMethods(repository.getAccessToken(), param.toMap()).let {
                if (it.code() == 200) {
                    try {
                        // A missing body becomes the text "null", which goes through the same
                        // decodes and lands in the -2 error below if RootData cannot be read from
                        // it.
                        var body = (it.body() as String?) ?: "null"
                        // The rewrite is plain text over the whole body, so {"list":[],"info":{}}
                        // becomes {"list":null,"info":null}; with coerceInputValues, a
                        // non-nullable field that has a default then takes that default.
                        if (body.contains("[]")) {
                            AppLogger.debug("[] replace")
                            body = body.replace("[]", "null")
                        }
                        if (body.contains("{}")) {
                            AppLogger.debug("{} replace")
                            body = body.replace("{}", "null")
                        }
                        val rootData = jsonDecoder.decodeFromString(RootData.serializer(), body)

                        //에러 메시지일수있는 구조
                        val metaCode = rootData.meta?.code ?: 0
                        // A missing meta or code gives 0 and falls to the success branch; a 200
                        // reply counts as maintenance only when meta.code is 503.
                        when (metaCode) {

                            503 -> {
                                AppLogger.error("서버 점검")
                                // Only the data part of the maintenance payload is kept here,
                                // whereas the 521 branch below keeps the whole object.
                                val error = jsonDecoder.decodeFromString(MaintenanceResponse.serializer(), body)
                                return Result.Error(
                                    meta = rootData.meta,
                                    data = error.data,
                                    type = ErrorCode.MAINTENANCE
                                )
                            }

                            else -> {
                                // Parses the same rewritten text a second time as the full model;
                                // a shape mismatch throws into the -2 catch.
                                val paymentMethods = jsonDecoder.decodeFromString<FastPayMethodResponse>(body)
                                return Result.Success(paymentMethods as FastPayMethodResponse)
                            }

                        }
                    } catch (e: Exception) {
                        AppLogger.logException(e,
                            "safeApiCallFlowSerialize JSON Error : ${e.message}",
                            e
                        )
                        val errorMessage = ErrorMessages.describeError(-2, null)
                        return Result.Error(exception = e, code = "-2", message = errorMessage)
                    }
                } else {

                    // Error bodies get no [] or {} rewrite, and an absent one becomes an empty
                    // string, which fails to decode and so yields the -2 error instead of a
                    // status-based one.
                    val body = (it.errorBody()?.string() ?: "")
                    try {
                        val rootData = jsonDecoder.decodeFromString(RootData.serializer(), body)
                        // Only HTTP 521 is decided by status; every other status is classified by
                        // meta.code from the body.
                        when (it.code()) {
                            521 -> {
                                val maintenance =
                                    jsonDecoder.decodeFromString(MaintenanceResponse.serializer(), body)
                                // Carries the whole maintenance object, the meta message and code
                                // "521", but sets no type.
                                return Result.Error(
                                    meta = rootData.meta,
                                    data = maintenance,
                                    message = rootData.meta?.message,
                                    code = "521"
                                )
                            }

                            else -> {
                                // With meta or code missing, metaCode is 0.
                                val metaCode = rootData.meta?.code ?: 0
                                //에러 메시지일수있는 구조
                                val errorMessage = if (rootData.meta?.detail == null) {
                                    // Example: with detail set and message "Bad", "Bad" is used as
                                    // is; with detail null the same message is passed to
                                    // describeError with the code instead, and description is used
                                    // only when message is null.
                                    ErrorMessages.describeError(
                                        metaCode,
                                        rootData.meta?.message ?: rootData.meta?.description
                                    )
                                } else {
                                    rootData.meta?.message ?: ErrorMessages.describeError(
                                        metaCode,
                                        rootData.meta?.description
                                    )
                                }

                                when (metaCode) {
                                    401 -> {
                                        AppLogger.error("키 만료")
                                        // Only meta and the LOGOUT type are set, so errorMessage
                                        // and the code string are not carried for 401.
                                        return Result.Error(
                                            meta = rootData.meta,
                                            type = ErrorCode.LOGOUT
                                        )
                                    }

                                    4016, 4020 -> {
                                        AppLogger.error("다른 서비스 가입자")
                                        // The body is decoded again as the other-service payload;
                                        // if that fails, the -2 catch below replaces this result,
                                        // and no meta is attached.
                                        val anotherServiceMember = jsonDecoder.decodeFromString(AnotherServiceMemberResponse.serializer(), body)
                                        return Result.Error(
                                            code = "" + metaCode,
                                            message = errorMessage,
                                            data = anotherServiceMember,
                                            type = ErrorCode.ANOTHER_SERVICE_MEMBER
                                        )
                                    }

                                    else -> {
                                        return Result.Error(
                                            meta = rootData.meta,
                                            code = "" + metaCode,
                                            message = errorMessage
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        val errorMessage = ErrorMessages.describeError(-2, null)
                        return Result.Error(exception = e, code = "-2", message = errorMessage)
                    }
                }
            }
        } catch (e: Exception) {
            // Reached when the call or token lookup throws; the error uses describeError(0, null)
            // and has no code.
            val errorMessage = ErrorMessages.describeError(0, null)
            e.printStackTrace()
            return Result.Error(exception = e, message = errorMessage)
        }
    }

    object JsonConfig : Function1<JsonBuilder, kotlin.Unit> {
        override fun invoke(builder: JsonBuilder) {
            builder.encodeDefaults = true
            builder.allowStructuredMapKeys = true
            builder.isLenient = true
            builder.ignoreUnknownKeys = true
            builder.coerceInputValues = true
        }
    }
}
